/*
 * Fills the userRepository field of an FCMService that already exists. injectMembers takes a
 * repository from the provider and passes it to the static setter, which other generated code can
 * also call directly.
 */
package cx.grapho.melarossa.firebase.service;

import cx.grapho.melarossa.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  private final Provider<UserRepository> userRepositoryProvider;

  public FCMService_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<FCMService> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new FCMService_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(FCMService instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(FCMService instance, UserRepository userRepository) {
    // This is a plain field write, so the field has to stay visible to this package.
    instance.userRepository = userRepository;
  }
}
