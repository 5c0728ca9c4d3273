/*
 * Connects DietRegistrationActivity to dagger-android member injection. The activity class is the
 * key of a map entry, that entry points at a subcomponent factory, and the subcomponent, built
 * with DietRegistrationViewModelModule, fills the activity's injected fields.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.registration.diet.activities.DietRegistrationActivity;
import cx.grapho.melarossa.ui.registration.diet.di.DietRegistrationViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease.DietRegistrationActivitySubcomponent.class)
public abstract class ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease {
  private ActivityBuilderModule_BindDietRegistrationActivity$app_googleEnvProdRelease() {}

  /**
   * Puts the factory into the injector-factory map under a class key. The injector looks an entry
   * up by the activity's exact runtime class, so a subclass would not match this key.
   */
  @Binds
  @IntoMap
  @ClassKey(DietRegistrationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DietRegistrationActivitySubcomponent.Factory builder);

  /**
   * Each injected activity gets its own subcomponent instance, so bindings from
   * DietRegistrationViewModelModule are resolved within that instance's graph.
   */
  @Subcomponent(modules = DietRegistrationViewModelModule.class)
  public interface DietRegistrationActivitySubcomponent extends AndroidInjector<DietRegistrationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DietRegistrationActivity> {
    }
  }
}
