/*
 * Makes SubstitutionsListFragment injectable via dagger.android: the fragment's class keys the map
 * entry for a factory whose subcomponent installs DietViewModelModule, as the edit-diet and
 * grocery fragments do, each in its own graph.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.diet.di.DietViewModelModule;
import cx.grapho.melarossa.ui.diet.fragments.SubstitutionsListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindSubstitutionsListFragment$app_googleEnvProdRelease.SubstitutionsListFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindSubstitutionsListFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindSubstitutionsListFragment$app_googleEnvProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SubstitutionsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubstitutionsListFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent is built on every injection, so unscoped objects from DietViewModelModule
   * are not shared with another SubstitutionsListFragment instance.
   */
  @Subcomponent(modules = DietViewModelModule.class)
  public interface SubstitutionsListFragmentSubcomponent extends AndroidInjector<SubstitutionsListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubstitutionsListFragment> {}
  }
}
