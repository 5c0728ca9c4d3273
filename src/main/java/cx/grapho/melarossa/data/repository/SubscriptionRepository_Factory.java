/*
 * Implements Dagger's Factory for SubscriptionRepository over UserApi. create wraps the two
 * providers, and get resolves them and forwards to newInstance, the only place the constructor is
 * called.
 */
package cx.grapho.melarossa.data.repository;

import cx.grapho.melarossa.data.services.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() builds a new SubscriptionRepository from the current dispatcher and UserApi.
 */
public final class SubscriptionRepository_Factory implements Factory<SubscriptionRepository> {
  /**
   * Resolved anew on each get; any scoping belongs to the provider, not to this class.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<UserApi> userApiProvider;

  public SubscriptionRepository_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<UserApi> userApiProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Providers are resolved in constructor-argument order, dispatcher first, then the API.
    return newInstance(coroutineDispatcherProvider.get(), userApiProvider.get());
  }

  public static SubscriptionRepository_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<UserApi> userApiProvider) {
    return new SubscriptionRepository_Factory(coroutineDispatcherProvider, userApiProvider);
  }

  /**
   * Builds the repository from values already in hand, with no providers involved.
   */
  public static SubscriptionRepository newInstance(CoroutineDispatcher coroutineDispatcher,
      UserApi userApi) {
    return new SubscriptionRepository(coroutineDispatcher, userApi);
  }
}
