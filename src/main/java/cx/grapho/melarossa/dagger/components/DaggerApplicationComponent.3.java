package cx.grapho.melarossa.dagger.components;

import androidx.lifecycle.ViewModel;
import cx.grapho.melarossa.dagger.factories.DaggerViewModelFactory;
import cx.grapho.melarossa.dagger.modules.CoroutineModule;
import cx.grapho.melarossa.dagger.modules.CoroutineModule_CoroutineDispatcherFactory;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindSomatotypeFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindSportWatchFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.ServiceBuilderModule_BindFCMService;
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
import cx.grapho.melarossa.firebase.service.FCMService;
import cx.grapho.melarossa.firebase.service.FCMService_MembersInjector;
import cx.grapho.melarossa.ui.base.InjectionFragment_MembersInjector;
import cx.grapho.melarossa.ui.caloriecounter.fragments.ActivityCalorieFragment;
import cx.grapho.melarossa.ui.caloriecounter.fragments.CalorieCounterSearchFragment;
import cx.grapho.melarossa.ui.caloriecounter.fragments.FoodCalorieFragment;
import cx.grapho.melarossa.ui.caloriecounter.mappers.ActivitySearchMapper_Factory;
import cx.grapho.melarossa.ui.caloriecounter.mappers.FoodSearchMapper_Factory;
import cx.grapho.melarossa.ui.caloriecounter.viewmodels.CalorieCounterViewModel;
import cx.grapho.melarossa.ui.caloriecounter.viewmodels.CalorieCounterViewModel_Factory;
import cx.grapho.melarossa.ui.imc.fragments.ImcEvaluationFragment;
import cx.grapho.melarossa.ui.imc.viewmodels.ImcViewModel;
import cx.grapho.melarossa.ui.imc.viewmodels.ImcViewModel_Factory;
import cx.grapho.melarossa.ui.somatotype.fragments.SomatotypeFragment;
import cx.grapho.melarossa.ui.somatotype.mappers.SomatotypeMapper_Factory;
import cx.grapho.melarossa.ui.somatotype.mappers.UpdateMeasurementsMapper_Factory;
import cx.grapho.melarossa.ui.somatotype.mappers.WaistHipUiMapper_Factory;
import cx.grapho.melarossa.ui.somatotype.mappers.WeightHeightUiMapper_Factory;
import cx.grapho.melarossa.ui.somatotype.viewmodels.SomatotypeViewModel;
import cx.grapho.melarossa.ui.somatotype.viewmodels.SomatotypeViewModel_Factory;
import cx.grapho.melarossa.ui.wearable.fragments.SportWatchFragment;
import cx.grapho.melarossa.ui.wearable.mappers.WearableMapper_Factory;
import cx.grapho.melarossa.ui.wearable.viewmodels.WearableViewModel;
import cx.grapho.melarossa.ui.wearable.viewmodels.WearableViewModel_Factory;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * This is the root implementation of ApplicationComponent. The nested classes are non-static so
 * they can read the shared providers and coroutineModule declared here. Each factory below creates
 * one subcomponent per fragment or service instance it is given.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * These providers belong to the root component and are read by every nested subcomponent. Each
     * subcomponent builds its own repository providers on top of them.
     */
    private Provider<UserApi> provideUserApiService$app_googleEnvProdReleaseProvider;

    private Provider<ListApi> provideListApiService$app_googleEnvProdReleaseProvider;

    private Provider<DietApi> provideDietApiService$app_googleEnvProdReleaseProvider;

    private Provider<CoroutineDispatcher> coroutineDispatcherProvider;

    /**
     * get() is called once per fragment injection. Whether fragments share one helper depends on
     * how this provider is built.
     */
    private Provider<FirebaseEventHelper> firebaseEventHelperProvider;

    /**
     * The FCM subcomponent reads the dispatcher from this module directly instead of through
     * coroutineDispatcherProvider. A change to how that provider is built does not reach
     * FCMService.
     */
    private final CoroutineModule coroutineModule;

    @Override
    public void inject(DaggerApplication instance) {
      injectDaggerApplication(instance);
    }

    /**
     * This fills the application's Android injector. dagger.android uses that injector when
     * fragments and services ask to be injected.
     */
    private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    private final class FCMServiceSubcomponentFactory implements ServiceBuilderModule_BindFCMService.FCMServiceSubcomponent.Factory {
      @Override
      public ServiceBuilderModule_BindFCMService.FCMServiceSubcomponent create(FCMService service) {
        // Dagger's checkNotNull throws NullPointerException here, so a null service fails before
        // any subcomponent exists.
        Preconditions.checkNotNull(service);
        return new FCMServiceSubcomponentImpl(service);
      }
    }

    private final class FCMServiceSubcomponentImpl implements ServiceBuilderModule_BindFCMService.FCMServiceSubcomponent {
      private FCMServiceSubcomponentImpl(FCMService service) {

      }

      /**
       * This builds a fresh UserRepository on each call, so every injected FCMService gets its own
       * instance rather than one shared with the fragment subcomponents.
       */
      private UserRepository userRepository() {
        return new UserRepository(CoroutineModule_CoroutineDispatcherFactory.coroutineDispatcher(coroutineModule), userApi());
      }

      @Override
      public void inject(FCMService service) {
        injectFCMService(service);
      }

      private FCMService injectFCMService(FCMService instance) {
        FCMService_MembersInjector.injectUserRepository(instance, userRepository());
        return instance;
      }
    }

    private final class FoodCalorieFragmentSubcomponentFactory implements FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease.FoodCalorieFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease.FoodCalorieFragmentSubcomponent create(FoodCalorieFragment fragment) {
        // A null fragment throws NullPointerException before the subcomponent is constructed.
        Preconditions.checkNotNull(fragment);
        return new FoodCalorieFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ActivityCalorieFragmentSubcomponentFactory implements FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease.ActivityCalorieFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease.ActivityCalorieFragmentSubcomponent create(ActivityCalorieFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ActivityCalorieFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ActivityCalorieFragmentSubcomponentImpl implements FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease.ActivityCalorieFragmentSubcomponent {
      /**
       * The _Factory.create providers built in initialize add no caching. Every get() therefore
       * constructs a new CalorieCounterViewModel with a new ListRepository and a new
       * StatusRepository.
       */
      private Provider<CalorieCounterViewModel> calorieCounterViewModelProvider;

      private Provider<ListRepository> listRepositoryProvider;

      private Provider<StatusRepository> statusRepositoryProvider;

      /**
       * initialize runs inside the constructor, so every provider is in place before inject can be
       * called on this subcomponent.
       */
      private ActivityCalorieFragmentSubcomponentImpl(ActivityCalorieFragment fragment) {

        initialize(fragment);

      }

      /**
       * The map holds exactly one entry, so CalorieCounterViewModel is the only view model class
       * reachable through this fragment's factory.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        // The raw (Provider) cast is needed because Provider<CalorieCounterViewModel> is not a
        // subtype of Provider<ViewModel>. The key class and the provider's type must match, or the
        // factory would hand out an object of the wrong type.
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(CalorieCounterViewModel.class, (Provider) calorieCounterViewModelProvider);
      }

      /**
       * A new factory is made on every injection, but each one wraps the same providers held by
       * this subcomponent.
       */
      private DaggerViewModelFactory daggerViewModelFactory() {
        return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      /**
       * The activity, food and search calorie fragments repeat this exact wiring in three
       * subcomponents. A change to CalorieCounterViewModel's dependencies has to be made in all
       * three initialize methods.
       */
      private void initialize(ActivityCalorieFragment fragment) {
        // StatusRepository is built on the user API provider, not the list API provider.
        this.listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
        this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
        // Both repository providers above must already be assigned at this point. create keeps the
        // Provider references it is handed now, so moving this line above them would leave the
        // view model factory holding nulls.
        this.calorieCounterViewModelProvider = CalorieCounterViewModel_Factory.create(listRepositoryProvider, ActivitySearchMapper_Factory.create(), FoodSearchMapper_Factory.create(), statusRepositoryProvider);
      }

      @Override
      public void inject(ActivityCalorieFragment fragment) {
        injectActivityCalorieFragment(fragment);
      }

      private ActivityCalorieFragment injectActivityCalorieFragment(ActivityCalorieFragment instance) {
        // Both members belong to InjectionFragment, so every fragment subcomponent here fills the
        // same two fields in the same way.
        InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
        InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
        return instance;
      }
    }

    private final class FoodCalorieFragmentSubcomponentImpl implements FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease.FoodCalorieFragmentSubcomponent {
      private Provider<CalorieCounterViewModel> calorieCounterViewModelProvider;

      private Provider<ListRepository> listRepositoryProvider;

      private Provider<StatusRepository> statusRepositoryProvider;

      private FoodCalorieFragmentSubcomponentImpl(FoodCalorieFragment fragment) {

        initialize(fragment);

      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(CalorieCounterViewModel.class, (Provider) calorieCounterViewModelProvider);
      }

      private DaggerViewModelFactory daggerViewModelFactory() {
        return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(FoodCalorieFragment fragment) {
        this.listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
        this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
        // The food fragment registers the same view model as the activity fragment, and both
        // search mappers are passed regardless of which fragment is injected.
        this.calorieCounterViewModelProvider = CalorieCounterViewModel_Factory.create(listRepositoryProvider, ActivitySearchMapper_Factory.create(), FoodSearchMapper_Factory.create(), statusRepositoryProvider);
      }

      @Override
      public void inject(FoodCalorieFragment fragment) {
        injectFoodCalorieFragment(fragment);
      }

      private FoodCalorieFragment injectFoodCalorieFragment(FoodCalorieFragment instance) {
        InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
        InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
        return instance;
      }
    }

    private final class SportWatchFragmentSubcomponentImpl implements FragmentBuilderModule_BindSportWatchFragment$app_googleEnvProdRelease.SportWatchFragmentSubcomponent {
      private Provider<WearableViewModel> wearableViewModelProvider;

      private Provider<DietRepository> dietRepositoryProvider;

      private Provider<StatusRepository> statusRepositoryProvider;

      private SportWatchFragmentSubcomponentImpl(SportWatchFragment fragment) {

        initialize(fragment);

      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(WearableViewModel.class, (Provider) wearableViewModelProvider);
      }

      private DaggerViewModelFactory daggerViewModelFactory() {
        return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(SportWatchFragment fragment) {
        // Diet data goes through DietApi, while the status repository below still uses the user
        // API.
        this.dietRepositoryProvider = DietRepository_Factory.create(coroutineDispatcherProvider, provideDietApiService$app_googleEnvProdReleaseProvider);
        this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
        // This depends on dietRepositoryProvider and statusRepositoryProvider being set on the two
        // lines above.
        this.wearableViewModelProvider = WearableViewModel_Factory.create(dietRepositoryProvider, WearableMapper_Factory.create(), statusRepositoryProvider);
      }

      @Override
      public void inject(SportWatchFragment fragment) {
        injectSportWatchFragment(fragment);
      }

      private SportWatchFragment injectSportWatchFragment(SportWatchFragment instance) {
        InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
        InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
        return instance;
      }
    }

    private final class SportWatchFragmentSubcomponentFactory implements FragmentBuilderModule_BindSportWatchFragment$app_googleEnvProdRelease.SportWatchFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_BindSportWatchFragment$app_googleEnvProdRelease.SportWatchFragmentSubcomponent create(SportWatchFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SportWatchFragmentSubcomponentImpl(fragment);
      }
    }

    private final class CalorieCounterSearchFragmentSubcomponentImpl implements FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease.CalorieCounterSearchFragmentSubcomponent {
      private Provider<CalorieCounterViewModel> calorieCounterViewModelProvider;

      private Provider<StatusRepository> statusRepositoryProvider;

      private Provider<ListRepository> listRepositoryProvider;

      private CalorieCounterSearchFragmentSubcomponentImpl(CalorieCounterSearchFragment fragment) {

        initialize(fragment);

      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(CalorieCounterViewModel.class, (Provider) calorieCounterViewModelProvider);
      }

      private DaggerViewModelFactory daggerViewModelFactory() {
        return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(CalorieCounterSearchFragment fragment) {
        this.listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
        this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
        // The search fragment's order differs only in which field is declared first. Assignment
        // order here still puts both repositories before the view model.
        this.calorieCounterViewModelProvider = CalorieCounterViewModel_Factory.create(listRepositoryProvider, ActivitySearchMapper_Factory.create(), FoodSearchMapper_Factory.create(), statusRepositoryProvider);
      }

      @Override
      public void inject(CalorieCounterSearchFragment fragment) {
        injectCalorieCounterSearchFragment(fragment);
      }

      private CalorieCounterSearchFragment injectCalorieCounterSearchFragment(CalorieCounterSearchFragment instance) {
        InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
        InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
        return instance;
      }
    }

    private final class CalorieCounterSearchFragmentSubcomponentFactory implements FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease.CalorieCounterSearchFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease.CalorieCounterSearchFragmentSubcomponent create(CalorieCounterSearchFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CalorieCounterSearchFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ImcEvaluationFragmentSubcomponentFactory implements FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease.ImcEvaluationFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease.ImcEvaluationFragmentSubcomponent create(ImcEvaluationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ImcEvaluationFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SomatotypeFragmentSubcomponentImpl implements FragmentBuilderModule_BindSomatotypeFragment$app_googleEnvProdRelease.SomatotypeFragmentSubcomponent {
      private Provider<SomatotypeViewModel> somatotypeViewModelProvider;

      private Provider<UserRepository> userRepositoryProvider;

      private Provider<StatusRepository> statusRepositoryProvider;

      private SomatotypeFragmentSubcomponentImpl(SomatotypeFragment fragment) {

        initialize(fragment);

      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SomatotypeViewModel.class, (Provider) somatotypeViewModelProvider);
      }

      private DaggerViewModelFactory daggerViewModelFactory() {
        return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(SomatotypeFragment fragment) {
        // The user and status repositories are separate providers over the same UserApi provider,
        // so one view model receives two distinct repository objects.
        this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
        this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
        // This must stay last in initialize. SomatotypeViewModel_Factory captures
        // userRepositoryProvider and statusRepositoryProvider as they are at this moment.
        this.somatotypeViewModelProvider = SomatotypeViewModel_Factory.create(userRepositoryProvider, UpdateMeasurementsMapper_Factory.create(), WaistHipUiMapper_Factory.create(), WeightHeightUiMapper_Factory.create(), SomatotypeMapper_Factory.create(), statusRepositoryProvider);
      }

      @Override
      public void inject(SomatotypeFragment fragment) {
        injectSomatotypeFragment(fragment);
      }

      private SomatotypeFragment injectSomatotypeFragment(SomatotypeFragment instance) {
        InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
        InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
        return instance;
      }
    }

    private final class SomatotypeFragmentSubcomponentFactory implements FragmentBuilderModule_BindSomatotypeFragment$app_googleEnvProdRelease.SomatotypeFragmentSubcomponent.Factory {
      @Override
      public FragmentBuilderModule_BindSomatotypeFragment$app_googleEnvProdRelease.SomatotypeFragmentSubcomponent create(SomatotypeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SomatotypeFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ImcEvaluationFragmentSubcomponentImpl implements FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease.ImcEvaluationFragmentSubcomponent {
      private Provider<ImcViewModel> imcViewModelProvider;

      private Provider<UserRepository> userRepositoryProvider;

      private Provider<StatusRepository> statusRepositoryProvider;

      private ImcEvaluationFragmentSubcomponentImpl(ImcEvaluationFragment fragment) {

        initialize(fragment);

      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ImcViewModel.class, (Provider) imcViewModelProvider);
      }

      private DaggerViewModelFactory daggerViewModelFactory() {
        return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(ImcEvaluationFragment fragment) {
        this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
        this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
        // This runs after both repository providers are assigned, because create captures their
        // current values.
        this.imcViewModelProvider = ImcViewModel_Factory.create(userRepositoryProvider, statusRepositoryProvider);
      }

      @Override
      public void inject(ImcEvaluationFragment fragment) {
        injectImcEvaluationFragment(fragment);
      }

      private ImcEvaluationFragment injectImcEvaluationFragment(ImcEvaluationFragment instance) {
        InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
        InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
        return instance;
      }
    }
}
