/*
 * Connects UserDietRegistrationActivity to dagger-android member injection. The activity class is
 * the key of a map entry holding a subcomponent factory, and the subcomponent, built with
 * UserDietRegistrationViewModelModule, injects the activity's fields.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.registration.userdiet.activities.UserDietRegistrationActivity;
import cx.grapho.melarossa.ui.registration.userdiet.di.UserDietRegistrationViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease.UserDietRegistrationActivitySubcomponent.class)
public abstract class ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease {
  private ActivityBuilderModule_BindUserDietRegistrationActivity$app_googleEnvProdRelease() {}

  /**
   * Contributes the factory to the class-keyed injector-factory map. The injector finds the entry
   * by the activity's exact runtime class, so a second entry under the same key would make the map
   * binding conflict.
   */
  @Binds
  @IntoMap
  @ClassKey(UserDietRegistrationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserDietRegistrationActivitySubcomponent.Factory builder);

  /**
   * One subcomponent instance is created for each injection, with
   * UserDietRegistrationViewModelModule supplying the bindings it needs.
   */
  @Subcomponent(modules = UserDietRegistrationViewModelModule.class)
  public interface UserDietRegistrationActivitySubcomponent extends AndroidInjector<UserDietRegistrationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserDietRegistrationActivity> {
    }
  }
}
