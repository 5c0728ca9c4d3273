/*
 * Connects RegDietTargetWeightFragment to dagger-android member injection. The fragment class keys
 * a map entry holding a subcomponent factory, and the subcomponent, built with
 * DietRegistrationViewModelModule, injects the fragment's fields.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.registration.diet.di.DietRegistrationViewModelModule;
import cx.grapho.melarossa.ui.registration.diet.fragments.RegDietTargetWeightFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindDietRegTargetWeightFragment$app_googleEnvProdRelease.RegDietTargetWeightFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindDietRegTargetWeightFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindDietRegTargetWeightFragment$app_googleEnvProdRelease() {}

  /**
   * Adds the factory to the class-keyed injector-factory map. The injector finds the entry by the
   * fragment's exact runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(RegDietTargetWeightFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegDietTargetWeightFragmentSubcomponent.Factory builder);

  /**
   * Uses the same module as the DietRegistrationActivity binding, though each injection gets its
   * own subcomponent instance.
   */
  @Subcomponent(modules = DietRegistrationViewModelModule.class)
  public interface RegDietTargetWeightFragmentSubcomponent extends AndroidInjector<RegDietTargetWeightFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegDietTargetWeightFragment> {
    }
  }
}
