/*
 * Declares a subcomponent that injects FCMService and registers its factory under the service
 * class, so dagger.android can inject the service when it starts.
 */
package cx.grapho.melarossa.dagger.modules;

import cx.grapho.melarossa.firebase.service.FCMService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceBuilderModule_BindFCMService.FCMServiceSubcomponent.class)
public abstract class ServiceBuilderModule_BindFCMService {
  private ServiceBuilderModule_BindFCMService() {}

  @Binds
  @IntoMap
  @ClassKey(FCMService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FCMServiceSubcomponent.Factory builder);

  /**
   * No modules are installed, so the service can only receive bindings inherited from the parent
   * component.
   */
  @Subcomponent
  public interface FCMServiceSubcomponent extends AndroidInjector<FCMService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FCMService> {}
  }
}
