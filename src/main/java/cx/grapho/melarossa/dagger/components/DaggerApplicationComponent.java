/*
 * Builds the app's dependency graph for Android injection and hands it to the application. A
 * builder takes the application and a FirebaseAnalytics instance. The component then sets up root
 * providers: one cached OkHttpClient and Retrofit, three API services built from that Retrofit, a
 * coroutine dispatcher and one cached FirebaseEventHelper. It injects the application with a
 * dispatching injector that maps 35 activity, fragment and service classes to providers of
 * per-class subcomponent factories. Each subcomponent is created fresh for one injected object and
 * builds unscoped repository and view-model providers on top of the root providers. It injects a
 * class-keyed DaggerViewModelFactory plus the shared event helper, except the FCMService
 * subcomponent, which injects a UserRepository instead.
 */
package cx.grapho.melarossa.dagger.components;

import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import cx.grapho.melarossa.MelaApp;
import cx.grapho.melarossa.dagger.factories.DaggerViewModelFactory;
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
import cx.grapho.melarossa.firebase.events.FirebaseEventHelper_Factory;
import cx.grapho.melarossa.firebase.service.FCMService;
import cx.grapho.melarossa.firebase.service.FCMService_MembersInjector;
import cx.grapho.melarossa.ui.base.InjectionActivity_MembersInjector;
import cx.grapho.melarossa.ui.base.InjectionFragment_MembersInjector;
import cx.grapho.melarossa.ui.caloriecounter.fragments.ActivityCalorieFragment;
import cx.grapho.melarossa.ui.caloriecounter.fragments.CalorieCounterSearchFragment;
import cx.grapho.melarossa.ui.caloriecounter.fragments.FoodCalorieFragment;
import cx.grapho.melarossa.ui.caloriecounter.mappers.ActivitySearchMapper_Factory;
import cx.grapho.melarossa.ui.caloriecounter.mappers.FoodSearchMapper_Factory;
import cx.grapho.melarossa.ui.caloriecounter.viewmodels.CalorieCounterViewModel;
import cx.grapho.melarossa.ui.caloriecounter.viewmodels.CalorieCounterViewModel_Factory;
import cx.grapho.melarossa.ui.common.activities.YouTubeActivity;
import cx.grapho.melarossa.ui.common.viewmodels.YouTubeViewModel;
import cx.grapho.melarossa.ui.common.viewmodels.YouTubeViewModel_Factory;
import cx.grapho.melarossa.ui.diet.fragments.DietDailyFragment;
import cx.grapho.melarossa.ui.diet.fragments.DietDailyPagerFragment;
import cx.grapho.melarossa.ui.diet.fragments.DietWeeklyFragment;
import cx.grapho.melarossa.ui.diet.fragments.EditDietFragment;
import cx.grapho.melarossa.ui.diet.fragments.GroceryFragment;
import cx.grapho.melarossa.ui.diet.fragments.SubstitutionsListFragment;
import cx.grapho.melarossa.ui.diet.fragments.WeightCheckFragment;
import cx.grapho.melarossa.ui.diet.fragments.WeightFragment;
import cx.grapho.melarossa.ui.diet.mappers.GroceriesListMapper_Factory;
import cx.grapho.melarossa.ui.diet.mappers.HintMapper_Factory;
import cx.grapho.melarossa.ui.diet.mappers.ModifyDietMapper_Factory;
import cx.grapho.melarossa.ui.diet.mappers.WeightCheckMapper_Factory;
import cx.grapho.melarossa.ui.diet.viewmodels.DietViewModel;
import cx.grapho.melarossa.ui.diet.viewmodels.DietViewModel_Factory;
import cx.grapho.melarossa.ui.home.fragments.HomeFragment;
import cx.grapho.melarossa.ui.home.fragments.HomeViewPagerFragment;
import cx.grapho.melarossa.ui.home.mappers.HomeHeaderMapper_Factory;
import cx.grapho.melarossa.ui.home.viewmodels.HomeViewModel;
import cx.grapho.melarossa.ui.home.viewmodels.HomeViewModel_Factory;
import cx.grapho.melarossa.ui.imc.fragments.ImcEvaluationFragment;
import cx.grapho.melarossa.ui.imc.viewmodels.ImcViewModel;
import cx.grapho.melarossa.ui.imc.viewmodels.ImcViewModel_Factory;
import cx.grapho.melarossa.ui.login.fragments.LoginFragment;
import cx.grapho.melarossa.ui.login.mappers.LoginMapper_Factory;
import cx.grapho.melarossa.ui.login.viewmodels.LoginViewModel;
import cx.grapho.melarossa.ui.login.viewmodels.LoginViewModel_Factory;
import cx.grapho.melarossa.ui.menu.fragments.EditPasswordFragment;
import cx.grapho.melarossa.ui.menu.fragments.EditPrivacyFragment;
import cx.grapho.melarossa.ui.menu.fragments.UserMenuFragment;
import cx.grapho.melarossa.ui.menu.mappers.ChangePasswordMapper_Factory;
import cx.grapho.melarossa.ui.menu.mappers.EditPrivacyMapper_Factory;
import cx.grapho.melarossa.ui.menu.mappers.LogoutMapper_Factory;
import cx.grapho.melarossa.ui.menu.mappers.UserMenuMapper_Factory;
import cx.grapho.melarossa.ui.menu.viewmodels.EditPasswordViewModel;
import cx.grapho.melarossa.ui.menu.viewmodels.EditPasswordViewModel_Factory;
import cx.grapho.melarossa.ui.menu.viewmodels.EditPrivacyViewModel;
import cx.grapho.melarossa.ui.menu.viewmodels.EditPrivacyViewModel_Factory;
import cx.grapho.melarossa.ui.menu.viewmodels.UserMenuViewModel;
import cx.grapho.melarossa.ui.menu.viewmodels.UserMenuViewModel_Factory;
import cx.grapho.melarossa.ui.nutritionallist.fragments.NutritionalListFragment;
import cx.grapho.melarossa.ui.nutritionallist.viewmodels.NutritionalListViewModel;
import cx.grapho.melarossa.ui.nutritionallist.viewmodels.NutritionalListViewModel_Factory;
import cx.grapho.melarossa.ui.profile.fragments.EditPersonalDataFragment;
import cx.grapho.melarossa.ui.profile.mappers.EditPMResponseMapper_Factory;
import cx.grapho.melarossa.ui.profile.mappers.EditPersonalDataMapper_Factory;
import cx.grapho.melarossa.ui.profile.viewmodels.ProfileViewModel;
import cx.grapho.melarossa.ui.profile.viewmodels.ProfileViewModel_Factory;
import cx.grapho.melarossa.ui.recoverpassword.fragments.RecoverPasswordFragment;
import cx.grapho.melarossa.ui.recoverpassword.mappers.RecoverPasswordMapper_Factory;
import cx.grapho.melarossa.ui.recoverpassword.viewmodels.RecoverPasswordViewModel;
import cx.grapho.melarossa.ui.recoverpassword.viewmodels.RecoverPasswordViewModel_Factory;
import cx.grapho.melarossa.ui.registration.diet.activities.DietRegistrationActivity;
import cx.grapho.melarossa.ui.registration.diet.fragments.RegDietTargetWeightFragment;
import cx.grapho.melarossa.ui.registration.diet.mappers.CuisinesMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.mappers.DailyActivityMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.mappers.DietMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.mappers.DietRegistrationUIMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.mappers.TargetWeightUiMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.mappers.WeeklyActivityMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.viewmodels.DietRegistrationViewModel;
import cx.grapho.melarossa.ui.registration.diet.viewmodels.DietRegistrationViewModel_Factory;
import cx.grapho.melarossa.ui.registration.user.activities.UserRegistrationActivity;
import cx.grapho.melarossa.ui.registration.user.fragments.RegWeightHeightFragment;
import cx.grapho.melarossa.ui.registration.user.mappers.ProvinceMapper_Factory;
import cx.grapho.melarossa.ui.registration.user.mappers.RegisterMapper_Factory;
import cx.grapho.melarossa.ui.registration.user.viewmodels.UserRegistrationViewModel;
import cx.grapho.melarossa.ui.registration.user.viewmodels.UserRegistrationViewModel_Factory;
import cx.grapho.melarossa.ui.registration.userdiet.activities.UserDietRegistrationActivity;
import cx.grapho.melarossa.ui.registration.userdiet.mappers.UserDietRegisterMapper_Factory;
import cx.grapho.melarossa.ui.registration.userdiet.viewmodels.UserDietRegistrationViewModel;
import cx.grapho.melarossa.ui.registration.userdiet.viewmodels.UserDietRegistrationViewModel_Factory;
import cx.grapho.melarossa.ui.registration.userfinal.activities.UserFinalRegistrationActivity;
import cx.grapho.melarossa.ui.somatotype.activities.SomatotypeActivity;
import cx.grapho.melarossa.ui.somatotype.fragments.SomatotypeFragment;
import cx.grapho.melarossa.ui.somatotype.fragments.WaistHipInsertionFragment;
import cx.grapho.melarossa.ui.somatotype.fragments.WeightHeightInsertionFragment;
import cx.grapho.melarossa.ui.somatotype.mappers.SomatotypeMapper_Factory;
import cx.grapho.melarossa.ui.somatotype.mappers.UpdateMeasurementsMapper_Factory;
import cx.grapho.melarossa.ui.somatotype.mappers.WaistHipUiMapper_Factory;
import cx.grapho.melarossa.ui.somatotype.mappers.WeightHeightUiMapper_Factory;
import cx.grapho.melarossa.ui.somatotype.viewmodels.SomatotypeViewModel;
import cx.grapho.melarossa.ui.somatotype.viewmodels.SomatotypeViewModel_Factory;
import cx.grapho.melarossa.ui.subscription.fragments.SubscriptionFragment;
import cx.grapho.melarossa.ui.subscription.viewmodels.SubscriptionViewModel;
import cx.grapho.melarossa.ui.subscription.viewmodels.SubscriptionViewModel_Factory;
import cx.grapho.melarossa.ui.wearable.fragments.SportWatchFragment;
import cx.grapho.melarossa.ui.wearable.mappers.WearableMapper_Factory;
import cx.grapho.melarossa.ui.wearable.viewmodels.WearableViewModel;
import cx.grapho.melarossa.ui.wearable.viewmodels.WearableViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component implementation. Its provider fields are written once, inside initialize during
 * construction, and afterwards only read, mostly by the nested subcomponent classes. Those classes
 * are inner (non-static), so they reach these fields through the enclosing instance; plain names
 * and DaggerApplicationComponent.this-qualified names below mean the same field. The
 * unchecked-warning suppression covers the raw Provider casts used to fit specific provider types
 * into the generic map value types.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Collects the two bound instances before the component exists. Both setters reject null at
   * once, and build() rejects a missing value, so a constructed component always has a non-null
   * application and analytics instance.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    /**
     * Holds the application until build(); it stays null until application(...) is called, and
     * build() checks exactly that.
     */
    private MelaApp application;

    /**
     * Becomes the only FirebaseAnalytics object in the graph: the component wraps it in a constant
     * provider, so every consumer of the event helper ends up with this same instance.
     */
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Fluent setter. Preconditions.checkNotNull throws NullPointerException on null, so a null app
     * fails here instead of at build(). A second call replaces the first value.
     */
    @Override
    public DaggerApplicationComponent.Builder application(MelaApp app) {
      this.application = Preconditions.checkNotNull(app);
      return this;
    }

    /**
     * Same contract as application(...): null is rejected immediately with NullPointerException,
     * and a repeated call simply overwrites the stored analytics instance.
     */
    @Override
    public DaggerApplicationComponent.Builder firebaseAnalytics(FirebaseAnalytics analytics) {
      this.firebaseAnalytics = Preconditions.checkNotNull(analytics);
      return this;
    }

    /**
     * Validates, then constructs. checkBuilderRequirement throws IllegalStateException for a field
     * still null; for example, calling build() after only application(app) fails on
     * FirebaseAnalytics. Every build() creates new ApiServiceModule and CoroutineModule objects,
     * so two components built separately share no cached OkHttpClient, Retrofit or event helper.
     */
    @Override
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(application, MelaApp.class);
      Preconditions.checkBuilderRequirement(firebaseAnalytics, FirebaseAnalytics.class);
      // The modules are created here rather than taken from the builder, so this builder offers no
      // way to substitute them; the constructor also receives the two checked instances.
      return new DaggerApplicationComponent(new ApiServiceModule(), new CoroutineModule(), application, firebaseAnalytics);
    }
  }

  /**
   * Factory providers for the six activity entries start here. Each get() returns a new, stateless
   * subcomponent factory; none of these fields is reassigned after initialize.
   */
  private Provider<ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease.DietRegistrationActivitySubcomponent.Factory> dietRegistrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease.UserRegistrationActivitySubcomponent.Factory> userRegistrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease.UserFinalRegistrationActivitySubcomponent.Factory> userFinalRegistrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease.UserDietRegistrationActivitySubcomponent.Factory> userDietRegistrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease.SomatotypeActivitySubcomponent.Factory> somatotypeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease.YouTubeActivitySubcomponent.Factory> youTubeActivitySubcomponentFactoryProvider;

  /**
   * The 28 fragment entries follow. Each is keyed in the dispatch map by its exact fragment class,
   * and each factory builds its own subcomponent per injected fragment.
   */
  private Provider<FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease.HomeViewPagerFragmentSubcomponent.Factory> homeViewPagerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease.SubscriptionFragmentSubcomponent.Factory> subscriptionFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease.RecoverPasswordFragmentSubcomponent.Factory> recoverPasswordFragmentSubcomponentFactoryProvider;

  /**
   * Keyed by RegWeightHeightFragment. This is a separate entry from WeightHeightInsertionFragment
   * further down, with different view-model wiring.
   */
  private Provider<FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease.RegWeightHeightFragmentSubcomponent.Factory> regWeightHeightFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindDietRegTargetWeightFragment$app_googleEnvProdRelease.RegDietTargetWeightFragmentSubcomponent.Factory> regDietTargetWeightFragmentSubcomponentFactoryProvider;

  /**
   * Keyed by EditPersonalDataFragment even though the binding module is named for EditData; the
   * map entry in mapOfClassOfAndProviderOfViewModel uses the fragment class.
   */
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
   * The only service entry in the dispatch map. Its subcomponent injects a UserRepository into
   * FCMService instead of a ViewModel factory.
   */
  private Provider<ServiceBuilderModule_BindFCMService.FCMServiceSubcomponent.Factory> fCMServiceSubcomponentFactoryProvider;

  /**
   * Kept as a field, although initialize uses the parameter directly, because userApi() calls a
   * module provide method on it after construction for the FCM path.
   */
  private final ApiServiceModule apiServiceModule;

  /**
   * Wrapped in DoubleCheck: the first get() builds the client, and every later get() on this
   * component returns that same object, even when called from several threads.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Also DoubleCheck-cached. Its factory holds provideOkHttpClientProvider, so the first Retrofit
   * request is also what first creates the client.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Unscoped: each get() runs the module's user-service provide method again with the one cached
   * Retrofit, and nothing here caches the result. UserRepository, StatusRepository and
   * SubscriptionRepository all draw from this provider.
   */
  private Provider<UserApi> provideUserApiService$app_googleEnvProdReleaseProvider;

  /**
   * Unscoped like the user provider; read by every ListRepository built in the subcomponents.
   */
  private Provider<ListApi> provideListApiService$app_googleEnvProdReleaseProvider;

  /**
   * Unscoped diet-service provider; every DietRepository built below, including those feeding
   * WearableViewModel, draws from it.
   */
  private Provider<DietApi> provideDietApiService$app_googleEnvProdReleaseProvider;

  /**
   * Kept for the FCM path, which calls the dispatcher provide method directly instead of going
   * through coroutineDispatcherProvider.
   */
  private final CoroutineModule coroutineModule;

  /**
   * Unscoped: every repository constructed anywhere in the graph asks it for a dispatcher, so the
   * module method runs once per repository built.
   */
  private Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Constant provider around the builder's analytics object; get() always returns that instance.
   */
  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * DoubleCheck-cached, so every fragment, activity and view model that receives the helper,
   * whether injected directly or through DietViewModel and HomeViewModel, shares one
   * FirebaseEventHelper, built on first use.
   */
  private Provider<FirebaseEventHelper> firebaseEventHelperProvider;

  /**
   * Stores the two module objects first, then runs initialize. Nothing can reach a subcomponent
   * until this returns, because subcomponents are only created through providers assigned inside
   * initialize.
   */
  private DaggerApplicationComponent(ApiServiceModule apiServiceModuleParam,
      CoroutineModule coroutineModuleParam, MelaApp applicationParam,
      FirebaseAnalytics firebaseAnalyticsParam) {
    this.coroutineModule = coroutineModuleParam;
    this.apiServiceModule = apiServiceModuleParam;
    initialize(apiServiceModuleParam, coroutineModuleParam, applicationParam, firebaseAnalyticsParam);
  }

  /**
   * Public entry point: returns an empty builder that needs both application(...) and
   * firebaseAnalytics(...) before build() succeeds.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds the class-to-factory-provider map behind the dispatching injector. The size hint 35
   * equals the entries: 6 activities + 28 fragments + 1 service. Each call builds a new map, but
   * the map only holds references to the providers created in initialize.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The raw Provider casts erase each specific subcomponent factory type so the entries fit
    // Provider<AndroidInjector.Factory<?>>. Example: injecting a WeightFragment looks up
    // WeightFragment.class, and get() on the stored provider returns a new
    // WeightFragmentSubcomponentFactory. That factory creates a WeightFragmentSubcomponentImpl,
    // which performs the injection.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(35).put(DietRegistrationActivity.class, (Provider) dietRegistrationActivitySubcomponentFactoryProvider).put(UserRegistrationActivity.class, (Provider) userRegistrationActivitySubcomponentFactoryProvider).put(UserFinalRegistrationActivity.class, (Provider) userFinalRegistrationActivitySubcomponentFactoryProvider).put(UserDietRegistrationActivity.class, (Provider) userDietRegistrationActivitySubcomponentFactoryProvider).put(SomatotypeActivity.class, (Provider) somatotypeActivitySubcomponentFactoryProvider).put(YouTubeActivity.class, (Provider) youTubeActivitySubcomponentFactoryProvider).put(HomeViewPagerFragment.class, (Provider) homeViewPagerFragmentSubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(SubscriptionFragment.class, (Provider) subscriptionFragmentSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(RecoverPasswordFragment.class, (Provider) recoverPasswordFragmentSubcomponentFactoryProvider).put(RegWeightHeightFragment.class, (Provider) regWeightHeightFragmentSubcomponentFactoryProvider).put(RegDietTargetWeightFragment.class, (Provider) regDietTargetWeightFragmentSubcomponentFactoryProvider).put(EditPersonalDataFragment.class, (Provider) editPersonalDataFragmentSubcomponentFactoryProvider).put(UserMenuFragment.class, (Provider) userMenuFragmentSubcomponentFactoryProvider).put(EditPasswordFragment.class, (Provider) editPasswordFragmentSubcomponentFactoryProvider).put(EditPrivacyFragment.class, (Provider) editPrivacyFragmentSubcomponentFactoryProvider).put(DietDailyFragment.class, (Provider) dietDailyFragmentSubcomponentFactoryProvider).put(DietWeeklyFragment.class, (Provider) dietWeeklyFragmentSubcomponentFactoryProvider).put(DietDailyPagerFragment.class, (Provider) dietDailyPagerFragmentSubcomponentFactoryProvider).put(GroceryFragment.class, (Provider) groceryFragmentSubcomponentFactoryProvider).put(EditDietFragment.class, (Provider) editDietFragmentSubcomponentFactoryProvider).put(WeightFragment.class, (Provider) weightFragmentSubcomponentFactoryProvider).put(SubstitutionsListFragment.class, (Provider) substitutionsListFragmentSubcomponentFactoryProvider).put(WeightCheckFragment.class, (Provider) weightCheckFragmentSubcomponentFactoryProvider).put(NutritionalListFragment.class, (Provider) nutritionalListFragmentSubcomponentFactoryProvider).put(WaistHipInsertionFragment.class, (Provider) waistHipInsertionFragmentSubcomponentFactoryProvider).put(WeightHeightInsertionFragment.class, (Provider) weightHeightInsertionFragmentSubcomponentFactoryProvider).put(SomatotypeFragment.class, (Provider) somatotypeFragmentSubcomponentFactoryProvider).put(ActivityCalorieFragment.class, (Provider) activityCalorieFragmentSubcomponentFactoryProvider).put(FoodCalorieFragment.class, (Provider) foodCalorieFragmentSubcomponentFactoryProvider).put(CalorieCounterSearchFragment.class, (Provider) calorieCounterSearchFragmentSubcomponentFactoryProvider).put(SportWatchFragment.class, (Provider) sportWatchFragmentSubcomponentFactoryProvider).put(ImcEvaluationFragment.class, (Provider) imcEvaluationFragmentSubcomponentFactoryProvider).put(FCMService.class, (Provider) fCMServiceSubcomponentFactoryProvider).build();
  }

  /**
   * Pairs the class-keyed map with an empty string-keyed map, so lookups rely entirely on the 35
   * class keys. DispatchingAndroidInjector matches the instance's exact runtime class; a class not
   * listed, including a subclass of a listed one, finds no factory and injecting it throws.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Builds a UserApi by calling the module's provide method directly with the cached Retrofit,
   * instead of going through the user-service provider field. The FCM subcomponent's
   * userRepository() is its caller. A call forces the Retrofit, and with it the OkHttpClient, into
   * existence if neither was built yet.
   */
  private UserApi userApi() {
    return ApiServiceModule_ProvideUserApiService$app_googleEnvProdReleaseFactory.provideUserApiService$app_googleEnvProdRelease(apiServiceModule, provideRetrofitProvider.get());
  }

  /**
   * Assigns every root provider in dependency order. The subcomponent factory providers depend on
   * nothing when created, so they come first. Retrofit must follow OkHttpClient, and the three API
   * providers must follow Retrofit. Each create() call captures the current value of the provider
   * field it is given, so assigning out of order would hand it null.
   */
  private void initialize(
      final ApiServiceModule apiServiceModuleParam,
      final CoroutineModule coroutineModuleParam,
      final MelaApp appParam,
      final FirebaseAnalytics firebaseAnalyticsParam) {
    // Each anonymous provider returns a brand-new factory per get(). The factories carry no state
    // of their own, so a new one per injection costs only an allocation and reads the shared root
    // providers through the enclosing instance.
    this.dietRegistrationActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease.DietRegistrationActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease.DietRegistrationActivitySubcomponent.Factory get() {
            return new DietRegistrationActivitySubcomponentFactory();
          }
        };
    // User-registration activity. The same UserRegistrationViewModel wiring also appears for the
    // final-registration activity, the weight/height registration fragment and the personal-data
    // fragment, each in its own subcomponent.
    this.userRegistrationActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease.UserRegistrationActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease.UserRegistrationActivitySubcomponent.Factory get() {
            return new UserRegistrationActivitySubcomponentFactory();
          }
        };
    // Final-registration activity entry. Its subcomponent maps UserRegistrationViewModel, the same
    // class as the user-registration activity, rather than a view model of its own.
    this.userFinalRegistrationActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease.UserFinalRegistrationActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease.UserFinalRegistrationActivitySubcomponent.Factory get() {
            return new UserFinalRegistrationActivitySubcomponentFactory();
          }
        };
    // User-diet registration activity entry; its subcomponent is the only one that builds
    // UserDietRegistrationViewModel.
    this.userDietRegistrationActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease.UserDietRegistrationActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease.UserDietRegistrationActivitySubcomponent.Factory get() {
            return new UserDietRegistrationActivitySubcomponentFactory();
          }
        };
    // Somatotype activity entry. The three somatotype fragments (somatotype, waist/hip,
    // weight/height insertion) have separate entries, each building its own SomatotypeViewModel
    // provider.
    this.somatotypeActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease.SomatotypeActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease.SomatotypeActivitySubcomponent.Factory get() {
            return new SomatotypeActivitySubcomponentFactory();
          }
        };
    // YouTube activity entry; its subcomponent needs nothing but a StatusRepository.
    this.youTubeActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease.YouTubeActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease.YouTubeActivitySubcomponent.Factory get() {
            return new YouTubeActivitySubcomponentFactory();
          }
        };
    // Home pager fragment entry. Its subcomponent maps only HomeViewModel, whereas HomeFragment's
    // also maps WearableViewModel.
    this.homeViewPagerFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease.HomeViewPagerFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease.HomeViewPagerFragmentSubcomponent.Factory get() {
            return new HomeViewPagerFragmentSubcomponentFactory();
          }
        };
    // Home fragment entry; its subcomponent exposes two view models and so uses a two-entry map.
    this.homeFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease.HomeFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease.HomeFragmentSubcomponent.Factory get() {
            return new HomeFragmentSubcomponentFactory();
          }
        };
    // Subscription fragment entry; its subcomponent is the only place a SubscriptionRepository is
    // constructed.
    this.subscriptionFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease.SubscriptionFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease.SubscriptionFragmentSubcomponent.Factory get() {
            return new SubscriptionFragmentSubcomponentFactory();
          }
        };
    // Login fragment entry, wired to LoginViewModel over user and status repositories.
    this.loginFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease.LoginFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease.LoginFragmentSubcomponent.Factory get() {
            return new LoginFragmentSubcomponentFactory();
          }
        };
    // Password-recovery fragment entry, wired to RecoverPasswordViewModel.
    this.recoverPasswordFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease.RecoverPasswordFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease.RecoverPasswordFragmentSubcomponent.Factory get() {
            return new RecoverPasswordFragmentSubcomponentFactory();
          }
        };
    // Weight/height registration fragment entry; shares UserRegistrationViewModel wiring with the
    // registration activities.
    this.regWeightHeightFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease.RegWeightHeightFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease.RegWeightHeightFragmentSubcomponent.Factory get() {
            return new RegWeightHeightFragmentSubcomponentFactory();
          }
        };
    // Target-weight registration fragment entry; its subcomponent repeats the
    // DietRegistrationActivity wiring for DietRegistrationViewModel.
    this.regDietTargetWeightFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindDietRegTargetWeightFragment$app_googleEnvProdRelease.RegDietTargetWeightFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindDietRegTargetWeightFragment$app_googleEnvProdRelease.RegDietTargetWeightFragmentSubcomponent.Factory get() {
            return new RegDietTargetWeightFragmentSubcomponentFactory();
          }
        };
    // Personal-data edit fragment entry; its subcomponent offers ProfileViewModel and
    // UserRegistrationViewModel.
    this.editPersonalDataFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindEditDataFragment$app_googleEnvProdRelease.EditPersonalDataFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindEditDataFragment$app_googleEnvProdRelease.EditPersonalDataFragmentSubcomponent.Factory get() {
            return new EditPersonalDataFragmentSubcomponentFactory();
          }
        };
    // User-menu fragment entry. The menu, password and privacy fragments each get subcomponents
    // exposing the same three view models.
    this.userMenuFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindUserMenuFragment$app_googleEnvProdRelease.UserMenuFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindUserMenuFragment$app_googleEnvProdRelease.UserMenuFragmentSubcomponent.Factory get() {
            return new UserMenuFragmentSubcomponentFactory();
          }
        };
    // Password-edit fragment entry, one of the three menu targets with identical three-view-model
    // maps.
    this.editPasswordFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindEditPasswordFragment$app_googleEnvProdRelease.EditPasswordFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindEditPasswordFragment$app_googleEnvProdRelease.EditPasswordFragmentSubcomponent.Factory get() {
            return new EditPasswordFragmentSubcomponentFactory();
          }
        };
    // Privacy-edit fragment entry, the third menu target with the same three-entry map.
    this.editPrivacyFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease.EditPrivacyFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease.EditPrivacyFragmentSubcomponent.Factory get() {
            return new EditPrivacyFragmentSubcomponentFactory();
          }
        };
    // Daily diet fragment entry; its map holds DietViewModel and WearableViewModel.
    this.dietDailyFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease.DietDailyFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease.DietDailyFragmentSubcomponent.Factory get() {
            return new DietDailyFragmentSubcomponentFactory();
          }
        };
    // Weekly diet fragment entry; unlike the daily fragment it maps only DietViewModel.
    this.dietWeeklyFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease.DietWeeklyFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease.DietWeeklyFragmentSubcomponent.Factory get() {
            return new DietWeeklyFragmentSubcomponentFactory();
          }
        };
    // Daily diet pager fragment entry; wired like the daily fragment with two view models.
    this.dietDailyPagerFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease.DietDailyPagerFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease.DietDailyPagerFragmentSubcomponent.Factory get() {
            return new DietDailyPagerFragmentSubcomponentFactory();
          }
        };
    // Grocery fragment entry; also exposes both DietViewModel and WearableViewModel.
    this.groceryFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease.GroceryFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease.GroceryFragmentSubcomponent.Factory get() {
            return new GroceryFragmentSubcomponentFactory();
          }
        };
    // Diet-editing fragment entry; single-entry map with DietViewModel.
    this.editDietFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease.EditDietFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease.EditDietFragmentSubcomponent.Factory get() {
            return new EditDietFragmentSubcomponentFactory();
          }
        };
    // Weight fragment entry; single-entry DietViewModel map.
    this.weightFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease.WeightFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease.WeightFragmentSubcomponent.Factory get() {
            return new WeightFragmentSubcomponentFactory();
          }
        };
    // Substitutions list fragment entry; single-entry DietViewModel map.
    this.substitutionsListFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindSubstitutionsListFragment$app_googleEnvProdRelease.SubstitutionsListFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindSubstitutionsListFragment$app_googleEnvProdRelease.SubstitutionsListFragmentSubcomponent.Factory get() {
            return new SubstitutionsListFragmentSubcomponentFactory();
          }
        };
    // Weight-check fragment entry; single-entry DietViewModel map.
    this.weightCheckFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindWeightCheckFragment$app_googleEnvProdRelease.WeightCheckFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindWeightCheckFragment$app_googleEnvProdRelease.WeightCheckFragmentSubcomponent.Factory get() {
            return new WeightCheckFragmentSubcomponentFactory();
          }
        };
    // Nutritional list fragment entry, wired to NutritionalListViewModel over user and status
    // repositories.
    this.nutritionalListFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindNutritionalListFragment$app_googleEnvProdRelease.NutritionalListFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindNutritionalListFragment$app_googleEnvProdRelease.NutritionalListFragmentSubcomponent.Factory get() {
            return new NutritionalListFragmentSubcomponentFactory();
          }
        };
    // Waist/hip insertion fragment entry; builds a SomatotypeViewModel provider of its own.
    this.waistHipInsertionFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindWaistHipInsertionFragment$app_googleEnvProdRelease.WaistHipInsertionFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindWaistHipInsertionFragment$app_googleEnvProdRelease.WaistHipInsertionFragmentSubcomponent.Factory get() {
            return new WaistHipInsertionFragmentSubcomponentFactory();
          }
        };
    // Weight/height insertion fragment entry; same SomatotypeViewModel wiring as the waist/hip
    // fragment.
    this.weightHeightInsertionFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindWeightHeightInsertionFragment$app_googleEnvProdRelease.WeightHeightInsertionFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindWeightHeightInsertionFragment$app_googleEnvProdRelease.WeightHeightInsertionFragmentSubcomponent.Factory get() {
            return new WeightHeightInsertionFragmentSubcomponentFactory();
          }
        };
    // Somatotype fragment entry; same SomatotypeViewModel wiring again, in its own subcomponent.
    this.somatotypeFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindSomatotypeFragment$app_googleEnvProdRelease.SomatotypeFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindSomatotypeFragment$app_googleEnvProdRelease.SomatotypeFragmentSubcomponent.Factory get() {
            return new SomatotypeFragmentSubcomponentFactory();
          }
        };
    // Activity-calorie fragment entry. The three calorie-counter fragments all map
    // CalorieCounterViewModel.
    this.activityCalorieFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease.ActivityCalorieFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease.ActivityCalorieFragmentSubcomponent.Factory get() {
            return new ActivityCalorieFragmentSubcomponentFactory();
          }
        };
    // Food-calorie fragment entry, second of the three CalorieCounterViewModel targets.
    this.foodCalorieFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease.FoodCalorieFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease.FoodCalorieFragmentSubcomponent.Factory get() {
            return new FoodCalorieFragmentSubcomponentFactory();
          }
        };
    // Calorie search fragment entry, third CalorieCounterViewModel target.
    this.calorieCounterSearchFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease.CalorieCounterSearchFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease.CalorieCounterSearchFragmentSubcomponent.Factory get() {
            return new CalorieCounterSearchFragmentSubcomponentFactory();
          }
        };
    // Sport-watch fragment entry, wired to WearableViewModel only.
    this.sportWatchFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindSportWatchFragment$app_googleEnvProdRelease.SportWatchFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindSportWatchFragment$app_googleEnvProdRelease.SportWatchFragmentSubcomponent.Factory get() {
            return new SportWatchFragmentSubcomponentFactory();
          }
        };
    // IMC evaluation fragment entry, wired to ImcViewModel over user and status repositories.
    this.imcEvaluationFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease.ImcEvaluationFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease.ImcEvaluationFragmentSubcomponent.Factory get() {
            return new ImcEvaluationFragmentSubcomponentFactory();
          }
        };
    // FCM service entry; the returned factory creates a subcomponent that injects a repository
    // rather than a view-model factory.
    this.fCMServiceSubcomponentFactoryProvider =
        new Provider<ServiceBuilderModule_BindFCMService.FCMServiceSubcomponent.Factory>() {
          @Override
          public ServiceBuilderModule_BindFCMService.FCMServiceSubcomponent.Factory get() {
            return new FCMServiceSubcomponentFactory();
          }
        };
    // Unscoped dispatcher provider. Each repository built later calls the module's dispatcher
    // method anew through it.
    this.coroutineDispatcherProvider =
        CoroutineModule_CoroutineDispatcherFactory.create(coroutineModuleParam);
    // DoubleCheck yields one OkHttpClient per component, created lazily on the first get(), not
    // during this assignment.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvideOkHttpClientFactory.create(apiServiceModuleParam));
    // Receives the client provider, not a client, so Retrofit construction is also deferred until
    // first use. Assigning this before provideOkHttpClientProvider would capture null.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvideRetrofitFactory.create(
                apiServiceModuleParam, provideOkHttpClientProvider));
    // The list, diet and user API providers share the one Retrofit provider. Their order among
    // themselves does not matter, because none depends on another.
    this.provideListApiService$app_googleEnvProdReleaseProvider =
        ApiServiceModule_ProvideListApiService$app_googleEnvProdReleaseFactory.create(
            apiServiceModuleParam, provideRetrofitProvider);
    this.provideDietApiService$app_googleEnvProdReleaseProvider =
        ApiServiceModule_ProvideDietApiService$app_googleEnvProdReleaseFactory.create(
            apiServiceModuleParam, provideRetrofitProvider);
    this.provideUserApiService$app_googleEnvProdReleaseProvider =
        ApiServiceModule_ProvideUserApiService$app_googleEnvProdReleaseFactory.create(
            apiServiceModuleParam, provideRetrofitProvider);
    // InstanceFactory.create rejects null; the builder has already guaranteed a non-null analytics
    // object by this point.
    this.firebaseAnalyticsProvider = InstanceFactory.create(firebaseAnalyticsParam);
    // Must follow firebaseAnalyticsProvider, whose current value the helper factory captures;
    // DoubleCheck then caches the single helper for the component's lifetime.
    this.firebaseEventHelperProvider =
        DoubleCheck.provider(FirebaseEventHelper_Factory.create(firebaseAnalyticsProvider));
  }

  /**
   * Injects the given DaggerApplication. Each call builds a new DispatchingAndroidInjector over
   * the same 35 providers and writes it into the instance, replacing any earlier one.
   */
  @Override
  public void inject(DaggerApplication instance) {
    injectDaggerApplication(instance);
  }

  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    // Sets the application's androidInjector member. Activities, fragments and the service listed
    // in the dispatch map are resolved through this injector by exact class.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * FCM service factory: checkNotNull throws NullPointerException for a null service before any
   * subcomponent is built.
   */
  private final class FCMServiceSubcomponentFactory implements ServiceBuilderModule_BindFCMService.FCMServiceSubcomponent.Factory {
    @Override
    public ServiceBuilderModule_BindFCMService.FCMServiceSubcomponent create(FCMService service) {
      Preconditions.checkNotNull(service);
      return new FCMServiceSubcomponentImpl(service);
    }
  }

  /**
   * Subcomponent for FCMService. Unlike the others it holds no providers; each inject() builds one
   * UserRepository by calling the dispatcher and user-service module methods directly.
   */
  private final class FCMServiceSubcomponentImpl implements ServiceBuilderModule_BindFCMService.FCMServiceSubcomponent {
    /**
     * Takes the service only to match the factory's create signature; all dependencies come from
     * the enclosing component when inject() runs.
     */
    private FCMServiceSubcomponentImpl(FCMService service) {

    }

    /**
     * Returns a fresh repository per call: a new dispatcher from CoroutineModule and a new UserApi
     * from userApi(), which reuses the component's cached Retrofit.
     */
    private UserRepository userRepository() {
      return new UserRepository(CoroutineModule_CoroutineDispatcherFactory.coroutineDispatcher(coroutineModule), userApi());
    }

    @Override
    public void inject(FCMService service) {
      injectFCMService(service);
    }

    /**
     * Sets only the userRepository member; the service receives no ViewModel factory and no event
     * helper from this subcomponent.
     */
    private FCMService injectFCMService(FCMService instance) {
      FCMService_MembersInjector.injectUserRepository(instance, userRepository());
      return instance;
    }
  }

  /**
   * Food-calorie factory: rejects a null fragment with NullPointerException, then returns a new
   * subcomponent that builds its providers in its constructor.
   */
  private final class FoodCalorieFragmentSubcomponentFactory implements FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease.FoodCalorieFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease.FoodCalorieFragmentSubcomponent create(FoodCalorieFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FoodCalorieFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Activity-calorie factory; the same null check, then one new subcomponent per fragment
   * instance.
   */
  private final class ActivityCalorieFragmentSubcomponentFactory implements FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease.ActivityCalorieFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease.ActivityCalorieFragmentSubcomponent create(ActivityCalorieFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ActivityCalorieFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for one ActivityCalorieFragment. Each instance owns its own unscoped providers,
   * so separately injected fragments never share a repository or view model made here.
   */
  private final class ActivityCalorieFragmentSubcomponentImpl implements FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease.ActivityCalorieFragmentSubcomponent {
    /**
     * Assigned last in initialize, because its factory captures the list and status repository
     * providers as they stand at that moment.
     */
    private Provider<CalorieCounterViewModel> calorieCounterViewModelProvider;

    /**
     * Unscoped: every CalorieCounterViewModel produced gets its own ListRepository over the list
     * API provider.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * StatusRepository here sits over the user API provider, not a separate status API.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Runs initialize and keeps nothing else; the fragment arrives again through inject().
     */
    private ActivityCalorieFragmentSubcomponentImpl(ActivityCalorieFragment fragment) {

      initialize(fragment);

    }

    /**
     * Single-entry map: only CalorieCounterViewModel.class has a provider, so the factory given to
     * this fragment holds no entry for any other ViewModel class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(CalorieCounterViewModel.class, (Provider) calorieCounterViewModelProvider);
    }

    /**
     * Builds a new DaggerViewModelFactory over a new map on every call; inject calls it once, so
     * each injection gets its own factory.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The repositories must be assigned before the view model provider, whose create() captures
     * them. The two mapper factories are made inline rather than stored, because nothing else in
     * this subcomponent uses them.
     */
    private void initialize(ActivityCalorieFragment fragment) {
      this.listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.calorieCounterViewModelProvider = CalorieCounterViewModel_Factory.create(listRepositoryProvider, ActivitySearchMapper_Factory.create(), FoodSearchMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Framework-facing entry; delegates to the private method that sets the members.
     */
    @Override
    public void inject(ActivityCalorieFragment fragment) {
      injectActivityCalorieFragment(fragment);
    }

    /**
     * Sets the ViewModel factory, then the event helper from the root DoubleCheck provider. The
     * factory is new per injection, while the helper is the same object for every fragment in this
     * component.
     */
    private ActivityCalorieFragment injectActivityCalorieFragment(ActivityCalorieFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for FoodCalorieFragment, wired exactly like the activity-calorie one:
   * CalorieCounterViewModel over list and status repositories plus the activity and food search
   * mappers.
   */
  private final class FoodCalorieFragmentSubcomponentImpl implements FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease.FoodCalorieFragmentSubcomponent {
    /**
     * Assigned after both repository providers, which it captures on creation.
     */
    private Provider<CalorieCounterViewModel> calorieCounterViewModelProvider;

    /**
     * Unscoped ListRepository provider; each view model instance gets a new repository.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Unscoped StatusRepository provider over the user API provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Builds all providers eagerly in the constructor; no repository or view model is created
     * until the factory asks for one.
     */
    private FoodCalorieFragmentSubcomponentImpl(FoodCalorieFragment fragment) {

      initialize(fragment);

    }

    /**
     * Map with the single key CalorieCounterViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(CalorieCounterViewModel.class, (Provider) calorieCounterViewModelProvider);
    }

    /**
     * New factory per call, and one call per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Creating providers builds no objects yet. Example: one get() on
     * calorieCounterViewModelProvider constructs one ListRepository and one StatusRepository, each
     * pulling its own dispatcher and API object from the root providers.
     */
    private void initialize(FoodCalorieFragment fragment) {
      this.listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.calorieCounterViewModelProvider = CalorieCounterViewModel_Factory.create(listRepositoryProvider, ActivitySearchMapper_Factory.create(), FoodSearchMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method below.
     */
    @Override
    public void inject(FoodCalorieFragment fragment) {
      injectFoodCalorieFragment(fragment);
    }

    /**
     * Same two members as every InjectionFragment target: a per-injection view-model factory and
     * the component-wide event helper.
     */
    private FoodCalorieFragment injectFoodCalorieFragment(FoodCalorieFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for SportWatchFragment. WearableViewModel is the only mapped class, built from a
   * DietRepository over the diet API provider and a StatusRepository over the user API provider.
   */
  private final class SportWatchFragmentSubcomponentImpl implements FragmentBuilderModule_BindSportWatchFragment$app_googleEnvProdRelease.SportWatchFragmentSubcomponent {
    /**
     * Captures dietRepositoryProvider and statusRepositoryProvider when created, so it is assigned
     * after them.
     */
    private Provider<WearableViewModel> wearableViewModelProvider;

    /**
     * Unscoped DietRepository provider backed by the diet API provider.
     */
    private Provider<DietRepository> dietRepositoryProvider;

    /**
     * Unscoped StatusRepository provider backed by the user API provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Constructor only triggers provider setup.
     */
    private SportWatchFragmentSubcomponentImpl(SportWatchFragment fragment) {

      initialize(fragment);

    }

    /**
     * Single-entry map keyed by WearableViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(WearableViewModel.class, (Provider) wearableViewModelProvider);
    }

    /**
     * One new factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order: repositories first, then the view model provider that captures them; WearableMapper
     * is made inline.
     */
    private void initialize(SportWatchFragment fragment) {
      this.dietRepositoryProvider = DietRepository_Factory.create(coroutineDispatcherProvider, provideDietApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.wearableViewModelProvider = WearableViewModel_Factory.create(dietRepositoryProvider, WearableMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(SportWatchFragment fragment) {
      injectSportWatchFragment(fragment);
    }

    /**
     * Injects the view-model factory and the shared event helper, in that order.
     */
    private SportWatchFragment injectSportWatchFragment(SportWatchFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Sport-watch factory: null check, then a new subcomponent per fragment.
   */
  private final class SportWatchFragmentSubcomponentFactory implements FragmentBuilderModule_BindSportWatchFragment$app_googleEnvProdRelease.SportWatchFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindSportWatchFragment$app_googleEnvProdRelease.SportWatchFragmentSubcomponent create(SportWatchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SportWatchFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for CalorieCounterSearchFragment, the third CalorieCounterViewModel target. Its
   * fields are declared status-first, but initialize still assigns the list repository first, and
   * field order has no effect.
   */
  private final class CalorieCounterSearchFragmentSubcomponentImpl implements FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease.CalorieCounterSearchFragmentSubcomponent {
    /**
     * Assigned after both repository providers in initialize.
     */
    private Provider<CalorieCounterViewModel> calorieCounterViewModelProvider;

    /**
     * Unscoped status repository provider over the user API provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Unscoped list repository provider over the list API provider.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Sets up providers only; no objects are built until first request.
     */
    private CalorieCounterSearchFragmentSubcomponentImpl(CalorieCounterSearchFragment fragment) {

      initialize(fragment);

    }

    /**
     * Single-entry map for CalorieCounterViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(CalorieCounterViewModel.class, (Provider) calorieCounterViewModelProvider);
    }

    /**
     * New factory per call.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Same order as the other calorie subcomponents: list, status, then the view model.
     */
    private void initialize(CalorieCounterSearchFragment fragment) {
      this.listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.calorieCounterViewModelProvider = CalorieCounterViewModel_Factory.create(listRepositoryProvider, ActivitySearchMapper_Factory.create(), FoodSearchMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(CalorieCounterSearchFragment fragment) {
      injectCalorieCounterSearchFragment(fragment);
    }

    /**
     * Injects the per-injection factory and the shared helper.
     */
    private CalorieCounterSearchFragment injectCalorieCounterSearchFragment(CalorieCounterSearchFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Calorie search factory: null check, then a new subcomponent.
   */
  private final class CalorieCounterSearchFragmentSubcomponentFactory implements FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease.CalorieCounterSearchFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease.CalorieCounterSearchFragmentSubcomponent create(CalorieCounterSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CalorieCounterSearchFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * IMC evaluation factory: null check, then a new subcomponent per fragment.
   */
  private final class ImcEvaluationFragmentSubcomponentFactory implements FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease.ImcEvaluationFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease.ImcEvaluationFragmentSubcomponent create(ImcEvaluationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ImcEvaluationFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for SomatotypeFragment. SomatotypeViewModel takes a UserRepository, four mappers
   * (measurements update, waist/hip, weight/height, somatotype) and a StatusRepository.
   */
  private final class SomatotypeFragmentSubcomponentImpl implements FragmentBuilderModule_BindSomatotypeFragment$app_googleEnvProdRelease.SomatotypeFragmentSubcomponent {
    /**
     * Assigned last, after the two repository providers it captures.
     */
    private Provider<SomatotypeViewModel> somatotypeViewModelProvider;

    /**
     * Unscoped UserRepository provider over the user API provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * StatusRepository also reads the user API provider. Both repositories therefore call that
     * provider separately, and each call runs the module method again.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Provider setup happens here.
     */
    private SomatotypeFragmentSubcomponentImpl(SomatotypeFragment fragment) {

      initialize(fragment);

    }

    /**
     * Single-entry map for SomatotypeViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SomatotypeViewModel.class, (Provider) somatotypeViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Example: one view model request builds one UserRepository and one StatusRepository. That
     * means two dispatcher calls and two user-service provide calls, both backed by the single
     * cached Retrofit.
     */
    private void initialize(SomatotypeFragment fragment) {
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.somatotypeViewModelProvider = SomatotypeViewModel_Factory.create(userRepositoryProvider, UpdateMeasurementsMapper_Factory.create(), WaistHipUiMapper_Factory.create(), WeightHeightUiMapper_Factory.create(), SomatotypeMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(SomatotypeFragment fragment) {
      injectSomatotypeFragment(fragment);
    }

    /**
     * Injects the view-model factory, then the shared event helper.
     */
    private SomatotypeFragment injectSomatotypeFragment(SomatotypeFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Somatotype fragment factory: null check, then a new subcomponent.
   */
  private final class SomatotypeFragmentSubcomponentFactory implements FragmentBuilderModule_BindSomatotypeFragment$app_googleEnvProdRelease.SomatotypeFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindSomatotypeFragment$app_googleEnvProdRelease.SomatotypeFragmentSubcomponent create(SomatotypeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SomatotypeFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for ImcEvaluationFragment; ImcViewModel takes only a UserRepository and a
   * StatusRepository, with no mappers.
   */
  private final class ImcEvaluationFragmentSubcomponentImpl implements FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease.ImcEvaluationFragmentSubcomponent {
    /**
     * Assigned after both repository providers.
     */
    private Provider<ImcViewModel> imcViewModelProvider;

    /**
     * Unscoped UserRepository provider over the user API provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped StatusRepository provider over the same user API provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Provider setup only.
     */
    private ImcEvaluationFragmentSubcomponentImpl(ImcEvaluationFragment fragment) {

      initialize(fragment);

    }

    /**
     * Single-entry map for ImcViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ImcViewModel.class, (Provider) imcViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Repositories first, then the view model that captures them.
     */
    private void initialize(ImcEvaluationFragment fragment) {
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.imcViewModelProvider = ImcViewModel_Factory.create(userRepositoryProvider, statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(ImcEvaluationFragment fragment) {
      injectImcEvaluationFragment(fragment);
    }

    /**
     * Sets both InjectionFragment members.
     */
    private ImcEvaluationFragment injectImcEvaluationFragment(ImcEvaluationFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Substitutions-list factory: rejects null, then returns a new subcomponent.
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
   * Subcomponent for SubstitutionsListFragment. DietViewModel is the heaviest view model here:
   * four repositories, four mappers and the root event helper provider.
   */
  private final class SubstitutionsListFragmentSubcomponentImpl implements FragmentBuilderModule_BindSubstitutionsListFragment$app_googleEnvProdRelease.SubstitutionsListFragmentSubcomponent {
    /**
     * Assigned after all four repository providers it captures.
     */
    private Provider<DietViewModel> dietViewModelProvider;

    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped DietRepository provider over the diet API provider.
     */
    private Provider<DietRepository> dietRepositoryProvider;

    /**
     * Unscoped ListRepository provider over the list API provider.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Unscoped StatusRepository provider over the user API provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Provider setup only.
     */
    private SubstitutionsListFragmentSubcomponentImpl(SubstitutionsListFragment instance) {

      initialize(instance);
    }

    /**
     * Single-entry map for DietViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DietViewModel.class, (Provider) dietViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Example cost of one DietViewModel request: it constructs four repositories, so four
     * dispatcher calls and four API provider calls (diet, user, list, user), all backed by one
     * Retrofit. The event helper it receives is the component-wide cached instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SubstitutionsListFragment instance) {
      this.dietRepositoryProvider = DietRepository_Factory.create(coroutineDispatcherProvider, provideDietApiService$app_googleEnvProdReleaseProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.dietViewModelProvider = DietViewModel_Factory.create(dietRepositoryProvider, userRepositoryProvider, GroceriesListMapper_Factory.create(), listRepositoryProvider, HintMapper_Factory.create(), WeightCheckMapper_Factory.create(), ModifyDietMapper_Factory.create(), firebaseEventHelperProvider, statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(SubstitutionsListFragment fragment) {
      injectSubstitutionsListFragment(fragment);
    }

    /**
     * Sets the factory and the shared helper; the helper injected here is the same object
     * DietViewModel receives through firebaseEventHelperProvider.
     */
    private SubstitutionsListFragment injectSubstitutionsListFragment(
        SubstitutionsListFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for WeightFragment; same DietViewModel wiring as the substitutions list, in a
   * separate subcomponent per fragment.
   */
  private final class WeightFragmentSubcomponentImpl implements FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease.WeightFragmentSubcomponent {
    /**
     * Assigned after the four repository providers.
     */
    private Provider<DietViewModel> dietViewModelProvider;

    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped DietRepository provider.
     */
    private Provider<DietRepository> dietRepositoryProvider;

    /**
     * Unscoped ListRepository provider.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Provider setup only.
     */
    private WeightFragmentSubcomponentImpl(WeightFragment instance) {

      initialize(instance);
    }

    /**
     * Single-entry map for DietViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DietViewModel.class, (Provider) dietViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WeightFragment instance) {
      // Diet, user, list and status repositories are assigned before the view model; the root
      // event helper provider is passed as a provider, not as an instance.
      this.dietRepositoryProvider = DietRepository_Factory.create(coroutineDispatcherProvider, provideDietApiService$app_googleEnvProdReleaseProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.dietViewModelProvider = DietViewModel_Factory.create(dietRepositoryProvider, userRepositoryProvider, GroceriesListMapper_Factory.create(), listRepositoryProvider, HintMapper_Factory.create(), WeightCheckMapper_Factory.create(), ModifyDietMapper_Factory.create(), firebaseEventHelperProvider, statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(WeightFragment fragment) {
      injectWeightFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private WeightFragment injectWeightFragment(WeightFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Weight-check factory: null check, then a new subcomponent.
   */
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
   * Subcomponent for WeightCheckFragment, again with the DietViewModel wiring; the weight-check
   * mapper is among the four mappers passed.
   */
  private final class WeightCheckFragmentSubcomponentImpl implements FragmentBuilderModule_BindWeightCheckFragment$app_googleEnvProdRelease.WeightCheckFragmentSubcomponent {
    /**
     * Assigned after the repository providers.
     */
    private Provider<DietViewModel> dietViewModelProvider;

    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped DietRepository provider.
     */
    private Provider<DietRepository> dietRepositoryProvider;

    /**
     * Unscoped ListRepository provider.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Provider setup only.
     */
    private WeightCheckFragmentSubcomponentImpl(WeightCheckFragment instance) {

      initialize(instance);
    }

    /**
     * Single-entry map for DietViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DietViewModel.class, (Provider) dietViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WeightCheckFragment instance) {
      // Same four-repository order as the other DietViewModel subcomponents.
      this.dietRepositoryProvider = DietRepository_Factory.create(coroutineDispatcherProvider, provideDietApiService$app_googleEnvProdReleaseProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.dietViewModelProvider = DietViewModel_Factory.create(dietRepositoryProvider, userRepositoryProvider, GroceriesListMapper_Factory.create(), listRepositoryProvider, HintMapper_Factory.create(), WeightCheckMapper_Factory.create(), ModifyDietMapper_Factory.create(), firebaseEventHelperProvider, statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(WeightCheckFragment fragment) {
      injectWeightCheckFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private WeightCheckFragment injectWeightCheckFragment(WeightCheckFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Nutritional-list factory: null check, then a new subcomponent.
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
   * Subcomponent for NutritionalListFragment; NutritionalListViewModel takes only user and status
   * repositories.
   */
  private final class NutritionalListFragmentSubcomponentImpl implements FragmentBuilderModule_BindNutritionalListFragment$app_googleEnvProdRelease.NutritionalListFragmentSubcomponent {
    /**
     * Assigned after both repository providers.
     */
    private Provider<NutritionalListViewModel> nutritionalListViewModelProvider;

    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Provider setup only.
     */
    private NutritionalListFragmentSubcomponentImpl(NutritionalListFragment instance) {

      initialize(instance);
    }

    /**
     * Single-entry map for NutritionalListViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(NutritionalListViewModel.class, (Provider) nutritionalListViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NutritionalListFragment instance) {
      // User repository, then status, then the view model.
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.nutritionalListViewModelProvider = NutritionalListViewModel_Factory.create(userRepositoryProvider, statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(NutritionalListFragment fragment) {
      injectNutritionalListFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private NutritionalListFragment injectNutritionalListFragment(NutritionalListFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Waist/hip factory: null check, then a new subcomponent.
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
   * Subcomponent for WaistHipInsertionFragment with its own SomatotypeViewModel provider. Even in
   * the same screen as other somatotype fragments, this subcomponent shares no provider objects
   * with theirs.
   */
  private final class WaistHipInsertionFragmentSubcomponentImpl implements FragmentBuilderModule_BindWaistHipInsertionFragment$app_googleEnvProdRelease.WaistHipInsertionFragmentSubcomponent {
    /**
     * Assigned after the user and status repository providers.
     */
    private Provider<SomatotypeViewModel> somatotypeViewModelProvider;

    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Provider setup only.
     */
    private WaistHipInsertionFragmentSubcomponentImpl(WaistHipInsertionFragment instance) {

      initialize(instance);
    }

    /**
     * Single-entry map for SomatotypeViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SomatotypeViewModel.class, (Provider) somatotypeViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WaistHipInsertionFragment instance) {
      // Same order and mapper set as the somatotype fragment subcomponent.
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.somatotypeViewModelProvider = SomatotypeViewModel_Factory.create(userRepositoryProvider, UpdateMeasurementsMapper_Factory.create(), WaistHipUiMapper_Factory.create(), WeightHeightUiMapper_Factory.create(), SomatotypeMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(WaistHipInsertionFragment fragment) {
      injectWaistHipInsertionFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private WaistHipInsertionFragment injectWaistHipInsertionFragment(
        WaistHipInsertionFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Weight/height insertion factory: null check, then a new subcomponent.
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
   * Subcomponent for WeightHeightInsertionFragment, the third separate SomatotypeViewModel wiring
   * among the fragments.
   */
  private final class WeightHeightInsertionFragmentSubcomponentImpl implements FragmentBuilderModule_BindWeightHeightInsertionFragment$app_googleEnvProdRelease.WeightHeightInsertionFragmentSubcomponent {
    /**
     * Assigned after the two repository providers.
     */
    private Provider<SomatotypeViewModel> somatotypeViewModelProvider;

    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Provider setup only.
     */
    private WeightHeightInsertionFragmentSubcomponentImpl(WeightHeightInsertionFragment instance) {

      initialize(instance);
    }

    /**
     * Single-entry map for SomatotypeViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SomatotypeViewModel.class, (Provider) somatotypeViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WeightHeightInsertionFragment instance) {
      // User, status, then view model; the four somatotype mappers are made inline.
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.somatotypeViewModelProvider = SomatotypeViewModel_Factory.create(userRepositoryProvider, UpdateMeasurementsMapper_Factory.create(), WaistHipUiMapper_Factory.create(), WeightHeightUiMapper_Factory.create(), SomatotypeMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(WeightHeightInsertionFragment fragment) {
      injectWeightHeightInsertionFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private WeightHeightInsertionFragment injectWeightHeightInsertionFragment(
        WeightHeightInsertionFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Weight fragment factory: null check, then a new subcomponent.
   */
  private final class WeightFragmentSubcomponentFactory implements FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease.WeightFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease.WeightFragmentSubcomponent create(WeightFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WeightFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Diet-editing factory: null check, then a new subcomponent.
   */
  private final class EditDietFragmentSubcomponentFactory implements FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease.EditDietFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease.EditDietFragmentSubcomponent create(EditDietFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EditDietFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for EditDietFragment. It reaches root fields through explicit
   * DaggerApplicationComponent.this, which is equivalent to the unqualified access used elsewhere.
   */
  private final class EditDietFragmentSubcomponentImpl implements FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease.EditDietFragmentSubcomponent {
    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Unscoped DietRepository provider.
     */
    private Provider<DietRepository> dietRepositoryProvider;

    /**
     * Unscoped ListRepository provider.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Assigned last in initialize, after the four repositories it captures.
     */
    private Provider<DietViewModel> dietViewModelProvider;

    /**
     * Provider setup only.
     */
    private EditDietFragmentSubcomponentImpl(EditDietFragment instance) {
      initialize(instance);
    }

    /**
     * Calls the map method declared below; method order within the class does not matter.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Single-entry map for DietViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DietViewModel.class, (Provider) dietViewModelProvider);
    }

    /**
     * Diet, user, list, status, then the view model; the root event helper provider is handed
     * through unchanged.
     */
    private void initialize(final EditDietFragment instance) {
      this.dietRepositoryProvider = DietRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideDietApiService$app_googleEnvProdReleaseProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.dietViewModelProvider = DietViewModel_Factory.create(dietRepositoryProvider, userRepositoryProvider, GroceriesListMapper_Factory.create(), listRepositoryProvider, HintMapper_Factory.create(), WeightCheckMapper_Factory.create(), ModifyDietMapper_Factory.create(), DaggerApplicationComponent.this.firebaseEventHelperProvider, statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(EditDietFragment fragment) {
      injectEditDietFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private EditDietFragment injectEditDietFragment(EditDietFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, DaggerApplicationComponent.this.firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Grocery factory: null check, then a new subcomponent.
   */
  private final class GroceryFragmentSubcomponentFactory implements FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease.GroceryFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease.GroceryFragmentSubcomponent create(GroceryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GroceryFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for GroceryFragment with two view models. DietViewModel and WearableViewModel
   * receive the same dietRepositoryProvider and statusRepositoryProvider objects.
   */
  private final class GroceryFragmentSubcomponentImpl implements FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease.GroceryFragmentSubcomponent {
    /**
     * Unscoped UserRepository provider, used only by DietViewModel.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Shared by both view models, but unscoped: each view model request creates its own
     * StatusRepository.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Shared by both view models. Example: requesting DietViewModel and then WearableViewModel
     * constructs two separate DietRepository objects.
     */
    private Provider<DietRepository> dietRepositoryProvider;

    /**
     * Unscoped ListRepository provider, used only by DietViewModel.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Assigned after the four repository providers.
     */
    private Provider<DietViewModel> dietViewModelProvider;

    /**
     * Assigned after diet and status repository providers.
     */
    private Provider<WearableViewModel> wearableViewModelProvider;

    /**
     * Provider setup only.
     */
    private GroceryFragmentSubcomponentImpl(GroceryFragment instance) {
      initialize(instance);
    }

    /**
     * New factory over the two-entry map per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * MapBuilder with size hint 2 for the two ViewModel keys; either class can be looked up in the
     * map handed to the factory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(DietViewModel.class, (Provider) dietViewModelProvider).put(WearableViewModel.class, (Provider) wearableViewModelProvider).build();
    }

    /**
     * Repositories first, then both view models; WearableViewModel reuses the diet and status
     * providers assigned above.
     */
    private void initialize(final GroceryFragment instance) {
      this.dietRepositoryProvider = DietRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideDietApiService$app_googleEnvProdReleaseProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.dietViewModelProvider = DietViewModel_Factory.create(dietRepositoryProvider, userRepositoryProvider, GroceriesListMapper_Factory.create(), listRepositoryProvider, HintMapper_Factory.create(), WeightCheckMapper_Factory.create(), ModifyDietMapper_Factory.create(), DaggerApplicationComponent.this.firebaseEventHelperProvider, statusRepositoryProvider);
      this.wearableViewModelProvider = WearableViewModel_Factory.create(dietRepositoryProvider, WearableMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(GroceryFragment fragment) {
      injectGroceryFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private GroceryFragment injectGroceryFragment(GroceryFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, DaggerApplicationComponent.this.firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Daily pager factory: null check, then a new subcomponent.
   */
  private final class DietDailyPagerFragmentSubcomponentFactory implements FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease.DietDailyPagerFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease.DietDailyPagerFragmentSubcomponent create(
        DietDailyPagerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DietDailyPagerFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for DietDailyPagerFragment, wired identically to the grocery one: two view models
   * over shared, still unscoped, repository providers.
   */
  private final class DietDailyPagerFragmentSubcomponentImpl implements FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease.DietDailyPagerFragmentSubcomponent {
    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped StatusRepository provider, used by both view models.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Unscoped DietRepository provider, used by both view models.
     */
    private Provider<DietRepository> dietRepositoryProvider;

    /**
     * Unscoped ListRepository provider.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Assigned after all four repositories.
     */
    private Provider<DietViewModel> dietViewModelProvider;

    /**
     * Assigned after diet and status repositories.
     */
    private Provider<WearableViewModel> wearableViewModelProvider;

    /**
     * Provider setup only.
     */
    private DietDailyPagerFragmentSubcomponentImpl(DietDailyPagerFragment instance) {
      initialize(instance);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Two-entry map: DietViewModel and WearableViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(DietViewModel.class, (Provider) dietViewModelProvider).put(WearableViewModel.class, (Provider) wearableViewModelProvider).build();
    }

    /**
     * Same order as the grocery subcomponent.
     */
    private void initialize(final DietDailyPagerFragment instance) {
      this.dietRepositoryProvider = DietRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideDietApiService$app_googleEnvProdReleaseProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.dietViewModelProvider = DietViewModel_Factory.create(dietRepositoryProvider, userRepositoryProvider, GroceriesListMapper_Factory.create(), listRepositoryProvider, HintMapper_Factory.create(), WeightCheckMapper_Factory.create(), ModifyDietMapper_Factory.create(), DaggerApplicationComponent.this.firebaseEventHelperProvider, statusRepositoryProvider);
      this.wearableViewModelProvider = WearableViewModel_Factory.create(dietRepositoryProvider, WearableMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(DietDailyPagerFragment fragment) {
      injectDietDailyPagerFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private DietDailyPagerFragment injectDietDailyPagerFragment(DietDailyPagerFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, DaggerApplicationComponent.this.firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Weekly diet factory: null check, then a new subcomponent.
   */
  private final class DietWeeklyFragmentSubcomponentFactory implements FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease.DietWeeklyFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease.DietWeeklyFragmentSubcomponent create(
        DietWeeklyFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DietWeeklyFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for DietWeeklyFragment; only DietViewModel is mapped, so no WearableViewModel
   * provider is built.
   */
  private final class DietWeeklyFragmentSubcomponentImpl implements FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease.DietWeeklyFragmentSubcomponent {
    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Unscoped DietRepository provider.
     */
    private Provider<DietRepository> dietRepositoryProvider;

    /**
     * Unscoped ListRepository provider.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Assigned after the four repositories.
     */
    private Provider<DietViewModel> dietViewModelProvider;

    /**
     * Provider setup only.
     */
    private DietWeeklyFragmentSubcomponentImpl(DietWeeklyFragment instance) {
      initialize(instance);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Single-entry map for DietViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DietViewModel.class, (Provider) dietViewModelProvider);
    }

    /**
     * Diet, user, list, status, then the view model.
     */
    private void initialize(final DietWeeklyFragment instance) {
      this.dietRepositoryProvider = DietRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideDietApiService$app_googleEnvProdReleaseProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.dietViewModelProvider = DietViewModel_Factory.create(dietRepositoryProvider, userRepositoryProvider, GroceriesListMapper_Factory.create(), listRepositoryProvider, HintMapper_Factory.create(), WeightCheckMapper_Factory.create(), ModifyDietMapper_Factory.create(), DaggerApplicationComponent.this.firebaseEventHelperProvider, statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(DietWeeklyFragment fragment) {
      injectDietWeeklyFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private DietWeeklyFragment injectDietWeeklyFragment(DietWeeklyFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, DaggerApplicationComponent.this.firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Daily diet factory: null check, then a new subcomponent.
   */
  private final class DietDailyFragmentSubcomponentFactory implements FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease.DietDailyFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease.DietDailyFragmentSubcomponent create(
        DietDailyFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DietDailyFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for DietDailyFragment, with the same two-view-model wiring as the grocery and
   * daily pager subcomponents.
   */
  private final class DietDailyFragmentSubcomponentImpl implements FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease.DietDailyFragmentSubcomponent {
    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped StatusRepository provider, feeding both view models.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Unscoped DietRepository provider, feeding both view models.
     */
    private Provider<DietRepository> dietRepositoryProvider;

    /**
     * Unscoped ListRepository provider.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Assigned after the four repositories.
     */
    private Provider<DietViewModel> dietViewModelProvider;

    /**
     * Assigned after diet and status repositories.
     */
    private Provider<WearableViewModel> wearableViewModelProvider;

    /**
     * Provider setup only.
     */
    private DietDailyFragmentSubcomponentImpl(DietDailyFragment instance) {
      initialize(instance);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Two-entry map keyed by DietViewModel and WearableViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(DietViewModel.class, (Provider) dietViewModelProvider).put(WearableViewModel.class, (Provider) wearableViewModelProvider).build();
    }

    /**
     * Repositories, then DietViewModel, then WearableViewModel.
     */
    private void initialize(final DietDailyFragment instance) {
      this.dietRepositoryProvider = DietRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideDietApiService$app_googleEnvProdReleaseProvider);
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.dietViewModelProvider = DietViewModel_Factory.create(dietRepositoryProvider, userRepositoryProvider, GroceriesListMapper_Factory.create(), listRepositoryProvider, HintMapper_Factory.create(), WeightCheckMapper_Factory.create(), ModifyDietMapper_Factory.create(), DaggerApplicationComponent.this.firebaseEventHelperProvider, statusRepositoryProvider);
      this.wearableViewModelProvider = WearableViewModel_Factory.create(dietRepositoryProvider, WearableMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(DietDailyFragment fragment) {
      injectDietDailyFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private DietDailyFragment injectDietDailyFragment(DietDailyFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, DaggerApplicationComponent.this.firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Privacy-edit factory: null check, then a new subcomponent.
   */
  private final class EditPrivacyFragmentSubcomponentFactory
      implements FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease.EditPrivacyFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease.EditPrivacyFragmentSubcomponent create(
        EditPrivacyFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EditPrivacyFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for EditPrivacyFragment. It exposes all three menu view models, which share one
   * user and one status repository provider (each still unscoped).
   */
  private final class EditPrivacyFragmentSubcomponentImpl
      implements FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease.EditPrivacyFragmentSubcomponent {
    /**
     * Unscoped UserRepository provider used by all three view models.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped StatusRepository provider used by all three view models.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * UserMenuViewModel: user repository, menu and logout mappers, status repository.
     */
    private Provider<UserMenuViewModel> userMenuViewModelProvider;

    /**
     * EditPasswordViewModel: user repository, change-password mapper, status repository.
     */
    private Provider<EditPasswordViewModel> editPasswordViewModelProvider;

    /**
     * EditPrivacyViewModel: user repository, privacy mapper, status repository.
     */
    private Provider<EditPrivacyViewModel> editPrivacyViewModelProvider;

    /**
     * Provider setup only.
     */
    private EditPrivacyFragmentSubcomponentImpl(EditPrivacyFragment editPrivacyFragment) {

      initialize(editPrivacyFragment);

    }

    /**
     * Three-entry map, size hint 3, covering the menu, password and privacy view models.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(UserMenuViewModel.class, (Provider) userMenuViewModelProvider).put(EditPasswordViewModel.class, (Provider) editPasswordViewModelProvider).put(EditPrivacyViewModel.class, (Provider) editPrivacyViewModelProvider).build();
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditPrivacyFragment editPrivacyFragment) {
      // Both repositories first, then the three view models in any order, since none depends on
      // another.
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.userMenuViewModelProvider = UserMenuViewModel_Factory.create(userRepositoryProvider, UserMenuMapper_Factory.create(), LogoutMapper_Factory.create(), statusRepositoryProvider);
      this.editPasswordViewModelProvider = EditPasswordViewModel_Factory.create(userRepositoryProvider, ChangePasswordMapper_Factory.create(), statusRepositoryProvider);
      this.editPrivacyViewModelProvider = EditPrivacyViewModel_Factory.create(userRepositoryProvider, EditPrivacyMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(EditPrivacyFragment fragment) {
      injectEditPrivacyFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private EditPrivacyFragment injectEditPrivacyFragment(EditPrivacyFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Password-edit factory: null check, then a new subcomponent.
   */
  private final class EditPasswordFragmentSubcomponentFactory
      implements FragmentBuilderModule_BindEditPasswordFragment$app_googleEnvProdRelease.EditPasswordFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindEditPasswordFragment$app_googleEnvProdRelease.EditPasswordFragmentSubcomponent create(
        EditPasswordFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EditPasswordFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for EditPasswordFragment, with the same three-view-model map as the menu and
   * privacy fragments.
   */
  private final class EditPasswordFragmentSubcomponentImpl
      implements FragmentBuilderModule_BindEditPasswordFragment$app_googleEnvProdRelease.EditPasswordFragmentSubcomponent {
    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * UserMenuViewModel provider.
     */
    private Provider<UserMenuViewModel> userMenuViewModelProvider;

    /**
     * EditPasswordViewModel provider.
     */
    private Provider<EditPasswordViewModel> editPasswordViewModelProvider;

    /**
     * EditPrivacyViewModel provider.
     */
    private Provider<EditPrivacyViewModel> editPrivacyViewModelProvider;

    /**
     * Provider setup only.
     */
    private EditPasswordFragmentSubcomponentImpl(EditPasswordFragment editPasswordFragment) {

      initialize(editPasswordFragment);

    }

    /**
     * Three-entry map identical in keys to the privacy subcomponent's.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(UserMenuViewModel.class, (Provider) userMenuViewModelProvider).put(EditPasswordViewModel.class, (Provider) editPasswordViewModelProvider).put(EditPrivacyViewModel.class, (Provider) editPrivacyViewModelProvider).build();
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditPasswordFragment editPasswordFragment) {
      // Repositories first, then the three view models.
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.userMenuViewModelProvider = UserMenuViewModel_Factory.create(userRepositoryProvider, UserMenuMapper_Factory.create(), LogoutMapper_Factory.create(), statusRepositoryProvider);
      this.editPasswordViewModelProvider = EditPasswordViewModel_Factory.create(userRepositoryProvider, ChangePasswordMapper_Factory.create(), statusRepositoryProvider);
      this.editPrivacyViewModelProvider = EditPrivacyViewModel_Factory.create(userRepositoryProvider, EditPrivacyMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(EditPasswordFragment fragment) {
      injectEditPasswordFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private EditPasswordFragment injectEditPasswordFragment(EditPasswordFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * User-menu factory: null check, then a new subcomponent.
   */
  private final class UserMenuFragmentSubcomponentFactory
      implements FragmentBuilderModule_BindUserMenuFragment$app_googleEnvProdRelease.UserMenuFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindUserMenuFragment$app_googleEnvProdRelease.UserMenuFragmentSubcomponent create(
        UserMenuFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UserMenuFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for UserMenuFragment, the third menu target with the same three mapped view
   * models.
   */
  private final class UserMenuFragmentSubcomponentImpl
      implements FragmentBuilderModule_BindUserMenuFragment$app_googleEnvProdRelease.UserMenuFragmentSubcomponent {
    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * UserMenuViewModel provider.
     */
    private Provider<UserMenuViewModel> userMenuViewModelProvider;

    /**
     * EditPasswordViewModel provider.
     */
    private Provider<EditPasswordViewModel> editPasswordViewModelProvider;

    /**
     * EditPrivacyViewModel provider.
     */
    private Provider<EditPrivacyViewModel> editPrivacyViewModelProvider;

    /**
     * Provider setup only.
     */
    private UserMenuFragmentSubcomponentImpl(UserMenuFragment userMenuFragment) {

      initialize(userMenuFragment);

    }

    /**
     * Three-entry map for the menu, password and privacy view models.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(UserMenuViewModel.class, (Provider) userMenuViewModelProvider).put(EditPasswordViewModel.class, (Provider) editPasswordViewModelProvider).put(EditPrivacyViewModel.class, (Provider) editPrivacyViewModelProvider).build();
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserMenuFragment userMenuFragment) {
      // Repositories first, then the three view models.
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.userMenuViewModelProvider = UserMenuViewModel_Factory.create(userRepositoryProvider, UserMenuMapper_Factory.create(), LogoutMapper_Factory.create(), statusRepositoryProvider);
      this.editPasswordViewModelProvider = EditPasswordViewModel_Factory.create(userRepositoryProvider, ChangePasswordMapper_Factory.create(), statusRepositoryProvider);
      this.editPrivacyViewModelProvider = EditPrivacyViewModel_Factory.create(userRepositoryProvider, EditPrivacyMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(UserMenuFragment fragment) {
      injectUserMenuFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private UserMenuFragment injectUserMenuFragment(UserMenuFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Personal-data factory: null check, then a new subcomponent.
   */
  private final class EditPersonalDataFragmentSubcomponentFactory
      implements FragmentBuilderModule_BindEditDataFragment$app_googleEnvProdRelease.EditPersonalDataFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindEditDataFragment$app_googleEnvProdRelease.EditPersonalDataFragmentSubcomponent create(
        EditPersonalDataFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EditPersonalDataFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for EditPersonalDataFragment with ProfileViewModel and UserRegistrationViewModel;
   * only the latter needs a ListRepository.
   */
  private final class EditPersonalDataFragmentSubcomponentImpl
      implements FragmentBuilderModule_BindEditDataFragment$app_googleEnvProdRelease.EditPersonalDataFragmentSubcomponent {
    /**
     * Assigned mid-way through initialize, before the view model that captures it.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Unscoped UserRepository provider shared by both view models.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped StatusRepository provider shared by both view models.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * ProfileViewModel: user repository, two personal-data mappers, status repository.
     */
    private Provider<ProfileViewModel> profileViewModelProvider;

    /**
     * UserRegistrationViewModel: user and list repositories, province and register mappers, status
     * repository.
     */
    private Provider<UserRegistrationViewModel> userRegistrationViewModelProvider;

    /**
     * Provider setup only.
     */
    private EditPersonalDataFragmentSubcomponentImpl(
        EditPersonalDataFragment editPersonalDataFragment) {

      initialize(editPersonalDataFragment);

    }

    /**
     * Two-entry map keyed by ProfileViewModel and UserRegistrationViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(UserRegistrationViewModel.class, (Provider) userRegistrationViewModelProvider).build();
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * ListRepository is assigned after ProfileViewModel, which never reads it, and before
     * UserRegistrationViewModel, which captures it. Moving it below that line would hand the
     * factory null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EditPersonalDataFragment editPersonalDataFragment) {
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(userRepositoryProvider, EditPersonalDataMapper_Factory.create(), EditPMResponseMapper_Factory.create(), statusRepositoryProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      this.userRegistrationViewModelProvider = UserRegistrationViewModel_Factory.create(userRepositoryProvider, listRepositoryProvider, ProvinceMapper_Factory.create(), RegisterMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(EditPersonalDataFragment fragment) {
      injectEditPersonalDataFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private EditPersonalDataFragment injectEditPersonalDataFragment(
        EditPersonalDataFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Target-weight registration factory: null check, then a new subcomponent.
   */
  private final class RegDietTargetWeightFragmentSubcomponentFactory
      implements FragmentBuilderModule_BindDietRegTargetWeightFragment$app_googleEnvProdRelease.RegDietTargetWeightFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindDietRegTargetWeightFragment$app_googleEnvProdRelease.RegDietTargetWeightFragmentSubcomponent create(
        RegDietTargetWeightFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RegDietTargetWeightFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for RegDietTargetWeightFragment. DietRegistrationViewModel takes list and diet
   * repositories, six mappers and a status repository, but no UserRepository.
   */
  private final class RegDietTargetWeightFragmentSubcomponentImpl
      implements FragmentBuilderModule_BindDietRegTargetWeightFragment$app_googleEnvProdRelease.RegDietTargetWeightFragmentSubcomponent {
    /**
     * Unscoped ListRepository provider.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Unscoped DietRepository provider.
     */
    private Provider<DietRepository> dietRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Assigned after the three repositories.
     */
    private Provider<DietRegistrationViewModel> dietRegistrationViewModelProvider;

    /**
     * Provider setup only.
     */
    private RegDietTargetWeightFragmentSubcomponentImpl(
        RegDietTargetWeightFragment regDietTargetWeightFragment) {

      initialize(regDietTargetWeightFragment);

    }

    /**
     * Single-entry map for DietRegistrationViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DietRegistrationViewModel.class, (Provider) dietRegistrationViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * List, diet, status, then the view model with its six inline mapper factories.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RegDietTargetWeightFragment regDietTargetWeightFragment) {
      this.listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      this.dietRepositoryProvider = DietRepository_Factory.create(coroutineDispatcherProvider, provideDietApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.dietRegistrationViewModelProvider = DietRegistrationViewModel_Factory.create(listRepositoryProvider, dietRepositoryProvider, TargetWeightUiMapper_Factory.create(), DietRegistrationUIMapper_Factory.create(), DailyActivityMapper_Factory.create(), WeeklyActivityMapper_Factory.create(), CuisinesMapper_Factory.create(), DietMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(RegDietTargetWeightFragment fragment) {
      injectRegDietTargetWeightFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private RegDietTargetWeightFragment injectRegDietTargetWeightFragment(
        RegDietTargetWeightFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Weight/height registration factory: null check, then a new subcomponent.
   */
  private final class RegWeightHeightFragmentSubcomponentFactory implements FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease.RegWeightHeightFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease.RegWeightHeightFragmentSubcomponent create(
        RegWeightHeightFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RegWeightHeightFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Password-recovery factory: null check, then a new subcomponent.
   */
  private final class RecoverPasswordFragmentSubcomponentFactory implements FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease.RecoverPasswordFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease.RecoverPasswordFragmentSubcomponent create(
        RecoverPasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RecoverPasswordFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Login factory: null check, then a new subcomponent.
   */
  private final class LoginFragmentSubcomponentFactory implements FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease.LoginFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease.LoginFragmentSubcomponent create(
        LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subscription factory: null check, then a new subcomponent.
   */
  private final class SubscriptionFragmentSubcomponentFactory implements FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease.SubscriptionFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease.SubscriptionFragmentSubcomponent create(
        SubscriptionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SubscriptionFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Home factory: null check, then a new subcomponent.
   */
  private final class HomeFragmentSubcomponentFactory implements FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease.HomeFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease.HomeFragmentSubcomponent create(
        HomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Home pager factory: null check, then a new subcomponent.
   */
  private final class HomeViewPagerFragmentSubcomponentFactory implements FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease.HomeViewPagerFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease.HomeViewPagerFragmentSubcomponent create(
        HomeViewPagerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeViewPagerFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for RegWeightHeightFragment, wired to UserRegistrationViewModel exactly like the
   * registration activities.
   */
  private final class RegWeightHeightFragmentSubcomponentImpl implements FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease.RegWeightHeightFragmentSubcomponent {
    /**
     * Unscoped ListRepository provider.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Assigned after all three repositories.
     */
    private Provider<UserRegistrationViewModel> userRegistrationViewModelProvider;

    /**
     * Provider setup only.
     */
    private RegWeightHeightFragmentSubcomponentImpl(RegWeightHeightFragment fragment) {

      initialize(fragment);

    }

    /**
     * The three repository fields are assigned without this., which is equivalent; all must
     * precede the view model provider.
     */
    private void initialize(RegWeightHeightFragment fragment) {
      userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.userRegistrationViewModelProvider = UserRegistrationViewModel_Factory.create(userRepositoryProvider, listRepositoryProvider, ProvinceMapper_Factory.create(), RegisterMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Single-entry map for UserRegistrationViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(UserRegistrationViewModel.class, (Provider) userRegistrationViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(RegWeightHeightFragment fragment) {
      injectRegWeightHeightFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private RegWeightHeightFragment injectRegWeightHeightFragment(RegWeightHeightFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for RecoverPasswordFragment; RecoverPasswordViewModel takes a user repository, a
   * mapper and a status repository.
   */
  private final class RecoverPasswordFragmentSubcomponentImpl implements FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease.RecoverPasswordFragmentSubcomponent {
    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Assigned after both repositories.
     */
    private Provider<RecoverPasswordViewModel> recoverPasswordViewModelProvider;

    /**
     * Provider setup only.
     */
    private RecoverPasswordFragmentSubcomponentImpl(RecoverPasswordFragment fragment) {

      initialize(fragment);

    }

    /**
     * User, then status, then the view model.
     */
    private void initialize(RecoverPasswordFragment fragment) {
      userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.recoverPasswordViewModelProvider = RecoverPasswordViewModel_Factory.create(userRepositoryProvider, RecoverPasswordMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Single-entry map for RecoverPasswordViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(RecoverPasswordViewModel.class, (Provider) recoverPasswordViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(RecoverPasswordFragment fragment) {
      injectRecoverPasswordFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private RecoverPasswordFragment injectRecoverPasswordFragment(
        RecoverPasswordFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for LoginFragment; LoginViewModel takes a user repository, the login mapper and a
   * status repository.
   */
  private final class LoginFragmentSubcomponentImpl implements FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease.LoginFragmentSubcomponent {
    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Assigned after both repositories.
     */
    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Provider setup only.
     */
    private LoginFragmentSubcomponentImpl(LoginFragment fragment) {

      initialize(fragment);

    }

    /**
     * User, then status, then the view model.
     */
    private void initialize(LoginFragment fragment) {
      userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(userRepositoryProvider, LoginMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Single-entry map for LoginViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(LoginViewModel.class, (Provider) loginViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for SubscriptionFragment, the only place a SubscriptionRepository is built, over
   * the user API provider.
   */
  private final class SubscriptionFragmentSubcomponentImpl implements FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease.SubscriptionFragmentSubcomponent {
    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Unscoped SubscriptionRepository provider, also backed by the user API provider.
     */
    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    /**
     * Assigned after both repositories.
     */
    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    /**
     * Provider setup only.
     */
    private SubscriptionFragmentSubcomponentImpl(SubscriptionFragment fragment) {

      initialize(fragment);

    }

    /**
     * Subscription, then status, then the view model.
     */
    private void initialize(SubscriptionFragment fragment) {
      subscriptionRepositoryProvider = SubscriptionRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(subscriptionRepositoryProvider, statusRepositoryProvider);
    }

    /**
     * Single-entry map for SubscriptionViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(SubscriptionFragment fragment) {
      injectSubscriptionFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for HomeFragment with HomeViewModel and WearableViewModel, which share the status
   * repository provider.
   */
  private final class HomeFragmentSubcomponentImpl implements FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease.HomeFragmentSubcomponent {
    /**
     * Unscoped ListRepository provider, used only by HomeViewModel.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Unscoped StatusRepository provider, used by both view models.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * HomeViewModel: header mapper, list repository, root event helper provider, status
     * repository.
     */
    private Provider<HomeViewModel> homeViewModelProvider;

    /**
     * Unscoped DietRepository provider, used only by WearableViewModel.
     */
    private Provider<DietRepository> dietRepositoryProvider;

    /**
     * Assigned after diet and status repository providers.
     */
    private Provider<WearableViewModel> wearableViewModelProvider;

    /**
     * Provider setup only.
     */
    private HomeFragmentSubcomponentImpl(HomeFragment fragment) {

      initialize(fragment);

    }

    /**
     * HomeViewModel is created before dietRepositoryProvider because it never reads it.
     * WearableViewModel must come after it, since it captures that field.
     */
    private void initialize(HomeFragment fragment) {
      listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.homeViewModelProvider = HomeViewModel_Factory.create(HomeHeaderMapper_Factory.create(), listRepositoryProvider, firebaseEventHelperProvider, statusRepositoryProvider);
      this.dietRepositoryProvider = DietRepository_Factory.create(coroutineDispatcherProvider, provideDietApiService$app_googleEnvProdReleaseProvider);
      this.wearableViewModelProvider = WearableViewModel_Factory.create(dietRepositoryProvider, WearableMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Two-entry map keyed by HomeViewModel and WearableViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(WearableViewModel.class, (Provider) wearableViewModelProvider).build();
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for HomeViewPagerFragment; it maps only HomeViewModel, so no diet repository is
   * created.
   */
  private final class HomeViewPagerFragmentSubcomponentImpl implements FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease.HomeViewPagerFragmentSubcomponent {
    /**
     * Unscoped ListRepository provider.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Assigned after both repositories; also receives the root event helper provider.
     */
    private Provider<HomeViewModel> homeViewModelProvider;

    /**
     * Provider setup only.
     */
    private HomeViewPagerFragmentSubcomponentImpl(HomeViewPagerFragment fragment) {

      initialize(fragment);

    }

    /**
     * List, then status, then the view model.
     */
    private void initialize(HomeViewPagerFragment fragment) {
      listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.homeViewModelProvider = HomeViewModel_Factory.create(HomeHeaderMapper_Factory.create(), listRepositoryProvider, firebaseEventHelperProvider, statusRepositoryProvider);
    }

    /**
     * Single-entry map for HomeViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(HomeViewModel.class, (Provider) homeViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(HomeViewPagerFragment fragment) {
      injectHomeViewPagerFragment(fragment);
    }

    /**
     * Sets the factory and shared helper.
     */
    private HomeViewPagerFragment injectHomeViewPagerFragment(HomeViewPagerFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * User-registration activity factory: null check, then a new subcomponent.
   */
  private final class UserRegistrationActivitySubcomponentFactory implements ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease.UserRegistrationActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease.UserRegistrationActivitySubcomponent create(
        UserRegistrationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserRegistrationActivitySubcomponentImpl(activity);
    }
  }

  /**
   * User-diet registration activity factory: null check, then a new subcomponent.
   */
  private final class UserDietRegistrationActivitySubcomponentFactory implements ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease.UserDietRegistrationActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease.UserDietRegistrationActivitySubcomponent create(
        UserDietRegistrationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserDietRegistrationActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Final-registration activity factory: null check, then a new subcomponent.
   */
  private final class UserFinalRegistrationActivitySubcomponentFactory implements ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease.UserFinalRegistrationActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease.UserFinalRegistrationActivitySubcomponent create(
        UserFinalRegistrationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserFinalRegistrationActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Somatotype activity factory: null check, then a new subcomponent.
   */
  private final class SomatotypeActivitySubcomponentFactory implements ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease.SomatotypeActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease.SomatotypeActivitySubcomponent create(
        SomatotypeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SomatotypeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * YouTube activity factory: null check, then a new subcomponent.
   */
  private final class YouTubeActivitySubcomponentFactory implements ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease.YouTubeActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease.YouTubeActivitySubcomponent create(
        YouTubeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new YouTubeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for UserRegistrationActivity. Activity subcomponents inject through
   * InjectionActivity_MembersInjector instead of the fragment injector, but set the same two
   * members.
   */
  private final class UserRegistrationActivitySubcomponentImpl implements ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease.UserRegistrationActivitySubcomponent {
    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped ListRepository provider.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Assigned after the three repositories.
     */
    private Provider<UserRegistrationViewModel> userRegistrationViewModelProvider;

    /**
     * Provider setup only.
     */
    private UserRegistrationActivitySubcomponentImpl(UserRegistrationActivity activity) {
      initialize(activity);
    }

    /**
     * Single-entry map for UserRegistrationViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(UserRegistrationViewModel.class, (Provider) userRegistrationViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * User, list, status, then the view model with province and register mappers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UserRegistrationActivity activity) {
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.userRegistrationViewModelProvider = UserRegistrationViewModel_Factory.create(userRepositoryProvider, listRepositoryProvider, ProvinceMapper_Factory.create(), RegisterMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(UserRegistrationActivity activity) {
      injectUserRegistrationActivity(activity);
    }

    /**
     * Sets the activity's view-model factory, then the shared event helper.
     */
    private UserRegistrationActivity injectUserRegistrationActivity(UserRegistrationActivity instance) {
      InjectionActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionActivity_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for UserDietRegistrationActivity. UserDietRegistrationViewModel takes list and
   * diet repositories, six mappers (including the province mapper also used by user registration)
   * and a status repository.
   */
  private final class UserDietRegistrationActivitySubcomponentImpl implements ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease.UserDietRegistrationActivitySubcomponent {
    /**
     * Unscoped ListRepository provider.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Unscoped DietRepository provider.
     */
    private Provider<DietRepository> dietRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Assigned after the three repositories.
     */
    private Provider<UserDietRegistrationViewModel> userDietRegistrationViewModelProvider;

    /**
     * Provider setup only.
     */
    private UserDietRegistrationActivitySubcomponentImpl(UserDietRegistrationActivity activity) {
      initialize(activity);
    }

    /**
     * Single-entry map for UserDietRegistrationViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(UserDietRegistrationViewModel.class, (Provider) userDietRegistrationViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * List, diet, status, then the view model.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UserDietRegistrationActivity activity) {
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      this.dietRepositoryProvider = DietRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideDietApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.userDietRegistrationViewModelProvider = UserDietRegistrationViewModel_Factory.create(listRepositoryProvider, dietRepositoryProvider, DietRegistrationUIMapper_Factory.create(), UserDietRegisterMapper_Factory.create(), DailyActivityMapper_Factory.create(), WeeklyActivityMapper_Factory.create(), CuisinesMapper_Factory.create(), ProvinceMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(UserDietRegistrationActivity activity) {
      injectUserDietRegistrationActivity(activity);
    }

    /**
     * Sets the activity's factory and shared helper.
     */
    private UserDietRegistrationActivity injectUserDietRegistrationActivity(
        UserDietRegistrationActivity instance) {
      InjectionActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionActivity_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for UserFinalRegistrationActivity, with UserRegistrationViewModel wiring
   * identical to the user-registration activity.
   */
  private final class UserFinalRegistrationActivitySubcomponentImpl implements ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease.UserFinalRegistrationActivitySubcomponent {
    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped ListRepository provider.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Assigned after the three repositories.
     */
    private Provider<UserRegistrationViewModel> userRegistrationViewModelProvider;

    /**
     * Provider setup only.
     */
    private UserFinalRegistrationActivitySubcomponentImpl(UserFinalRegistrationActivity activity) {
      initialize(activity);
    }

    /**
     * Single-entry map for UserRegistrationViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(UserRegistrationViewModel.class, (Provider) userRegistrationViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * User, list, status, then the view model.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UserFinalRegistrationActivity activity) {
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.userRegistrationViewModelProvider = UserRegistrationViewModel_Factory.create(userRepositoryProvider, listRepositoryProvider, ProvinceMapper_Factory.create(), RegisterMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(UserFinalRegistrationActivity activity) {
      injectUserFinalRegistrationActivity(activity);
    }

    /**
     * Sets the activity's factory and shared helper.
     */
    private UserFinalRegistrationActivity injectUserFinalRegistrationActivity(
        UserFinalRegistrationActivity instance) {
      InjectionActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionActivity_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for DietRegistrationActivity, with the same DietRegistrationViewModel wiring as
   * the target-weight fragment.
   */
  private final class DietRegistrationActivitySubcomponentImpl implements ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease.DietRegistrationActivitySubcomponent {
    /**
     * Unscoped ListRepository provider.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Unscoped DietRepository provider.
     */
    private Provider<DietRepository> dietRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Assigned after the three repositories.
     */
    private Provider<DietRegistrationViewModel> dietRegistrationViewModelProvider;

    /**
     * Provider setup only.
     */
    private DietRegistrationActivitySubcomponentImpl(DietRegistrationActivity activity) {
      initialize(activity);
    }

    /**
     * Single-entry map for DietRegistrationViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DietRegistrationViewModel.class, (Provider) dietRegistrationViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * List, diet, status, then the view model with six inline mappers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DietRegistrationActivity activity) {
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      this.dietRepositoryProvider = DietRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideDietApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.dietRegistrationViewModelProvider = DietRegistrationViewModel_Factory.create(listRepositoryProvider, dietRepositoryProvider, TargetWeightUiMapper_Factory.create(), DietRegistrationUIMapper_Factory.create(), DailyActivityMapper_Factory.create(), WeeklyActivityMapper_Factory.create(), CuisinesMapper_Factory.create(), DietMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(DietRegistrationActivity activity) {
      injectDietRegistrationActivity(activity);
    }

    /**
     * Sets the activity's factory and shared helper.
     */
    private DietRegistrationActivity injectDietRegistrationActivity(DietRegistrationActivity instance) {
      InjectionActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionActivity_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for SomatotypeActivity, with the same SomatotypeViewModel wiring as the three
   * somatotype fragments but its own providers.
   */
  private final class SomatotypeActivitySubcomponentImpl implements ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease.SomatotypeActivitySubcomponent {
    /**
     * Unscoped UserRepository provider.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Unscoped StatusRepository provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Assigned after both repositories.
     */
    private Provider<SomatotypeViewModel> somatotypeViewModelProvider;

    /**
     * Provider setup only.
     */
    private SomatotypeActivitySubcomponentImpl(SomatotypeActivity activity) {
      initialize(activity);
    }

    /**
     * Single-entry map for SomatotypeViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SomatotypeViewModel.class, (Provider) somatotypeViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * User, status, then the view model with four inline mappers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SomatotypeActivity activity) {
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.somatotypeViewModelProvider = SomatotypeViewModel_Factory.create(userRepositoryProvider, UpdateMeasurementsMapper_Factory.create(), WaistHipUiMapper_Factory.create(), WeightHeightUiMapper_Factory.create(), SomatotypeMapper_Factory.create(), statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(SomatotypeActivity activity) {
      injectSomatotypeActivity(activity);
    }

    /**
     * Sets the activity's factory and shared helper.
     */
    private SomatotypeActivity injectSomatotypeActivity(SomatotypeActivity instance) {
      InjectionActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionActivity_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for YouTubeActivity, the lightest wiring: YouTubeViewModel takes only a
   * StatusRepository.
   */
  private final class YouTubeActivitySubcomponentImpl implements ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease.YouTubeActivitySubcomponent {
    /**
     * Unscoped StatusRepository provider over the user API provider.
     */
    private Provider<StatusRepository> statusRepositoryProvider;

    /**
     * Assigned after the status repository provider it captures.
     */
    private Provider<YouTubeViewModel> youTubeViewModelProvider;

    /**
     * Provider setup only.
     */
    private YouTubeActivitySubcomponentImpl(YouTubeActivity activity) {
      initialize(activity);
    }

    /**
     * Single-entry map for YouTubeViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(YouTubeViewModel.class, (Provider) youTubeViewModelProvider);
    }

    /**
     * New factory per injection.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Status repository first, then the view model.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final YouTubeActivity activity) {
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.youTubeViewModelProvider = YouTubeViewModel_Factory.create(statusRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method.
     */
    @Override
    public void inject(YouTubeActivity activity) {
      injectYouTubeActivity(activity);
    }

    /**
     * Sets the activity's factory and shared helper.
     */
    private YouTubeActivity injectYouTubeActivity(YouTubeActivity instance) {
      InjectionActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionActivity_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Diet-registration activity factory: null check, then a new subcomponent per activity instance.
   */
  private final class DietRegistrationActivitySubcomponentFactory implements ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease.DietRegistrationActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease.DietRegistrationActivitySubcomponent create(
        DietRegistrationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DietRegistrationActivitySubcomponentImpl(activity);
    }
  }
}
