/*
 * Declares a subcomponent that injects RegWeightHeightFragment with
 * UserRegistrationViewModelModule, and places its factory in the class-keyed map that
 * dagger.android searches when that fragment is injected.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.registration.user.di.UserRegistrationViewModelModule;
import cx.grapho.melarossa.ui.registration.user.fragments.RegWeightHeightFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease.RegWeightHeightFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease {
  /**
   * The private constructor blocks subclassing; Dagger reads only the annotated declarations.
   */
  private FragmentBuilderModule_BindWeightHeightFragment$app_googleEnvProdRelease() {}

  /**
   * The key is RegWeightHeightFragment.class, so only that fragment type resolves to this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(RegWeightHeightFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegWeightHeightFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = UserRegistrationViewModelModule.class
  )
  public interface RegWeightHeightFragmentSubcomponent extends AndroidInjector<RegWeightHeightFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegWeightHeightFragment> {}
  }
}
