package cx.grapho.melarossa.dagger.components;

import androidx.lifecycle.ViewModel;
import cx.grapho.melarossa.dagger.factories.DaggerViewModelFactory;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.data.repository.DietRepository;
import cx.grapho.melarossa.data.repository.DietRepository_Factory;
import cx.grapho.melarossa.data.repository.ListRepository;
import cx.grapho.melarossa.data.repository.ListRepository_Factory;
import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.data.repository.StatusRepository_Factory;
import cx.grapho.melarossa.data.repository.SubscriptionRepository;
import cx.grapho.melarossa.data.repository.SubscriptionRepository_Factory;
import cx.grapho.melarossa.data.repository.UserRepository;
import cx.grapho.melarossa.data.repository.UserRepository_Factory;
import cx.grapho.melarossa.data.services.DietApi;
import cx.grapho.melarossa.data.services.ListApi;
import cx.grapho.melarossa.data.services.UserApi;
import cx.grapho.melarossa.firebase.events.FirebaseEventHelper;
import cx.grapho.melarossa.ui.base.InjectionFragment_MembersInjector;
import cx.grapho.melarossa.ui.home.fragments.HomeFragment;
import cx.grapho.melarossa.ui.home.fragments.HomeViewPagerFragment;
import cx.grapho.melarossa.ui.home.mappers.HomeHeaderMapper_Factory;
import cx.grapho.melarossa.ui.home.viewmodels.HomeViewModel;
import cx.grapho.melarossa.ui.home.viewmodels.HomeViewModel_Factory;
import cx.grapho.melarossa.ui.login.fragments.LoginFragment;
import cx.grapho.melarossa.ui.login.mappers.LoginMapper_Factory;
import cx.grapho.melarossa.ui.login.viewmodels.LoginViewModel;
import cx.grapho.melarossa.ui.login.viewmodels.LoginViewModel_Factory;
import cx.grapho.melarossa.ui.recoverpassword.fragments.RecoverPasswordFragment;
import cx.grapho.melarossa.ui.recoverpassword.mappers.RecoverPasswordMapper_Factory;
import cx.grapho.melarossa.ui.recoverpassword.viewmodels.RecoverPasswordViewModel;
import cx.grapho.melarossa.ui.recoverpassword.viewmodels.RecoverPasswordViewModel_Factory;
import cx.grapho.melarossa.ui.registration.user.fragments.RegWeightHeightFragment;
import cx.grapho.melarossa.ui.registration.user.mappers.ProvinceMapper_Factory;
import cx.grapho.melarossa.ui.registration.user.mappers.RegisterMapper_Factory;
import cx.grapho.melarossa.ui.registration.user.viewmodels.UserRegistrationViewModel;
import cx.grapho.melarossa.ui.registration.user.viewmodels.UserRegistrationViewModel_Factory;
import cx.grapho.melarossa.ui.subscription.fragments.SubscriptionFragment;
import cx.grapho.melarossa.ui.subscription.viewmodels.SubscriptionViewModel;
import cx.grapho.melarossa.ui.subscription.viewmodels.SubscriptionViewModel_Factory;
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
 * Raw (Provider) casts in the ViewModel maps are unchecked. Provider<HomeViewModel> is not a
 * Provider<ViewModel> because generics are invariant, so each entry is cast through the raw type.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These outer providers are read by every subcomponent's initialize. They must hold their
   * providers before any Factory.create runs, because the subcomponent captures whatever value the
   * field has at that moment.
   */
  private Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * StatusRepository and SubscriptionRepository are also built from this UserApi provider.
   * Swapping it changes what backs those repositories as well.
   */
  private Provider<UserApi> provideUserApiService$app_googleEnvProdReleaseProvider;

  private Provider<ListApi> provideListApiService$app_googleEnvProdReleaseProvider;

  private Provider<FirebaseEventHelper> firebaseEventHelperProvider;

  private Provider<DietApi> provideDietApiService$app_googleEnvProdReleaseProvider;

  /**
   * Each factory builds one subcomponent for one fragment instance. Nothing here caches the
   * subcomponent, so every create call yields a new one with its own provider graph.
   */
  private final class RegWeightHeightFragmentSubcomponentFactory implements FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease.RegWeightHeightFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease.RegWeightHeightFragmentSubcomponent create(
        RegWeightHeightFragment fragment) {
      // A null fragment fails here with an exception, before any provider is built.
      Preconditions.checkNotNull(fragment);
      return new RegWeightHeightFragmentSubcomponentImpl(fragment);
    }
  }

  private final class RecoverPasswordFragmentSubcomponentFactory implements FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease.RecoverPasswordFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease.RecoverPasswordFragmentSubcomponent create(
        RecoverPasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RecoverPasswordFragmentSubcomponentImpl(fragment);
    }
  }

  private final class LoginFragmentSubcomponentFactory implements FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease.LoginFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease.LoginFragmentSubcomponent create(
        LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SubscriptionFragmentSubcomponentFactory implements FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease.SubscriptionFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease.SubscriptionFragmentSubcomponent create(
        SubscriptionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SubscriptionFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HomeFragmentSubcomponentFactory implements FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease.HomeFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease.HomeFragmentSubcomponent create(
        HomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HomeViewPagerFragmentSubcomponentFactory implements FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease.HomeViewPagerFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease.HomeViewPagerFragmentSubcomponent create(
        HomeViewPagerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeViewPagerFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Wires UserRegistrationViewModel for RegWeightHeightFragment. It is the only ViewModel this
   * fragment's factory can resolve.
   */
  private final class RegWeightHeightFragmentSubcomponentImpl implements FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease.RegWeightHeightFragmentSubcomponent {
    private Provider<ListRepository> listRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserRegistrationViewModel> userRegistrationViewModelProvider;

    private RegWeightHeightFragmentSubcomponentImpl(RegWeightHeightFragment fragment) {

      initialize(fragment);

    }

    /**
     * Order matters: the three repository providers are assigned before the ViewModel factory
     * reads them. If the last line ran first, it would capture null fields. The fragment argument
     * is not used while wiring.
     */
    private void initialize(RegWeightHeightFragment fragment) {
      userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      // The argument order must match the UserRegistrationViewModel_Factory.create signature:
      // user, list, province mapper, register mapper, status.
      this.userRegistrationViewModelProvider = UserRegistrationViewModel_Factory.create(userRepositoryProvider, listRepositoryProvider, ProvinceMapper_Factory.create(), RegisterMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * The key is the exact ViewModel class. A ViewModel requested by this fragment under any other
     * class has no entry in this map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(UserRegistrationViewModel.class, (Provider) userRegistrationViewModelProvider);
    }

    /**
     * A new factory and map are built on every call, so each injection gets its own
     * DaggerViewModelFactory instance.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Running inject twice on the same fragment replaces both fields with newly obtained objects.
     */
    @Override
    public void inject(RegWeightHeightFragment fragment) {
      injectRegWeightHeightFragment(fragment);
    }

    /**
     * Sets the ViewModel factory first, then the event helper. The helper instance is fetched from
     * the outer provider at injection time, not when the subcomponent is created. The return value
     * is not used by inject.
     */
    private RegWeightHeightFragment injectRegWeightHeightFragment(RegWeightHeightFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Wires RecoverPasswordViewModel only. The user and status repositories are built here
   * separately from those of other fragments.
   */
  private final class RecoverPasswordFragmentSubcomponentImpl implements FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease.RecoverPasswordFragmentSubcomponent {
    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<RecoverPasswordViewModel> recoverPasswordViewModelProvider;

    private RecoverPasswordFragmentSubcomponentImpl(RecoverPasswordFragment fragment) {

      initialize(fragment);

    }

    /**
     * Repositories are assigned before the ViewModel factory captures them. Both repositories take
     * the same UserApi provider.
     */
    private void initialize(RecoverPasswordFragment fragment) {
      userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.recoverPasswordViewModelProvider = RecoverPasswordViewModel_Factory.create(userRepositoryProvider, RecoverPasswordMapper_Factory.create(), statusRepositoryProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(RecoverPasswordViewModel.class, (Provider) recoverPasswordViewModelProvider);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(RecoverPasswordFragment fragment) {
      injectRecoverPasswordFragment(fragment);
    }

    private RecoverPasswordFragment injectRecoverPasswordFragment(
        RecoverPasswordFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Wires LoginViewModel only. Its graph is the same as the recover-password graph except for the
   * mapper.
   */
  private final class LoginFragmentSubcomponentImpl implements FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease.LoginFragmentSubcomponent {
    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private LoginFragmentSubcomponentImpl(LoginFragment fragment) {

      initialize(fragment);

    }

    /**
     * The user and status repository providers must be set before LoginViewModel_Factory.create
     * reads them.
     */
    private void initialize(LoginFragment fragment) {
      userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(userRepositoryProvider, LoginMapper_Factory.create(), statusRepositoryProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(LoginViewModel.class, (Provider) loginViewModelProvider);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Wires SubscriptionViewModel. This is the only subcomponent without a UserRepository.
   */
  private final class SubscriptionFragmentSubcomponentImpl implements FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease.SubscriptionFragmentSubcomponent {
    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private SubscriptionFragmentSubcomponentImpl(SubscriptionFragment fragment) {

      initialize(fragment);

    }

    /**
     * SubscriptionRepository takes the UserApi provider, not a separate API provider. Both
     * repositories must be assigned before the ViewModel factory line.
     */
    private void initialize(SubscriptionFragment fragment) {
      subscriptionRepositoryProvider = SubscriptionRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(subscriptionRepositoryProvider, statusRepositoryProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(SubscriptionFragment fragment) {
      injectSubscriptionFragment(fragment);
    }

    private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * HomeFragment can resolve two ViewModels, HomeViewModel and WearableViewModel. It is the only
   * subcomponent whose map has more than one entry.
   */
  private final class HomeFragmentSubcomponentImpl implements FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease.HomeFragmentSubcomponent {
    private Provider<ListRepository> listRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<DietRepository> dietRepositoryProvider;

    private Provider<WearableViewModel> wearableViewModelProvider;

    private HomeFragmentSubcomponentImpl(HomeFragment fragment) {

      initialize(fragment);

    }

    /**
     * Two chains are set up here. The list and status repositories feed HomeViewModel. The diet
     * repository and the same status repository provider feed WearableViewModel. Each repository
     * must be assigned before the line that reads it.
     */
    private void initialize(HomeFragment fragment) {
      listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      // HomeViewModel receives the event helper provider itself rather than an instance, so it can
      // call get() later.
      this.homeViewModelProvider = HomeViewModel_Factory.create(HomeHeaderMapper_Factory.create(), listRepositoryProvider, firebaseEventHelperProvider, statusRepositoryProvider);
      this.dietRepositoryProvider = DietRepository_Factory.create(coroutineDispatcherProvider, provideDietApiService$app_googleEnvProdReleaseProvider);
      // statusRepositoryProvider is shared between both ViewModels in this subcomponent. Whether
      // they see one StatusRepository depends on that provider's own scoping.
      this.wearableViewModelProvider = WearableViewModel_Factory.create(dietRepositoryProvider, WearableMapper_Factory.create(), statusRepositoryProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The capacity of 2 matches the two put calls below. Adding a ViewModel here means adding a
      // put and raising this count to keep them equal.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(WearableViewModel.class, (Provider) wearableViewModelProvider).build();
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * This graph is the same as HomeFragment's HomeViewModel graph but has no wearable entry.
   * HomeViewPagerFragment cannot resolve WearableViewModel.
   */
  private final class HomeViewPagerFragmentSubcomponentImpl implements FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease.HomeViewPagerFragmentSubcomponent {
    private Provider<ListRepository> listRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private HomeViewPagerFragmentSubcomponentImpl(HomeViewPagerFragment fragment) {

      initialize(fragment);

    }

    /**
     * The list and status repository providers must be assigned before
     * HomeViewModel_Factory.create captures them.
     */
    private void initialize(HomeViewPagerFragment fragment) {
      listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.homeViewModelProvider = HomeViewModel_Factory.create(HomeHeaderMapper_Factory.create(), listRepositoryProvider, firebaseEventHelperProvider, statusRepositoryProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(HomeViewModel.class, (Provider) homeViewModelProvider);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(HomeViewPagerFragment fragment) {
      injectHomeViewPagerFragment(fragment);
    }

    private HomeViewPagerFragment injectHomeViewPagerFragment(HomeViewPagerFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }
}
