/*
 * Registers ImcViewModel in Dagger's multibinding map of ViewModel classes, so a map-based factory
 * can look it up by its class key.
 */
package cx.grapho.melarossa.ui.imc.di

import androidx.lifecycle.ViewModel
import cx.grapho.melarossa.dagger.annotiations.ViewModelKey
import cx.grapho.melarossa.ui.imc.viewmodels.ImcViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ImcViewModelModule {

    @ViewModelKey(ImcViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindImcViewModel(viewModel: ImcViewModel): ViewModel
}
