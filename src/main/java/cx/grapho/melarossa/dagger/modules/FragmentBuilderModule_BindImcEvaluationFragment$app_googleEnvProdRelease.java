/*
 * Connects ImcEvaluationFragment to dagger.android injection. A factory for a subcomponent built
 * from ImcViewModelModule is placed in the class-keyed factory map, and each injection of the
 * fragment creates that subcomponent and injects the instance.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.imc.di.ImcViewModelModule;
import cx.grapho.melarossa.ui.imc.fragments.ImcEvaluationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease.ImcEvaluationFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindImcEvaluationFragment$app_googleEnvProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ImcEvaluationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ImcEvaluationFragmentSubcomponent.Factory builder);

  /**
   * Only this fragment's graph sees these ImcViewModelModule bindings; other fragments reach that
   * module only through subcomponents of their own.
   */
  @Subcomponent(modules = ImcViewModelModule.class)
  public interface ImcEvaluationFragmentSubcomponent extends AndroidInjector<ImcEvaluationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImcEvaluationFragment> {}
  }
}
