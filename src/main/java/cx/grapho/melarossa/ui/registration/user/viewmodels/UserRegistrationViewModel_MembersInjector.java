/*
 * Supplies the status repository to an existing UserRegistrationViewModel, matching the second
 * step of UserRegistrationViewModel_Factory.get().
 */
package cx.grapho.melarossa.ui.registration.user.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRegistrationViewModel_MembersInjector implements MembersInjector<UserRegistrationViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public UserRegistrationViewModel_MembersInjector(
      Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  public static MembersInjector<UserRegistrationViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new UserRegistrationViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(UserRegistrationViewModel instance) {
    // Queries the provider once per injected instance and passes the result to
    // BaseViewModel_MembersInjector, which performs the actual assignment.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
