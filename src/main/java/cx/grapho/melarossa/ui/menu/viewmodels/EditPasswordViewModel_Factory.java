/*
 * Builds EditPasswordViewModel objects for Dagger. get() reads a UserRepository and a
 * ChangePasswordMapper from their providers and passes them to the constructor through
 * newInstance, then sets the StatusRepository member through BaseViewModel_MembersInjector. The
 * providers are stored at construction and read again on every get(), so whether the mapper and
 * repository are shared follows their providers' scoping.
 */
package cx.grapho.melarossa.ui.menu.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.data.repository.UserRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;
import cx.grapho.melarossa.ui.menu.mappers.ChangePasswordMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPasswordViewModel_Factory implements Factory<EditPasswordViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChangePasswordMapper> mapperProvider;

  private final Provider<StatusRepository> statusRepositoryProvider;

  public EditPasswordViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ChangePasswordMapper> mapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public EditPasswordViewModel get() {
    // Constructor arguments are resolved first, repository then mapper, matching the
    // EditPasswordViewModel constructor's parameter order.
    EditPasswordViewModel instance = newInstance(userRepositoryProvider.get(), mapperProvider.get());
    // The status repository is set only after the constructor returns, so the constructor cannot
    // use it.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  public static EditPasswordViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChangePasswordMapper> mapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new EditPasswordViewModel_Factory(userRepositoryProvider, mapperProvider, statusRepositoryProvider);
  }

  public static EditPasswordViewModel newInstance(UserRepository userRepository,
      ChangePasswordMapper mapper) {
    return new EditPasswordViewModel(userRepository, mapper);
  }
}
