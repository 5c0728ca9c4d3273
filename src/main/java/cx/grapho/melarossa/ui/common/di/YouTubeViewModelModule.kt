/*
 * Dagger module that adds YouTubeViewModel to the multibound ViewModel map, keyed by its class, so
 * code injecting that map can obtain it.
 */
package cx.grapho.melarossa.ui.common.di

import androidx.lifecycle.ViewModel
import cx.grapho.melarossa.dagger.annotiations.ViewModelKey
import cx.grapho.melarossa.ui.common.viewmodels.YouTubeViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class YouTubeViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(YouTubeViewModel::class)
    abstract fun bindYouTubeViewModel(youTubeViewModel: YouTubeViewModel): ViewModel
}
