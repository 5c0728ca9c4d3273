/*
 * Connects FoodCalorieFragment to dagger.android: a factory for a subcomponent using
 * CalorieCounterViewModelModule is stored in the injector map under the fragment's class and used
 * whenever that fragment is injected.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.caloriecounter.fragments.FoodCalorieFragment;
import cx.grapho.melarossa.ui.diet.di.CalorieCounterViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease.FoodCalorieFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindFoodCalorieFragment$app_googleEnvProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(FoodCalorieFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FoodCalorieFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = CalorieCounterViewModelModule.class)
  public interface FoodCalorieFragmentSubcomponent extends AndroidInjector<FoodCalorieFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FoodCalorieFragment> {}
  }
}
