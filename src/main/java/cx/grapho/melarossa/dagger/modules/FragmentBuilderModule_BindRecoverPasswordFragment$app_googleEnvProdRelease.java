/*
 * Wires RecoverPasswordFragment into dagger.android: the subcomponent named on the module is
 * created through its factory, which sits in the injector map under the fragment class, and
 * supplies RecoverPasswordViewModelModule bindings to the fragment.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.recoverpassword.di.RecoverPasswordViewModelModule;
import cx.grapho.melarossa.ui.recoverpassword.fragments.RecoverPasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease.RecoverPasswordFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindRecoverPasswordFragment$app_googleEnvProdRelease() {}

  /**
   * The map is keyed by Class and a fragment is matched by its own class, so only
   * RecoverPasswordFragment instances use this entry, not subclasses or parents.
   */
  @Binds
  @IntoMap
  @ClassKey(RecoverPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecoverPasswordFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = RecoverPasswordViewModelModule.class)
  public interface RecoverPasswordFragmentSubcomponent extends AndroidInjector<RecoverPasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecoverPasswordFragment> {}
  }
}
