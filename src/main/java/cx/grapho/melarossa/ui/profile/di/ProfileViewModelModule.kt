/*
 * Dagger module that binds ProfileViewModel into the multibound ViewModel map under its class key,
 * so code injecting that map can create it.
 */
package cx.grapho.melarossa.ui.profile.di

import androidx.lifecycle.ViewModel

import cx.grapho.melarossa.dagger.annotiations.ViewModelKey
import cx.grapho.melarossa.ui.profile.viewmodels.ProfileViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ProfileViewModelModule {

    @Binds
    @ViewModelKey(ProfileViewModel::class)
    @IntoMap
    abstract fun bindProfileViewModel(profileViewModel: ProfileViewModel): ViewModel

}
