/*
 * Provides the injector for HomeViewPagerFragment: its subcomponent factory is contributed to the
 * class-keyed map, and the subcomponent draws on HomeViewModelModule only, unlike HomeFragment's,
 * which also adds the wearable module.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.home.di.HomeViewModelModule;
import cx.grapho.melarossa.ui.home.fragments.HomeViewPagerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease.HomeViewPagerFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindHomeViewPagerFragment$app_googleEnvProdRelease() {}

  /**
   * If no component that injects fragments installs this module, the lookup for
   * HomeViewPagerFragment finds no factory and the dispatching injector throws.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeViewPagerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeViewPagerFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = HomeViewModelModule.class)
  public interface HomeViewPagerFragmentSubcomponent extends AndroidInjector<HomeViewPagerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeViewPagerFragment> {}
  }
}
