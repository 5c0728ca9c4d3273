/*
 * Base view model shared by the user and diet registration screens, exposing LiveData accessors,
 * loaders, update calls and navigation hooks as open members with inert defaults. Subclasses
 * override the members they use. Fragments observe the on* streams, trigger loads, and ask the
 * next* methods where to navigate. The updateMode, userModel and dietModel properties hold state
 * shared across the flow's screens.
 */
package cx.grapho.melarossa.ui.registration.base.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections

import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.models.enums.editdietmode.EditDietModeType
import cx.grapho.melarossa.models.registration.RegisterResponse
import cx.grapho.melarossa.models.requests.register.DietRegisterBody
import cx.grapho.melarossa.models.responses.diet.DietResInfo
import cx.grapho.melarossa.models.responses.diet.UpdateOptionInfo
import cx.grapho.melarossa.ui.base.BaseViewModel
import cx.grapho.melarossa.ui.registration.diet.uiitems.CuisinesUiItem
import cx.grapho.melarossa.ui.registration.diet.uiitems.DailyUiItem
import cx.grapho.melarossa.ui.registration.diet.uiitems.DietRegUiItem
import cx.grapho.melarossa.ui.registration.diet.uiitems.DietResponse
import cx.grapho.melarossa.ui.registration.diet.uiitems.FoodPrefsUiItem
import cx.grapho.melarossa.ui.registration.diet.uiitems.WeeklyUiItem
import cx.grapho.melarossa.ui.registration.user.uiitems.CountryUiItem
import cx.grapho.melarossa.ui.registration.user.uiitems.StateUiItem
import cx.grapho.melarossa.ui.registration.user.uiitems.UserRegUiItem
import cx.grapho.melarossa.utils.device.DeviceUtils

/**
 * Every member here is a no-op, returns null, or returns an empty LiveData, so a screen bound to a
 * subclass gets nothing unless that subclass overrides the member.
 */
open class BaseRegistrationViewModel: BaseViewModel() {

    /**
     * Each call to these base versions builds a new MutableLiveData, so an observer attached
     * through one call never sees values set through another; a subclass needs to return a stored
     * instance for observation to work.
     */
    open fun onCountries(): MutableLiveData<List<CountryUiItem>> = MutableLiveData()
    open fun onStates(): MutableLiveData<List<StateUiItem>> = MutableLiveData()
    open fun onUser(): MutableLiveData<UserRegUiItem> = MutableLiveData()
    open fun onUserRegister(): MutableLiveData<Result<RegisterResponse>> = MutableLiveData()

    open fun onActivitiesState(): MutableLiveData<Result<String>> = MutableLiveData()
    open fun onDailyActivities(): MutableLiveData<DailyUiItem> = MutableLiveData()
    open fun onWeeklyActivities(): MutableLiveData<WeeklyUiItem> = MutableLiveData()

    open fun onCuisines(): MutableLiveData<Result<CuisinesUiItem>> = MutableLiveData()


    open fun onFoodPrefsList(): MutableLiveData<Result<List<FoodPrefsUiItem>>> = MutableLiveData()

    open fun onDiet(): MutableLiveData<Result<DietResponse>> = MutableLiveData()

    open fun onUpdateActivities(): MutableLiveData<Result<UpdateOptionInfo>> = MutableLiveData()
    open fun onUpdateDietPref(): MutableLiveData<Result<UpdateOptionInfo>> = MutableLiveData()
    open fun onUpdateFoodPref(): MutableLiveData<Result<UpdateOptionInfo>> = MutableLiveData()



    /**
     * The default code is evaluated on each call that omits it, taking the device's default
     * language.
     */
    open fun getCountryByCode(code: String = DeviceUtils.getDefaultLang()): CountryUiItem? {
        return null
    }

    /**
     * Omitting default reads a placeholder label from string resources at call time.
     */
    open fun loadCountries(default: String = app.getString(R.string.SCEGLI_UN_PAESE)) {}

    open fun getStateByCode(code: String = ""): StateUiItem? {
        return null
    }

    /**
     * Because default comes before the required country, callers that skip default must pass
     * country by name.
     */
    open fun loadStates(default: String = app.getString(R.string.SCEGLI_PROVINCIA), country: CountryUiItem) {}



    open fun getUser() {}
    open fun registerUser(fromFb: Boolean) {}

    open fun fillActivities(data: DietResInfo,
                                    daily: DailyUiItem,
                                    weekly: WeeklyUiItem) { }


    open fun loadActivities() {}


    open fun loadCuisines() {}


    open fun getFoodPrefsUiList() {}

    /**
     * The base version never calls callback, so a caller waiting on it gets no result.
     */
    open fun getDiet(callback: (Result<DietResInfo>) -> Unit) {}

    open fun updateDietActivities() {}
    open fun updateDietPref() {}
    open fun updateFoodPref() {}


    /**
     * Stays null unless set; DietRegistrationActivity assigns it from the launch intent when
     * editing an existing diet.
     */
    open var updateMode: EditDietModeType? = null


    open fun prepareRegistrationReq(): DietRegisterBody? = null
    open fun registerDiet(register: () -> Unit)= Unit


    /**
     * Null means no destination is defined, so callers must handle a null before navigating.
     */
    open fun nextFromGenderAndBirthdateFragment(): NavDirections? = null
    open fun nextFromActivitiesFragment(): NavDirections? = null
    open fun nextFromDietPreferencesFragment(): NavDirections? = null
    open fun nextFromFoodPreferencesFragment(): NavDirections? = null
    open fun nextFromTargetFragment(): NavDirections? = null

    /**
     * Reading either property before a subclass or caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var userModel: UserRegUiItem
    open lateinit var dietModel: DietRegUiItem
}
