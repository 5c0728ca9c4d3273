/*
 * Connects SomatotypeActivity to dagger-android member injection. The activity class keys a map
 * entry that holds a subcomponent factory, and the subcomponent, built with
 * SomatotypeViewModelModule, injects the activity's fields.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.somatotype.activities.SomatotypeActivity;
import cx.grapho.melarossa.ui.somatotype.di.SomatotypeViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease.SomatotypeActivitySubcomponent.class)
public abstract class ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease {
  private ActivityBuilderModule_BindSomatotypeActivity$app_googleEnvProdRelease() {}

  /**
   * Adds the factory to the class-keyed injector-factory map. The injector looks it up by the
   * activity's exact runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(SomatotypeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SomatotypeActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent instance is created for each injection, and it draws its bindings from
   * SomatotypeViewModelModule.
   */
  @Subcomponent(modules = SomatotypeViewModelModule.class)
  public interface SomatotypeActivitySubcomponent extends AndroidInjector<SomatotypeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SomatotypeActivity> {
    }
  }
}
