/*
 * Implements Dagger's Factory for ListRepository. create wraps the two providers, and get resolves
 * them and forwards to newInstance, the only place the constructor is called.
 */
package cx.grapho.melarossa.data.repository;

import cx.grapho.melarossa.data.services.ListApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() builds a new ListRepository from the current dispatcher and ListApi.
 */
public final class ListRepository_Factory implements Factory<ListRepository> {
  /**
   * Resolved anew on each get; any scoping belongs to the provider, not to this class.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ListApi> listApiProvider;

  public ListRepository_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ListApi> listApiProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.listApiProvider = listApiProvider;
  }

  @Override
  public ListRepository get() {
    // Providers are resolved in constructor-argument order, dispatcher first, then the API.
    return newInstance(coroutineDispatcherProvider.get(), listApiProvider.get());
  }

  public static ListRepository_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ListApi> listApiProvider) {
    return new ListRepository_Factory(coroutineDispatcherProvider, listApiProvider);
  }

  /**
   * Builds the repository from values already in hand, with no providers involved.
   */
  public static ListRepository newInstance(CoroutineDispatcher coroutineDispatcher,
      ListApi listApi) {
    return new ListRepository(coroutineDispatcher, listApi);
  }
}
