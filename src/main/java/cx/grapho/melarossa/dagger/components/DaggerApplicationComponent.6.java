package cx.grapho.melarossa.dagger.components;

import androidx.lifecycle.ViewModel;
import cx.grapho.melarossa.dagger.factories.DaggerViewModelFactory;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindDietRegTargetWeightFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindEditDataFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindEditPasswordFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease;
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule_BindUserMenuFragment$app_googleEnvProdRelease;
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
import cx.grapho.melarossa.ui.profile.fragments.EditPersonalDataFragment;
import cx.grapho.melarossa.ui.profile.mappers.EditPMResponseMapper_Factory;
import cx.grapho.melarossa.ui.profile.mappers.EditPersonalDataMapper_Factory;
import cx.grapho.melarossa.ui.profile.viewmodels.ProfileViewModel;
import cx.grapho.melarossa.ui.profile.viewmodels.ProfileViewModel_Factory;
import cx.grapho.melarossa.ui.registration.diet.fragments.RegDietTargetWeightFragment;
import cx.grapho.melarossa.ui.registration.diet.mappers.CuisinesMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.mappers.DailyActivityMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.mappers.DietMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.mappers.DietRegistrationUIMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.mappers.TargetWeightUiMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.mappers.WeeklyActivityMapper_Factory;
import cx.grapho.melarossa.ui.registration.diet.viewmodels.DietRegistrationViewModel;
import cx.grapho.melarossa.ui.registration.diet.viewmodels.DietRegistrationViewModel_Factory;
import cx.grapho.melarossa.ui.registration.user.mappers.ProvinceMapper_Factory;
import cx.grapho.melarossa.ui.registration.user.mappers.RegisterMapper_Factory;
import cx.grapho.melarossa.ui.registration.user.viewmodels.UserRegistrationViewModel;
import cx.grapho.melarossa.ui.registration.user.viewmodels.UserRegistrationViewModel_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Application-wide graph. Each fragment listed here gets a subcomponent that builds a view model
 * factory and an event helper and injects both. Inner subcomponents are non-static, so they read
 * the provider fields below from this enclosing instance.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The five provider fields below are read when a subcomponent runs initialize. They must be
   * assigned before any subcomponent factory's create is called. Otherwise a null provider is
   * passed into every repository factory built there.
   */
  private Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private Provider<FirebaseEventHelper> firebaseEventHelperProvider;

  private Provider<UserApi> provideUserApiService$app_googleEnvProdReleaseProvider;

  private Provider<DietApi> provideDietApiService$app_googleEnvProdReleaseProvider;

  private Provider<ListApi> provideListApiService$app_googleEnvProdReleaseProvider;

  private final class EditPrivacyFragmentSubcomponentFactory
      implements FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease.EditPrivacyFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease.EditPrivacyFragmentSubcomponent create(
        EditPrivacyFragment instance) {
      // Fails fast with a NullPointerException on a null fragment. The fragment is not otherwise
      // used to build the graph.
      Preconditions.checkNotNull(instance);
      return new EditPrivacyFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * The three menu subcomponents register the same three view models. Any of the menu fragments
   * can ask its factory for any of them, not just its own.
   */
  private final class EditPrivacyFragmentSubcomponentImpl
      implements FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease.EditPrivacyFragmentSubcomponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<UserMenuViewModel> userMenuViewModelProvider;

    private Provider<EditPasswordViewModel> editPasswordViewModelProvider;

    private Provider<EditPrivacyViewModel> editPrivacyViewModelProvider;

    private EditPrivacyFragmentSubcomponentImpl(EditPrivacyFragment editPrivacyFragment) {

      initialize(editPrivacyFragment);

    }

    /**
     * Raw Provider casts are needed because Provider<UserMenuViewModel> is not a
     * Provider<ViewModel> under Java's invariant generics. The map is keyed by the concrete class
     * the factory is asked for. The expected size passed to newMapBuilder should match the number
     * of put calls, so change both together when adding a view model.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(UserMenuViewModel.class, (Provider) userMenuViewModelProvider).put(EditPasswordViewModel.class, (Provider) editPasswordViewModelProvider).put(EditPrivacyViewModel.class, (Provider) editPrivacyViewModelProvider).build();
    }

    /**
     * A new factory and map are built on every call. Injection calls this once per inject, so each
     * injected fragment holds its own factory.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each create call captures the provider references as they are at that
     * moment. userRepositoryProvider and statusRepositoryProvider are assigned first, because all
     * three view model factories take them. Moving a view model line above them would hand it a
     * null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EditPrivacyFragment editPrivacyFragment) {
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      // StatusRepository is built from the user API provider, not from a separate status API.
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.userMenuViewModelProvider = UserMenuViewModel_Factory.create(userRepositoryProvider, UserMenuMapper_Factory.create(), LogoutMapper_Factory.create(), statusRepositoryProvider);
      this.editPasswordViewModelProvider = EditPasswordViewModel_Factory.create(userRepositoryProvider, ChangePasswordMapper_Factory.create(), statusRepositoryProvider);
      this.editPrivacyViewModelProvider = EditPrivacyViewModel_Factory.create(userRepositoryProvider, EditPrivacyMapper_Factory.create(), statusRepositoryProvider);
    }

    @Override
    public void inject(EditPrivacyFragment fragment) {
      injectEditPrivacyFragment(fragment);
    }

    private EditPrivacyFragment injectEditPrivacyFragment(EditPrivacyFragment instance) {
      // The view model factory is injected before the event helper. The helper is taken from its
      // provider at inject time, once per inject call.
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      // The returned instance is the same fragment that was passed in. inject ignores it.
      return instance;
    }
  }

  /**
   * Same graph and map as the privacy subcomponent. Only the fragment type differs.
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

  private final class EditPasswordFragmentSubcomponentImpl
      implements FragmentBuilderModule_BindEditPasswordFragment$app_googleEnvProdRelease.EditPasswordFragmentSubcomponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<UserMenuViewModel> userMenuViewModelProvider;

    private Provider<EditPasswordViewModel> editPasswordViewModelProvider;

    private Provider<EditPrivacyViewModel> editPrivacyViewModelProvider;

    private EditPasswordFragmentSubcomponentImpl(EditPasswordFragment editPasswordFragment) {

      initialize(editPasswordFragment);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(UserMenuViewModel.class, (Provider) userMenuViewModelProvider).put(EditPasswordViewModel.class, (Provider) editPasswordViewModelProvider).put(EditPrivacyViewModel.class, (Provider) editPrivacyViewModelProvider).build();
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * As in the privacy subcomponent, the two repository providers must be assigned before the
     * view model factories that capture them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EditPasswordFragment editPasswordFragment) {
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.userMenuViewModelProvider = UserMenuViewModel_Factory.create(userRepositoryProvider, UserMenuMapper_Factory.create(), LogoutMapper_Factory.create(), statusRepositoryProvider);
      this.editPasswordViewModelProvider = EditPasswordViewModel_Factory.create(userRepositoryProvider, ChangePasswordMapper_Factory.create(), statusRepositoryProvider);
      this.editPrivacyViewModelProvider = EditPrivacyViewModel_Factory.create(userRepositoryProvider, EditPrivacyMapper_Factory.create(), statusRepositoryProvider);
    }

    @Override
    public void inject(EditPasswordFragment fragment) {
      injectEditPasswordFragment(fragment);
    }

    private EditPasswordFragment injectEditPasswordFragment(EditPasswordFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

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
   * Same graph and map as the privacy subcomponent, bound to the user menu fragment.
   */
  private final class UserMenuFragmentSubcomponentImpl
      implements FragmentBuilderModule_BindUserMenuFragment$app_googleEnvProdRelease.UserMenuFragmentSubcomponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<UserMenuViewModel> userMenuViewModelProvider;

    private Provider<EditPasswordViewModel> editPasswordViewModelProvider;

    private Provider<EditPrivacyViewModel> editPrivacyViewModelProvider;

    private UserMenuFragmentSubcomponentImpl(UserMenuFragment userMenuFragment) {

      initialize(userMenuFragment);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(UserMenuViewModel.class, (Provider) userMenuViewModelProvider).put(EditPasswordViewModel.class, (Provider) editPasswordViewModelProvider).put(EditPrivacyViewModel.class, (Provider) editPrivacyViewModelProvider).build();
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Repository providers are assigned first, because each view model factory captures them on
     * create.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UserMenuFragment userMenuFragment) {
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.userMenuViewModelProvider = UserMenuViewModel_Factory.create(userRepositoryProvider, UserMenuMapper_Factory.create(), LogoutMapper_Factory.create(), statusRepositoryProvider);
      this.editPasswordViewModelProvider = EditPasswordViewModel_Factory.create(userRepositoryProvider, ChangePasswordMapper_Factory.create(), statusRepositoryProvider);
      this.editPrivacyViewModelProvider = EditPrivacyViewModel_Factory.create(userRepositoryProvider, EditPrivacyMapper_Factory.create(), statusRepositoryProvider);
    }

    @Override
    public void inject(UserMenuFragment fragment) {
      injectUserMenuFragment(fragment);
    }

    private UserMenuFragment injectUserMenuFragment(UserMenuFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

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
   * The personal-data screen registers both the profile view model and the user registration view
   * model, so its factory can serve either one.
   */
  private final class EditPersonalDataFragmentSubcomponentImpl
      implements FragmentBuilderModule_BindEditDataFragment$app_googleEnvProdRelease.EditPersonalDataFragmentSubcomponent {
    private Provider<ListRepository> listRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<UserRegistrationViewModel> userRegistrationViewModelProvider;

    private EditPersonalDataFragmentSubcomponentImpl(
        EditPersonalDataFragment editPersonalDataFragment) {

      initialize(editPersonalDataFragment);

    }

    /**
     * Two entries, so the expected size is 2. Keep it in step with the put calls.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(UserRegistrationViewModel.class, (Provider) userRegistrationViewModelProvider).build();
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * listRepositoryProvider is assigned after the profile view model and before the registration
     * view model. That works only because the profile view model does not take it. The
     * registration view model needs user, list and status repositories all set before its create
     * call.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EditPersonalDataFragment editPersonalDataFragment) {
      this.userRepositoryProvider = UserRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(userRepositoryProvider, EditPersonalDataMapper_Factory.create(), EditPMResponseMapper_Factory.create(), statusRepositoryProvider);
      // The list repository is built from the list API provider, with the same dispatcher as the
      // other repositories.
      this.listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      this.userRegistrationViewModelProvider = UserRegistrationViewModel_Factory.create(userRepositoryProvider, listRepositoryProvider, ProvinceMapper_Factory.create(), RegisterMapper_Factory.create(), statusRepositoryProvider);
    }

    @Override
    public void inject(EditPersonalDataFragment fragment) {
      injectEditPersonalDataFragment(fragment);
    }

    private EditPersonalDataFragment injectEditPersonalDataFragment(
        EditPersonalDataFragment instance) {
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }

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
   * Serves only the diet registration view model. Its graph uses list, diet and status
   * repositories but no user repository.
   */
  private final class RegDietTargetWeightFragmentSubcomponentImpl
      implements FragmentBuilderModule_BindDietRegTargetWeightFragment$app_googleEnvProdRelease.RegDietTargetWeightFragmentSubcomponent {
    private Provider<ListRepository> listRepositoryProvider;

    private Provider<DietRepository> dietRepositoryProvider;

    private Provider<StatusRepository> statusRepositoryProvider;

    private Provider<DietRegistrationViewModel> dietRegistrationViewModelProvider;

    private RegDietTargetWeightFragmentSubcomponentImpl(
        RegDietTargetWeightFragment regDietTargetWeightFragment) {

      initialize(regDietTargetWeightFragment);

    }

    /**
     * A single immutable entry. Asking this factory for any other view model class finds no
     * provider in the map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DietRegistrationViewModel.class, (Provider) dietRegistrationViewModelProvider);
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * All three repository providers must be assigned before the view model line, because it
     * captures them on create. The status repository still comes from the user API provider, even
     * in this diet flow.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RegDietTargetWeightFragment regDietTargetWeightFragment) {
      this.listRepositoryProvider = ListRepository_Factory.create(coroutineDispatcherProvider, provideListApiService$app_googleEnvProdReleaseProvider);
      this.dietRepositoryProvider = DietRepository_Factory.create(coroutineDispatcherProvider, provideDietApiService$app_googleEnvProdReleaseProvider);
      this.statusRepositoryProvider = StatusRepository_Factory.create(coroutineDispatcherProvider, provideUserApiService$app_googleEnvProdReleaseProvider);
      // Mapper factories are created inline and not kept in fields, because only this view model
      // uses them. Argument order must match the order the factory's create expects. Two
      // repositories of different types would not compile if swapped, but any reordering of the
      // same type would go unnoticed.
      this.dietRegistrationViewModelProvider = DietRegistrationViewModel_Factory.create(listRepositoryProvider, dietRepositoryProvider, TargetWeightUiMapper_Factory.create(), DietRegistrationUIMapper_Factory.create(), DailyActivityMapper_Factory.create(), WeeklyActivityMapper_Factory.create(), CuisinesMapper_Factory.create(), DietMapper_Factory.create(), statusRepositoryProvider);
    }

    @Override
    public void inject(RegDietTargetWeightFragment fragment) {
      injectRegDietTargetWeightFragment(fragment);
    }

    private RegDietTargetWeightFragment injectRegDietTargetWeightFragment(
        RegDietTargetWeightFragment instance) {
      // Injection goes through the shared base fragment injector. Every fragment here receives the
      // same two members: a view model factory and an event helper.
      InjectionFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      InjectionFragment_MembersInjector.injectFirebaseEventHelper(instance, firebaseEventHelperProvider.get());
      return instance;
    }
  }
}
