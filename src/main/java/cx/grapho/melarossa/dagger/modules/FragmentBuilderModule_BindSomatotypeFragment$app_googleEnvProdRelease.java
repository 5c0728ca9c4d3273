/*
 * Gives SomatotypeFragment a dagger.android injector: a subcomponent built from
 * SomatotypeViewModelModule, reached through a factory stored in the class-keyed factory map, is
 * created and applied each time the fragment is injected.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.somatotype.di.SomatotypeViewModelModule;
import cx.grapho.melarossa.ui.somatotype.fragments.SomatotypeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindSomatotypeFragment$app_googleEnvProdRelease.SomatotypeFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindSomatotypeFragment$app_googleEnvProdRelease {
  /**
   * No module instance is ever needed because the only binding is abstract, and the private
   * constructor prevents one being made.
   */
  private FragmentBuilderModule_BindSomatotypeFragment$app_googleEnvProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SomatotypeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SomatotypeFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = SomatotypeViewModelModule.class)
  public interface SomatotypeFragmentSubcomponent extends AndroidInjector<SomatotypeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SomatotypeFragment> {}
  }
}
