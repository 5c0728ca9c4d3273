/*
 * Lets GroceryFragment be injected by dagger.android, keyed in the factory map by its class; its
 * subcomponent combines the diet and wearable view-model modules, so both sets of bindings reach
 * that one fragment.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.diet.di.DietViewModelModule;
import cx.grapho.melarossa.ui.diet.fragments.GroceryFragment;
import cx.grapho.melarossa.ui.wearable.di.WearableViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease.GroceryFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindGroceryFragment$app_googleEnvProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(GroceryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroceryFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {
      DietViewModelModule.class,
      WearableViewModelModule.class
  })
  public interface GroceryFragmentSubcomponent extends AndroidInjector<GroceryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroceryFragment> {}
  }
}
