/*
 * Registers RecoverPasswordViewModel in Dagger's ViewModel map, keyed by its class, so a
 * map-backed factory can create it.
 */
package cx.grapho.melarossa.ui.recoverpassword.di

import androidx.lifecycle.ViewModel
import cx.grapho.melarossa.dagger.annotiations.ViewModelKey
import cx.grapho.melarossa.ui.recoverpassword.viewmodels.RecoverPasswordViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class RecoverPasswordViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(RecoverPasswordViewModel::class)
    abstract fun bindRecoverPasswordFragmentViewModel(recoverPasswordViewModel: RecoverPasswordViewModel): ViewModel
}
