/*
 * Builds HomeViewModel instances from four providers. The header mapper, list repository and event
 * helper go to the constructor, and the status repository is applied afterwards through the base
 * view model's injector. Each get() asks every provider once and yields a new view model per call.
 */
package cx.grapho.melarossa.ui.home.viewmodels;

import cx.grapho.melarossa.data.repository.ListRepository;
import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.firebase.events.FirebaseEventHelper;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;
import cx.grapho.melarossa.ui.home.mappers.HomeHeaderMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeHeaderMapper> headerMapperProvider;

  private final Provider<ListRepository> listRepositoryProvider;

  private final Provider<FirebaseEventHelper> firebaseEventHelperProvider;

  private final Provider<StatusRepository> statusRepositoryProvider;

  public HomeViewModel_Factory(Provider<HomeHeaderMapper> headerMapperProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<FirebaseEventHelper> firebaseEventHelperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.headerMapperProvider = headerMapperProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.firebaseEventHelperProvider = firebaseEventHelperProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The argument order must keep matching newInstance(), which mirrors the HomeViewModel
    // constructor.
    HomeViewModel instance = newInstance(headerMapperProvider.get(), listRepositoryProvider.get(), firebaseEventHelperProvider.get());
    // Runs after construction, so the constructor cannot rely on the status repository being set.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs.
   */
  public static HomeViewModel_Factory create(Provider<HomeHeaderMapper> headerMapperProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<FirebaseEventHelper> firebaseEventHelperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new HomeViewModel_Factory(headerMapperProvider, listRepositoryProvider, firebaseEventHelperProvider, statusRepositoryProvider);
  }

  /**
   * Omits the status repository, so objects created here directly need a separate injection step
   * for it.
   */
  public static HomeViewModel newInstance(HomeHeaderMapper headerMapper,
      ListRepository listRepository, FirebaseEventHelper firebaseEventHelper) {
    return new HomeViewModel(headerMapper, listRepository, firebaseEventHelper);
  }
}
