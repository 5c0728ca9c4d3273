/*
 * Supplies the dispatcher injected wherever a CoroutineDispatcher is requested.
 */
package cx.grapho.melarossa.dagger.modules

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
class CoroutineModule {

    /**
     * Unscoped, but it always returns the shared Dispatchers.IO object.
     */
    @Provides
    fun coroutineDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
