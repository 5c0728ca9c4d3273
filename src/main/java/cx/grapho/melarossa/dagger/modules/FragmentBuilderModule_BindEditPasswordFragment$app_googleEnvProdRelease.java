/*
 * Registers an injector for EditPasswordFragment: the subcomponent listed on the module is reached
 * through its factory, which is bound into the class-keyed map, and each fragment instance gets
 * its own subcomponent using UserMenuModule bindings.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.menu.di.UserMenuModule;
import cx.grapho.melarossa.ui.menu.fragments.EditPasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindEditPasswordFragment$app_googleEnvProdRelease.EditPasswordFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindEditPasswordFragment$app_googleEnvProdRelease {
  /**
   * The sole binding is abstract, so Dagger never needs an instance of this module, and the
   * private constructor stops any other code from creating one.
   */
  private FragmentBuilderModule_BindEditPasswordFragment$app_googleEnvProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(EditPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditPasswordFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = UserMenuModule.class)
  public interface EditPasswordFragmentSubcomponent extends AndroidInjector<EditPasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditPasswordFragment> {}
  }
}
