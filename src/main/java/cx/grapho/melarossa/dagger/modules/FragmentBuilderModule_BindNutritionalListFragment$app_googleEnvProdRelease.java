/*
 * Registers NutritionalListFragment for dagger.android injection through a class-keyed factory
 * entry. The factory builds a subcomponent whose bindings come from
 * NutritionalListViewModelModule, and a new one is made for each injected fragment.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.nutritionallist.di.NutritionalListViewModelModule;
import cx.grapho.melarossa.ui.nutritionallist.fragments.NutritionalListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindNutritionalListFragment$app_googleEnvProdRelease.NutritionalListFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindNutritionalListFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindNutritionalListFragment$app_googleEnvProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(NutritionalListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NutritionalListFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = NutritionalListViewModelModule.class)
  public interface NutritionalListFragmentSubcomponent extends AndroidInjector<NutritionalListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NutritionalListFragment> {}
  }
}
