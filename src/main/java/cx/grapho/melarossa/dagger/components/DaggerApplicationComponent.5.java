package cx.grapho.melarossa.dagger.components;

import androidx.lifecycle.ViewModel;
import cx.grapho.melarossa.dagger.factories.DaggerViewModelFactory;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.data.repository.DietRepository;
import cx.grapho.melarossa.data.repository.DietRepository_Factory;
import cx.grapho.melarossa.data.repository.ListRepository;
import cx.grapho.melarossa.data.repository.ListRepository_Factory;
import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.data.repository.StatusRepository_Factory;
import cx.grapho.melarossa.data.repository.UserRepository;
import cx.grapho.melarossa.data.repository.UserRepository_Factory;
import cx.grapho.melarossa.data.services.DietApi;
import cx.grapho.melarossa.data.services.ListApi;
import cx.grapho.melarossa.data.services.UserApi;
import cx.grapho.melarossa.firebase.events.FirebaseEventHelper;
import cx.grapho.melarossa.ui.base.InjectionFragment_MembersInjector;
import cx.grapho.melarossa.ui.diet.fragments.DietDailyFragment;
import cx.grapho.melarossa.ui.diet.fragments.DietDailyPagerFragment;
import cx.grapho.melarossa.ui.diet.fragments.DietWeeklyFragment;
import cx.grapho.melarossa.ui.diet.fragments.EditDietFragment;
import cx.grapho.melarossa.ui.diet.fragments.GroceryFragment;
import cx.grapho.melarossa.ui.diet.fragments.WeightFragment;
import cx.grapho.melarossa.ui.diet.mappers.GroceriesListMapper_Factory;
import cx.grapho.melarossa.ui.diet.mappers.HintMapper_Factory;
import cx.grapho.melarossa.ui.diet.mappers.ModifyDietMapper_Factory;
import cx.grapho.melarossa.ui.diet.mappers.WeightCheckMapper_Factory;
import cx.grapho.melarossa.ui.diet.viewmodels.DietViewModel;
import cx.grapho.melarossa.ui.diet.viewmodels.DietViewModel_Factory;
import cx.grapho.melarossa.ui.wearable.mappers.WearableMapper_Factory;
import cx.grapho.melarossa.ui.wearable.viewmodels.WearableViewModel;
import cx.grapho.melarossa.ui.wearable.viewmodels.WearableViewModel_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Root component holding the app-wide providers, which are the dispatcher, event helper and the
 * three API services. Each bound fragment type gets a factory/implementation pair. The pair builds
 * its own repository and ViewModel providers from these outer ones and injects the fragment's
 * ViewModel factory and event helper.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Shared by all four repository factories in every fragment subcomponent.
   */
  private Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private Provider<FirebaseEventHelper> firebaseEventHelperProvider;

  private Provider<DietApi> provideDietApiService$app_googleEnvProdReleaseProvider;

  private Provider<ListApi> provideListApiService$app_googleEnvProdReleaseProvider;

  private Provider<UserApi> provideUserApiService$app_googleEnvProdReleaseProvider;

  private final class WeightFragmentSubcomponentFactory implements FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease.WeightFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease.WeightFragmentSubcomponent create(WeightFragment instance) {
      // A null fragment fails here with NullPointerException, before any subcomponent or provider
      // is built.
      Preconditions.checkNotNull(instance);
      return new WeightFragmentSubcomponentImpl(instance);
    }
  }

  private final class EditDietFragmentSubcomponentFactory implements FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease.EditDietFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease.EditDietFragmentSubcomponent create(EditDietFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EditDietFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for EditDietFragment. It wires only DietViewModel, from four repositories, four
   * mappers and the event helper.
   */
  private final class EditDietFragmentSubcomponentImpl implements FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease.EditDietFragmentSubcomponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<DietRepository> dietRepositoryProvider;

    private Provider<ListRepository> listRepositoryProvider;

    private Provider<DietViewModel> dietViewModelProvider;

    /**
     * All provider fields are set here, once per subcomponent. A new subcomponent therefore gets
     * its own provider graph rather than sharing one with other fragments.
     */
    private EditDietFragmentSubcomponentImpl(EditDietFragment instance) {
      initialize(instance);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Only DietViewModel is registered here, so the factory given to this fragment has no entry
      // for WearableViewModel. Any ViewModel the fragment asks for must be added to this map. The
      // map from Collections.singletonMap is immutable.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DietViewModel.class, (Provider) dietViewModelProvider);
    }

    private void initialize(final EditDietFragment instance) {
      // Each factory captures the provider values passed at call time, not the fields. So the
      // outer providers must already be assigned before any subcomponent is built, and each
      // repository provider here must be assigned before the ViewModel factories below that take
      // it. Reordering these lines would hand null providers to those factories.
      this.dietRepositoryProvider = DietRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideDietApiService$app_googleEnvProdReleaseProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      // StatusRepository is built on the same UserApi provider as UserRepository, not on a
      // separate service.
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      // The raw (Provider) casts in the map rely on this provider producing a DietViewModel. Java
      // generics do not let a Provider<DietViewModel> stand in for a Provider<ViewModel>, so the
      // map needs an unchecked cast.
      this.dietViewModelProvider = DietViewModel_Factory.create(dietRepositoryProvider, userRepositoryProvider, GroceriesListMapper_Factory.create(), listRepositoryProvider, HintMapper_Factory.create(), WeightCheckMapper_Factory.create(), ModifyDietMapper_Factory.create(), DaggerApplicationComponent.this.firebaseEventHelperProvider, statusRepositoryProvider);
    }

    @Override
    public void inject(EditDietFragment fragment) {
      // The returned fragment is discarded. Injection only mutates the passed instance.
      injectEditDietFragment(fragment);
    }

    private EditDietFragment injectEditDietFragment(EditDietFragment instance) {
      // A new DaggerViewModelFactory and map are built on every injection, so two fragments never
      // share a factory instance.
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      // The helper is fetched from the outer component at injection time, so every fragment type
      // draws on that one provider.
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, DaggerApplicationComponent.this.firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Like every factory below, this rejects a null fragment and returns a fresh subcomponent per
   * call.
   */
  private final class GroceryFragmentSubcomponentFactory implements FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease.GroceryFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease.GroceryFragmentSubcomponent create(GroceryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GroceryFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for GroceryFragment. It wires both DietViewModel and WearableViewModel over one
   * set of repository providers.
   */
  private final class GroceryFragmentSubcomponentImpl implements FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease.GroceryFragmentSubcomponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<DietRepository> dietRepositoryProvider;

    private Provider<ListRepository> listRepositoryProvider;

    private Provider<DietViewModel> dietViewModelProvider;

    private Provider<WearableViewModel> wearableViewModelProvider;

    private GroceryFragmentSubcomponentImpl(GroceryFragment instance) {
      initialize(instance);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Sized for exactly the two entries put below. Adding a third ViewModel means raising this
      // count along with the new put, and keeping each class key unique.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(DietViewModel.class, (Provider) dietViewModelProvider).put(WearableViewModel.class, (Provider) wearableViewModelProvider).build();
    }

    /**
     * The mapper factories take no dependencies, so only the repositories and the event helper
     * link this graph to the outer component.
     */
    private void initialize(final GroceryFragment instance) {
      this.dietRepositoryProvider = DietRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideDietApiService$app_googleEnvProdReleaseProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.dietViewModelProvider = DietViewModel_Factory.create(dietRepositoryProvider, userRepositoryProvider, GroceriesListMapper_Factory.create(), listRepositoryProvider, HintMapper_Factory.create(), WeightCheckMapper_Factory.create(), ModifyDietMapper_Factory.create(), DaggerApplicationComponent.this.firebaseEventHelperProvider, statusRepositoryProvider);
      // WearableViewModel shares the same repository provider objects as DietViewModel. Nothing
      // here wraps them in a cache, so whether both ViewModels see one repository instance depends
      // on the repository factories.
      this.wearableViewModelProvider = WearableViewModel_Factory.create(dietRepositoryProvider, WearableMapper_Factory.create(), statusRepositoryProvider);
    }

    @Override
    public void inject(GroceryFragment fragment) {
      injectGroceryFragment(fragment);
    }

    private GroceryFragment injectGroceryFragment(GroceryFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, DaggerApplicationComponent.this.firebaseEventHelperProvider.get());
      return instance;
    }
  }

  private final class DietDailyPagerFragmentSubcomponentFactory implements FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease.DietDailyPagerFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease.DietDailyPagerFragmentSubcomponent create(
        DietDailyPagerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DietDailyPagerFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for DietDailyPagerFragment. Its wiring is the same as the grocery and daily
   * subcomponents, with both ViewModels available.
   */
  private final class DietDailyPagerFragmentSubcomponentImpl implements FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease.DietDailyPagerFragmentSubcomponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<DietRepository> dietRepositoryProvider;

    private Provider<ListRepository> listRepositoryProvider;

    private Provider<DietViewModel> dietViewModelProvider;

    private Provider<WearableViewModel> wearableViewModelProvider;

    private DietDailyPagerFragmentSubcomponentImpl(DietDailyPagerFragment instance) {
      initialize(instance);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(DietViewModel.class, (Provider) dietViewModelProvider).put(WearableViewModel.class, (Provider) wearableViewModelProvider).build();
    }

    private void initialize(final DietDailyPagerFragment instance) {
      this.dietRepositoryProvider = DietRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideDietApiService$app_googleEnvProdReleaseProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.dietViewModelProvider = DietViewModel_Factory.create(dietRepositoryProvider, userRepositoryProvider, GroceriesListMapper_Factory.create(), listRepositoryProvider, HintMapper_Factory.create(), WeightCheckMapper_Factory.create(), ModifyDietMapper_Factory.create(), DaggerApplicationComponent.this.firebaseEventHelperProvider, statusRepositoryProvider);
      this.wearableViewModelProvider = WearableViewModel_Factory.create(dietRepositoryProvider, WearableMapper_Factory.create(), statusRepositoryProvider);
    }

    @Override
    public void inject(DietDailyPagerFragment fragment) {
      injectDietDailyPagerFragment(fragment);
    }

    private DietDailyPagerFragment injectDietDailyPagerFragment(DietDailyPagerFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, DaggerApplicationComponent.this.firebaseEventHelperProvider.get());
      return instance;
    }
  }

  private final class DietWeeklyFragmentSubcomponentFactory implements FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease.DietWeeklyFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease.DietWeeklyFragmentSubcomponent create(
        DietWeeklyFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DietWeeklyFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for DietWeeklyFragment. Its wiring matches the edit subcomponent, with only
   * DietViewModel available.
   */
  private final class DietWeeklyFragmentSubcomponentImpl implements FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease.DietWeeklyFragmentSubcomponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<DietRepository> dietRepositoryProvider;

    private Provider<ListRepository> listRepositoryProvider;

    private Provider<DietViewModel> dietViewModelProvider;

    private DietWeeklyFragmentSubcomponentImpl(DietWeeklyFragment instance) {
      initialize(instance);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // As in the edit fragment, only DietViewModel is in this map, so the weekly fragment cannot
      // get a WearableViewModel from its factory. The singleton map is immutable.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DietViewModel.class, (Provider) dietViewModelProvider);
    }

    private void initialize(final DietWeeklyFragment instance) {
      this.dietRepositoryProvider = DietRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideDietApiService$app_googleEnvProdReleaseProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.dietViewModelProvider = DietViewModel_Factory.create(dietRepositoryProvider, userRepositoryProvider, GroceriesListMapper_Factory.create(), listRepositoryProvider, HintMapper_Factory.create(), WeightCheckMapper_Factory.create(), ModifyDietMapper_Factory.create(), DaggerApplicationComponent.this.firebaseEventHelperProvider, statusRepositoryProvider);
    }

    @Override
    public void inject(DietWeeklyFragment fragment) {
      injectDietWeeklyFragment(fragment);
    }

    private DietWeeklyFragment injectDietWeeklyFragment(DietWeeklyFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, DaggerApplicationComponent.this.firebaseEventHelperProvider.get());
      return instance;
    }
  }

  private final class DietDailyFragmentSubcomponentFactory implements FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease.DietDailyFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease.DietDailyFragmentSubcomponent create(
        DietDailyFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DietDailyFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for DietDailyFragment. Its wiring matches the grocery and pager subcomponents,
   * with both ViewModels available.
   */
  private final class DietDailyFragmentSubcomponentImpl implements FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease.DietDailyFragmentSubcomponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<DietRepository> dietRepositoryProvider;

    private Provider<ListRepository> listRepositoryProvider;

    private Provider<DietViewModel> dietViewModelProvider;

    private Provider<WearableViewModel> wearableViewModelProvider;

    private DietDailyFragmentSubcomponentImpl(DietDailyFragment instance) {
      initialize(instance);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(DietViewModel.class, (Provider) dietViewModelProvider).put(WearableViewModel.class, (Provider) wearableViewModelProvider).build();
    }

    private void initialize(final DietDailyFragment instance) {
      this.dietRepositoryProvider = DietRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideDietApiService$app_googleEnvProdReleaseProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.dietViewModelProvider = DietViewModel_Factory.create(dietRepositoryProvider, userRepositoryProvider, GroceriesListMapper_Factory.create(), listRepositoryProvider, HintMapper_Factory.create(), WeightCheckMapper_Factory.create(), ModifyDietMapper_Factory.create(), DaggerApplicationComponent.this.firebaseEventHelperProvider, statusRepositoryProvider);
      this.wearableViewModelProvider = WearableViewModel_Factory.create(dietRepositoryProvider, WearableMapper_Factory.create(), statusRepositoryProvider);
    }

    @Override
    public void inject(DietDailyFragment fragment) {
      injectDietDailyFragment(fragment);
    }

    private DietDailyFragment injectDietDailyFragment(DietDailyFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, DaggerApplicationComponent.this.firebaseEventHelperProvider.get());
      return instance;
    }
  }
}
