/*
 * Wires EditPersonalDataFragment into dagger.android injection. The module declares a subcomponent
 * and binds that subcomponent's factory into a map keyed by the fragment class. When the fragment
 * requests injection, the dispatching injector finds the factory by that key, creates a new
 * subcomponent for the instance and injects its members.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.profile.di.ProfileViewModelModule;
import cx.grapho.melarossa.ui.profile.fragments.EditPersonalDataFragment;
import cx.grapho.melarossa.ui.registration.user.di.UserRegistrationViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindEditDataFragment$app_googleEnvProdRelease.EditPersonalDataFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindEditDataFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindEditDataFragment$app_googleEnvProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(EditPersonalDataFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditPersonalDataFragmentSubcomponent.Factory builder);

  /**
   * Bindings from both listed modules are visible only in this graph, and if both bind the same
   * key the build fails.
   */
  @Subcomponent(modules = {
      ProfileViewModelModule.class,
      UserRegistrationViewModelModule.class
  })
  public interface EditPersonalDataFragmentSubcomponent extends AndroidInjector<EditPersonalDataFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditPersonalDataFragment> {}
  }
}
