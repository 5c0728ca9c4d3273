/*
 * Builds WearableViewModel instances for Dagger: get() passes the diet repository and wearable
 * mapper to the constructor, then sets the status repository on the base view-model field. Each
 * get() reads all three providers again and returns a new view model. create() just stores the
 * providers, and newInstance() performs the constructor step alone, leaving status-repository
 * injection to the caller.
 */
package cx.grapho.melarossa.ui.wearable.viewmodels;

import cx.grapho.melarossa.data.repository.DietRepository;
import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;
import cx.grapho.melarossa.ui.wearable.mappers.WearableMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WearableViewModel_Factory implements Factory<WearableViewModel> {
  private final Provider<DietRepository> dietRepositoryProvider;

  private final Provider<WearableMapper> wearableMapperProvider;

  /**
   * Kept apart from the constructor dependencies; consumed only by the field injection in get().
   */
  private final Provider<StatusRepository> statusRepositoryProvider;

  public WearableViewModel_Factory(Provider<DietRepository> dietRepositoryProvider,
      Provider<WearableMapper> wearableMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.dietRepositoryProvider = dietRepositoryProvider;
    this.wearableMapperProvider = wearableMapperProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public WearableViewModel get() {
    // Diet repository is read before the mapper, matching the constructor's parameter order.
    WearableViewModel instance = newInstance(dietRepositoryProvider.get(), wearableMapperProvider.get());
    // Must run after construction; omitting it leaves the base status repository uninjected.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  public static WearableViewModel_Factory create(
      Provider<DietRepository> dietRepositoryProvider,
      Provider<WearableMapper> wearableMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new WearableViewModel_Factory(dietRepositoryProvider, wearableMapperProvider, statusRepositoryProvider);
  }

  public static WearableViewModel newInstance(DietRepository dietRepository,
      WearableMapper wearableMapper) {
    return new WearableViewModel(dietRepository, wearableMapper);
  }
}
