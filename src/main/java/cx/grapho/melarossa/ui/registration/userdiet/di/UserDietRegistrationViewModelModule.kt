/*
 * Registers UserDietRegistrationViewModel with Dagger as a ViewModel entry in the multibound map,
 * keyed by its class through ViewModelKey, so code that injects that map can obtain it by class.
 */
package cx.grapho.melarossa.ui.registration.userdiet.di

import androidx.lifecycle.ViewModel
import cx.grapho.melarossa.dagger.annotiations.ViewModelKey
import cx.grapho.melarossa.ui.registration.userdiet.viewmodels.UserDietRegistrationViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class UserDietRegistrationViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(UserDietRegistrationViewModel::class)
    abstract fun bindUserRegistrationViewModel(userDietRegistrationViewModel: UserDietRegistrationViewModel): ViewModel
}
