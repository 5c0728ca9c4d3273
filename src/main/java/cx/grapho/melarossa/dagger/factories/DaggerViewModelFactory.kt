/*
 * Creates ViewModels for ViewModelProvider from an injected map of Providers keyed by ViewModel
 * class, so each returned ViewModel is built by Dagger with its dependencies.
 */
package cx.grapho.melarossa.dagger.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class DaggerViewModelFactory @Inject constructor(
    private val viewModelsMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key lookup comes first; the subclass scan only runs when it misses.
        var creator: Provider<ViewModel>? = viewModelsMap[modelClass]
        if (creator == null) {
            // No exact match: fall back to the first registered subclass of the requested type
            for ((key, value) in viewModelsMap) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        // Throws IllegalArgumentException when neither an exact key nor a subclass key matches.
        requireNotNull(creator) { "unknown model class $modelClass" }
        return try {
            @Suppress("UNCHECKED_CAST")
            creator.get() as T
        } catch (e: Exception) {
            // Any failure inside the provider is rethrown wrapped in RuntimeException.
            throw RuntimeException(e)
        }
    }
}
