/*
 * Supplies the status repository to an existing UserDietRegistrationViewModel, doing the same step
 * UserDietRegistrationViewModel_Factory.get() performs right after construction.
 */
package cx.grapho.melarossa.ui.registration.userdiet.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDietRegistrationViewModel_MembersInjector implements MembersInjector<UserDietRegistrationViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public UserDietRegistrationViewModel_MembersInjector(
      Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  public static MembersInjector<UserDietRegistrationViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new UserDietRegistrationViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(UserDietRegistrationViewModel instance) {
    // Calls the provider once for each injected instance and passes the value to
    // BaseViewModel_MembersInjector rather than setting it here.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
