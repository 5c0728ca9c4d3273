/*
 * Binds SomatotypeViewModel into Dagger's multibound map of ViewModel bindings under its class
 * key, so code injecting that map can build it by class.
 */
package cx.grapho.melarossa.ui.somatotype.di

import androidx.lifecycle.ViewModel
import cx.grapho.melarossa.dagger.annotiations.ViewModelKey
import cx.grapho.melarossa.ui.somatotype.viewmodels.SomatotypeViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SomatotypeViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(SomatotypeViewModel::class)
    abstract fun bindWaistHipViewModel(somatotypeViewModel: SomatotypeViewModel): ViewModel

}
