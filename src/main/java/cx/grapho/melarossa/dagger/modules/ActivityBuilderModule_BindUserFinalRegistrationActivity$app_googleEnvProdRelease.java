/*
 * Connects UserFinalRegistrationActivity to dagger-android member injection. The activity class
 * keys a map entry holding a subcomponent factory, and the subcomponent injects the activity's
 * fields using UserRegistrationViewModelModule, which is the same module that the
 * UserRegistrationActivity binding uses.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.registration.user.di.UserRegistrationViewModelModule;
import cx.grapho.melarossa.ui.registration.userfinal.activities.UserFinalRegistrationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease.UserFinalRegistrationActivitySubcomponent.class)
public abstract class ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease {
  private ActivityBuilderModule_BindUserFinalRegistrationActivity$app_googleEnvProdRelease() {}

  /**
   * Adds the factory to the class-keyed injector-factory map. The injector looks the entry up by
   * the activity's exact runtime class, so the key must name that class.
   */
  @Binds
  @IntoMap
  @ClassKey(UserFinalRegistrationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserFinalRegistrationActivitySubcomponent.Factory builder);

  /**
   * This subcomponent draws on UserRegistrationViewModelModule rather than a module of its own, so
   * the fields it injects are resolved from that module's bindings.
   */
  @Subcomponent(modules = UserRegistrationViewModelModule.class)
  public interface UserFinalRegistrationActivitySubcomponent extends AndroidInjector<UserFinalRegistrationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserFinalRegistrationActivity> {
    }
  }
}
