/*
 * Registers a dagger-android injector subcomponent for each listed fragment and installs the named
 * view-model modules only inside that fragment's subcomponent. This module sits in the root
 * component, so every fragment subcomponent is a child of the root and not of its host activity's
 * subcomponent. Bindings from activity modules are therefore not inherited, and a fragment must
 * list the module itself. A fragment that asks for injection without an entry here fails at
 * runtime, because dagger-android finds no injector factory for its class.
 */
package cx.grapho.melarossa.dagger.modules

import cx.grapho.melarossa.ui.caloriecounter.fragments.ActivityCalorieFragment
import cx.grapho.melarossa.ui.caloriecounter.fragments.CalorieCounterSearchFragment
import cx.grapho.melarossa.ui.caloriecounter.fragments.FoodCalorieFragment
import cx.grapho.melarossa.ui.diet.di.CalorieCounterViewModelModule
import cx.grapho.melarossa.ui.diet.di.DietViewModelModule
import cx.grapho.melarossa.ui.diet.fragments.DietDailyFragment
import cx.grapho.melarossa.ui.diet.fragments.DietDailyPagerFragment
import cx.grapho.melarossa.ui.diet.fragments.DietWeeklyFragment
import cx.grapho.melarossa.ui.diet.fragments.EditDietFragment
import cx.grapho.melarossa.ui.diet.fragments.GroceryFragment
import cx.grapho.melarossa.ui.diet.fragments.SubstitutionsListFragment
import cx.grapho.melarossa.ui.diet.fragments.WeightCheckFragment
import cx.grapho.melarossa.ui.diet.fragments.WeightFragment
import cx.grapho.melarossa.ui.home.di.HomeViewModelModule
import cx.grapho.melarossa.ui.home.fragments.HomeFragment
import cx.grapho.melarossa.ui.home.fragments.HomeViewPagerFragment
import cx.grapho.melarossa.ui.imc.di.ImcViewModelModule
import cx.grapho.melarossa.ui.imc.fragments.ImcEvaluationFragment
import cx.grapho.melarossa.ui.login.di.LoginViewModelModule
import cx.grapho.melarossa.ui.login.fragments.LoginFragment
import cx.grapho.melarossa.ui.menu.di.UserMenuModule
import cx.grapho.melarossa.ui.menu.fragments.EditPasswordFragment
import cx.grapho.melarossa.ui.menu.fragments.EditPrivacyFragment
import cx.grapho.melarossa.ui.menu.fragments.UserMenuFragment
import cx.grapho.melarossa.ui.nutritionallist.di.NutritionalListViewModelModule
import cx.grapho.melarossa.ui.nutritionallist.fragments.NutritionalListFragment
import cx.grapho.melarossa.ui.profile.di.ProfileViewModelModule
import cx.grapho.melarossa.ui.profile.fragments.EditPersonalDataFragment
import cx.grapho.melarossa.ui.recoverpassword.di.RecoverPasswordViewModelModule
import cx.grapho.melarossa.ui.recoverpassword.fragments.RecoverPasswordFragment
import cx.grapho.melarossa.ui.registration.diet.di.DietRegistrationViewModelModule
import cx.grapho.melarossa.ui.registration.diet.fragments.RegDietTargetWeightFragment
import cx.grapho.melarossa.ui.registration.user.di.UserRegistrationViewModelModule
import cx.grapho.melarossa.ui.registration.user.fragments.RegWeightHeightFragment
import cx.grapho.melarossa.ui.somatotype.di.SomatotypeViewModelModule
import cx.grapho.melarossa.ui.somatotype.fragments.SomatotypeFragment
import cx.grapho.melarossa.ui.somatotype.fragments.WaistHipInsertionFragment
import cx.grapho.melarossa.ui.somatotype.fragments.WeightHeightInsertionFragment
import cx.grapho.melarossa.ui.subscription.di.SubscriptionViewModelModule
import cx.grapho.melarossa.ui.subscription.fragments.SubscriptionFragment
import cx.grapho.melarossa.ui.wearable.di.WearableViewModelModule
import cx.grapho.melarossa.ui.wearable.fragments.SportWatchFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
abstract class FragmentBuilderModule {

    @ContributesAndroidInjector(
        modules = [
            UserRegistrationViewModelModule::class
        ]
    )
    /**
     * Lists UserRegistrationViewModelModule again even though UserRegistrationActivity already
     * installs it, because the activity's subcomponent is not this fragment's parent.
     */
    internal abstract fun bindWeightHeightFragment(): RegWeightHeightFragment

    @ContributesAndroidInjector(
        modules = [
            DietRegistrationViewModelModule::class
        ]
    )
    /**
     * Same pattern as above: the diet registration activity's module is repeated for this
     * fragment.
     */
    internal abstract fun bindDietRegTargetWeightFragment(): RegDietTargetWeightFragment

    @ContributesAndroidInjector(
        modules = [
            SomatotypeViewModelModule::class
        ]
    )
    /**
     * Each of the three somatotype fragments installs SomatotypeViewModelModule on its own, and
     * dagger-android creates a fresh subcomponent for each injection.
     */
    internal abstract fun bindWeightHeightInsertionFragment(): WeightHeightInsertionFragment

    @ContributesAndroidInjector(
        modules = [
            SomatotypeViewModelModule::class
        ]
    )
    internal abstract fun bindWaistHipInsertionFragment(): WaistHipInsertionFragment

    @ContributesAndroidInjector(
        modules = [
            SomatotypeViewModelModule::class
        ]
    )
    /**
     * Completes the somatotype set, so any change to SomatotypeViewModelModule reaches the
     * activity and all three fragments.
     */
    internal abstract fun bindSomatotypeFragment(): SomatotypeFragment

    @ContributesAndroidInjector(
        modules = [
            LoginViewModelModule::class
        ]
    )
    /**
     * Login has a module to itself, so its bindings are invisible to every other screen.
     */
    internal abstract fun bindLoginFragment(): LoginFragment

    @ContributesAndroidInjector(
        modules = [
            DietViewModelModule::class,
            WearableViewModelModule::class
        ]
    )
    /**
     * Installs two modules in one subcomponent, so the two must never bind the same key; Dagger
     * rejects duplicate bindings, including duplicate map keys, at compile time.
     */
    internal abstract fun bindGroceryFragment(): GroceryFragment

    @ContributesAndroidInjector(
        modules = [
            UserMenuModule::class
        ]
    )
    /**
     * UserMenuModule is shared by the privacy, password and user menu fragments, each in its own
     * subcomponent.
     */
    internal abstract fun bindEditPrivacyFragment(): EditPrivacyFragment

    @ContributesAndroidInjector(
        modules = [
            UserMenuModule::class
        ]
    )
    internal abstract fun bindEditPasswordFragment(): EditPasswordFragment

    @ContributesAndroidInjector(
        modules = [
            DietViewModelModule::class
        ]
    )
    /**
     * The weekly view takes only the diet module, unlike the daily fragments below, so wearable
     * bindings are not available here.
     */
    internal abstract fun bindDietWeeklyFragment(): DietWeeklyFragment

    @ContributesAndroidInjector(
        modules = [
            DietViewModelModule::class,
            WearableViewModelModule::class
        ]
    )
    /**
     * Same pairing as the grocery entry; both modules become visible to this fragment only.
     */
    internal abstract fun bindDietDailyFragment(): DietDailyFragment

    @ContributesAndroidInjector(
        modules = [
            DietViewModelModule::class,
            WearableViewModelModule::class
        ]
    )
    /**
     * The pager repeats the daily fragment's two modules because sibling subcomponents share
     * nothing but the root's bindings.
     */
    internal abstract fun bindDietDailyViewPagerFragment(): DietDailyPagerFragment

    @ContributesAndroidInjector(
        modules = [
            CalorieCounterViewModelModule::class
        ]
    )
    /**
     * The three calorie counter fragments share CalorieCounterViewModelModule, which lives in the
     * diet package even though these fragments do not.
     */
    internal abstract fun bindCalorieCounterSearchFragment(): CalorieCounterSearchFragment

    @ContributesAndroidInjector(
        modules = [
            CalorieCounterViewModelModule::class
        ]
    )
    internal abstract fun bindFoodCalorieFragment(): FoodCalorieFragment

    @ContributesAndroidInjector(
        modules = [
            CalorieCounterViewModelModule::class
        ]
    )
    internal abstract fun bindActivityCalorieFragment(): ActivityCalorieFragment

    @ContributesAndroidInjector(
        modules = [
            UserMenuModule::class
        ]
    )
    /**
     * The menu entry point is injected from UserMenuModule, like the two edit fragments above.
     */
    internal abstract fun bindUserMenuFragment(): UserMenuFragment

    @ContributesAndroidInjector(
        modules = [
            DietViewModelModule::class
        ]
    )
    /**
     * The weight check, weight and substitutions entries each install only DietViewModelModule.
     */
    internal abstract fun bindWeightCheckFragment(): WeightCheckFragment

    @ContributesAndroidInjector(
        modules = [
            UserRegistrationViewModelModule::class,
            ProfileViewModelModule::class
        ]
    )
    /**
     * Combines the user registration and profile modules, so the two must stay free of overlapping
     * keys for this subcomponent to compile.
     */
    internal abstract fun bindEditDataFragment(): EditPersonalDataFragment

    @ContributesAndroidInjector(
        modules = [
            DietViewModelModule::class
        ]
    )
    internal abstract fun bindEditDietFragment(): EditDietFragment

    @ContributesAndroidInjector(
        modules = [
            WearableViewModelModule::class
        ]
    )
    /**
     * The watch screen installs only the wearable module, without the diet bindings that the other
     * wearable-using fragments carry.
     */
    internal abstract fun bindSportWatchFragment(): SportWatchFragment

    @ContributesAndroidInjector(
        modules = [
            DietViewModelModule::class
        ]
    )
    internal abstract fun bindWeightFragment(): WeightFragment

    @ContributesAndroidInjector(
        modules = [
            NutritionalListViewModelModule::class
        ]
    )
    /**
     * No other entry in this module or the activity module uses the nutritional list bindings.
     */
    internal abstract fun bindNutritionalListFragment(): NutritionalListFragment

    @ContributesAndroidInjector(
        modules = [
            DietViewModelModule::class
        ]
    )
    internal abstract fun bindSubstitutionsListFragment(): SubstitutionsListFragment

    @ContributesAndroidInjector(
        modules = [
            HomeViewModelModule::class,
            WearableViewModelModule::class
        ]
    )
    /**
     * Home pairs its module with the wearable one, while the home pager below takes the home
     * module alone.
     */
    internal abstract fun bindHomeFragment(): HomeFragment

    @ContributesAndroidInjector(
        modules = [
            HomeViewModelModule::class
        ]
    )
    internal abstract fun bindHomeViewPagerFragment(): HomeViewPagerFragment

    @ContributesAndroidInjector(
        modules = [
            SubscriptionViewModelModule::class
        ]
    )
    /**
     * Subscription, IMC evaluation and password recovery each own a module that no other entry in
     * these builder modules uses.
     */
    internal abstract fun bindSubscriptionFragment(): SubscriptionFragment

    @ContributesAndroidInjector(
        modules = [
            ImcViewModelModule::class
        ]
    )
    internal abstract fun bindImcEvaluationFragment(): ImcEvaluationFragment

    @ContributesAndroidInjector(
        modules = [
            RecoverPasswordViewModelModule::class
        ]
    )
    /**
     * A new fragment is added as one more method like this: the return type chooses the class to
     * inject, and the modules array gives it its own bindings.
     */
    internal abstract fun bindRecoverPasswordFragment(): RecoverPasswordFragment
}
