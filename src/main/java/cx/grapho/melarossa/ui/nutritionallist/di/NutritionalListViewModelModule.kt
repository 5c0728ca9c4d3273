/*
 * Registers NutritionalListViewModel in Dagger's multibound ViewModel map, keyed by its class, so
 * a map-driven factory can create it on request.
 */
package cx.grapho.melarossa.ui.nutritionallist.di

import androidx.lifecycle.ViewModel
import cx.grapho.melarossa.dagger.annotiations.ViewModelKey
import cx.grapho.melarossa.ui.nutritionallist.viewmodels.NutritionalListViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
@Suppress("unused")
abstract class NutritionalListViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(NutritionalListViewModel::class)
    abstract fun bindNutritionalListViewModel(nutritionalListViewModel: NutritionalListViewModel): ViewModel
}
