/*
 * Registers the user menu view models in Dagger's multibound map of ViewModel instances, each
 * keyed by its own class through ViewModelKey. The methods are abstract Binds declarations that
 * Dagger implements, so nothing calls them directly.
 */
package cx.grapho.melarossa.ui.menu.di

import androidx.lifecycle.ViewModel

import cx.grapho.melarossa.dagger.annotiations.ViewModelKey
import cx.grapho.melarossa.ui.menu.viewmodels.EditPasswordViewModel
import cx.grapho.melarossa.ui.menu.viewmodels.EditPrivacyViewModel
import cx.grapho.melarossa.ui.menu.viewmodels.UserMenuViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Suppress("unused")
@Module
abstract class UserMenuModule {

    /**
     * Adding another menu view model means one more method of this shape, with that class as the
     * key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UserMenuViewModel::class)
    abstract fun bindMenuViewModel(userViewMenuModel: UserMenuViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditPrivacyViewModel::class)
    abstract fun bindEditPrivacyViewModel(editPrivacyViewModel: EditPrivacyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditPasswordViewModel::class)
    abstract fun bindEditPasswordViewModel(editPasswordViewModel: EditPasswordViewModel): ViewModel
}
