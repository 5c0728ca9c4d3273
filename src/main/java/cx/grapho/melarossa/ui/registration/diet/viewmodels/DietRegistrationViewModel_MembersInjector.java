/*
 * Supplies the status repository to an existing DietRegistrationViewModel, doing the same
 * post-construction step that DietRegistrationViewModel_Factory.get() performs after building one.
 */
package cx.grapho.melarossa.ui.registration.diet.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DietRegistrationViewModel_MembersInjector implements MembersInjector<DietRegistrationViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public DietRegistrationViewModel_MembersInjector(
      Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  public static MembersInjector<DietRegistrationViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new DietRegistrationViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(DietRegistrationViewModel instance) {
    // Calls the provider once per injected instance and passes the value to
    // BaseViewModel_MembersInjector instead of setting it here.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
