/*
 * Builds SubscriptionViewModel instances for Dagger: get() constructs one from the subscription
 * repository provider, then injects the status repository into the base view-model field.
 * Providers are read on each get(), so every call yields a new view model. newInstance() covers
 * only the constructor step.
 */
package cx.grapho.melarossa.ui.subscription.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.data.repository.SubscriptionRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Used only for the field injection after construction, not for the constructor.
   */
  private final Provider<StatusRepository> statusRepositoryProvider;

  public SubscriptionViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    SubscriptionViewModel instance = newInstance(subscriptionRepositoryProvider.get());
    // Runs after newInstance, since it writes into the instance just built.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  public static SubscriptionViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new SubscriptionViewModel_Factory(subscriptionRepositoryProvider, statusRepositoryProvider);
  }

  public static SubscriptionViewModel newInstance(SubscriptionRepository subscriptionRepository) {
    return new SubscriptionViewModel(subscriptionRepository);
  }
}
