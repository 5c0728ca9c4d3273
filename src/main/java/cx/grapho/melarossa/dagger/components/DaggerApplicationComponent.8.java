package cx.grapho.melarossa.dagger.components;

import androidx.lifecycle.ViewModel;
import cx.grapho.melarossa.dagger.factories.DaggerViewModelFactory;
import cx.grapho.melarossa.dagger.modules.ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease;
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
import cx.grapho.melarossa.ui.base.InjectionActivity_MembersInjector;
import cx.grapho.melarossa.ui.common.activities.YouTubeActivity;
import cx.grapho.melarossa.ui.common.viewmodels.YouTubeViewModel;
import cx.grapho.melarossa.ui.common.viewmodels.YouTubeViewModel_Factory;
import cx.grapho.melarossa.ui.registration.diet.activities.DietRegistrationActivity;
import cx.grapho.melarossa.ui.registration.diet.mappers.CuisinesMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.mappers.DailyActivityMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.mappers.DietMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.mappers.DietRegistrationUIMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.mappers.TargetWeightUiMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.mappers.WeeklyActivityMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.viewmodels.DietRegistrationViewModel;
import cx.grapho.melarossa.ui.registration.diet.viewmodels.DietRegistrationViewModel_Factory;
import cx.grapho.melarossa.ui.registration.user.activities.UserRegistrationActivity;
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

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These provider fields are not final, and the inner subcomponents read them only when their own
   * initialize runs. All of them must be assigned before the first activity subcomponent is
   * created. A null field would be passed into the repository factories and would only fail later,
   * when something is first requested.
   */
  private Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private Provider<FirebaseEventHelper> firebaseEventHelperProvider;

  private Provider<UserApi> provideUserApiService$app_googleEnvProdReleaseProvider;

  private Provider<ListApi> provideListApiService$app_googleEnvProdReleaseProvider;

  private Provider<DietApi> provideDietApiService$app_googleEnvProdReleaseProvider;

  /**
   * Each create call builds a new subcomponent bound to the one activity instance it is given.
   */
  private final class UserRegistrationActivitySubcomponentFactory implements ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease.UserRegistrationActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease.UserRegistrationActivitySubcomponent create(
        UserRegistrationActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent state is
      // built.
      Preconditions.checkNotNull(activity);
      return new UserRegistrationActivitySubcomponentImpl(activity);
    }
  }

  private final class UserDietRegistrationActivitySubcomponentFactory implements ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease.UserDietRegistrationActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease.UserDietRegistrationActivitySubcomponent create(
        UserDietRegistrationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserDietRegistrationActivitySubcomponentImpl(activity);
    }
  }

  private final class UserFinalRegistrationActivitySubcomponentFactory implements ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease.UserFinalRegistrationActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease.UserFinalRegistrationActivitySubcomponent create(
        UserFinalRegistrationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserFinalRegistrationActivitySubcomponentImpl(activity);
    }
  }

  private final class SomatotypeActivitySubcomponentFactory implements ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease.SomatotypeActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease.SomatotypeActivitySubcomponent create(
        SomatotypeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SomatotypeActivitySubcomponentImpl(activity);
    }
  }

  private final class YouTubeActivitySubcomponentFactory implements ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease.YouTubeActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease.YouTubeActivitySubcomponent create(
        YouTubeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new YouTubeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for a single UserRegistrationActivity. It binds UserRegistrationViewModel
   * together with the user, list and status repositories that the view model needs.
   */
  private final class UserRegistrationActivitySubcomponentImpl implements ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease.UserRegistrationActivitySubcomponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<ListRepository> listRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<UserRegistrationViewModel> userRegistrationViewModelProvider;

    private UserRegistrationActivitySubcomponentImpl(UserRegistrationActivity activity) {
      initialize(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw Provider cast is needed because Provider<UserRegistrationViewModel> is not a
      // Provider<ViewModel> under Java generics. The map is immutable and holds only this one
      // class, so this factory can serve UserRegistrationViewModel and no other view model.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(UserRegistrationViewModel.class, (Provider) userRegistrationViewModelProvider);
    }

    /**
     * A new factory and a new map are built on every call, which here means once per inject.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserRegistrationActivity activity) {
      // Each activity subcomponent builds its own repository providers from the shared dispatcher
      // and API providers. Nothing in this class caches what those providers return, so
      // repositories are not shared between activities through this code.
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      // StatusRepository is built on the user API provider, not on a separate one. Every
      // subcomponent in this class wires it the same way.
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      // This must stay after the three repository assignments. The view-model factory keeps the
      // Provider references it is given, so moving this line up would pass in fields that are
      // still null.
      this.userRegistrationViewModelProvider = UserRegistrationViewModel_Factory.create(userRepositoryProvider, listRepositoryProvider, ProvinceMapper_Factory.create(), RegisterMapper_Factory.create(), statusRepositoryProvider);
    }

    @Override
    public void inject(UserRegistrationActivity activity) {
      injectUserRegistrationActivity(activity);
    }

    private UserRegistrationActivity injectUserRegistrationActivity(UserRegistrationActivity instance) {
      // Each inject call gets a fresh view-model factory. The event helper comes from the outer
      // provider, so whether it is shared across activities depends on how that provider is
      // scoped.
      InjectionActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionActivity_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for a single UserDietRegistrationActivity. It needs list, diet and status
   * repositories, but no user repository.
   */
  private final class UserDietRegistrationActivitySubcomponentImpl implements ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease.UserDietRegistrationActivitySubcomponent {
    private Provider<ListRepository> listRepositoryProvider;

    private Provider<DietRepository> dietRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<UserDietRegistrationViewModel> userDietRegistrationViewModelProvider;

    private UserDietRegistrationActivitySubcomponentImpl(UserDietRegistrationActivity activity) {
      initialize(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(UserDietRegistrationViewModel.class, (Provider) userDietRegistrationViewModelProvider);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserDietRegistrationActivity activity) {
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      this.dietRepositoryProvider = DietRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideDietApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      // The same ordering rule applies here: the repositories are assigned first. This view model
      // takes the province mapper, which it shares with user registration, along with the diet,
      // activity and cuisine mappers.
      this.userDietRegistrationViewModelProvider = UserDietRegistrationViewModel_Factory.create(listRepositoryProvider, dietRepositoryProvider, DietRegistrationUIMapper_Factory.create(), UserDietRegisterMapper_Factory.create(), DailyActivityMapper_Factory.create(), WeeklyActivityMapper_Factory.create(), CuisinesMapper_Factory.create(), ProvinceMapper_Factory.create(), statusRepositoryProvider);
    }

    @Override
    public void inject(UserDietRegistrationActivity activity) {
      injectUserDietRegistrationActivity(activity);
    }

    private UserDietRegistrationActivity injectUserDietRegistrationActivity(
        UserDietRegistrationActivity instance) {
      InjectionActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionActivity_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * This subcomponent wires exactly the same graph as the user registration one. It keys its map
   * on UserRegistrationViewModel.class, so the final registration screen must ask the factory for
   * that class.
   */
  private final class UserFinalRegistrationActivitySubcomponentImpl implements ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease.UserFinalRegistrationActivitySubcomponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<ListRepository> listRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<UserRegistrationViewModel> userRegistrationViewModelProvider;

    private UserFinalRegistrationActivitySubcomponentImpl(UserFinalRegistrationActivity activity) {
      initialize(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The key is UserRegistrationViewModel.class, not a final-registration type; requesting any
      // other class would not match this single entry.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(UserRegistrationViewModel.class, (Provider) userRegistrationViewModelProvider);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserFinalRegistrationActivity activity) {
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.userRegistrationViewModelProvider = UserRegistrationViewModel_Factory.create(userRepositoryProvider, listRepositoryProvider, ProvinceMapper_Factory.create(), RegisterMapper_Factory.create(), statusRepositoryProvider);
    }

    @Override
    public void inject(UserFinalRegistrationActivity activity) {
      injectUserFinalRegistrationActivity(activity);
    }

    private UserFinalRegistrationActivity injectUserFinalRegistrationActivity(
        UserFinalRegistrationActivity instance) {
      InjectionActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionActivity_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for a single DietRegistrationActivity. It binds the same repositories as user
   * diet registration but a different view model.
   */
  private final class DietRegistrationActivitySubcomponentImpl implements ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease.DietRegistrationActivitySubcomponent {
    private Provider<ListRepository> listRepositoryProvider;

    private Provider<DietRepository> dietRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<DietRegistrationViewModel> dietRegistrationViewModelProvider;

    private DietRegistrationActivitySubcomponentImpl(DietRegistrationActivity activity) {
      initialize(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DietRegistrationViewModel.class, (Provider) dietRegistrationViewModelProvider);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DietRegistrationActivity activity) {
      this.listRepositoryProvider = ListRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideListApiService$app_googleEnvProdReleaseProvider);
      this.dietRepositoryProvider = DietRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideDietApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      // Compared with user diet registration, this graph adds the target-weight and diet mappers
      // and drops the province and user-diet register mappers. The repositories must be assigned
      // above this line.
      this.dietRegistrationViewModelProvider = DietRegistrationViewModel_Factory.create(listRepositoryProvider, dietRepositoryProvider, TargetWeightUiMapper_Factory.create(), DietRegistrationUIMapper_Factory.create(), DailyActivityMapper_Factory.create(), WeeklyActivityMapper_Factory.create(), CuisinesMapper_Factory.create(), DietMapper_Factory.create(), statusRepositoryProvider);
    }

    @Override
    public void inject(DietRegistrationActivity activity) {
      injectDietRegistrationActivity(activity);
    }

    private DietRegistrationActivity injectDietRegistrationActivity(DietRegistrationActivity instance) {
      InjectionActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionActivity_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for a single SomatotypeActivity. It has only user and status repositories and no
   * list repository.
   */
  private final class SomatotypeActivitySubcomponentImpl implements ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease.SomatotypeActivitySubcomponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<SomatotypeViewModel> somatotypeViewModelProvider;

    private SomatotypeActivitySubcomponentImpl(SomatotypeActivity activity) {
      initialize(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SomatotypeViewModel.class, (Provider) somatotypeViewModelProvider);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SomatotypeActivity activity) {
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      // The measurement, waist-hip, weight-height and somatotype mappers are created inline here;
      // only the two repositories come from fields, and they must be set first.
      this.somatotypeViewModelProvider = SomatotypeViewModel_Factory.create(userRepositoryProvider, UpdateMeasurementsMapper_Factory.create(), WaistHipUiMapper_Factory.create(), WeightHeightUiMapper_Factory.create(), SomatotypeMapper_Factory.create(), statusRepositoryProvider);
    }

    @Override
    public void inject(SomatotypeActivity activity) {
      injectSomatotypeActivity(activity);
    }

    private SomatotypeActivity injectSomatotypeActivity(SomatotypeActivity instance) {
      InjectionActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionActivity_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for a single YouTubeActivity. Its view model depends only on the status
   * repository.
   */
  private final class YouTubeActivitySubcomponentImpl implements ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease.YouTubeActivitySubcomponent {
    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<YouTubeViewModel> youTubeViewModelProvider;

    private YouTubeActivitySubcomponentImpl(YouTubeActivity activity) {
      initialize(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(YouTubeViewModel.class, (Provider) youTubeViewModelProvider);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final YouTubeActivity activity) {
      this.statusRepositoryProvider = StatusRepository_Factory.create(DaggerApplicationComponent.this.coroutineDispatcherProvider, DaggerApplicationComponent.this.provideUserApiService$app_googleEnvProdReleaseProvider);
      // This must follow the status repository assignment for the same reason as in the other
      // subcomponents.
      this.youTubeViewModelProvider = YouTubeViewModel_Factory.create(statusRepositoryProvider);
    }

    @Override
    public void inject(YouTubeActivity activity) {
      injectYouTubeActivity(activity);
    }

    private YouTubeActivity injectYouTubeActivity(YouTubeActivity instance) {
      // This is the same injection sequence as in every other subcomponent in this class. Only the
      // view model reachable through the factory differs.
      InjectionActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionActivity_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }
}
