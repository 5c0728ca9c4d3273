/*
 * Gives EditPrivacyFragment a dagger.android injector through a class-keyed factory entry and a
 * subcomponent built from UserMenuModule, the same module the password-editing fragment installs,
 * though each fragment gets a separate graph.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.menu.di.UserMenuModule;
import cx.grapho.melarossa.ui.menu.fragments.EditPrivacyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease.EditPrivacyFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindEditPrivacyFragment$app_googleEnvProdRelease() {}

  @Binds
  @IntoMap
  @ClassKey(EditPrivacyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditPrivacyFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = UserMenuModule.class)
  public interface EditPrivacyFragmentSubcomponent extends AndroidInjector<EditPrivacyFragment> {
    /**
     * AndroidInjector.Factory's create binds the passed fragment as an instance, so modules of
     * this subcomponent can depend on EditPrivacyFragment itself.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditPrivacyFragment> {}
  }
}
