/*
 * Runs the diet registration and diet edit screens. Activity lists and cuisines come from
 * ListRepository, while the food preference list is built locally. When updateMode is set, the
 * user's current diet is fetched with getDiet and its stored values are laid over those lists
 * before they are published. Fragments share the choices through dietModel, which feeds the
 * registration request and the three update requests. Each loader first posts Result.Loading and
 * then Success or Error. Activity keys in dietModel are matched to request and response properties
 * by name through Kotlin reflection.
 */
package cx.grapho.melarossa.ui.registration.diet.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import cx.grapho.melarossa.NavigationDietRegistrationDirections
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.repository.DietRepository
import cx.grapho.melarossa.data.repository.ListRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.managers.session.SessionManager
import cx.grapho.melarossa.models.enums.editdietmode.EditDietModeType
import cx.grapho.melarossa.models.requests.diet.UpdateDietActivitiesBody
import cx.grapho.melarossa.models.requests.diet.UpdateDietPrefBody
import cx.grapho.melarossa.models.requests.diet.UpdateFoodPrefBody
import cx.grapho.melarossa.models.requests.register.DietRegisterBody
import cx.grapho.melarossa.models.responses.diet.DietResInfo
import cx.grapho.melarossa.models.responses.diet.UpdateOptionInfo
import cx.grapho.melarossa.ui.registration.base.viewmodels.BaseRegistrationViewModel
import cx.grapho.melarossa.ui.registration.diet.fragments.RegDietTargetWeightFragmentDirections
import cx.grapho.melarossa.ui.registration.diet.mappers.CuisinesMapper
import cx.grapho.melarossa.ui.registration.diet.mappers.DailyActivityMapper
import cx.grapho.melarossa.ui.registration.diet.mappers.DietMapper
import cx.grapho.melarossa.ui.registration.diet.mappers.DietRegistrationUIMapper
import cx.grapho.melarossa.ui.registration.diet.mappers.TargetWeightUiMapper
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
import cx.grapho.melarossa.ui.registration.user.uiitems.UserRegUiItem
import cx.grapho.melarossa.utils.activities.ActivitiesUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty

/**
 * Shared by the diet registration fragments. dietModel is mapped from session.userStatus once,
 * when the view model is built. Later changes to the session are not reflected there, except for
 * the activeDiet update done in registerDiet.
 */
class DietRegistrationViewModel @Inject constructor(
    internal val listRepository: ListRepository,
    private val dietRepository: DietRepository,
    //
    // mapper for target weight
    //
    private val mapper: TargetWeightUiMapper,
    //
    // mapper for registration ui
    //
    private val dietRegUiMapper: DietRegistrationUIMapper,
    //
    // mapper for daily activities
    //
    internal val dailyActivityMapper: DailyActivityMapper,
    //
    // mapper for weekly activities
    //
    internal val weeklyActivityMapper: WeeklyActivityMapper,
    /**
     * mapper for list of cuisines
     */
    internal val cuisinesMapper: CuisinesMapper,
    //
    // mapper for diet response
    //
    private val dietMapper: DietMapper,
) : BaseRegistrationViewModel() {

    //
    // store type of diet edit mode
    //
    override var updateMode: EditDietModeType? = null

    //
    // store diet model between fragments
    //
    override var dietModel: DietRegUiItem = dietRegUiMapper.map(session.userStatus)

    //
    // store (possible) user info
    //
    private val user = MutableLiveData<UserRegUiItem>()

    //
    // store activities state
    //
    internal val activitiesState = MutableLiveData<Result<String>>()

    //
    // store daily activities
    //
    internal val dailyActivities = MutableLiveData<DailyUiItem>()

    //
    // store weekly activities
    //
    internal val weeklyActivities = MutableLiveData<WeeklyUiItem>()

    /**
     * store list of cuisines
     */
    internal val cuisines = MutableLiveData<Result<CuisinesUiItem>>()

    //
    // store list of food preferences
    //
    private val foodPrefsList = MutableLiveData<Result<List<FoodPrefsUiItem>>>()

    //
    // register diet
    //
    private val diet = MutableLiveData<Result<DietResponse>>()

    //
    // update activities
    //
    private val updateActivities = MutableLiveData<Result<UpdateOptionInfo>>()

    //
    // update diet pref
    //
    private val updateDietPref = MutableLiveData<Result<UpdateOptionInfo>>()

    //
    // update food pref
    //
    private val updateFoodPref = MutableLiveData<Result<UpdateOptionInfo>>()

    //
    //
    // getters
    //
    //

    override fun onUser(): MutableLiveData<UserRegUiItem> = user

    /**
     * Each getter hands out the same live data instance that the loaders below write to, so
     * observers see every state change.
     */
    override fun onActivitiesState(): MutableLiveData<Result<String>> = activitiesState

    override fun onDailyActivities(): MutableLiveData<DailyUiItem> = dailyActivities

    override fun onWeeklyActivities(): MutableLiveData<WeeklyUiItem> = weeklyActivities

    override fun onCuisines(): MutableLiveData<Result<CuisinesUiItem>> = cuisines

    override fun onFoodPrefsList(): MutableLiveData<Result<List<FoodPrefsUiItem>>> = foodPrefsList

    override fun onDiet(): MutableLiveData<Result<DietResponse>> = diet

    override fun onUpdateActivities(): MutableLiveData<Result<UpdateOptionInfo>> = updateActivities

    override fun onUpdateDietPref(): MutableLiveData<Result<UpdateOptionInfo>> = updateDietPref

    override fun onUpdateFoodPref(): MutableLiveData<Result<UpdateOptionInfo>> = updateFoodPref

    /**
     * Maps the session user with the target-weight mapper. When userStatus is null nothing is
     * posted, and the elvis to Unit keeps the expression typed as Unit.
     */
    override fun getUser() {
        return session.userStatus?.let { userStatus ->
            user.value = mapper.map(userStatus)
        } ?: Unit
    }

    /**
     * If both activity lists are already loaded, for example when the user comes back to the
     * fragment, choices are restored from dietModel without a network call. Otherwise the lists
     * are fetched and, in edit mode, filled from the stored diet.
     */
    override fun loadActivities() {
        if (dailyActivities.value is DailyUiItem && weeklyActivities.value is WeeklyUiItem) {

            //
            // prepare empty object to bind data
            //
            val activitiesPrefsBackup = DietResInfo.emptyInstance()

            //
            // restore activities choices
            //
            dietModel.activities.forEach { activity ->
                activitiesPrefsBackup.data::class.members.find { member ->
                    member.name == activity.key
                }?.let { property ->
                    (property as? KMutableProperty<*>)?.setter?.call(
                        activitiesPrefsBackup.data,
                        activity.value.toString()
                    )
                }
            }

            // The is-checks above guarantee both values are non-null here. The restored values go
            // through the same parsing as server data, so they are written as text: a key
            // "actDay2" with value 45 sets actDay2 to "45" on the empty instance. Keys with no
            // matching mutable member are skipped.
            fillActivities(
                activitiesPrefsBackup,
                dailyActivities.value!!,
                weeklyActivities.value!!
            )

            // Returning here keeps a network reload from overwriting choices already made.
            // activitiesState is left as it was on this path.
            return
        }

        // Observers see Loading until the coroutine below posts a result.
        activitiesState.value = Result.Loading() // loading

        viewModelScope.launch {
            when (val response = listRepository.getActivities()) {
                is Result.Success -> {
                    // An errorCode of 0 is the server's success signal. Only then are the lists
                    // mapped.
                    if (response.data.errorCode == 0) {
                        val daily = dailyActivityMapper.map(response.data)
                        val weekly = weeklyActivityMapper.map(response.data)

                        // In edit mode the lists are not published directly. fillActivities
                        // publishes them after the stored diet values have been applied, so the UI
                        // never shows empty selections first.
                        if (updateMode != null) {
                            getDiet {
                                if (it is Result.Success) {
                                    fillActivities(
                                        it.data,
                                        daily, weekly
                                    )
                                    // Set after fillActivities has already posted the lists, so
                                    // observers of the state find them available.
                                    activitiesState.value = Result.Success(
                                        response.data.message
                                    ) // set on success flag
                                } else if (it is Result.Error) {
                                    activitiesState.value = Result.Error(
                                        it.error
                                    )
                                }
                            }
                        } else {
                            // Not in edit mode, so the mapped lists are published as they came
                            // from the server.
                            dailyActivities.value = daily
                            weeklyActivities.value = weekly

                            activitiesState.value = Result.Success(
                                response.data.message
                            ) // set on success flag
                        }
                    } else {
                        // A nonzero errorCode ends loading with the server message and no lists,
                        // as loadCuisines does.
                        activitiesState.value = Result.Success(
                            response.data.message
                        ) // set on success flag
                    }
                }

                is Result.Error ->
                    activitiesState.value = Result.Error(response.error)
            }
        }
    }

    /**
     * Fetches the cuisine list. In edit mode it also preselects the stored cuisine and seeds the
     * vegetarian and lunch flags from the saved diet.
     */
    override fun loadCuisines() {
        cuisines.value = Result.Loading() // loading

        viewModelScope.launch {
            when (val response = listRepository.getCuisines()) {
                is Result.Success -> {
                    val ui = cuisinesMapper.map(response.data)

                    // A nonzero errorCode or no edit mode falls to the else branch, which
                    // publishes the mapped list without a diet lookup.
                    if (response.data.errorCode == 0 && updateMode != null) {
                        getDiet {
                            if (it is Result.Success) {

                                // Selects the cuisine whose key equals the stored dietType. If
                                // none matches, selected keeps whatever the mapper set.
                                ui.cuisines.forEach { uiItem ->
                                    if (uiItem.key == it.data.data.dietType) {
                                        ui.selected = uiItem.key
                                    }
                                }

                                // Server values only fill flags that are still null, so choices
                                // made earlier in this flow survive a reload. "1" maps to true,
                                // and any other value, including null, maps to false.
                                if (dietModel.isFoodLunch == null) {
                                    dietModel.isFoodLunch = it.data.data.isFoodLunch == "1"
                                }
                                if (dietModel.isVegetarian == null) {
                                    dietModel.isVegetarian = it.data.data.isVegetarian == "1"
                                }

                                cuisines.value = Result.Success(ui) // set on success flag
                            } else if (it is Result.Error) {
                                cuisines.value = Result.Error(it.error)
                            }
                        }
                    } else {
                        // Reached in registration mode and also on a nonzero errorCode. In both
                        // cases the mapped list is posted as Success.
                        cuisines.value = Result.Success(ui) // set on success flag
                    }
                }

                is Result.Error -> {
                    cuisines.value = Result.Error(response.error)
                }

            }
        }
    }

    /**
     * Builds the list in a fixed order: a description header, the food items that depend on diet,
     * three common items, and a footer. For a non-vegetarian, non-"es" diet that gives 1 + 17 + 1
     * + 3 + 1 = 23 entries. A vegetarian "es" diet gets only the header, ids 17 to 19, and the
     * footer, which is 5 entries.
     */
    override fun getFoodPrefsUiList() {
        val foodPrefsUiList = mutableListOf<FoodPrefsUiItem>()

        foodPrefsUiList.add(FoodPrefsDescriptionItem())

        // A null isVegetarian counts as non-vegetarian, because only an explicit true takes the
        // else branch.
        if (dietModel.isVegetarian != true) {
            foodPrefsUiList.addAll(
                listOf(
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
                )
            )

            // PANE (id 16) is added last in this branch and only when dietType is not "es".
            if (dietModel.dietType != "es") {
                foodPrefsUiList.add(FoodPrefsFoodItem(id = 16, textResId = R.string.PANE))
            }
        } else {
            // The vegetarian list holds ids 23, 22, 16 and 6, and only when dietType is not "es".
            if (dietModel.dietType != "es") {
                foodPrefsUiList.addAll(
                    listOf(
                        FoodPrefsFoodItem(id = 23, textResId = R.string.PASTA_E_LEGUMI),
                        FoodPrefsFoodItem(id = 22, textResId = R.string.PASSATO_DI_VERDURE),
                        FoodPrefsFoodItem(id = 16, textResId = R.string.PANE),
                        FoodPrefsFoodItem(id = 6, textResId = R.string.LATTE)
                    )
                )
            }
        }

        // These three items appear in every case, after the diet-specific ones and before the
        // footer.
        foodPrefsUiList.addAll(
            listOf(
                FoodPrefsFoodItem(id = 17, textResId = R.string.FETTE_BISCOTTATE),
                FoodPrefsFoodItem(id = 18, textResId = R.string.RISO),
                FoodPrefsFoodItem(id = 19, textResId = R.string.PASTA)
            )
        )

        // The footer is added last so it renders below every food item.
        foodPrefsUiList.add(FooterItem())

        //
        // set sandwich diet flag
        //
        val isFoodLunch = dietModel.isFoodLunch == true
        // The flag is set on every entry, header and footer included. A null isFoodLunch counts as
        // false.
        foodPrefsUiList.forEach { foodPref ->
            foodPref.isSandwichDiet = isFoodLunch
        }

        // In edit mode the stored exclusions are marked on the items before the list is published.
        if (updateMode != null) {
            getDiet {
                if (it is Result.Success) {
                    if (it.data.errorCode == 0) {
                        //
                        // service success
                        //
                        foodPrefsUiList.forEach { food ->
                            if (food is FoodPrefsFoodItem) {
                                // Both exclusions are strings parsed to integers and compared with
                                // each item's id.
                                val foodExclude1 = it.data.data.foodExclude1
                                val foodExclude2 = it.data.data.foodExclude2
                                // The else-if means an id stored in both exclusions is marked only
                                // as absolute.
                                if (foodExclude1 != null && food.id == foodExclude1.toInt()) {
                                    food.absolute = true // absolute exclusion
                                } else if (foodExclude2 != null && food.id == foodExclude2.toInt()) {
                                    food.preferred = true // preferred exclusion
                                }
                            }
                            // A local isFoodLunch choice wins. Inside run, `it` is the outer
                            // Result again, so the stored diet's "1"/other value is used.
                            dietModel.isFoodLunch?.let {
                                food.isSandwichDiet = it
                            } ?: run {
                                food.isSandwichDiet = it.data.data.isFoodLunch == "1"
                            }
                        }

                        // The same list built above is published, now with the exclusion flags and
                        // sandwich flags set.
                        foodPrefsList.value = Result.Success(foodPrefsUiList) // set on success flag

                    } else {
                        // A nonzero errorCode publishes an empty list as Success rather than an
                        // Error.
                        foodPrefsList.value = Result.Success(listOf()) // set on success flag
                    }


                } else if (it is Result.Error) {
                    // A transport failure from getDiet is passed straight to observers.
                    foodPrefsList.value = Result.Error(it.error)
                }
            }
        } else {
            foodPrefsList.value = Result.Success(foodPrefsUiList) // set on success flag
        }
    }

    /**
     * Sends the registration built by prepareRegistrationReq. On errorCode 0 it records the new
     * diet UUID as the session's activeDiet.
     */
    override fun registerDiet(register: () -> Unit) {
        //
        // do not allow not logged users to register diet
        //
        if(session.sessionStatus ==  SessionManager.SessionStatus.INVALID){
            // No Loading or other state is posted on this path, so observers see no change.
            return
        }

        //
        // prepare diet request
        //
        val dietBody = prepareRegistrationReq()

        // Loading is set only after the request body is built, so a failure while building leaves
        // the previous state in place.
        diet.value = Result.Loading() // loading

        viewModelScope.launch {
            when (val response = dietRepository.registerDiet(dietBody)) {
                is Result.Success -> {
                    // Only on errorCode 0 is a copy of userStatus stored with activeDiet set to
                    // the returned UUID. When userStatus is null the session is left untouched.
                    if (response.data.errorCode == 0) {
                        session.userStatus?.let { userStatus ->
                            session.userStatus = userStatus.copy(
                                data = userStatus.data.copy(
                                    activeDiet = response.data.data.dietUUID
                                )
                            )
                        }
                    }
                    // Posted for any errorCode. The mapper receives the whole response, so it sees
                    // the error code and message too.
                    diet.value = Result.Success(dietMapper.map(response.data))
                }
                is Result.Error -> {
                    // A failed call leaves the session unchanged.
                    diet.value = Result.Error(response.error)
                }
            }
        }
    }

    /**
     * Sends only the activity choices in dietModel. The result is posted to updateActivities.
     */
    override fun updateDietActivities() {
        updateActivities.value = Result.Loading() // loading

        viewModelScope.launch {

            //
            // prepare update diet active request
            //
            val updateActivityBody = UpdateDietActivitiesBody(
                data = UpdateDietActivitiesBody.Data(),
            )

            // Values are passed as stored, not converted to text. Each one must match the type of
            // its property on UpdateDietActivitiesBody.Data, since KCallable.call rejects
            // mismatched arguments. Keys with no matching mutable member are skipped.
            dietModel.activities.forEach { activity ->
                updateActivityBody.data::class.members.find { member ->
                    member.name == activity.key
                }?.let { property ->
                    (property as? KMutableProperty<*>)?.setter?.call(
                        updateActivityBody.data,
                        activity.value
                    )
                }
            }

            // The response is posted whatever its errorCode is, so observers must check it
            // themselves.
            when (val response = dietRepository.updateDietActivities(updateActivityBody)) {
                is Result.Success -> {
                    updateActivities.value = Result.Success(response.data)
                }

                is Result.Error -> {
                    updateActivities.value = Result.Error(response.error)
                }
            }
        }
    }

    /**
     * Sends cuisine, vegetarian and lunch choices. Each boolean becomes 1 only when it is true, so
     * null is sent as 0.
     */
    override fun updateDietPref() {
        updateDietPref.value = Result.Loading() // loading

        viewModelScope.launch {

            //
            // prepare update diet preferences request
            //
            val updateDietPrefBody = UpdateDietPrefBody(
                data = UpdateDietPrefBody.Data(
                    cuisine = dietModel.dietType,
                    isVegetarian = if (dietModel.isVegetarian == true) 1 else 0,
                    isFoodLunch = if (dietModel.isFoodLunch == true) 1 else 0
                ),
            )

            // The response is posted whatever its errorCode is, leaving observers to inspect it.
            when (val response = dietRepository.updateDietPref(updateDietPrefBody)) {
                is Result.Success -> {
                    updateDietPref.value = Result.Success(response.data)
                }

                is Result.Error -> {
                    updateDietPref.value = Result.Error(response.error)
                }
            }
        }
    }

    /**
     * Sends both food exclusions from dietModel as they are. A null value is passed on as null.
     */
    override fun updateFoodPref() {
        updateFoodPref.value = Result.Loading() // loading

        viewModelScope.launch {

            //
            // prepare update food preferences request
            //
            val updateFoodPrefBody = UpdateFoodPrefBody(
                data = UpdateFoodPrefBody.Data(
                    foodExclude1 = dietModel.foodExclude1,
                    foodExclude2 = dietModel.foodExclude2,
                ),
            )

            // As with the other updates, the full response is posted on success and only transport
            // errors become Error.
            when (val response = dietRepository.updateFoodPref(updateFoodPrefBody)) {
                is Result.Success -> {
                    updateFoodPref.value = Result.Success(response.data)
                }

                is Result.Error -> {
                    updateFoodPref.value = Result.Error(response.error)
                }
            }
        }
    }

    override fun prepareRegistrationReq(): DietRegisterBody {
        val register = DietRegisterBody(
            data = DietRegisterBody.Data(
                cuisine = dietModel.dietType,

                weight = dietModel.weight.toString().toDouble(),
                height = dietModel.height.toDouble(),
                targetWeight = dietModel.targetWeight.toInt(),

                isFoodLunch = if (dietModel.isFoodLunch == true) 1 else 0,
                isVegetarian = if (dietModel.isVegetarian == true) 1 else 0,

                foodExclude1 = dietModel.foodExclude1,
                foodExclude2 = dietModel.foodExclude2,
            ),
        )

        // Activity fields are filled by name after construction. Each value must match its
        // property's type, and unknown keys are ignored.
        dietModel.activities.forEach { activity ->
            register.data::class.members.find { member ->
                member.name == activity.key
            }?.let { property ->
                (property as? KMutableProperty<*>)?.setter?.call(
                    register.data,
                    activity.value
                )
            }
        }

        // registerDiet sends this object as it is returned here.
        return register
    }

    /**
     * Each call starts its own coroutine and request; nothing is cached. loadActivities,
     * loadCuisines and getFoodPrefsUiList therefore each fetch the diet separately. The callback
     * runs on viewModelScope's main dispatcher, so it may set LiveData.value directly.
     */
    override fun getDiet(callback: (Result<DietResInfo>) -> Unit) {

        viewModelScope.launch {
            when (val response = dietRepository.getDiet()) {
                is Result.Success -> {
                    callback.invoke(Result.Success(response.data))
                }

                is Result.Error -> {
                    callback.invoke(Result.Error(response.error))
                }
            }
        }
    }

    /**
     * Walks every member of the response data by name and copies values into the matching UI
     * items. It then publishes both lists, mutated in place.
     */
    override fun fillActivities(data: DietResInfo, daily: DailyUiItem, weekly: WeeklyUiItem) {

        //
        // restore activities choices
        //
        data.data::class.members.forEach { member ->
            when {
                // The text after the prefix must be an integer: "actDay3" gives id 3 and updates
                // the daily item whose index is 3. Empty values are skipped, and others go from
                // minutes to slider values through ActivitiesUtils.
                member.name.startsWith("actDay") -> {
                    val id = member.name.split("actDay")[1].toInt()
                    daily.activities.forEachIndexed { index, dailyActivity ->
                        if (dailyActivity.index.toInt() == id) {
                            (member as? KProperty<*>)?.getter?.call(data.data)?.let {
                                if (it.toString().isNotEmpty()) {
                                    daily.activities[index].value =
                                        ActivitiesUtils.dailyMinutesToValue(it.toString().toInt()).toFloat()
                                }
                            }
                        }
                    }
                }
                // actVac members set the slider value of the weekly type with the same index,
                // using the weekly minutes conversion.
                member.name.startsWith("actVac") -> {
                    val id = member.name.split("actVac")[1].toInt()
                    weekly.types.forEachIndexed { index, weeklyActivity ->
                        if (weeklyActivity.index.toInt() == id) {

                            (member as? KProperty<*>)?.getter?.call(data.data)?.let {
                                if (it.toString().isNotEmpty()) {
                                    weekly.types[index].value =
                                        ActivitiesUtils.weeklyMinutesToValue(it.toString().toInt()).toFloat()
                                }
                            }
                        }
                    }
                }
                // actMod members store the raw integer as the chosen activity for the weekly type
                // with the same index, with no conversion.
                member.name.startsWith("actMod") -> {
                    val id = member.name.split("actMod")[1].toInt()
                    weekly.types.forEachIndexed { index, weeklyActivity ->
                        if (weeklyActivity.index.toInt() == id) {

                            (member as? KProperty<*>)?.getter?.call(data.data)?.let {
                                if (it.toString().isNotEmpty()) {
                                    weekly.types[index].selectedActivity = it.toString().toInt()
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        // Setting the values here lets both the restore path and the edit-mode path publish
        // through one place.
        dailyActivities.value = daily
        weeklyActivities.value = weekly
    }

    /**
     * The steps run from target weight to activities, then diet preferences, then food
     * preferences. Each next method returns the action for the step that follows.
     */
    override fun nextFromTargetFragment(): NavDirections {
        return RegDietTargetWeightFragmentDirections.goToActivities()
    }

    /**
     * Uses a graph-level action of the diet registration navigation graph rather than a
     * fragment-specific one.
     */
    override fun nextFromActivitiesFragment(): NavDirections {
        return NavigationDietRegistrationDirections.goToDietPreferences()
    }

    /**
     * The last step in this flow is food preferences. No next method is defined past it.
     */
    override fun nextFromDietPreferencesFragment(): NavDirections {
        return NavigationDietRegistrationDirections.goToFoodPreferences()
    }
}
