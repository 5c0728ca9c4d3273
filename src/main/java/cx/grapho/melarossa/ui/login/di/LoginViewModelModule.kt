/*
 * Registers LoginViewModel in Dagger's multibound ViewModel map, keyed by its class, so it can be
 * looked up from that map by class.
 */
package cx.grapho.melarossa.ui.login.di

import androidx.lifecycle.ViewModel
import cx.grapho.melarossa.dagger.annotiations.ViewModelKey
import cx.grapho.melarossa.ui.login.viewmodels.LoginViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class LoginViewModelModule {

  @Binds
  @IntoMap
  @ViewModelKey(LoginViewModel::class)
  abstract fun bindLoginFragmentViewModel(loginViewModel: LoginViewModel): ViewModel
}
