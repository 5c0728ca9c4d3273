/*
 * Applies the status repository to an existing HomeViewModel, repeating the post-construction step
 * of HomeViewModel_Factory for objects that were built some other way.
 */
package cx.grapho.melarossa.ui.home.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public HomeViewModel_MembersInjector(Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new HomeViewModel_MembersInjector(statusRepositoryProvider);
  }

  /**
   * Delegates to the base view model's injector, fetching a fresh value from the provider on every
   * call.
   */
  @Override
  public void injectMembers(HomeViewModel instance) {
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
