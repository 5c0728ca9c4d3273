/*
 * Connects DietWeeklyFragment to dagger-android member injection. The fragment class keys a map
 * entry holding a subcomponent factory, and the subcomponent, built with DietViewModelModule
 * alone, injects the fragment's fields.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.diet.di.DietViewModelModule;
import cx.grapho.melarossa.ui.diet.fragments.DietWeeklyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease.DietWeeklyFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindDietWeeklyFragment$app_googleEnvProdRelease() {}

  /**
   * Contributes the factory to the class-keyed injector-factory map. The injector looks it up by
   * the fragment's exact runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(DietWeeklyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DietWeeklyFragmentSubcomponent.Factory builder);

  /**
   * Unlike the daily fragments, this subcomponent does not include WearableViewModelModule.
   */
  @Subcomponent(modules = DietViewModelModule.class)
  public interface DietWeeklyFragmentSubcomponent extends AndroidInjector<DietWeeklyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DietWeeklyFragment> {
    }
  }
}
