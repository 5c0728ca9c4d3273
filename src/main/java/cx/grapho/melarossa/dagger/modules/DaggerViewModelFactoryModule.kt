/*
 * Maps requests for ViewModelProvider.Factory to DaggerViewModelFactory.
 */
package cx.grapho.melarossa.dagger.modules

import androidx.lifecycle.ViewModelProvider
import cx.grapho.melarossa.dagger.factories.DaggerViewModelFactory
import dagger.Binds
import dagger.Module

@Suppress("unused")
@Module
abstract class DaggerViewModelFactoryModule {

    @Binds
    abstract fun bindViewModelFactory(viewModelFactory: DaggerViewModelFactory): ViewModelProvider.Factory
}
