/*
 * Builds LoginViewModel objects for Dagger in two steps. The constructor receives a UserRepository
 * and a LoginMapper taken from their providers, and the StatusRepository member is set afterwards
 * through BaseViewModel_MembersInjector. create() only wraps the three providers, so no provider
 * is read until get() is called, and each get() reads all three again.
 */
package cx.grapho.melarossa.ui.login.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.data.repository.UserRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;
import cx.grapho.melarossa.ui.login.mappers.LoginMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LoginMapper> loginMapperProvider;

  private final Provider<StatusRepository> statusRepositoryProvider;

  public LoginViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<LoginMapper> loginMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.loginMapperProvider = loginMapperProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Argument order matches the LoginViewModel constructor: repository first, mapper second.
    LoginViewModel instance = newInstance(userRepositoryProvider.get(), loginMapperProvider.get());
    // Runs after construction, so code in the LoginViewModel constructor cannot rely on the status
    // repository being set.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<LoginMapper> loginMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new LoginViewModel_Factory(userRepositoryProvider, loginMapperProvider, statusRepositoryProvider);
  }

  public static LoginViewModel newInstance(UserRepository userRepository, LoginMapper loginMapper) {
    return new LoginViewModel(userRepository, loginMapper);
  }
}
