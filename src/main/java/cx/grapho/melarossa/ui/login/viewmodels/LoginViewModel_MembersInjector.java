/*
 * Sets the StatusRepository member on an existing LoginViewModel by handing the provider's value
 * to BaseViewModel_MembersInjector. The constructor arguments are left to LoginViewModel_Factory.
 */
package cx.grapho.melarossa.ui.login.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public LoginViewModel_MembersInjector(Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new LoginViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // The provider is read on every call rather than cached in this injector.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
