/*
 * Sets the status repository on an existing SomatotypeViewModel for Dagger: injectMembers pulls
 * one value from the stored provider per call and hands it to the base view-model injector, the
 * same step SomatotypeViewModel_Factory.get() performs after construction.
 */
package cx.grapho.melarossa.ui.somatotype.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SomatotypeViewModel_MembersInjector implements MembersInjector<SomatotypeViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public SomatotypeViewModel_MembersInjector(
      Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<SomatotypeViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new SomatotypeViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(SomatotypeViewModel instance) {
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
