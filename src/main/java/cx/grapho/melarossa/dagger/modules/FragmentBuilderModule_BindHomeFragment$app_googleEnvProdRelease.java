/*
 * Registers HomeFragment with dagger.android: the class-keyed map entry points to a factory for a
 * subcomponent built from the home and wearable view-model modules, and the dispatching injector
 * calls it each time that fragment is injected.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.home.di.HomeViewModelModule;
import cx.grapho.melarossa.ui.home.fragments.HomeFragment;
import cx.grapho.melarossa.ui.wearable.di.WearableViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease.HomeFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindHomeFragment$app_googleEnvProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {
      HomeViewModelModule.class,
      WearableViewModelModule.class
  })
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    // Each create call yields a new subcomponent, so unscoped objects from it are not shared
    // between two HomeFragment instances.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
