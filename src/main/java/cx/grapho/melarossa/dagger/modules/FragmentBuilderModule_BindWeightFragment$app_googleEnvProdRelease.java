/*
 * Declares a subcomponent for injecting WeightFragment with DietViewModelModule and puts its
 * factory into the class-keyed injector map used by dagger.android.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.diet.di.DietViewModelModule;
import cx.grapho.melarossa.ui.diet.fragments.WeightFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease.WeightFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindWeightFragment$app_googleEnvProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(WeightFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WeightFragmentSubcomponent.Factory builder);

  /**
   * Installs the same module as the weight-check subcomponent, but each subcomponent resolves
   * those bindings on its own.
   */
  @Subcomponent(
      modules = DietViewModelModule.class
  )
  public interface WeightFragmentSubcomponent extends AndroidInjector<WeightFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeightFragment> {}
  }
}
