/*
 * Declares a subcomponent that injects WeightCheckFragment with DietViewModelModule's bindings,
 * and maps its factory under the fragment's class so dagger.android can create that subcomponent
 * on demand.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.diet.di.DietViewModelModule;
import cx.grapho.melarossa.ui.diet.fragments.WeightCheckFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_BindWeightCheckFragment$app_googleEnvProdRelease.WeightCheckFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindWeightCheckFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindWeightCheckFragment$app_googleEnvProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(WeightCheckFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WeightCheckFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = DietViewModelModule.class
  )
  public interface WeightCheckFragmentSubcomponent extends AndroidInjector<WeightCheckFragment> {
    /**
     * The inherited create method takes the fragment instance and makes it available as a binding
     * inside the subcomponent before its members are injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeightCheckFragment> {}
  }
}
