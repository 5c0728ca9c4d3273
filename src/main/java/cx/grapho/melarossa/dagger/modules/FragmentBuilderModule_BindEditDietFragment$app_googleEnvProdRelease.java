/*
 * Makes EditDietFragment injectable: its factory enters the multibound injector-factory map under
 * the fragment's class, and each injection builds one subcomponent whose bindings come from
 * DietViewModelModule.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.diet.di.DietViewModelModule;
import cx.grapho.melarossa.ui.diet.fragments.EditDietFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease.EditDietFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindEditDietFragment$app_googleEnvProdRelease() {}

  /**
   * Lookup uses the fragment's exact runtime class, so a subclass of EditDietFragment finds no
   * entry; another contribution with the same class key to this map fails at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(EditDietFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditDietFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = DietViewModelModule.class)
  public interface EditDietFragmentSubcomponent extends AndroidInjector<EditDietFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditDietFragment> {}
  }
}
