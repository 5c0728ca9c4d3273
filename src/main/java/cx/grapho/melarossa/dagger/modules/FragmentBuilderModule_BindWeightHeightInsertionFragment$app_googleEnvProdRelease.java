/*
 * Declares a subcomponent that injects WeightHeightInsertionFragment with
 * SomatotypeViewModelModule and maps its factory by the fragment's class for lookup by
 * dagger.android.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.somatotype.di.SomatotypeViewModelModule;
import cx.grapho.melarossa.ui.somatotype.fragments.WeightHeightInsertionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_BindWeightHeightInsertionFragment$app_googleEnvProdRelease.WeightHeightInsertionFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindWeightHeightInsertionFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindWeightHeightInsertionFragment$app_googleEnvProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(WeightHeightInsertionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WeightHeightInsertionFragmentSubcomponent.Factory builder);

  /**
   * Shares its module with the waist-hip insertion subcomponent, yet a new subcomponent, and so a
   * separate binding scope, is created for every injection.
   */
  @Subcomponent(
      modules = SomatotypeViewModelModule.class
  )
  public interface WeightHeightInsertionFragmentSubcomponent extends AndroidInjector<WeightHeightInsertionFragment> {
    /**
     * create receives the fragment itself, which then becomes injectable within the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeightHeightInsertionFragment> {}
  }
}
