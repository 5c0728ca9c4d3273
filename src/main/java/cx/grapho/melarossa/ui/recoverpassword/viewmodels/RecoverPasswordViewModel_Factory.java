/*
 * Creates RecoverPasswordViewModel objects for Dagger. get() resolves the UserRepository and
 * RecoverPasswordMapper providers, constructs the view model through newInstance, then assigns its
 * StatusRepository through BaseViewModel_MembersInjector. The constructor and create() only keep
 * the three providers; resolution waits until get().
 */
package cx.grapho.melarossa.ui.recoverpassword.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.data.repository.UserRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;
import cx.grapho.melarossa.ui.recoverpassword.mappers.RecoverPasswordMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoverPasswordViewModel_Factory implements Factory<RecoverPasswordViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RecoverPasswordMapper> mapperProvider;

  private final Provider<StatusRepository> statusRepositoryProvider;

  public RecoverPasswordViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RecoverPasswordMapper> mapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public RecoverPasswordViewModel get() {
    // The repository comes first and the mapper second, matching the RecoverPasswordViewModel
    // constructor.
    RecoverPasswordViewModel instance = newInstance(userRepositoryProvider.get(), mapperProvider.get());
    // Must follow construction because the injector writes into the finished instance.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  public static RecoverPasswordViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RecoverPasswordMapper> mapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new RecoverPasswordViewModel_Factory(userRepositoryProvider, mapperProvider, statusRepositoryProvider);
  }

  /**
   * Constructs without status repository injection; callers going through get() receive it.
   */
  public static RecoverPasswordViewModel newInstance(UserRepository userRepository,
      RecoverPasswordMapper mapper) {
    return new RecoverPasswordViewModel(userRepository, mapper);
  }
}
