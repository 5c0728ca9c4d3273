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
import cx.grapho.melarossa.dagger.modules.CoroutineModule_CoroutineDispatcherFactory;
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
import cx.grapho.melarossa.data.di.ApiServiceModule_ProvideDietApiService$app_googleEnvProdReleaseFactory;
import cx.grapho.melarossa.data.di.ApiServiceModule_ProvideListApiService$app_googleEnvProdReleaseFactory;
import cx.grapho.melarossa.data.di.ApiServiceModule_ProvideOkHttpClientFactory;
import cx.grapho.melarossa.data.di.ApiServiceModule_ProvideRetrofitFactory;
import cx.grapho.melarossa.data.di.ApiServiceModule_ProvideUserApiService$app_googleEnvProdReleaseFactory;
import cx.grapho.melarossa.data.services.DietApi;
import cx.grapho.melarossa.data.services.ListApi;
import cx.grapho.melarossa.data.services.UserApi;
import cx.grapho.melarossa.firebase.events.FirebaseEventHelper;
import cx.grapho.melarossa.firebase.events.FirebaseEventHelper_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component behind ApplicationComponent. Each binding is held as a Provider field, and
 * initialize assigns all of them once. Nothing is built until a provider's get() runs. Providers
 * wrapped in DoubleCheck return one shared instance for the life of this component; the rest build
 * a new object on every get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Provider for an activity subcomponent factory. It is assigned in initialize, and each get()
   * returns a newly created factory, not a shared one.
   */
  private Provider<ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease.DietRegistrationActivitySubcomponent.Factory>
      dietRegistrationActivitySubcomponentFactoryProvider;

  /**
   * Fragment subcomponent factory providers. Like the activity ones, they hand out a new factory
   * per get(), so nothing here holds fragment-level state between injections.
   */
  private Provider<FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease.HomeViewPagerFragmentSubcomponent.Factory>
      homeViewPagerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease.RecoverPasswordFragmentSubcomponent.Factory>
      recoverPasswordFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindEditDataFragment$app_googleEnvProdRelease.EditPersonalDataFragmentSubcomponent.Factory>
      editPersonalDataFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindEditPasswordFragment$app_googleEnvProdRelease.EditPasswordFragmentSubcomponent.Factory> editPasswordFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease.EditPrivacyFragmentSubcomponent.Factory> editPrivacyFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease.DietDailyFragmentSubcomponent.Factory> dietDailyFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease.DietWeeklyFragmentSubcomponent.Factory> dietWeeklyFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease.DietDailyPagerFragmentSubcomponent.Factory> dietDailyPagerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease.GroceryFragmentSubcomponent.Factory> groceryFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease.EditDietFragmentSubcomponent.Factory> editDietFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease.WeightFragmentSubcomponent.Factory> weightFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindNutritionalListFragment$app_googleEnvProdRelease.NutritionalListFragmentSubcomponent.Factory> nutritionalListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease.ActivityCalorieFragmentSubcomponent.Factory> activityCalorieFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease.FoodCalorieFragmentSubcomponent.Factory> foodCalorieFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease.CalorieCounterSearchFragmentSubcomponent.Factory> calorieCounterSearchFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease.ImcEvaluationFragmentSubcomponent.Factory> imcEvaluationFragmentSubcomponentFactoryProvider;

  /**
   * Provider for the service subcomponent factory. It follows the same uncached pattern as the
   * screen subcomponents.
   */
  private Provider<ServiceBuilderModule_BindFCMService.FCMServiceSubcomponent.Factory> fCMServiceSubcomponentFactoryProvider;

  /**
   * Unscoped dispatcher binding; see its assignment in initialize.
   */
  private Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Memoized through DoubleCheck, so the component holds at most one OkHttpClient.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Memoized through DoubleCheck. It depends on the single OkHttpClient above, so the component
   * holds at most one Retrofit.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * The three API service providers below are unscoped. Only the Retrofit they read from is
   * shared.
   */
  private Provider<ListApi> provideListApiService$app_googleEnvProdReleaseProvider;

  private Provider<DietApi> provideDietApiService$app_googleEnvProdReleaseProvider;

  private Provider<UserApi> provideUserApiService$app_googleEnvProdReleaseProvider;

  /**
   * Memoized, so one FirebaseEventHelper per component.
   */
  private Provider<FirebaseEventHelper> firebaseEventHelperProvider;

  /**
   * Always returns the FirebaseAnalytics instance passed to initialize. This component never
   * constructs one itself.
   */
  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Wires every provider field. Later factories capture references to earlier provider fields at
   * creation time, so a provider must be assigned before any factory that takes it as an argument.
   * Moving an assignment below its first use would hand a null provider to that factory, and the
   * failure would only show up on the first get(). None of the parameters is dereferenced here;
   * they are only stored inside factories for later calls. The exception is
   * firebaseAnalyticsParam, which InstanceFactory checks for null immediately.
   */
  private void initialize(
      final ApiServiceModule apiServiceModuleParam,
      final CoroutineModule coroutineModuleParam,
      final MelaApp appParam,
      final FirebaseAnalytics firebaseAnalyticsParam) {
    // Anonymous Provider that returns a new subcomponent factory on every get(). The factory is
    // stateless until create is called on it, so creating one per request costs little. It also
    // means the subcomponent graph is built only when an injection for that screen actually
    // happens.
    this.dietRegistrationActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease.DietRegistrationActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease.DietRegistrationActivitySubcomponent.Factory get() {
            return new DietRegistrationActivitySubcomponentFactory();
          }
        };
    this.userRegistrationActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease.UserRegistrationActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease.UserRegistrationActivitySubcomponent.Factory get() {
            return new UserRegistrationActivitySubcomponentFactory();
          }
        };
    this.userFinalRegistrationActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease.UserFinalRegistrationActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease.UserFinalRegistrationActivitySubcomponent.Factory get() {
            return new UserFinalRegistrationActivitySubcomponentFactory();
          }
        };
    this.userDietRegistrationActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease.UserDietRegistrationActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease.UserDietRegistrationActivitySubcomponent.Factory get() {
            return new UserDietRegistrationActivitySubcomponentFactory();
          }
        };
    this.somatotypeActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease.SomatotypeActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease.SomatotypeActivitySubcomponent.Factory get() {
            return new SomatotypeActivitySubcomponentFactory();
          }
        };
    this.youTubeActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease.YouTubeActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease.YouTubeActivitySubcomponent.Factory get() {
            return new YouTubeActivitySubcomponentFactory();
          }
        };
    // Fragment subcomponent factories follow the same pattern as the activity ones: an anonymous
    // Provider that creates a fresh factory on every get(), with no caching between calls.
    this.homeViewPagerFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease.HomeViewPagerFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease.HomeViewPagerFragmentSubcomponent.Factory get() {
            return new HomeViewPagerFragmentSubcomponentFactory();
          }
        };
    this.homeFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease.HomeFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease.HomeFragmentSubcomponent.Factory get() {
            return new HomeFragmentSubcomponentFactory();
          }
        };
    this.subscriptionFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease.SubscriptionFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease.SubscriptionFragmentSubcomponent.Factory get() {
            return new SubscriptionFragmentSubcomponentFactory();
          }
        };
    this.loginFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease.LoginFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease.LoginFragmentSubcomponent.Factory get() {
            return new LoginFragmentSubcomponentFactory();
          }
        };
    this.recoverPasswordFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease.RecoverPasswordFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease.RecoverPasswordFragmentSubcomponent.Factory get() {
            return new RecoverPasswordFragmentSubcomponentFactory();
          }
        };
    this.regWeightHeightFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease.RegWeightHeightFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease.RegWeightHeightFragmentSubcomponent.Factory get() {
            return new RegWeightHeightFragmentSubcomponentFactory();
          }
        };
    this.regDietTargetWeightFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindDietRegTargetWeightFragment$app_googleEnvProdRelease.RegDietTargetWeightFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindDietRegTargetWeightFragment$app_googleEnvProdRelease.RegDietTargetWeightFragmentSubcomponent.Factory get() {
            return new RegDietTargetWeightFragmentSubcomponentFactory();
          }
        };
    this.editPersonalDataFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindEditDataFragment$app_googleEnvProdRelease.EditPersonalDataFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindEditDataFragment$app_googleEnvProdRelease.EditPersonalDataFragmentSubcomponent.Factory get() {
            return new EditPersonalDataFragmentSubcomponentFactory();
          }
        };
    this.userMenuFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindUserMenuFragment$app_googleEnvProdRelease.UserMenuFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindUserMenuFragment$app_googleEnvProdRelease.UserMenuFragmentSubcomponent.Factory get() {
            return new UserMenuFragmentSubcomponentFactory();
          }
        };
    this.editPasswordFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindEditPasswordFragment$app_googleEnvProdRelease.EditPasswordFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindEditPasswordFragment$app_googleEnvProdRelease.EditPasswordFragmentSubcomponent.Factory get() {
            return new EditPasswordFragmentSubcomponentFactory();
          }
        };
    this.editPrivacyFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease.EditPrivacyFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease.EditPrivacyFragmentSubcomponent.Factory get() {
            return new EditPrivacyFragmentSubcomponentFactory();
          }
        };
    this.dietDailyFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease.DietDailyFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease.DietDailyFragmentSubcomponent.Factory get() {
            return new DietDailyFragmentSubcomponentFactory();
          }
        };
    this.dietWeeklyFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease.DietWeeklyFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease.DietWeeklyFragmentSubcomponent.Factory get() {
            return new DietWeeklyFragmentSubcomponentFactory();
          }
        };
    this.dietDailyPagerFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease.DietDailyPagerFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease.DietDailyPagerFragmentSubcomponent.Factory get() {
            return new DietDailyPagerFragmentSubcomponentFactory();
          }
        };
    this.groceryFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease.GroceryFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease.GroceryFragmentSubcomponent.Factory get() {
            return new GroceryFragmentSubcomponentFactory();
          }
        };
    this.editDietFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease.EditDietFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease.EditDietFragmentSubcomponent.Factory get() {
            return new EditDietFragmentSubcomponentFactory();
          }
        };
    this.weightFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease.WeightFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease.WeightFragmentSubcomponent.Factory get() {
            return new WeightFragmentSubcomponentFactory();
          }
        };
    this.substitutionsListFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindSubstitutionsListFragment$app_googleEnvProdRelease.SubstitutionsListFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindSubstitutionsListFragment$app_googleEnvProdRelease.SubstitutionsListFragmentSubcomponent.Factory get() {
            return new SubstitutionsListFragmentSubcomponentFactory();
          }
        };
    this.weightCheckFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindWeightCheckFragment$app_googleEnvProdRelease.WeightCheckFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindWeightCheckFragment$app_googleEnvProdRelease.WeightCheckFragmentSubcomponent.Factory get() {
            return new WeightCheckFragmentSubcomponentFactory();
          }
        };
    this.nutritionalListFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindNutritionalListFragment$app_googleEnvProdRelease.NutritionalListFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindNutritionalListFragment$app_googleEnvProdRelease.NutritionalListFragmentSubcomponent.Factory get() {
            return new NutritionalListFragmentSubcomponentFactory();
          }
        };
    this.waistHipInsertionFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindWaistHipInsertionFragment$app_googleEnvProdRelease.WaistHipInsertionFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindWaistHipInsertionFragment$app_googleEnvProdRelease.WaistHipInsertionFragmentSubcomponent.Factory get() {
            return new WaistHipInsertionFragmentSubcomponentFactory();
          }
        };
    this.weightHeightInsertionFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindWeightHeightInsertionFragment$app_googleEnvProdRelease.WeightHeightInsertionFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindWeightHeightInsertionFragment$app_googleEnvProdRelease.WeightHeightInsertionFragmentSubcomponent.Factory get() {
            return new WeightHeightInsertionFragmentSubcomponentFactory();
          }
        };
    this.somatotypeFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindSomatotypeFragment$app_googleEnvProdRelease.SomatotypeFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindSomatotypeFragment$app_googleEnvProdRelease.SomatotypeFragmentSubcomponent.Factory get() {
            return new SomatotypeFragmentSubcomponentFactory();
          }
        };
    this.activityCalorieFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease.ActivityCalorieFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease.ActivityCalorieFragmentSubcomponent.Factory get() {
            return new ActivityCalorieFragmentSubcomponentFactory();
          }
        };
    this.foodCalorieFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease.FoodCalorieFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease.FoodCalorieFragmentSubcomponent.Factory get() {
            return new FoodCalorieFragmentSubcomponentFactory();
          }
        };
    this.calorieCounterSearchFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease.CalorieCounterSearchFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease.CalorieCounterSearchFragmentSubcomponent.Factory get() {
            return new CalorieCounterSearchFragmentSubcomponentFactory();
          }
        };
    this.sportWatchFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindSportWatchFragment$app_googleEnvProdRelease.SportWatchFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindSportWatchFragment$app_googleEnvProdRelease.SportWatchFragmentSubcomponent.Factory get() {
            return new SportWatchFragmentSubcomponentFactory();
          }
        };
    this.imcEvaluationFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease.ImcEvaluationFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease.ImcEvaluationFragmentSubcomponent.Factory get() {
            return new ImcEvaluationFragmentSubcomponentFactory();
          }
        };
    // The service subcomponent uses the same uncached factory-per-request pattern as the activity
    // and fragment bindings.
    this.fCMServiceSubcomponentFactoryProvider =
        new Provider<ServiceBuilderModule_BindFCMService.FCMServiceSubcomponent.Factory>() {
          @Override
          public ServiceBuilderModule_BindFCMService.FCMServiceSubcomponent.Factory get() {
            return new FCMServiceSubcomponentFactory();
          }
        };
    // Unscoped. Each get() asks the module for a dispatcher again, so any sharing of the
    // dispatcher depends entirely on what the module method returns.
    this.coroutineDispatcherProvider =
        CoroutineModule_CoroutineDispatcherFactory.create(coroutineModuleParam);
    // DoubleCheck memoizes with thread-safe double-checked locking. The module method runs at most
    // once, on the first get(), and every later caller receives that same OkHttpClient. Removing
    // the wrapper would create a new client per request.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvideOkHttpClientFactory.create(apiServiceModuleParam));
    // Built from the memoized OkHttpClient provider, so this Retrofit and every API created from
    // it share one HTTP client, with its connection pool and interceptors. This assignment has to
    // stay below provideOkHttpClientProvider, because the reference is read here, not later.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvideRetrofitFactory.create(
                apiServiceModuleParam, provideOkHttpClientProvider));
    // Not wrapped in DoubleCheck. Each get() calls the module method again with the current
    // Retrofit, so callers should not assume two injections share one ListApi instance. The shared
    // Retrofit is resolved lazily inside that call, not here.
    this.provideListApiService$app_googleEnvProdReleaseProvider =
        ApiServiceModule_ProvideListApiService$app_googleEnvProdReleaseFactory.create(
            apiServiceModuleParam, provideRetrofitProvider);
    // Same unscoped pattern as the ListApi provider: every get() reaches the module again and uses
    // the single memoized Retrofit.
    this.provideDietApiService$app_googleEnvProdReleaseProvider =
        ApiServiceModule_ProvideDietApiService$app_googleEnvProdReleaseFactory.create(
            apiServiceModuleParam, provideRetrofitProvider);
    // Same unscoped pattern as the other API providers. Only the Retrofit underneath is shared.
    this.provideUserApiService$app_googleEnvProdReleaseProvider =
        ApiServiceModule_ProvideUserApiService$app_googleEnvProdReleaseFactory.create(
            apiServiceModuleParam, provideRetrofitProvider);
    // InstanceFactory wraps the object passed in from outside; its get() always returns that exact
    // instance and never builds one. A null argument is rejected here, during initialization, with
    // a NullPointerException, not later at injection time.
    this.firebaseAnalyticsProvider = InstanceFactory.create(firebaseAnalyticsParam);
    // Depends on firebaseAnalyticsProvider, so it must be assigned after it. DoubleCheck makes the
    // helper a single shared instance. Each caller of get() therefore records events through the
    // same helper and the same FirebaseAnalytics object.
    this.firebaseEventHelperProvider =
        DoubleCheck.provider(FirebaseEventHelper_Factory.create(firebaseAnalyticsProvider));
  }

}
