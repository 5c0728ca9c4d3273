/*
 * Drives a combined user-and-diet registration flow and, when updateMode is set, the editing of an
 * existing diet's options. Screens write their choices into userModel and dietModel. The loaders
 * fill option lists: countries from the platform Locale, and states, activities and cuisines from
 * ListRepository. Results go to MutableLiveData fields that the screens observe, and requests go
 * out through DietRepository. Whenever updateMode is non-null, each loader also fetches the saved
 * diet through getDiet and overlays the saved values before posting. The activity choices in
 * dietModel.activities are copied into response and request objects by reflection, matching map
 * keys to property names.
 */
package cx.grapho.melarossa.ui.registration.userdiet.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.google.firebase.messaging.FirebaseMessaging

import cx.grapho.melarossa.NavigationUserDietRegistrationDirections
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.repository.DietRepository
import cx.grapho.melarossa.data.repository.ListRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.managers.environment.EnvironmentManager
import cx.grapho.melarossa.models.enums.editdietmode.EditDietModeType
import cx.grapho.melarossa.models.registration.UserDietRegisterResponse
import cx.grapho.melarossa.models.requests.diet.UpdateDietActivitiesBody
import cx.grapho.melarossa.models.requests.diet.UpdateDietPrefBody
import cx.grapho.melarossa.models.requests.diet.UpdateFoodPrefBody
import cx.grapho.melarossa.models.requests.register.DietRegisterBody
import cx.grapho.melarossa.models.requests.register.StateBody
import cx.grapho.melarossa.models.requests.userdiet.UserAndDietBody
import cx.grapho.melarossa.models.responses.diet.DietResInfo
import cx.grapho.melarossa.models.responses.diet.UpdateOptionInfo
import cx.grapho.melarossa.models.responses.session.UserInfo
import cx.grapho.melarossa.ui.registration.base.viewmodels.BaseRegistrationViewModel
import cx.grapho.melarossa.ui.registration.diet.mappers.CuisinesMapper
import cx.grapho.melarossa.ui.registration.diet.mappers.DailyActivityMapper
import cx.grapho.melarossa.ui.registration.diet.mappers.DietRegistrationUIMapper
import cx.grapho.melarossa.ui.registration.diet.mappers.WeeklyActivityMapper
import cx.grapho.melarossa.ui.registration.diet.uiitems.CuisinesUiItem
import cx.grapho.melarossa.ui.registration.diet.uiitems.DailyUiItem
import cx.grapho.melarossa.ui.registration.diet.uiitems.DietRegUiItem
import cx.grapho.melarossa.ui.registration.diet.uiitems.DietResponse
import cx.grapho.melarossa.ui.registration.diet.uiitems.FoodPrefsDescriptionItem
import cx.grapho.melarossa.ui.registration.diet.uiitems.FoodPrefsFoodItem
import cx.grapho.melarossa.ui.registration.diet.uiitems.FoodPrefsUiItem
import cx.grapho.melarossa.ui.registration.diet.uiitems.FooterItem
import cx.grapho.melarossa.ui.registration.diet.uiitems.WeeklyUiItem
import cx.grapho.melarossa.ui.registration.user.mappers.ProvinceMapper
import cx.grapho.melarossa.ui.registration.user.uiitems.CountryUiItem
import cx.grapho.melarossa.ui.registration.user.uiitems.StateUiItem
import cx.grapho.melarossa.ui.registration.user.uiitems.UserRegUiItem
import cx.grapho.melarossa.ui.registration.userdiet.mappers.UserDietRegisterMapper
import cx.grapho.melarossa.utils.activities.ActivitiesUtils

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty

/**
 * All dependencies come through the injected constructor. session and the overridden members come
 * from BaseRegistrationViewModel.
 */
class UserDietRegistrationViewModel @Inject constructor(
    private val listRepository: ListRepository,
    private val dietRepository: DietRepository,
    private val dietRegUiMapper: DietRegistrationUIMapper,
    private val userDietRegMapper: UserDietRegisterMapper,
    private val dailyActivityMapper: DailyActivityMapper,
    private val weeklyActivityMapper: WeeklyActivityMapper,
    private val cuisinesMapper: CuisinesMapper,
    private val mapper: ProvinceMapper
) : BaseRegistrationViewModel() {

    /**
     * Set to Loading when registerUser starts, then to the Success or Error of the registration
     * request.
     */
    private val userAndDietData = MutableLiveData<Result<UserDietRegisterResponse>>()
    private val countries = MutableLiveData<List<CountryUiItem>>()
    private val states = MutableLiveData<List<StateUiItem>>()
    private val user = MutableLiveData<UserRegUiItem>()
    /**
     * On success this carries only the server message; the activity data itself is posted to
     * dailyActivities and weeklyActivities.
     */
    private val activitiesState = MutableLiveData<Result<String>>()
    private val dailyActivities = MutableLiveData<DailyUiItem>()
    private val weeklyActivities = MutableLiveData<WeeklyUiItem>()
    private val updateActivities = MutableLiveData<Result<UpdateOptionInfo>>()
    private val updateDietPref = MutableLiveData<Result<UpdateOptionInfo>>()
    private val updateFoodPref = MutableLiveData<Result<UpdateOptionInfo>>()
    private val cuisines = MutableLiveData<Result<CuisinesUiItem>>()
    private val foodPrefsList = MutableLiveData<Result<List<FoodPrefsUiItem>>>()
    private val diet = MutableLiveData<Result<DietResponse>>()
    override var userModel: UserRegUiItem = UserRegUiItem()
    /**
     * Built by the mapper from session.userStatus while the ViewModel is being constructed, so it
     * reflects the session at that moment.
     */
    override var dietModel: DietRegUiItem = dietRegUiMapper.map(session.userStatus)
    /**
     * Null means plain registration. Any non-null value makes loadActivities, loadCuisines and
     * getFoodPrefsUiList fetch the saved diet and preselect its values.
     */
    override var updateMode: EditDietModeType? = null

    /**
     * Returns the mutable holder itself, so observers could also write to it.
     */
    fun onUserAndDiet(): MutableLiveData<Result<UserDietRegisterResponse>> = userAndDietData

    override fun onCountries(): MutableLiveData<List<CountryUiItem>> = countries
    override fun onStates(): MutableLiveData<List<StateUiItem>> = states
    override fun onUser(): MutableLiveData<UserRegUiItem> = user
    override fun onActivitiesState(): MutableLiveData<Result<String>> = activitiesState
    override fun onDailyActivities(): MutableLiveData<DailyUiItem> = dailyActivities
    override fun onWeeklyActivities(): MutableLiveData<WeeklyUiItem> = weeklyActivities
    override fun onUpdateActivities(): MutableLiveData<Result<UpdateOptionInfo>> = updateActivities
    override fun onUpdateDietPref(): MutableLiveData<Result<UpdateOptionInfo>> = updateDietPref
    override fun onUpdateFoodPref(): MutableLiveData<Result<UpdateOptionInfo>> = updateFoodPref
    override fun onCuisines(): MutableLiveData<Result<CuisinesUiItem>> = cuisines
    override fun onFoodPrefsList(): MutableLiveData<Result<List<FoodPrefsUiItem>>> = foodPrefsList
    override fun onDiet(): MutableLiveData<Result<DietResponse>> = diet
    /**
     * Searches the currently posted list, so it returns null before loadCountries has run or when
     * no entry has that code.
     */
    override fun getCountryByCode(code: String): CountryUiItem? = countries.value?.find { it.code == code }

    /**
     * Builds one entry per ISO country code, sorts them by display name, and puts a placeholder at
     * index 0 whose code is empty and whose name is the given default label.
     */
    override fun loadCountries(default: String) {
        val countries = mutableListOf<CountryUiItem>()
        Locale.getISOCountries().forEach { countryCode ->
            val obj = Locale("", countryCode)
            countries.add(CountryUiItem(countryCode, obj.displayCountry))
        }

        // Uses plain String ordering by character code, not locale collation, so a name starting
        // with an accented capital such as "Österreich" sorts after "Zypern".
        countries.sortBy { it.name }
        val defaultValue = arrayListOf(CountryUiItem("", default))
        defaultValue.addAll(countries)
        this.countries.value = defaultValue
    }

    /**
     * Requests the state list for the given country's code and posts it with a placeholder at
     * index 0.
     */
    override fun loadStates(default: String, country: CountryUiItem) {
        viewModelScope.launch {
            // Clears the list at once, so states from a previously chosen country are not shown
            // while the request runs.
            states.value = arrayListOf()
            val body = StateBody(data = StateBody.Data(country.code))
            when (val result = listRepository.getStateProvinces(body)) {
                is Result.Success -> {
                    val states = mapper.map(result.data)
                    // The placeholder is added only when states exist. An empty result and a
                    // failed request both post an empty list, so observers cannot tell them apart.
                    if (states.isNotEmpty()) {
                        val defaultValue = arrayListOf(StateUiItem("", default))
                        defaultValue.addAll(states)
                        this@UserDietRegistrationViewModel.states.value = defaultValue
                    } else {
                        this@UserDietRegistrationViewModel.states.value = arrayListOf()
                    }
                }

                is Result.Error -> {
                    this@UserDietRegistrationViewModel.states.value = arrayListOf()
                }
            }
        }
    }

    /**
     * Follows one of two paths. If both activity items were already loaded, it rebuilds their
     * values from dietModel.activities without any request. Otherwise it fetches the activity
     * definitions.
     */
    override fun loadActivities() {
        val daily = dailyActivities.value
        val weekly = weeklyActivities.value
        // Both values are set either by fillActivities or by the plain-registration branch below,
        // so this is true on any call after a first successful load.
        if (daily is DailyUiItem && weekly is WeeklyUiItem) {
            // An empty response object serves only as a carrier, so that fillActivities can read
            // the user's current choices in the same shape as a saved diet.
            val data = DietResInfo.emptyInstance()
            // Copy each stored activity into the property of the same name
            dietModel.activities.forEach {
                val property = data.data::class.members.find { m ->
                    m.name == it.key
                }
                if (property is KMutableProperty<*>) {
                    // Values are stored as strings because fillActivities reads these properties
                    // as String? and parses them with toInt. Keys with no matching mutable
                    // property are skipped.
                    property.setter.call(data.data, it.value.toString())
                }
            }

            // This branch does not touch activitiesState; observers get the values only through
            // dailyActivities and weeklyActivities.
            fillActivities(data, daily, weekly)
        } else {
            activitiesState.value = Result.Loading()
            viewModelScope.launch {
                when (val result = listRepository.getActivities()) {
                    is Result.Success -> {
                        // Activities are mapped only when errorCode is 0. Any other code posts
                        // just the server message as Success and leaves both activity holders
                        // unchanged.
                        if (result.data.errorCode == 0) {
                            val daily = dailyActivityMapper.map(result.data)
                            val weekly = weeklyActivityMapper.map(result.data)
                            if (updateMode != null) {
                                // In update mode the saved diet overlays the mapped definitions.
                                // fillActivities posts the lists before the state turns Success,
                                // so state observers find the lists already set.
                                getDiet { dietRes ->
                                    when (dietRes) {
                                        is Result.Success -> {
                                            fillActivities(dietRes.data, daily, weekly)
                                            activitiesState.value = Result.Success(result.data.message)
                                        }

                                        is Result.Error -> this@UserDietRegistrationViewModel.activitiesState.value = dietRes
                                    }
                                }
                            } else {
                                // Both holders are set before the state, which also lets later
                                // calls take the cached branch above.
                                dailyActivities.value = daily
                                weeklyActivities.value = weekly
                                activitiesState.value = Result.Success(result.data.message)
                            }
                        } else {
                            activitiesState.value = Result.Success(result.data.message)
                        }
                    }

                    is Result.Error -> {
                        activitiesState.value = Result.Error(result.error)
                    }
                }
            }
        }
    }

    /**
     * Posts Loading, then the mapped cuisine list. In update mode the saved diet type is
     * preselected, and the saved flags are copied into dietModel.
     */
    override fun loadCuisines() {
        cuisines.value = Result.Loading()
        viewModelScope.launch {
            when (val result = listRepository.getCuisines()) {
                is Result.Success -> {
                    val cuisines = cuisinesMapper.map(result.data)
                    // The saved diet is fetched only in update mode and only when the cuisine
                    // request reported errorCode 0. Otherwise the list is posted without
                    // preselection.
                    if (result.data.errorCode == 0 && updateMode != null) {
                        getDiet { dietRes ->
                            when (dietRes) {
                                is Result.Success -> {
                                    val diet = dietRes.data.data
                                    // Marks as selected the key that equals the saved dietType. If
                                    // no key matches, selected keeps whatever the mapper set.
                                    cuisines.cuisines.forEach {
                                        if (it.key == diet.dietType) {
                                            cuisines.selected = it.key
                                        }
                                    }

                                    // The saved flags arrive as strings, and only "1" counts as
                                    // true. These writes change what getFoodPrefsUiList builds, so
                                    // they must happen before that list is requested.
                                    dietModel.isFoodLunch = diet.isFoodLunch == "1"
                                    dietModel.isVegetarian = diet.isVegetarian == "1"
                                    this@UserDietRegistrationViewModel.cuisines.value = Result.Success(cuisines)
                                }

                                is Result.Error -> this@UserDietRegistrationViewModel.cuisines.value = dietRes
                            }
                        }
                    } else {
                        this@UserDietRegistrationViewModel.cuisines.value = Result.Success(cuisines)
                    }
                }

                is Result.Error -> {
                    cuisines.value = Result.Error(result.error)
                }
            }
        }
    }

    /**
     * Builds the food preference rows in this order: a description header, the food items chosen
     * by the vegetarian flag and dietType, ids 17 to 19, and a footer. For example, a
     * non-vegetarian with a dietType other than "es" gets 17 items plus id 16 plus 3, which is 21
     * food rows and 23 rows in all. A vegetarian with "es" gets 5 rows in all.
     */
    override fun getFoodPrefsUiList() {
        val list = arrayListOf<FoodPrefsUiItem>()
        list.add(FoodPrefsDescriptionItem())
        // A null isVegetarian counts as not vegetarian, the same as false.
        val food = if (dietModel.isVegetarian != true) {
            // Holds ids 1 to 14 and 21 to 23. Ids 15 and 20 appear in no branch, and id 16 is
            // appended after these, or not at all.
            val food = listOf(
                FoodPrefsFoodItem(id = 1, textResId = R.string.CARNI_BIANCHE),
                FoodPrefsFoodItem(id = 2, textResId = R.string.CARNI_ROSSE),
                FoodPrefsFoodItem(id = 3, textResId = R.string.AFFETTATI),
                FoodPrefsFoodItem(id = 4, textResId = R.string.PESCE),
                FoodPrefsFoodItem(id = 5, textResId = R.string.MOLLUSCHI),
                FoodPrefsFoodItem(id = 6, textResId = R.string.LATTE),
                FoodPrefsFoodItem(id = 7, textResId = R.string.YOGURT),
                FoodPrefsFoodItem(id = 8, textResId = R.string.FORMAGGI),
                FoodPrefsFoodItem(id = 9, textResId = R.string.UOVA),
                FoodPrefsFoodItem(id = 10, textResId = R.string.VERDURE_COTTE_LESSE),
                FoodPrefsFoodItem(id = 11, textResId = R.string.VERDURE_COTTE_ALLA_GRIGLIA),
                FoodPrefsFoodItem(id = 12, textResId = R.string.VERDURE_IN_PADELLA),
                FoodPrefsFoodItem(id = 13, textResId = R.string.INSALATA),
                FoodPrefsFoodItem(id = 14, textResId = R.string.LEGUMI),
                FoodPrefsFoodItem(id = 21, textResId = R.string.MINESTRA),
                FoodPrefsFoodItem(id = 22, textResId = R.string.PASSATO_DI_VERDURE),
                FoodPrefsFoodItem(id = 23, textResId = R.string.PASTA_E_LEGUMI)
            ).toMutableList()
            // When dietType is "es", id 16 is left out of the non-vegetarian list.
            if (dietModel.dietType != "es") {
                food.add(FoodPrefsFoodItem(id = 16, textResId = R.string.PANE))
            }
            food
        } else if (dietModel.dietType != "es") {
            // For a vegetarian with any dietType other than "es", only these four items are
            // offered, in this order.
            listOf(
                FoodPrefsFoodItem(id = 23, textResId = R.string.PASTA_E_LEGUMI),
                FoodPrefsFoodItem(id = 22, textResId = R.string.PASSATO_DI_VERDURE),
                FoodPrefsFoodItem(id = 16, textResId = R.string.PANE),
                FoodPrefsFoodItem(id = 6, textResId = R.string.LATTE)
            )
        } else {
            // For a vegetarian whose dietType is "es", no items come before the common ones.
            listOf()
        }

        list.addAll(food)
        // These three ids are added in every case.
        list.addAll(
            listOf(
                FoodPrefsFoodItem(id = 17, textResId = R.string.FETTE_BISCOTTATE),
                FoodPrefsFoodItem(id = 18, textResId = R.string.RISO),
                FoodPrefsFoodItem(id = 19, textResId = R.string.PASTA)
            )
        )
        list.add(FooterItem())
        // Every row, including the header and the footer, gets the same flag. A null isFoodLunch
        // gives false.
        list.forEach {
            it.isSandwichDiet = dietModel.isFoodLunch == true
        }

        if (updateMode != null) {
            getDiet { dietRes ->
                when (dietRes) {
                    is Result.Success -> {
                        if (dietRes.data.errorCode == 0) {
                            list.forEach { foodPref ->
                                if (foodPref is FoodPrefsFoodItem) {
                                    val foodId = foodPref.id
                                    // The saved exclusions are parsed per row, and a non-numeric
                                    // string would throw inside the callback. A match with
                                    // foodExclude1 sets absolute and skips the foodExclude2 check,
                                    // so an id equal to both is only absolute. Example:
                                    // foodExclude1 "9" and foodExclude2 "16" mark row 9 as
                                    // absolute and row 16 as preferred.
                                    val food1 = dietRes.data.data.foodExclude1?.toInt()
                                    if (food1 != null && foodId == food1) {
                                        foodPref.absolute = true
                                    } else {
                                        val food2 = dietRes.data.data.foodExclude2?.toInt()
                                        if (food2 != null && foodId == food2) {
                                            foodPref.preferred = true
                                        }
                                    }
                                }
                            }

                            foodPrefsList.value = Result.Success(list)
                        } else {
                            // A non-zero errorCode posts an empty list as Success, which drops
                            // even the header and the footer.
                            foodPrefsList.value = Result.Success(arrayListOf())
                        }
                    }

                    is Result.Error -> this@UserDietRegistrationViewModel.foodPrefsList.value = Result.Error(dietRes.error)
                }
            }
        } else {
            foodPrefsList.value = Result.Success(list)
        }
    }

    /**
     * Calls the given lambda at once on the caller's thread; no request is made here.
     */
    override fun registerDiet(register: () -> Unit) = register()

    /**
     * Copies each activity entry into the matching property of the request body, then posts
     * Loading and then the result of the update call.
     */
    override fun updateDietActivities() {
        updateActivities.value = Result.Loading()
        viewModelScope.launch {
            val body = UpdateDietActivitiesBody(data = UpdateDietActivitiesBody.Data())
            dietModel.activities.forEach {
                val property = body.data::class.members.find { m ->
                    m.name == it.key
                }
                if (property is KMutableProperty<*>) {
                    // The raw map value is passed without conversion, so its runtime type must fit
                    // the property's type, or setter.call throws.
                    property.setter.call(body.data, it.value)
                }
            }

            when (val result = dietRepository.updateDietActivities(body)) {
                is Result.Success -> updateActivities.value = Result.Success(result.data)
                is Result.Error -> updateActivities.value = Result.Error(result.error)
            }
        }
    }

    override fun updateDietPref() {
        updateDietPref.value = Result.Loading()
        viewModelScope.launch {
            // Boolean flags become 1 or 0 in the request, and null becomes 0.
            val data = UpdateDietPrefBody.Data(
                cuisine = dietModel.dietType,
                isVegetarian = if (dietModel.isVegetarian == true) 1 else 0,
                isFoodLunch = if (dietModel.isFoodLunch == true) 1 else 0
            )
            val body = UpdateDietPrefBody(data = data)
            when (val result = dietRepository.updateDietPref(body)) {
                is Result.Success -> updateDietPref.value = Result.Success(result.data)
                is Result.Error -> updateDietPref.value = Result.Error(result.error)
            }
        }
    }

    /**
     * Sends the two exclusion values from dietModel as they stand, with no check that they are
     * set.
     */
    override fun updateFoodPref() {
        updateFoodPref.value = Result.Loading()
        viewModelScope.launch {
            val body = UpdateFoodPrefBody(
                data = UpdateFoodPrefBody.Data(
                    foodExclude1 = dietModel.foodExclude1,
                    foodExclude2 = dietModel.foodExclude2
                )
            )

            when (val result = dietRepository.updateFoodPref(body)) {
                is Result.Success -> updateFoodPref.value = Result.Success(result.data)
                is Result.Error -> updateFoodPref.value = Result.Error(result.error)
            }
        }
    }

    /**
     * Posts Loading before anything else. When EnvironmentManager.isHuaweiFlavor is set, the flow
     * continues at once without a messaging token. Otherwise it waits for the Firebase token. A
     * failed task or a blank token becomes null, so registration always goes on.
     */
    override fun registerUser(fromFb: Boolean) {
        userAndDietData.value = Result.Loading()
        if (EnvironmentManager.isHuaweiFlavor) {
            continueUserDietRegister(fromFb)
        } else {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                continueUserDietRegister(
                    fromFb,
                    if (task.isSuccessful) task.result?.let { res ->
                        res.ifBlank { null }
                    } else null
                )
            }
        }
    }

    /**
     * Builds the registration request for either the email path or the social path. It also copies
     * in the activities, sends the request, and on errorCode 0 stores the new user in the session.
     */
    private fun continueUserDietRegister(
        fromFb: Boolean,
        firebaseToken: String? = null
    ) {
        viewModelScope.launch {
            // The action string and the type of userData are both chosen by fromFb, so they always
            // match.
            val action = if (!fromFb) {
                "createUserAndDiet"
            } else {
                "createUserOAuthAndDiet"
            }

            val userData = if (!fromFb) {
                UserAndDietBody.Data.UserData(
                    userEmail = userModel.email,
                    userPWD = userModel.password,
                    userFirstName = userModel.firstName,
                    userLastName = userModel.lastName,
                    userGender = userModel.gender,
                    userDoB = userModel.birthdate,
                    geoCountry = userModel.country,
                    geoState = userModel.state,
                    isPrivacy1 = userModel.isPrivacy1,
                    isPrivacy2 = userModel.isPrivacy2,
                    isPrivacy3 = userModel.isPrivacy3,
                    firebaseToken = firebaseToken
                )
            } else {
                // The social path sends only gender, birthdate and the tokens. facebookToken must
                // be set before this runs, or the !! throws before any request is made.
                UserAndDietBody.Data.UserSocialData(
                    userGender = userModel.gender,
                    userDoB = userModel.birthdate,
                    facebookToken = userModel.facebookToken!!,
                    firebaseToken = firebaseToken
                )
            }

            // weight goes through toString so any numeric type converts. targetWeight.toInt drops
            // any fraction, so 64.7 becomes 64.
            val data = UserAndDietBody.Data(
                userData = userData,
                weight = dietModel.weight.toString().toDouble(),
                height = dietModel.height.toDouble(),
                targetWeight = dietModel.targetWeight.toInt(),
                foodExclude1 = dietModel.foodExclude1,
                foodExclude2 = dietModel.foodExclude2,
                isVegetarian = if (dietModel.isVegetarian == true) 1 else 0,
                isFoodLunch = if (dietModel.isFoodLunch == true) 1 else 0,
                cuisine = dietModel.dietType
            )

            val body = UserAndDietBody(action, data)
            // Activity fields sit directly on the top-level request data. Keys with no matching
            // mutable property are ignored.
            dietModel.activities.forEach {
                val property = body.data::class.members.find { m ->
                    m.name == it.key
                }
                if (property is KMutableProperty<*>) {
                    property.setter.call(body.data, it.value)
                }
            }

            when (val result = dietRepository.registerUserAndDiet(body)) {
                is Result.Success -> {
                    // The session is updated only on errorCode 0, with userToken used as both
                    // userUUID and value. The mapped response is posted in every success case,
                    // with fromFb copied in so observers know which path ran.
                    if (result.data.errorCode == 0) {
                        session.userInfo = (
                            UserInfo(
                                errorCode = result.data.errorCode,
                                message = result.data.message,
                                data = UserInfo.Data(
                                    userUUID = result.data.userToken,
                                    value = result.data.userToken
                                )
                            )
                        )
                    }

                    userAndDietData.value = Result.Success(userDietRegMapper.map(result.data).copy(fromFb = fromFb))
                }

                is Result.Error -> userAndDietData.value = Result.Error(result.error)
            }
        }
    }

    /**
     * Builds the diet part of a registration request from dietModel plus the activity fields,
     * without sending it. The conversions match those in continueUserDietRegister.
     */
    override fun prepareRegistrationReq(): DietRegisterBody {
        val body = DietRegisterBody(
            data = DietRegisterBody.Data(
                weight = dietModel.weight.toString().toDouble(),
                height = dietModel.height.toDouble(),
                targetWeight = dietModel.targetWeight.toInt(),
                isVegetarian = if (dietModel.isVegetarian == true) 1 else 0,
                isFoodLunch = if (dietModel.isFoodLunch == true) 1 else 0,
                cuisine = dietModel.dietType,
                foodExclude1 = dietModel.foodExclude1,
                foodExclude2 = dietModel.foodExclude2
            )
        )
        dietModel.activities.forEach {
            val property = body.data::class.members.find { m ->
                m.name == it.key
            }
            if (property is KMutableProperty<*>) {
                property.setter.call(body.data, it.value)
            }
        }

        return body
    }

    /**
     * Each call sends its own request, with no caching. The callback runs on viewModelScope, so
     * callers can set LiveData values directly. In update mode, loadActivities, loadCuisines and
     * getFoodPrefsUiList each fetch the diet separately.
     */
    override fun getDiet(callback: (Result<DietResInfo>) -> Unit) {
        viewModelScope.launch {
            when (val result = dietRepository.getDiet()) {
                is Result.Success -> callback(Result.Success(result.data))
                is Result.Error -> callback(Result.Error(result.error))
            }
        }
    }

    /**
     * Walks every property of the diet data and matches it to a row by the number after a known
     * prefix. actDay values set daily rows, while actVac and actMod values set weekly rows. Null
     * or empty values leave the row's current value as it is. Both items are posted at the end.
     */
    override fun fillActivities(
        data: DietResInfo,
        daily: DailyUiItem,
        weekly: WeeklyUiItem
    ) {
        // Property names end with the activity index, e.g. actDay3
        data.data::class.members.forEach {
            if (it is KProperty<*>) {
                when {
                    it.name.startsWith("actDay") -> {
                        // Splitting "actDay3" on "actDay" gives "" and "3", so the index is 3. A
                        // name whose suffix is not a number would make toInt throw.
                        val index = it.name.split("actDay")[1].toInt()
                        daily.activities.forEachIndexed { i, activity ->
                            if (activity.index.toInt() == index) {
                                // Every matched property must hold a String? or the cast fails.
                                // Example: actDay3 = "45" sets daily row 3 to
                                // dailyMinutesToValue(45) as a Float.
                                val value = it.getter.call(data.data) as String?
                                if (!value.isNullOrEmpty()) {
                                    daily.activities[i].value = ActivitiesUtils.dailyMinutesToValue(value.toInt()).toFloat()
                                }
                            }
                        }
                    }

                    // The actVac value goes through weeklyMinutesToValue into the weekly row's
                    // value.
                    it.name.startsWith("actVac") -> {
                        val index = it.name.split("actVac")[1].toInt()
                        weekly.types.forEachIndexed { i, weeklyType ->
                            if (weeklyType.index.toInt() == index) {
                                val value = it.getter.call(data.data) as String?
                                if (!value.isNullOrEmpty()) {
                                    weekly.types[i].value = ActivitiesUtils.weeklyMinutesToValue(value.toInt()).toFloat()
                                }
                            }
                        }
                    }

                    // The actMod value is stored unconverted as the weekly row's selected
                    // activity, so one weekly row takes data from both an actVac and an actMod
                    // property with the same index.
                    it.name.startsWith("actMod") -> {
                        val index = it.name.split("actMod")[1].toInt()
                        weekly.types.forEachIndexed { i, weeklyType ->
                            if (weeklyType.index.toInt() == index) {
                                val value = it.getter.call(data.data) as String?
                                if (!value.isNullOrEmpty()) {
                                    weekly.types[i].selectedActivity = value.toInt()
                                }
                            }
                        }
                    }
                }
            }
        }

        dailyActivities.value = daily
        weeklyActivities.value = weekly
    }

    /**
     * Together these form the step order: gender and birthdate, weight, height and target,
     * activities, diet preferences, food preferences, then user data.
     */
    override fun nextFromGenderAndBirthdateFragment(): NavDirections = NavigationUserDietRegistrationDirections.goToWeightHeightTarget()
    override fun nextFromTargetFragment(): NavDirections = NavigationUserDietRegistrationDirections.goToActivities()
    override fun nextFromActivitiesFragment(): NavDirections = NavigationUserDietRegistrationDirections.goToDietPreferences()
    override fun nextFromDietPreferencesFragment(): NavDirections = NavigationUserDietRegistrationDirections.goToFoodPreferences()
    override fun nextFromFoodPreferencesFragment(): NavDirections = NavigationUserDietRegistrationDirections.goToUserData()
}
