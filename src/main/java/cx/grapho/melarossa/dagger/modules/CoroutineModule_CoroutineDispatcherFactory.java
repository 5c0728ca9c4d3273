/*
 * Supplies a CoroutineDispatcher from a CoroutineModule instance, either through get or directly
 * through the static coroutineDispatcher method.
 */
package cx.grapho.melarossa.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoroutineModule_CoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_CoroutineDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  // Delegates to the static method on each call and keeps nothing between calls.
  @Override
  public CoroutineDispatcher get() {
    return coroutineDispatcher(module);
  }

  public static CoroutineModule_CoroutineDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_CoroutineDispatcherFactory(module);
  }

  public static CoroutineDispatcher coroutineDispatcher(CoroutineModule instance) {
    // Throws if the module returns null, so callers never receive a null dispatcher. Because
    // nothing is cached here, every get calls the module again.
    return Preconditions.checkNotNullFromProvides(instance.coroutineDispatcher());
  }
}
