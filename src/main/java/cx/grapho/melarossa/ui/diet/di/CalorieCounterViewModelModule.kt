/*
 * Dagger module that adds CalorieCounterViewModel to the multibound map of ViewModels, under its
 * own class as the ViewModelKey and bound as the plain ViewModel type.
 */
package cx.grapho.melarossa.ui.diet.di

import androidx.lifecycle.ViewModel

import cx.grapho.melarossa.dagger.annotiations.ViewModelKey
import cx.grapho.melarossa.ui.caloriecounter.viewmodels.CalorieCounterViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class CalorieCounterViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(CalorieCounterViewModel::class)
    abstract fun bindCalorieCounterViewModel(calorieCounterViewModel: CalorieCounterViewModel): ViewModel
}
