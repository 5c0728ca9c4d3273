/*
 * Registers HomeViewModel in Dagger's multibound map of ViewModel bindings, keyed by its class, so
 * a map-based factory can create it by type.
 */
package cx.grapho.melarossa.ui.home.di

import androidx.lifecycle.ViewModel
import cx.grapho.melarossa.dagger.annotiations.ViewModelKey
import cx.grapho.melarossa.ui.home.viewmodels.HomeViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class HomeViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindA001HomeViewPagerViewModel(homeViewModel: HomeViewModel): ViewModel
}
