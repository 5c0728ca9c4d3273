/*
 * Implements Dagger's Factory for UserRepository. create wraps the two providers, and get resolves
 * them and forwards to newInstance, the only place the constructor is called.
 */
package cx.grapho.melarossa.data.repository;

import cx.grapho.melarossa.data.services.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() builds a new UserRepository from the current dispatcher and UserApi.
 */
public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * Resolved anew on each get; any scoping belongs to the provider, not to this class.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<UserApi> userApiProvider;

  public UserRepository_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<UserApi> userApiProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserRepository get() {
    // Providers are resolved in constructor-argument order, dispatcher first, then the API.
    return newInstance(coroutineDispatcherProvider.get(), userApiProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<UserApi> userApiProvider) {
    return new UserRepository_Factory(coroutineDispatcherProvider, userApiProvider);
  }

  /**
   * Builds the repository from values already in hand, with no providers involved.
   */
  public static UserRepository newInstance(CoroutineDispatcher coroutineDispatcher,
      UserApi userApi) {
    return new UserRepository(coroutineDispatcher, userApi);
  }
}
