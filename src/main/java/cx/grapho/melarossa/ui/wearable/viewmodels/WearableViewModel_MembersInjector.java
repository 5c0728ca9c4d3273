/*
 * Sets the status repository on an existing WearableViewModel for Dagger, pulling one provider
 * value per injectMembers call and delegating the write to the base view-model injector, mirroring
 * the step in WearableViewModel_Factory.get().
 */
package cx.grapho.melarossa.ui.wearable.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WearableViewModel_MembersInjector implements MembersInjector<WearableViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public WearableViewModel_MembersInjector(
      Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  /**
   * No provider is read here; the value is fetched only when injectMembers runs.
   */
  public static MembersInjector<WearableViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new WearableViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(WearableViewModel instance) {
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
