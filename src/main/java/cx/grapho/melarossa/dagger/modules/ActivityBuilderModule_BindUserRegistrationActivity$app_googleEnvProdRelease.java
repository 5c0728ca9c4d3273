/*
 * Connects UserRegistrationActivity to dagger-android member injection. The activity class keys a
 * map entry holding a subcomponent factory, and the subcomponent, built with
 * UserRegistrationViewModelModule, injects the activity's fields.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.registration.user.activities.UserRegistrationActivity;
import cx.grapho.melarossa.ui.registration.user.di.UserRegistrationViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease.UserRegistrationActivitySubcomponent.class)
public abstract class ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease {
  private ActivityBuilderModule_BindUserRegistrationActivity$app_googleEnvProdRelease() {}

  /**
   * Contributes the factory to the class-keyed injector-factory map. The injector looks it up by
   * the activity's exact runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(UserRegistrationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserRegistrationActivitySubcomponent.Factory builder);

  /**
   * A fresh subcomponent instance is created for each injection, and
   * UserRegistrationViewModelModule is the source of its bindings.
   */
  @Subcomponent(modules = UserRegistrationViewModelModule.class)
  public interface UserRegistrationActivitySubcomponent extends AndroidInjector<UserRegistrationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserRegistrationActivity> {
    }
  }
}
