/*
 * Registers DietRegistrationViewModel in the Dagger multibinding map of ViewModel classes, keyed
 * by its own class, so a map-driven factory can hand it out as a plain ViewModel.
 */
package cx.grapho.melarossa.ui.registration.diet.di

import androidx.lifecycle.ViewModel
import cx.grapho.melarossa.dagger.annotiations.ViewModelKey
import cx.grapho.melarossa.ui.registration.diet.viewmodels.DietRegistrationViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class DietRegistrationViewModelModule {

    @ViewModelKey(DietRegistrationViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindDietRegistrationViewModel(dietRegistrationViewModel: DietRegistrationViewModel): ViewModel
}
