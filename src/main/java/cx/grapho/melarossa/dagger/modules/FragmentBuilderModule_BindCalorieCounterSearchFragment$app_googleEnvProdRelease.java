/*
 * Connects CalorieCounterSearchFragment to dagger-android member injection. The fragment class
 * keys a map entry holding a subcomponent factory, and the subcomponent, built with
 * CalorieCounterViewModelModule, injects the fragment's fields.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.caloriecounter.fragments.CalorieCounterSearchFragment;
import cx.grapho.melarossa.ui.diet.di.CalorieCounterViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease.CalorieCounterSearchFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindCalorieCounterSearchFragment$app_googleEnvProdRelease() {}

  /**
   * Contributes the factory to the class-keyed injector-factory map. The injector finds the entry
   * by the fragment's exact runtime class, so the key must match that class.
   */
  @Binds
  @IntoMap
  @ClassKey(CalorieCounterSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CalorieCounterSearchFragmentSubcomponent.Factory builder);

  /**
   * Uses the same module as the ActivityCalorieFragment binding, but each injection gets its own
   * subcomponent instance.
   */
  @Subcomponent(modules = CalorieCounterViewModelModule.class)
  public interface CalorieCounterSearchFragmentSubcomponent extends AndroidInjector<CalorieCounterSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CalorieCounterSearchFragment> {
    }
  }
}
