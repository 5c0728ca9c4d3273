/*
 * Injects the status repository into an already constructed SubscriptionViewModel, drawing one
 * value from the stored provider on each injectMembers call and delegating the field write to the
 * base view-model injector.
 */
package cx.grapho.melarossa.ui.subscription.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionViewModel_MembersInjector implements MembersInjector<SubscriptionViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public SubscriptionViewModel_MembersInjector(
      Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  public static MembersInjector<SubscriptionViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new SubscriptionViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionViewModel instance) {
    // Same step that SubscriptionViewModel_Factory.get() performs after construction, so both
    // paths end with the status repository injected the same way.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
  }
}
