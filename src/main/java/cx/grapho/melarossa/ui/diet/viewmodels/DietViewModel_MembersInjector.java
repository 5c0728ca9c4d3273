/*
 * Sets the status repository on a DietViewModel that already exists. This is the single field step
 * that DietViewModel_Factory also performs right after calling the constructor.
 */
package cx.grapho.melarossa.ui.diet.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DietViewModel_MembersInjector implements MembersInjector<DietViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public DietViewModel_MembersInjector(Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  public static MembersInjector<DietViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new DietViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(DietViewModel instance) {
    // Delegates to the base view model's injector, passing a value fetched from the provider at
    // call time.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
