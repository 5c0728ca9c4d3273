/*
 * Connects ActivityCalorieFragment to dagger-android member injection. The fragment class keys a
 * map entry holding a subcomponent factory, and the subcomponent, built with
 * CalorieCounterViewModelModule, injects the fragment's fields.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.caloriecounter.fragments.ActivityCalorieFragment;
import cx.grapho.melarossa.ui.diet.di.CalorieCounterViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease.ActivityCalorieFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindActivityCalorieFragment$app_googleEnvProdRelease() {}

  /**
   * Adds the factory to the class-keyed injector-factory map. The injector looks the entry up by
   * the fragment's exact runtime class, so the key must name that class.
   */
  @Binds
  @IntoMap
  @ClassKey(ActivityCalorieFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActivityCalorieFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent instance is created for each injection, with CalorieCounterViewModelModule
   * supplying its bindings.
   */
  @Subcomponent(modules = CalorieCounterViewModelModule.class)
  public interface ActivityCalorieFragmentSubcomponent extends AndroidInjector<ActivityCalorieFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActivityCalorieFragment> {
    }
  }
}
