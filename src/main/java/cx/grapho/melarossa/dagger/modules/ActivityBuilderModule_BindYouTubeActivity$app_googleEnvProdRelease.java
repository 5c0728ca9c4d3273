/*
 * Connects YouTubeActivity to dagger-android member injection. The activity class keys a map entry
 * holding a subcomponent factory, and the subcomponent, built with YouTubeViewModelModule, injects
 * the activity's fields.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.ui.common.activities.YouTubeActivity;
import cx.grapho.melarossa.ui.common.di.YouTubeViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease.YouTubeActivitySubcomponent.class)
public abstract class ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease {
  private ActivityBuilderModule_BindYouTubeActivity$app_googleEnvProdRelease() {}

  /**
   * Puts the factory into the class-keyed injector-factory map. The injector finds it by the
   * activity's exact runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(YouTubeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      YouTubeActivitySubcomponent.Factory builder);

  /**
   * Each injection creates its own subcomponent instance, whose bindings come from
   * YouTubeViewModelModule.
   */
  @Subcomponent(modules = YouTubeViewModelModule.class)
  public interface YouTubeActivitySubcomponent extends AndroidInjector<YouTubeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<YouTubeActivity> {
    }
  }
}
