/*
 * Lets dagger-android inject FCMService through its own subcomponent.
 */
package cx.grapho.melarossa.dagger.modules

import cx.grapho.melarossa.firebase.service.FCMService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
abstract class ServiceBuilderModule {

    /**
     * No modules are listed, so the service sees only bindings from the root component.
     */
    @ContributesAndroidInjector
    abstract fun bindFCMService(): FCMService
}
