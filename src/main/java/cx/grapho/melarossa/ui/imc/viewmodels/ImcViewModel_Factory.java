/*
 * Builds ImcViewModel objects for Dagger. get() takes a UserRepository from its provider and calls
 * the constructor through newInstance, then sets the StatusRepository member through
 * BaseViewModel_MembersInjector. Each get() call asks both providers again, so whether instances
 * share repositories depends on how those providers are scoped.
 */
package cx.grapho.melarossa.ui.imc.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.data.repository.UserRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImcViewModel_Factory implements Factory<ImcViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StatusRepository> statusRepositoryProvider;

  public ImcViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public ImcViewModel get() {
    ImcViewModel instance = newInstance(userRepositoryProvider.get());
    // Member injection runs only after construction, so the status repository is not yet set while
    // the ImcViewModel constructor runs.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  public static ImcViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new ImcViewModel_Factory(userRepositoryProvider, statusRepositoryProvider);
  }

  public static ImcViewModel newInstance(UserRepository userRepository) {
    return new ImcViewModel(userRepository);
  }
}
