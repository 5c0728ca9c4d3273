/*
 * Connects SubscriptionFragment to dagger.android: a factory for a subcomponent with
 * SubscriptionViewModelModule is bound into the class-keyed injector map, and the dispatching
 * injector invokes it whenever that fragment asks to be injected.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.subscription.di.SubscriptionViewModelModule;
import cx.grapho.melarossa.ui.subscription.fragments.SubscriptionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease.SubscriptionFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease {
  private FragmentBuilderModule_BindSubscriptionFragment$app_googleEnvProdRelease() {}

  /**
   * The factory parameter is resolvable only because the subcomponent is listed on this module;
   * removing or renaming that listing breaks this binding at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(SubscriptionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubscriptionFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = SubscriptionViewModelModule.class)
  public interface SubscriptionFragmentSubcomponent extends AndroidInjector<SubscriptionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionFragment> {}
  }
}
