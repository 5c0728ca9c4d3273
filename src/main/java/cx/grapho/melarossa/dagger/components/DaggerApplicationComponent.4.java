package cx.grapho.melarossa.dagger.components;

import androidx.lifecycle.ViewModel;
import cx.grapho.melarossa.dagger.factories.DaggerViewModelFactory;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindNutritionalListFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindSubstitutionsListFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindWaistHipInsertionFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindWeightCheckFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindWeightHeightInsertionFragment$app_googleEnvProdRelease;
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
import cx.grapho.melarossa.ui.diet.fragments.SubstitutionsListFragment;
import cx.grapho.melarossa.ui.diet.fragments.WeightCheckFragment;
import cx.grapho.melarossa.ui.diet.fragments.WeightFragment;
import cx.grapho.melarossa.ui.diet.mappers.GroceriesListMapper_Factory;
import cx.grapho.melarossa.ui.diet.mappers.HintMapper_Factory;
import cx.grapho.melarossa.ui.diet.mappers.ModifyDietMapper_Factory;
import cx.grapho.melarossa.ui.diet.mappers.WeightCheckMapper_Factory;
import cx.grapho.melarossa.ui.diet.viewmodels.DietViewModel;
import cx.grapho.melarossa.ui.diet.viewmodels.DietViewModel_Factory;
import cx.grapho.melarossa.ui.nutritionallist.fragments.NutritionalListFragment;
import cx.grapho.melarossa.ui.nutritionallist.viewmodels.NutritionalListViewModel;
import cx.grapho.melarossa.ui.nutritionallist.viewmodels.NutritionalListViewModel_Factory;
import cx.grapho.melarossa.ui.somatotype.fragments.WaistHipInsertionFragment;
import cx.grapho.melarossa.ui.somatotype.fragments.WeightHeightInsertionFragment;
import cx.grapho.melarossa.ui.somatotype.mappers.SomatotypeMapper_Factory;
import cx.grapho.melarossa.ui.somatotype.mappers.UpdateMeasurementsMapper_Factory;
import cx.grapho.melarossa.ui.somatotype.mappers.WaistHipUiMapper_Factory;
import cx.grapho.melarossa.ui.somatotype.mappers.WeightHeightUiMapper_Factory;
import cx.grapho.melarossa.ui.somatotype.viewmodels.SomatotypeViewModel;
import cx.grapho.melarossa.ui.somatotype.viewmodels.SomatotypeViewModel_Factory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Application-level component. The fragment subcomponents below are inner, non-static classes, so
 * they read the providers held in these fields directly instead of receiving them as arguments.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These provider fields are not final. Each subcomponent's initialize reads them once, when the
   * subcomponent is constructed. A subcomponent built before a field is set keeps the value the
   * field had at that moment.
   */
  private Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * The user API provider feeds both UserRepository and StatusRepository in every subcomponent.
   * Replacing it affects both repositories.
   */
  private Provider<UserApi> provideUserApiService$app_googleEnvProdReleaseProvider;

  private Provider<DietApi> provideDietApiService$app_googleEnvProdReleaseProvider;

  private Provider<ListApi> provideListApiService$app_googleEnvProdReleaseProvider;

  private Provider<FirebaseEventHelper> firebaseEventHelperProvider;

  /**
   * Creates one SubstitutionsListFragment subcomponent per call. A null fragment is rejected by
   * checkNotNull before any wiring happens.
   */
  private final class SubstitutionsListFragmentSubcomponentFactory
      implements FragmentBuilderModule_BindSubstitutionsListFragment$app_googleEnvProdRelease.SubstitutionsListFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindSubstitutionsListFragment$app_googleEnvProdRelease.SubstitutionsListFragmentSubcomponent create(
        SubstitutionsListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SubstitutionsListFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Per-fragment graph for SubstitutionsListFragment. Each instance builds its own repository and
   * view model providers from the shared outer providers.
   */
  private final class SubstitutionsListFragmentSubcomponentImpl implements FragmentBuilderModule_BindSubstitutionsListFragment$app_googleEnvProdRelease.SubstitutionsListFragmentSubcomponent {
    private Provider<DietViewModel> dietViewModelProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<DietRepository> dietRepositoryProvider;

    private Provider<ListRepository> listRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private SubstitutionsListFragmentSubcomponentImpl(SubstitutionsListFragment instance) {

      initialize(instance);
    }

    /**
     * The map holds exactly one entry, so the factory built from it can only supply DietViewModel
     * to this fragment.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw Provider cast is needed because Provider<DietViewModel> is not a subtype of
      // Provider<ViewModel>, since Java generics are invariant. It is unchecked, which the map
      // type tolerates because the key pins the class.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DietViewModel.class, (Provider) dietViewModelProvider);
    }

    /**
     * A new DaggerViewModelFactory is built on every call, so each injection gets its own factory
     * over the same provider.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SubstitutionsListFragment instance) {
      // The repository providers must be assigned before line 106, which passes these fields to
      // DietViewModel_Factory. Moving line 106 above them would hand it null providers.
      this.dietRepositoryProvider = DietRepository_Factory.create(coroutineDispatcherProvider, provideDietApiService$app_googleEnvProdReleaseProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      // StatusRepository is built on the user API, not on a separate status API.
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      // The arguments are positional and must follow the parameter order of
      // DietViewModel_Factory.create. The mapper factories take no dependencies, so they are
      // created inline.
      this.dietViewModelProvider = DietViewModel_Factory.create(dietRepositoryProvider, userRepositoryProvider, GroceriesListMapper_Factory.create(), listRepositoryProvider, HintMapper_Factory.create(), WeightCheckMapper_Factory.create(), ModifyDietMapper_Factory.create(), firebaseEventHelperProvider, statusRepositoryProvider);
    }

    @Override
    public void inject(SubstitutionsListFragment fragment) {
      injectSubstitutionsListFragment(fragment);
    }

    private SubstitutionsListFragment injectSubstitutionsListFragment(
        SubstitutionsListFragment instance) {
      // Only two members are injected: the view model factory and the event helper. Anything else
      // the fragment needs must come from elsewhere.
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      // get() is called once per injection. Whether repeated injections share one helper depends
      // on how that provider is scoped.
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Same wiring as the SubstitutionsListFragment subcomponent, applied to WeightFragment. It
   * exposes only DietViewModel.
   */
  private final class WeightFragmentSubcomponentImpl implements FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease.WeightFragmentSubcomponent {
    private Provider<DietViewModel> dietViewModelProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<DietRepository> dietRepositoryProvider;

    private Provider<ListRepository> listRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private WeightFragmentSubcomponentImpl(WeightFragment instance) {

      initialize(instance);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DietViewModel.class, (Provider) dietViewModelProvider);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WeightFragment instance) {
      this.dietRepositoryProvider = DietRepository_Factory.create(coroutineDispatcherProvider, provideDietApiService$app_googleEnvProdReleaseProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.dietViewModelProvider = DietViewModel_Factory.create(dietRepositoryProvider, userRepositoryProvider, GroceriesListMapper_Factory.create(), listRepositoryProvider, HintMapper_Factory.create(), WeightCheckMapper_Factory.create(), ModifyDietMapper_Factory.create(), firebaseEventHelperProvider, statusRepositoryProvider);
    }

    @Override
    public void inject(WeightFragment fragment) {
      injectWeightFragment(fragment);
    }

    private WeightFragment injectWeightFragment(WeightFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  private final class WeightCheckFragmentSubcomponentFactory
      implements FragmentBuilderModule_BindWeightCheckFragment$app_googleEnvProdRelease.WeightCheckFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindWeightCheckFragment$app_googleEnvProdRelease.WeightCheckFragmentSubcomponent create(
        WeightCheckFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WeightCheckFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Same wiring as the other DietViewModel subcomponents. A change to the DietViewModel
   * dependencies must be repeated in each of them.
   */
  private final class WeightCheckFragmentSubcomponentImpl implements FragmentBuilderModule_BindWeightCheckFragment$app_googleEnvProdRelease.WeightCheckFragmentSubcomponent {
    private Provider<DietViewModel> dietViewModelProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<DietRepository> dietRepositoryProvider;

    private Provider<ListRepository> listRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private WeightCheckFragmentSubcomponentImpl(WeightCheckFragment instance) {

      initialize(instance);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DietViewModel.class, (Provider) dietViewModelProvider);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WeightCheckFragment instance) {
      // The repositories are assigned first because line 209 consumes these fields.
      this.dietRepositoryProvider = DietRepository_Factory.create(coroutineDispatcherProvider, provideDietApiService$app_googleEnvProdReleaseProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.dietViewModelProvider = DietViewModel_Factory.create(dietRepositoryProvider, userRepositoryProvider, GroceriesListMapper_Factory.create(), listRepositoryProvider, HintMapper_Factory.create(), WeightCheckMapper_Factory.create(), ModifyDietMapper_Factory.create(), firebaseEventHelperProvider, statusRepositoryProvider);
    }

    @Override
    public void inject(WeightCheckFragment fragment) {
      injectWeightCheckFragment(fragment);
    }

    private WeightCheckFragment injectWeightCheckFragment(WeightCheckFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null NutritionalListFragment before building its subcomponent.
   */
  private final class NutritionalListFragmentSubcomponentFactory
      implements FragmentBuilderModule_BindNutritionalListFragment$app_googleEnvProdRelease.NutritionalListFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindNutritionalListFragment$app_googleEnvProdRelease.NutritionalListFragmentSubcomponent create(
        NutritionalListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NutritionalListFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * This graph needs only the user and status repositories, since NutritionalListViewModel takes
   * just those two.
   */
  private final class NutritionalListFragmentSubcomponentImpl implements FragmentBuilderModule_BindNutritionalListFragment$app_googleEnvProdRelease.NutritionalListFragmentSubcomponent {
    private Provider<NutritionalListViewModel> nutritionalListViewModelProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private NutritionalListFragmentSubcomponentImpl(NutritionalListFragment instance) {

      initialize(instance);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The single entry means this fragment's factory can supply only NutritionalListViewModel.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(NutritionalListViewModel.class, (Provider) nutritionalListViewModelProvider);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NutritionalListFragment instance) {
      // Both repositories here are backed by the user API provider.
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      // The argument order follows NutritionalListViewModel_Factory.create, with the user
      // repository first and the status repository second.
      this.nutritionalListViewModelProvider = NutritionalListViewModel_Factory.create(userRepositoryProvider, statusRepositoryProvider);
    }

    @Override
    public void inject(NutritionalListFragment fragment) {
      injectNutritionalListFragment(fragment);
    }

    private NutritionalListFragment injectNutritionalListFragment(NutritionalListFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null WaistHipInsertionFragment before building its subcomponent.
   */
  private final class WaistHipInsertionFragmentSubcomponentFactory
      implements FragmentBuilderModule_BindWaistHipInsertionFragment$app_googleEnvProdRelease.WaistHipInsertionFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindWaistHipInsertionFragment$app_googleEnvProdRelease.WaistHipInsertionFragmentSubcomponent create(
        WaistHipInsertionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WaistHipInsertionFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * WaistHipInsertionFragment and WeightHeightInsertionFragment both use SomatotypeViewModel. Each
   * has its own subcomponent, so they never share provider objects.
   */
  private final class WaistHipInsertionFragmentSubcomponentImpl implements FragmentBuilderModule_BindWaistHipInsertionFragment$app_googleEnvProdRelease.WaistHipInsertionFragmentSubcomponent {
    private Provider<SomatotypeViewModel> somatotypeViewModelProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private WaistHipInsertionFragmentSubcomponentImpl(WaistHipInsertionFragment instance) {

      initialize(instance);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The single entry means only SomatotypeViewModel can be obtained through this fragment's
      // factory.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SomatotypeViewModel.class, (Provider) somatotypeViewModelProvider);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WaistHipInsertionFragment instance) {
      // The repositories must be set before line 309 reads them.
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      // The arguments are positional and follow SomatotypeViewModel_Factory.create. The four
      // mapper factories take no dependencies, and the status repository comes last.
      this.somatotypeViewModelProvider = SomatotypeViewModel_Factory.create(userRepositoryProvider, UpdateMeasurementsMapper_Factory.create(), WaistHipUiMapper_Factory.create(), WeightHeightUiMapper_Factory.create(), SomatotypeMapper_Factory.create(), statusRepositoryProvider);
    }

    @Override
    public void inject(WaistHipInsertionFragment fragment) {
      injectWaistHipInsertionFragment(fragment);
    }

    private WaistHipInsertionFragment injectWaistHipInsertionFragment(
        WaistHipInsertionFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null WeightHeightInsertionFragment before building its subcomponent.
   */
  private final class WeightHeightInsertionFragmentSubcomponentFactory
      implements FragmentBuilderModule_BindWeightHeightInsertionFragment$app_googleEnvProdRelease.WeightHeightInsertionFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindWeightHeightInsertionFragment$app_googleEnvProdRelease.WeightHeightInsertionFragmentSubcomponent create(
        WeightHeightInsertionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WeightHeightInsertionFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Same graph as the WaistHipInsertionFragment subcomponent. A change to the SomatotypeViewModel
   * dependencies must be mirrored in both.
   */
  private final class WeightHeightInsertionFragmentSubcomponentImpl implements FragmentBuilderModule_BindWeightHeightInsertionFragment$app_googleEnvProdRelease.WeightHeightInsertionFragmentSubcomponent {
    private Provider<SomatotypeViewModel> somatotypeViewModelProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private WeightHeightInsertionFragmentSubcomponentImpl(WeightHeightInsertionFragment instance) {

      initialize(instance);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Maps only SomatotypeViewModel, as in the waist-hip subcomponent.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SomatotypeViewModel.class, (Provider) somatotypeViewModelProvider);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WeightHeightInsertionFragment instance) {
      // The repositories are assigned before line 360 passes them on.
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      // The argument order must match SomatotypeViewModel_Factory.create, exactly as on line 309.
      this.somatotypeViewModelProvider = SomatotypeViewModel_Factory.create(userRepositoryProvider, UpdateMeasurementsMapper_Factory.create(), WaistHipUiMapper_Factory.create(), WeightHeightUiMapper_Factory.create(), SomatotypeMapper_Factory.create(), statusRepositoryProvider);
    }

    @Override
    public void inject(WeightHeightInsertionFragment fragment) {
      injectWeightHeightInsertionFragment(fragment);
    }

    private WeightHeightInsertionFragment injectWeightHeightInsertionFragment(
        WeightHeightInsertionFragment instance) {
      // Each injection builds a fresh factory and fetches the event helper again, just like the
      // other fragments.
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }
}
