/*
 * Builds NutritionalListViewModel objects for Dagger. get() takes a UserRepository from its
 * provider, constructs the view model through newInstance, and then sets its StatusRepository
 * through BaseViewModel_MembersInjector before returning it.
 */
package cx.grapho.melarossa.ui.nutritionallist.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.data.repository.UserRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NutritionalListViewModel_Factory implements Factory<NutritionalListViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StatusRepository> statusRepositoryProvider;

  public NutritionalListViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public NutritionalListViewModel get() {
    NutritionalListViewModel instance = newInstance(userRepositoryProvider.get());
    // Injection has to follow construction, because the instance only exists once newInstance
    // returns. Every get() call asks the status provider again, so that provider's scoping decides
    // whether instances share one repository.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  public static NutritionalListViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new NutritionalListViewModel_Factory(userRepositoryProvider, statusRepositoryProvider);
  }

  /**
   * Only constructs the object; unlike get(), it never calls the status repository injection.
   */
  public static NutritionalListViewModel newInstance(UserRepository userRepository) {
    return new NutritionalListViewModel(userRepository);
  }
}
