/*
 * Injects into CalorieCounterViewModel the statusRepository it inherits from BaseViewModel, by
 * delegating to BaseViewModel_MembersInjector.injectStatusRepository. It holds one provider and
 * takes a value from it on each injectMembers call.
 */
package cx.grapho.melarossa.ui.caloriecounter.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CalorieCounterViewModel_MembersInjector implements MembersInjector<CalorieCounterViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public CalorieCounterViewModel_MembersInjector(
      Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  public static MembersInjector<CalorieCounterViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new CalorieCounterViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(CalorieCounterViewModel instance) {
    // Reusing the base setter keeps the write to this field in one place for both ViewModels shown
    // here.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
