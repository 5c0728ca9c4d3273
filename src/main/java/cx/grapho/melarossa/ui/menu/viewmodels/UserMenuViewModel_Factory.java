/*
 * Builds UserMenuViewModel objects for Dagger from four providers. get() resolves a
 * UserRepository, a UserMenuMapper and a LogoutMapper, passes them to the constructor through
 * newInstance, then sets the StatusRepository member through BaseViewModel_MembersInjector. The
 * providers are only stored by the constructor and create(), and each get() asks all four again,
 * so sharing between instances depends entirely on the providers' scoping.
 */
package cx.grapho.melarossa.ui.menu.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.data.repository.UserRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;
import cx.grapho.melarossa.ui.menu.mappers.LogoutMapper;
import cx.grapho.melarossa.ui.menu.mappers.UserMenuMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMenuViewModel_Factory implements Factory<UserMenuViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserMenuMapper> userMenuMapperProvider;

  /**
   * A separate provider for LogoutMapper means the view model receives two distinct mapper
   * objects, one per menu concern.
   */
  private final Provider<LogoutMapper> logoutMapperProvider;

  private final Provider<StatusRepository> statusRepositoryProvider;

  public UserMenuViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserMenuMapper> userMenuMapperProvider,
      Provider<LogoutMapper> logoutMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userMenuMapperProvider = userMenuMapperProvider;
    this.logoutMapperProvider = logoutMapperProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public UserMenuViewModel get() {
    // Arguments follow the constructor's order: repository, then menu mapper, then logout mapper;
    // swapping the two mapper providers would not compile because their types differ.
    UserMenuViewModel instance = newInstance(userRepositoryProvider.get(), userMenuMapperProvider.get(), logoutMapperProvider.get());
    // Applied after construction, so the UserMenuViewModel constructor sees no status repository
    // yet.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  public static UserMenuViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserMenuMapper> userMenuMapperProvider,
      Provider<LogoutMapper> logoutMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new UserMenuViewModel_Factory(userRepositoryProvider, userMenuMapperProvider, logoutMapperProvider, statusRepositoryProvider);
  }

  public static UserMenuViewModel newInstance(UserRepository userRepository,
      UserMenuMapper userMenuMapper, LogoutMapper logoutMapper) {
    return new UserMenuViewModel(userRepository, userMenuMapper, logoutMapper);
  }
}
