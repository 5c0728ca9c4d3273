/*
 * Registers a subcomponent that injects UserMenuFragment with the bindings of UserMenuModule, and
 * adds its factory to a class-keyed map that dagger.android reads when the fragment requests
 * injection.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.menu.di.UserMenuModule;
import cx.grapho.melarossa.ui.menu.fragments.UserMenuFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_BindUserMenuFragment$app_googleEnvProdRelease.UserMenuFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindUserMenuFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindUserMenuFragment$app_googleEnvProdRelease() {}

  /**
   * The key must be exactly UserMenuFragment.class, because the lookup is by the runtime class; a
   * second entry under the same key would stop the graph from building.
   */
  @Binds
  @IntoMap
  @ClassKey(UserMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserMenuFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = UserMenuModule.class
  )
  public interface UserMenuFragmentSubcomponent extends AndroidInjector<UserMenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserMenuFragment> {}
  }
}
