package cx.grapho.melarossa.dagger.components;

import com.google.firebase.analytics.FirebaseAnalytics;

import cx.grapho.melarossa.MelaApp;
import cx.grapho.melarossa.dagger.modules.ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.CoroutineModule;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindDietRegTargetWeightFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindEditDataFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindEditPasswordFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindNutritionalListFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindSomatotypeFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindSportWatchFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindSubstitutionsListFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindUserMenuFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindWaistHipInsertionFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindWeightCheckFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindWeightHeightInsertionFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.ServiceBuilderModule_BindFCMService;
import cx.grapho.melarossa.data.di.ApiServiceModule;
import cx.grapho.melarossa.data.di.ApiServiceModule_ProvideUserApiService$app_googleEnvProdReleaseFactory;
import cx.grapho.melarossa.data.services.DietApi;
import cx.grapho.melarossa.data.services.ListApi;
import cx.grapho.melarossa.data.services.UserApi;
import cx.grapho.melarossa.firebase.events.FirebaseEventHelper;
import cx.grapho.melarossa.firebase.service.FCMService;
import cx.grapho.melarossa.ui.caloriecounter.fragments.ActivityCalorieFragment;
import cx.grapho.melarossa.ui.caloriecounter.fragments.CalorieCounterSearchFragment;
import cx.grapho.melarossa.ui.caloriecounter.fragments.FoodCalorieFragment;
import cx.grapho.melarossa.ui.common.activities.YouTubeActivity;
import cx.grapho.melarossa.ui.diet.fragments.DietDailyFragment;
import cx.grapho.melarossa.ui.diet.fragments.DietDailyPagerFragment;
import cx.grapho.melarossa.ui.diet.fragments.DietWeeklyFragment;
import cx.grapho.melarossa.ui.diet.fragments.EditDietFragment;
import cx.grapho.melarossa.ui.diet.fragments.GroceryFragment;
import cx.grapho.melarossa.ui.diet.fragments.SubstitutionsListFragment;
import cx.grapho.melarossa.ui.diet.fragments.WeightCheckFragment;
import cx.grapho.melarossa.ui.diet.fragments.WeightFragment;
import cx.grapho.melarossa.ui.home.fragments.HomeFragment;
import cx.grapho.melarossa.ui.home.fragments.HomeViewPagerFragment;
import cx.grapho.melarossa.ui.imc.fragments.ImcEvaluationFragment;
import cx.grapho.melarossa.ui.login.fragments.LoginFragment;
import cx.grapho.melarossa.ui.menu.fragments.EditPasswordFragment;
import cx.grapho.melarossa.ui.menu.fragments.EditPrivacyFragment;
import cx.grapho.melarossa.ui.menu.fragments.UserMenuFragment;
import cx.grapho.melarossa.ui.nutritionallist.fragments.NutritionalListFragment;
import cx.grapho.melarossa.ui.profile.fragments.EditPersonalDataFragment;
import cx.grapho.melarossa.ui.recoverpassword.fragments.RecoverPasswordFragment;
import cx.grapho.melarossa.ui.registration.diet.activities.DietRegistrationActivity;
import cx.grapho.melarossa.ui.registration.diet.fragments.RegDietTargetWeightFragment;
import cx.grapho.melarossa.ui.registration.user.activities.UserRegistrationActivity;
import cx.grapho.melarossa.ui.registration.user.fragments.RegWeightHeightFragment;
import cx.grapho.melarossa.ui.registration.userdiet.activities.UserDietRegistrationActivity;
import cx.grapho.melarossa.ui.registration.userfinal.activities.UserFinalRegistrationActivity;
import cx.grapho.melarossa.ui.somatotype.activities.SomatotypeActivity;
import cx.grapho.melarossa.ui.somatotype.fragments.SomatotypeFragment;
import cx.grapho.melarossa.ui.somatotype.fragments.WaistHipInsertionFragment;
import cx.grapho.melarossa.ui.somatotype.fragments.WeightHeightInsertionFragment;
import cx.grapho.melarossa.ui.subscription.fragments.SubscriptionFragment;
import cx.grapho.melarossa.ui.wearable.fragments.SportWatchFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-wide object graph. It keeps one provider of a subcomponent factory per injectable
 * Activity, Fragment and Service class, plus the network, coroutine and analytics bindings those
 * screens draw on.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Collects the two objects the caller must supply. Each setter returns this so calls can be
   * chained before build().
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private MelaApp application;

    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public DaggerApplicationComponent.Builder application(MelaApp app) {
      // A null argument fails here with a NullPointerException, at the setter call rather than
      // later at build() or at first use.
      this.application = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public DaggerApplicationComponent.Builder firebaseAnalytics(FirebaseAnalytics analytics) {
      // Same null rule as application(). Calling this setter twice keeps only the last value.
      this.firebaseAnalytics = Preconditions.checkNotNull(analytics);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // build() throws an IllegalStateException if either setter was never called, so both are
      // required before building.
      Preconditions.checkBuilderRequirement(application, MelaApp.class);
      Preconditions.checkBuilderRequirement(firebaseAnalytics, FirebaseAnalytics.class);
      // Both modules are created here with their no-argument constructors, so callers cannot
      // supply their own ApiServiceModule or CoroutineModule. Only the application and the
      // analytics instance come from outside.
      return new DaggerApplicationComponent(new ApiServiceModule(), new CoroutineModule(), application, firebaseAnalytics);
    }
  }

  /**
   * The provider fields are not final and are left unassigned by the constructor itself. They stay
   * null until initialize has run, so nothing may read them earlier.
   */
  private Provider<ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease.DietRegistrationActivitySubcomponent.Factory> dietRegistrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease.UserRegistrationActivitySubcomponent.Factory> userRegistrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease.UserFinalRegistrationActivitySubcomponent.Factory> userFinalRegistrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease.UserDietRegistrationActivitySubcomponent.Factory> userDietRegistrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease.SomatotypeActivitySubcomponent.Factory> somatotypeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease.YouTubeActivitySubcomponent.Factory> youTubeActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease.HomeViewPagerFragmentSubcomponent.Factory> homeViewPagerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease.SubscriptionFragmentSubcomponent.Factory> subscriptionFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease.RecoverPasswordFragmentSubcomponent.Factory> recoverPasswordFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease.RegWeightHeightFragmentSubcomponent.Factory> regWeightHeightFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindDietRegTargetWeightFragment$app_googleEnvProdRelease.RegDietTargetWeightFragmentSubcomponent.Factory> regDietTargetWeightFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindEditDataFragment$app_googleEnvProdRelease.EditPersonalDataFragmentSubcomponent.Factory> editPersonalDataFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindUserMenuFragment$app_googleEnvProdRelease.UserMenuFragmentSubcomponent.Factory> userMenuFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindEditPasswordFragment$app_googleEnvProdRelease.EditPasswordFragmentSubcomponent.Factory> editPasswordFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease.EditPrivacyFragmentSubcomponent.Factory> editPrivacyFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease.DietDailyFragmentSubcomponent.Factory> dietDailyFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease.DietWeeklyFragmentSubcomponent.Factory> dietWeeklyFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease.DietDailyPagerFragmentSubcomponent.Factory> dietDailyPagerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease.GroceryFragmentSubcomponent.Factory> groceryFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease.EditDietFragmentSubcomponent.Factory> editDietFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease.WeightFragmentSubcomponent.Factory> weightFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindSubstitutionsListFragment$app_googleEnvProdRelease.SubstitutionsListFragmentSubcomponent.Factory> substitutionsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindWeightCheckFragment$app_googleEnvProdRelease.WeightCheckFragmentSubcomponent.Factory> weightCheckFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindNutritionalListFragment$app_googleEnvProdRelease.NutritionalListFragmentSubcomponent.Factory> nutritionalListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindWaistHipInsertionFragment$app_googleEnvProdRelease.WaistHipInsertionFragmentSubcomponent.Factory> waistHipInsertionFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindWeightHeightInsertionFragment$app_googleEnvProdRelease.WeightHeightInsertionFragmentSubcomponent.Factory> weightHeightInsertionFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindSomatotypeFragment$app_googleEnvProdRelease.SomatotypeFragmentSubcomponent.Factory> somatotypeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease.ActivityCalorieFragmentSubcomponent.Factory> activityCalorieFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease.FoodCalorieFragmentSubcomponent.Factory> foodCalorieFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease.CalorieCounterSearchFragmentSubcomponent.Factory> calorieCounterSearchFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindSportWatchFragment$app_googleEnvProdRelease.SportWatchFragmentSubcomponent.Factory> sportWatchFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease.ImcEvaluationFragmentSubcomponent.Factory> imcEvaluationFragmentSubcomponentFactoryProvider;

  /**
   * The messaging service shares the same class-keyed map as the activities and fragments, because
   * the map is keyed by Class<?> and not by component kind.
   */
  private Provider<ServiceBuilderModule_BindFCMService.FCMServiceSubcomponent.Factory> fCMServiceSubcomponentFactoryProvider;

  /**
   * Held so that methods such as userApi() can call module methods directly after construction.
   */
  private final ApiServiceModule apiServiceModule;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * One provider per API interface. All three interfaces are built from the single Retrofit
   * binding above.
   */
  private Provider<UserApi> provideUserApiService$app_googleEnvProdReleaseProvider;

  private Provider<ListApi> provideListApiService$app_googleEnvProdReleaseProvider;

  private Provider<DietApi> provideDietApiService$app_googleEnvProdReleaseProvider;

  /**
   * Kept alongside the dispatcher provider. The constructor assigns it before initialize, like
   * apiServiceModule.
   */
  private final CoroutineModule coroutineModule;

  private Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<FirebaseEventHelper> firebaseEventHelperProvider;

  /**
   * Private, so instances are created only through Builder.build(), which has already rejected a
   * missing application or analytics object.
   */
  private DaggerApplicationComponent(ApiServiceModule apiServiceModuleParam,
      CoroutineModule coroutineModuleParam, MelaApp applicationParam,
      FirebaseAnalytics firebaseAnalyticsParam) {
    this.coroutineModule = coroutineModuleParam;
    this.apiServiceModule = apiServiceModuleParam;
    // Both module fields are final and are assigned before initialize runs. Anything set up there
    // that later reads them, such as userApi(), sees the same module instances that initialize
    // received.
    initialize(apiServiceModuleParam, coroutineModuleParam, applicationParam, firebaseAnalyticsParam);
  }

  /**
   * A new Builder is returned on every call, so every build() produces a separate graph with its
   * own providers.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds the class-keyed lookup table that the dispatching injector uses to find the
   * subcomponent factory for an object being injected. A new map is built on every call and
   * nothing is cached.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The keys are the concrete Activity, Fragment and Service classes, so injection matches on
    // the exact runtime class and a subclass needs its own entry. The capacity of 35 equals the
    // number of put calls and should change with them. The raw Provider casts are needed because
    // Provider of a specific subcomponent Factory is not assignable to Provider of
    // AndroidInjector.Factory<?>, since Java generics are invariant. A class left out of this map
    // cannot be injected through the dispatching injector, which rejects classes it has no factory
    // for. Repeating a key would replace the earlier provider rather than add a second one.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(35).put(DietRegistrationActivity.class, (Provider) dietRegistrationActivitySubcomponentFactoryProvider).put(UserRegistrationActivity.class, (Provider) userRegistrationActivitySubcomponentFactoryProvider).put(UserFinalRegistrationActivity.class, (Provider) userFinalRegistrationActivitySubcomponentFactoryProvider).put(UserDietRegistrationActivity.class, (Provider) userDietRegistrationActivitySubcomponentFactoryProvider).put(SomatotypeActivity.class, (Provider) somatotypeActivitySubcomponentFactoryProvider).put(YouTubeActivity.class, (Provider) youTubeActivitySubcomponentFactoryProvider).put(HomeViewPagerFragment.class, (Provider) homeViewPagerFragmentSubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(SubscriptionFragment.class, (Provider) subscriptionFragmentSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(RecoverPasswordFragment.class, (Provider) recoverPasswordFragmentSubcomponentFactoryProvider).put(RegWeightHeightFragment.class, (Provider) regWeightHeightFragmentSubcomponentFactoryProvider).put(RegDietTargetWeightFragment.class, (Provider) regDietTargetWeightFragmentSubcomponentFactoryProvider).put(EditPersonalDataFragment.class, (Provider) editPersonalDataFragmentSubcomponentFactoryProvider).put(UserMenuFragment.class, (Provider) userMenuFragmentSubcomponentFactoryProvider).put(EditPasswordFragment.class, (Provider) editPasswordFragmentSubcomponentFactoryProvider).put(EditPrivacyFragment.class, (Provider) editPrivacyFragmentSubcomponentFactoryProvider).put(DietDailyFragment.class, (Provider) dietDailyFragmentSubcomponentFactoryProvider).put(DietWeeklyFragment.class, (Provider) dietWeeklyFragmentSubcomponentFactoryProvider).put(DietDailyPagerFragment.class, (Provider) dietDailyPagerFragmentSubcomponentFactoryProvider).put(GroceryFragment.class, (Provider) groceryFragmentSubcomponentFactoryProvider).put(EditDietFragment.class, (Provider) editDietFragmentSubcomponentFactoryProvider).put(WeightFragment.class, (Provider) weightFragmentSubcomponentFactoryProvider).put(SubstitutionsListFragment.class, (Provider) substitutionsListFragmentSubcomponentFactoryProvider).put(WeightCheckFragment.class, (Provider) weightCheckFragmentSubcomponentFactoryProvider).put(NutritionalListFragment.class, (Provider) nutritionalListFragmentSubcomponentFactoryProvider).put(WaistHipInsertionFragment.class, (Provider) waistHipInsertionFragmentSubcomponentFactoryProvider).put(WeightHeightInsertionFragment.class, (Provider) weightHeightInsertionFragmentSubcomponentFactoryProvider).put(SomatotypeFragment.class, (Provider) somatotypeFragmentSubcomponentFactoryProvider).put(ActivityCalorieFragment.class, (Provider) activityCalorieFragmentSubcomponentFactoryProvider).put(FoodCalorieFragment.class, (Provider) foodCalorieFragmentSubcomponentFactoryProvider).put(CalorieCounterSearchFragment.class, (Provider) calorieCounterSearchFragmentSubcomponentFactoryProvider).put(SportWatchFragment.class, (Provider) sportWatchFragmentSubcomponentFactoryProvider).put(ImcEvaluationFragment.class, (Provider) imcEvaluationFragmentSubcomponentFactoryProvider).put(FCMService.class, (Provider) fCMServiceSubcomponentFactoryProvider).build();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second map holds string-keyed injector factories. None are bound here, so it is always
    // empty and lookups rely only on the class-keyed map. Each call returns a new injector over a
    // freshly built map.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Returns a UserApi built on the spot from apiServiceModule.
   */
  private UserApi userApi() {
    // Calls the module method directly with the Retrofit instance from provideRetrofitProvider
    // instead of going through the UserApi provider field. It therefore depends on
    // provideRetrofitProvider having been assigned in initialize. Calling it from the constructor
    // before initialize returns would fail on a null provider.
    return ApiServiceModule_ProvideUserApiService$app_googleEnvProdReleaseFactory.provideUserApiService$app_googleEnvProdRelease(apiServiceModule, provideRetrofitProvider.get());
  }
}
