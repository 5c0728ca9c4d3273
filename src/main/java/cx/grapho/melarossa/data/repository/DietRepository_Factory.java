/*
 * Implements Dagger's Factory for DietRepository. create wraps the two providers, and get resolves
 * them and forwards to newInstance, the only place the constructor is called.
 */
package cx.grapho.melarossa.data.repository;

import cx.grapho.melarossa.data.services.DietApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() builds a new DietRepository from the current dispatcher and DietApi.
 */
public final class DietRepository_Factory implements Factory<DietRepository> {
  /**
   * Resolved anew on each get; any scoping belongs to the provider, not to this class.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<DietApi> dietApiProvider;

  public DietRepository_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<DietApi> dietApiProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.dietApiProvider = dietApiProvider;
  }

  @Override
  public DietRepository get() {
    // Providers are resolved in constructor-argument order, dispatcher first, then the API.
    return newInstance(coroutineDispatcherProvider.get(), dietApiProvider.get());
  }

  public static DietRepository_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<DietApi> dietApiProvider) {
    return new DietRepository_Factory(coroutineDispatcherProvider, dietApiProvider);
  }

  /**
   * Builds the repository from values already in hand, with no providers involved.
   */
  public static DietRepository newInstance(CoroutineDispatcher coroutineDispatcher,
      DietApi dietApi) {
    return new DietRepository(coroutineDispatcher, dietApi);
  }
}
