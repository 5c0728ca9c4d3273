/*
 * Connects DietDailyPagerFragment to dagger-android member injection. The fragment class keys a
 * map entry holding a subcomponent factory, and the subcomponent injects the fragment's fields
 * using DietViewModelModule and WearableViewModelModule, the same pair of modules used for
 * DietDailyFragment.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.diet.di.DietViewModelModule;
import cx.grapho.melarossa.ui.diet.fragments.DietDailyPagerFragment;
import cx.grapho.melarossa.ui.wearable.di.WearableViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease.DietDailyPagerFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindDietDailyViewPagerFragment$app_googleEnvProdRelease() {}

  /**
   * Contributes the factory to the class-keyed injector-factory map. The key is
   * DietDailyPagerFragment, which is what the injector matches at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(DietDailyPagerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DietDailyPagerFragmentSubcomponent.Factory builder);

  /**
   * Both modules feed one subcomponent graph, so a key bound in both would conflict.
   */
  @Subcomponent(modules = {
      DietViewModelModule.class,
      WearableViewModelModule.class
  })
  public interface DietDailyPagerFragmentSubcomponent extends AndroidInjector<DietDailyPagerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DietDailyPagerFragment> {
    }
  }
}
