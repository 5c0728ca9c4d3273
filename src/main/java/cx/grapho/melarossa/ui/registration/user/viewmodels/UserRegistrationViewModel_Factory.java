/*
 * Builds UserRegistrationViewModel objects for Dagger from five providers. get() passes the user
 * repository, list repository, province mapper and register mapper, in that order, to the
 * constructor through newInstance. It then hands the status repository to
 * BaseViewModel_MembersInjector for the finished instance. create() only wraps the constructor,
 * and newInstance builds a view model from ready objects without the status repository step.
 */
package cx.grapho.melarossa.ui.registration.user.viewmodels;

import cx.grapho.melarossa.data.repository.ListRepository;
import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.data.repository.UserRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;
import cx.grapho.melarossa.ui.registration.user.mappers.ProvinceMapper;
import cx.grapho.melarossa.ui.registration.user.mappers.RegisterMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRegistrationViewModel_Factory
    implements Factory<UserRegistrationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ListRepository> listRepositoryProvider;

  /**
   * Supplies the ProvinceMapper, which newInstance takes as its third argument.
   */
  private final Provider<ProvinceMapper> mapperProvider;

  private final Provider<RegisterMapper> registerMapperProvider;

  private final Provider<StatusRepository> statusRepositoryProvider;

  public UserRegistrationViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<ProvinceMapper> mapperProvider,
      Provider<RegisterMapper> registerMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.registerMapperProvider = registerMapperProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public UserRegistrationViewModel get() {
    // Every call constructs a new view model, asking each of the four providers once, in argument
    // order.
    UserRegistrationViewModel instance = newInstance(userRepositoryProvider.get(), listRepositoryProvider.get(), mapperProvider.get(), registerMapperProvider.get());
    // Must run after construction because it acts on the new instance;
    // UserRegistrationViewModel_MembersInjector performs this same call on its own.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  public static UserRegistrationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<ProvinceMapper> mapperProvider,
      Provider<RegisterMapper> registerMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new UserRegistrationViewModel_Factory(userRepositoryProvider, listRepositoryProvider, mapperProvider, registerMapperProvider, statusRepositoryProvider);
  }

  /**
   * Direct constructor call with no member injection, so the status repository is not supplied
   * here.
   */
  public static UserRegistrationViewModel newInstance(
      UserRepository userRepository, ListRepository listRepository,
      ProvinceMapper mapper, RegisterMapper registerMapper) {
    return new UserRegistrationViewModel(userRepository, listRepository, mapper, registerMapper);
  }
}
