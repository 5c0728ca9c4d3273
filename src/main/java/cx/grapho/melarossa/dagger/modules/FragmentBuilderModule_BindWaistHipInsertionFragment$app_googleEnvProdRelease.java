/*
 * Registers a subcomponent that injects WaistHipInsertionFragment using SomatotypeViewModelModule,
 * and contributes its factory to the class-keyed injector map consulted by dagger.android.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.somatotype.di.SomatotypeViewModelModule;
import cx.grapho.melarossa.ui.somatotype.fragments.WaistHipInsertionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_BindWaistHipInsertionFragment$app_googleEnvProdRelease.WaistHipInsertionFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindWaistHipInsertionFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindWaistHipInsertionFragment$app_googleEnvProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(WaistHipInsertionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WaistHipInsertionFragmentSubcomponent.Factory builder);

  /**
   * Bindings from this module live only in this subcomponent, and each injected fragment gets a
   * fresh subcomponent instance.
   */
  @Subcomponent(
      modules = SomatotypeViewModelModule.class
  )
  public interface WaistHipInsertionFragmentSubcomponent extends AndroidInjector<WaistHipInsertionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WaistHipInsertionFragment> {}
  }
}
