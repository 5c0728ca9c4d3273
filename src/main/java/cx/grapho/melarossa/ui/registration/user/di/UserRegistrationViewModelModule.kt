/*
 * Dagger module that puts UserRegistrationViewModel into the multibound ViewModel map under its
 * class key, so a map-backed factory can create it on request.
 */
package cx.grapho.melarossa.ui.registration.user.di

import androidx.lifecycle.ViewModel

import cx.grapho.melarossa.dagger.annotiations.ViewModelKey
import cx.grapho.melarossa.ui.registration.user.viewmodels.UserRegistrationViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class UserRegistrationViewModelModule {

	@IntoMap
	@ViewModelKey(UserRegistrationViewModel::class)
	@Binds
	abstract fun bindUserRegistrationViewModel(userRegistrationViewModel: UserRegistrationViewModel): ViewModel

}
