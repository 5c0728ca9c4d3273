/*
 * Sets the statusRepository field of an existing BaseViewModel. The static injectStatusRepository
 * is also called by BaseViewModel_Factory and by the CalorieCounterViewModel factory and injector,
 * so subclasses get the field written through this one setter.
 */
package cx.grapho.melarossa.ui.base;

import cx.grapho.melarossa.data.repository.StatusRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public BaseViewModel_MembersInjector(Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new BaseViewModel_MembersInjector(statusRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Each call takes a fresh value from the provider, so injecting twice may replace the field,
    // depending on the provider's scope.
    injectStatusRepository(instance, statusRepositoryProvider.get());
  }

  public static void injectStatusRepository(BaseViewModel instance,
      StatusRepository statusRepository) {
    instance.statusRepository = statusRepository;
  }
}
