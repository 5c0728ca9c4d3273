/*
 * Dagger module that adds DietViewModel to the multibound ViewModel map, keyed by its class
 * through ViewModelKey, so it can be looked up by that class.
 */
package cx.grapho.melarossa.ui.diet.di

import androidx.lifecycle.ViewModel

import cx.grapho.melarossa.dagger.annotiations.ViewModelKey
import cx.grapho.melarossa.ui.diet.viewmodels.DietViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class DietViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(DietViewModel::class)
    abstract fun bindDietViewModel(dietViewModel: DietViewModel): ViewModel

}
