/*
 * Connects DietDailyFragment to dagger-android member injection. The fragment class keys a map
 * entry holding a subcomponent factory, and the subcomponent injects the fragment's fields using
 * both DietViewModelModule and WearableViewModelModule.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.diet.di.DietViewModelModule;
import cx.grapho.melarossa.ui.diet.fragments.DietDailyFragment;
import cx.grapho.melarossa.ui.wearable.di.WearableViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease.DietDailyFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindDietDailyFragment$app_googleEnvProdRelease() {}

  /**
   * Adds the factory to the class-keyed injector-factory map. The injector looks it up by the
   * fragment's exact runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(DietDailyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DietDailyFragmentSubcomponent.Factory builder);

  /**
   * The bindings of both modules are merged into one subcomponent graph, so a key bound by both
   * modules would conflict.
   */
  @Subcomponent(modules = {
      DietViewModelModule.class,
      WearableViewModelModule.class
  })
  public interface DietDailyFragmentSubcomponent extends AndroidInjector<DietDailyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DietDailyFragment> {
    }
  }
}
