/*
 * Declares the root Dagger graph: a singleton component that injects the DaggerApplication and
 * brings together the activity, fragment and service injector modules with the API, coroutine and
 * view-model factory modules. The builder must be given the MelaApp and FirebaseAnalytics
 * instances before build(), because both are bound as instances rather than provided by any
 * module.
 */
package cx.grapho.melarossa.dagger.components

import com.google.firebase.analytics.FirebaseAnalytics
import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.dagger.modules.ActivityBuilderModule
import cx.grapho.melarossa.dagger.modules.CoroutineModule
import cx.grapho.melarossa.dagger.modules.DaggerViewModelFactoryModule
import cx.grapho.melarossa.dagger.modules.FragmentBuilderModule
import cx.grapho.melarossa.dagger.modules.ServiceBuilderModule
import cx.grapho.melarossa.data.di.ApiServiceModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        ActivityBuilderModule::class,
        AndroidSupportInjectionModule::class,
        ApiServiceModule::class,
        CoroutineModule::class,
        DaggerViewModelFactoryModule::class,
        FragmentBuilderModule::class,
        ServiceBuilderModule::class
    ]
)
@Suppress("unused")
interface ApplicationComponent : AndroidInjector<DaggerApplication> {

    override fun inject(instance: DaggerApplication)

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: MelaApp): Builder

        @BindsInstance
        fun firebaseAnalytics(firebaseAnalytics: FirebaseAnalytics): Builder

        fun build(): ApplicationComponent
    }
}
