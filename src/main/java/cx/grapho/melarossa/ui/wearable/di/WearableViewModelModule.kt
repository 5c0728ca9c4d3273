package cx.grapho.melarossa.ui.wearable.di

import androidx.lifecycle.ViewModel
import cx.grapho.melarossa.dagger.annotiations.ViewModelKey
import cx.grapho.melarossa.ui.wearable.viewmodels.WearableViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class WearableViewModelModule {
    /**
     * Adds WearableViewModel to the multibound ViewModel map, keyed by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WearableViewModel::class)
    abstract fun bindWearableViewModel(wearableViewModel: WearableViewModel): ViewModel
}
