/*
 * Sets the StatusRepository member on a UseMenuViewModel that already exists, such as one built by
 * UseMenuViewModel_Factory.newInstance, which leaves it unset. The work is handed to
 * BaseViewModel_MembersInjector.
 */
package cx.grapho.melarossa.ui.menu.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseMenuViewModel_MembersInjector implements MembersInjector<UseMenuViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public UseMenuViewModel_MembersInjector(
      Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  public static MembersInjector<UseMenuViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new UseMenuViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(UseMenuViewModel instance) {
    // Each call asks the provider again rather than reusing a stored repository.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
