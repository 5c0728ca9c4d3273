/*
 * Sets the StatusRepository member on a UserMenuViewModel that already exists, through
 * BaseViewModel_MembersInjector. The repository and both mapper constructor arguments are left to
 * UserMenuViewModel_Factory.
 */
package cx.grapho.melarossa.ui.menu.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMenuViewModel_MembersInjector implements MembersInjector<UserMenuViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public UserMenuViewModel_MembersInjector(Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  public static MembersInjector<UserMenuViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new UserMenuViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(UserMenuViewModel instance) {
    // A fresh provider read on every call means re-injecting one instance can replace its
    // repository if the provider is unscoped.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
