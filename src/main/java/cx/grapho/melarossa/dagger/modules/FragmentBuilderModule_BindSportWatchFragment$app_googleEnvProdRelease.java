/*
 * Registers SportWatchFragment with dagger.android; its class keys a factory entry, and the
 * resulting subcomponent supplies WearableViewModelModule bindings, the module also installed for
 * the home and grocery fragments in their own separate graphs.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.wearable.di.WearableViewModelModule;
import cx.grapho.melarossa.ui.wearable.fragments.SportWatchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindSportWatchFragment$app_googleEnvProdRelease.SportWatchFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindSportWatchFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindSportWatchFragment$app_googleEnvProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SportWatchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SportWatchFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = WearableViewModelModule.class)
  public interface SportWatchFragmentSubcomponent extends AndroidInjector<SportWatchFragment> {
    /**
     * The factory's create takes the fragment and binds it in the new graph, so that instance can
     * be injected into objects this subcomponent builds.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SportWatchFragment> {}
  }
}
