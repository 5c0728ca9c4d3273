/*
 * Registers a dagger-android subcomponent for each listed activity and installs the named
 * view-model module only inside that subcomponent. The root component exposes these injectors
 * through the maps supplied by AndroidSupportInjectionModule, keyed by activity class.
 */
package cx.grapho.melarossa.dagger.modules

import cx.grapho.melarossa.ui.common.activities.YouTubeActivity
import cx.grapho.melarossa.ui.common.di.YouTubeViewModelModule
import cx.grapho.melarossa.ui.registration.diet.activities.DietRegistrationActivity
import cx.grapho.melarossa.ui.registration.diet.di.DietRegistrationViewModelModule
import cx.grapho.melarossa.ui.registration.user.activities.UserRegistrationActivity
import cx.grapho.melarossa.ui.registration.user.di.UserRegistrationViewModelModule
import cx.grapho.melarossa.ui.registration.userdiet.activities.UserDietRegistrationActivity
import cx.grapho.melarossa.ui.registration.userdiet.di.UserDietRegistrationViewModelModule
import cx.grapho.melarossa.ui.registration.userfinal.activities.UserFinalRegistrationActivity
import cx.grapho.melarossa.ui.somatotype.activities.SomatotypeActivity
import cx.grapho.melarossa.ui.somatotype.di.SomatotypeViewModelModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
abstract class ActivityBuilderModule {

    /**
     * The YouTube view-model bindings can be reached only from this activity's subcomponent.
     */
    @ContributesAndroidInjector(modules = [YouTubeViewModelModule::class])
    internal abstract fun bindYouTubeActivity(): YouTubeActivity

    @ContributesAndroidInjector(modules = [UserRegistrationViewModelModule::class])
    internal abstract fun bindUserRegistrationActivity(): UserRegistrationActivity

    /**
     * Reuses UserRegistrationViewModelModule from the user registration activity instead of a
     * module of its own, so both activities draw on the same set of view-model bindings, though
     * each gets its own subcomponent.
     */
    @ContributesAndroidInjector(modules = [UserRegistrationViewModelModule::class])
    internal abstract fun bindUserFinalRegistrationActivity(): UserFinalRegistrationActivity

    @ContributesAndroidInjector(modules = [UserDietRegistrationViewModelModule::class])
    internal abstract fun bindUserDietRegistrationActivity(): UserDietRegistrationActivity

    @ContributesAndroidInjector(modules = [DietRegistrationViewModelModule::class])
    internal abstract fun bindDietRegistrationActivity(): DietRegistrationActivity

    @ContributesAndroidInjector(modules = [SomatotypeViewModelModule::class])
    internal abstract fun bindSomatotypeActivity(): SomatotypeActivity
}
