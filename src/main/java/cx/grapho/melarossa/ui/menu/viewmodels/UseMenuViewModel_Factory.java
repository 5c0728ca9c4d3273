/*
 * Builds UseMenuViewModel instances: get() takes a UserRepository, UserMenuMapper and LogoutMapper
 * from their providers and passes them to the constructor through newInstance. It then sets the
 * StatusRepository member through BaseViewModel_MembersInjector before returning. Each get() asks
 * every provider again, so whether objects are shared between view models depends on how those
 * providers are scoped.
 */
package cx.grapho.melarossa.ui.menu.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.data.repository.UserRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;
import cx.grapho.melarossa.ui.menu.mappers.LogoutMapper;
import cx.grapho.melarossa.ui.menu.mappers.UserMenuMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseMenuViewModel_Factory implements Factory<UseMenuViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserMenuMapper> userMenuMapperProvider;

  private final Provider<LogoutMapper> logoutMapperProvider;

  private final Provider<StatusRepository> statusRepositoryProvider;

  public UseMenuViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserMenuMapper> userMenuMapperProvider,
      Provider<LogoutMapper> logoutMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userMenuMapperProvider = userMenuMapperProvider;
    this.logoutMapperProvider = logoutMapperProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public UseMenuViewModel get() {
    // Construction has to come first, because member injection needs an existing instance.
    UseMenuViewModel instance = newInstance(userRepositoryProvider.get(), userMenuMapperProvider.get(), logoutMapperProvider.get());
    // The repository is set only after the constructor returns, so UseMenuViewModel's constructor
    // cannot use it.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  public static UseMenuViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserMenuMapper> userMenuMapperProvider,
      Provider<LogoutMapper> logoutMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new UseMenuViewModel_Factory(userRepositoryProvider, userMenuMapperProvider, logoutMapperProvider, statusRepositoryProvider);
  }

  /**
   * Only runs the constructor; the StatusRepository member stays unset until the caller injects
   * it, for example through UseMenuViewModel_MembersInjector.
   */
  public static UseMenuViewModel newInstance(UserRepository userRepository,
      UserMenuMapper userMenuMapper, LogoutMapper logoutMapper) {
    return new UseMenuViewModel(userRepository, userMenuMapper, logoutMapper);
  }
}
