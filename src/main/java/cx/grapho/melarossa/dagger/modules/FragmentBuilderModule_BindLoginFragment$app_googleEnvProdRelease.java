/*
 * Makes LoginFragment injectable: its class keys a map entry holding the factory of a subcomponent
 * that uses LoginViewModelModule, and the dispatching injector creates that subcomponent for each
 * injected instance.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.login.di.LoginViewModelModule;
import cx.grapho.melarossa.ui.login.fragments.LoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease.LoginFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindLoginFragment$app_googleEnvProdRelease() {}

  /**
   * At most one contribution per fragment class may exist in this map; binding LoginFragment again
   * in another installed module fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = LoginViewModelModule.class)
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
  }
}
