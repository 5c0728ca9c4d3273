/*
 * Registers how to inject SubscriptionFragment: a map entry keyed by SubscriptionFragment.class
 * holds the factory of a subcomponent that draws its bindings from HomeViewModelModule, so the
 * dagger.android injector can look up that factory by the fragment's class at runtime.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.home.di.HomeViewModelModule;
import cx.grapho.melarossa.ui.home.fragments.SubscriptionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_BindSubsribtionFragment$app_googleEnvProdRelease.SubscriptionFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindSubsribtionFragment$app_googleEnvProdRelease {
  /**
   * The class only declares bindings and is never instantiated.
   */
  private FragmentBuilderModule_BindSubsribtionFragment$app_googleEnvProdRelease() {}

  /**
   * Binds the subcomponent's Factory into the injector-factory map under
   * SubscriptionFragment.class; Dagger reports an error if another binding uses the same key.
   */
  @Binds
  @IntoMap
  @ClassKey(SubscriptionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubscriptionFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          HomeViewModelModule.class,
      }
  )
  public interface SubscriptionFragmentSubcomponent extends AndroidInjector<SubscriptionFragment> {
    // Builds one subcomponent per SubscriptionFragment instance passed to create.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionFragment> {}
  }
}
