/*
 * Loads, caches and publishes the data for the diet screens. Each public method either answers
 * from the session cache or runs a repository call in viewModelScope, then posts a Result into one
 * private MutableLiveData that a matching accessor exposes. The daily diet and the grocery list
 * are cached on session and reused until they are older than session.userStatus. saveSubstitution
 * patches the cached diet day and drops the grocery cache, so the next loadGroceries fetches
 * again. loadDietWeekly only reads session.dietDaily, so loadDietDay must have filled it first.
 */
package cx.grapho.melarossa.ui.diet.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cx.grapho.melarossa.data.repository.DietRepository
import cx.grapho.melarossa.data.repository.ListRepository
import cx.grapho.melarossa.data.repository.UserRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.firebase.events.FirebaseEventHelper
import cx.grapho.melarossa.models.requests.diet.CheckWeightBody
import cx.grapho.melarossa.models.requests.diet.SaveGroceryBody
import cx.grapho.melarossa.models.requests.diet.SaveSubstitutionBody
import cx.grapho.melarossa.models.requests.diet.SubstitutionsListBody
import cx.grapho.melarossa.models.responses.diet.DietDailyInfo
import cx.grapho.melarossa.models.responses.diet.DietResInfo
import cx.grapho.melarossa.models.responses.diet.NutritionalListInfo
import cx.grapho.melarossa.models.responses.diet.SaveSubstitutionInfo
import cx.grapho.melarossa.models.responses.diet.SaveWeightCheckInfo
import cx.grapho.melarossa.models.responses.diet.SubstitutionsListInfo
import cx.grapho.melarossa.models.responses.error.ErrorHandler
import cx.grapho.melarossa.models.responses.error.ErrorResponseTypes
import cx.grapho.melarossa.ui.base.BaseViewModel
import cx.grapho.melarossa.ui.diet.mappers.GroceriesListMapper
import cx.grapho.melarossa.ui.diet.mappers.HintMapper
import cx.grapho.melarossa.ui.diet.mappers.ModifyDietMapper
import cx.grapho.melarossa.ui.diet.mappers.WeightCheckMapper
import cx.grapho.melarossa.ui.diet.uiitems.DietWeeklyUiItem
import cx.grapho.melarossa.ui.diet.uiitems.GroceryListResponse
import cx.grapho.melarossa.ui.diet.uiitems.HintResponse
import cx.grapho.melarossa.ui.diet.uiitems.ModifyDietUiItem
import cx.grapho.melarossa.ui.diet.uiitems.SubstitutionUiItem
import cx.grapho.melarossa.ui.diet.uiitems.WeightCheckUiItem
import cx.grapho.melarossa.utils.date.getDayRangeFromDietWeeklyDays
import cx.grapho.melarossa.utils.date.parseDate
import cx.grapho.melarossa.utils.date.sameDate
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Constructor dependencies are injected. The session and preferences used below are not declared
 * in this class.
 */
class DietViewModel @Inject constructor(
    private val dietRepository: DietRepository,
    private val userRepository: UserRepository,
    private val groceryMapper: GroceriesListMapper,
    private val listRepository: ListRepository,
    private val hintMapper: HintMapper,
    private val weightCheckMapper: WeightCheckMapper,
    private val modifyDietMapper: ModifyDietMapper,
    private val firebaseEventHelper: FirebaseEventHelper

) : BaseViewModel() {

    /**
     * LiveData
     **/

    private val dietDay = MutableLiveData<Result<DietDailyInfo>>()
    /**
     * Accessors hand out the MutableLiveData itself, not a read-only view. Values are set with
     * .value, which needs the main thread; viewModelScope launches on the main dispatcher, so the
     * assignments inside launch meet that rule.
     */
    fun onDietDay(): MutableLiveData<Result<DietDailyInfo>> = dietDay

    private val groceries = MutableLiveData<Result<GroceryListResponse>>()
    fun onGroceries(): MutableLiveData<Result<GroceryListResponse>> = groceries

    private val hint = MutableLiveData<Result<HintResponse>>()
    fun onHint(): MutableLiveData<Result<HintResponse>> = hint

    private val dietWeekly = MutableLiveData<Result<List<DietWeeklyUiItem>>>()
    fun onDietWeekly(): MutableLiveData<Result<List<DietWeeklyUiItem>>> = dietWeekly

    private val substitutionList = MutableLiveData<Result<SubstitutionsListInfo>>()
    fun onSubstitutionList(): MutableLiveData<Result<SubstitutionsListInfo>> = substitutionList

    private val savedSubstitution = MutableLiveData<Result<SaveSubstitutionInfo>>()
    fun onSaveSubstitution(): MutableLiveData<Result<SaveSubstitutionInfo>> = savedSubstitution

    private val weightHistogramInfo = MutableLiveData<Result<WeightCheckUiItem>>()
    fun onWeightHistogramInfo(): MutableLiveData<Result<WeightCheckUiItem>> = weightHistogramInfo

    private val weightCheck = MutableLiveData<Result<SaveWeightCheckInfo>>()
    fun onWeightCheck(): MutableLiveData<Result<SaveWeightCheckInfo>> = weightCheck

    /**
     * Unlike the other holders, this one carries no Result wrapper and may hold null, because
     * getModifyDietData fills it synchronously from the mapper.
     */
    private val modifyDietData = MutableLiveData<ModifyDietUiItem?>()
    fun onModifyData() = modifyDietData

    private val nutritionalListData = MutableLiveData<Result<NutritionalListInfo>>()
    fun onNutritionalListData() = nutritionalListData

    private val dietInfo = MutableLiveData<Result<DietResInfo>>()
    fun onDietInfo() = dietInfo

    /**
     * Function
     */

    fun loadHint() {
        // No Loading state is posted here, so observers only ever see Success or Error for the
        // hint.
        viewModelScope.launch {
            when (val res = listRepository.getHint()) {
                is Result.Success -> hint.value = Result.Success(hintMapper.map(res.data))
                is Result.Error -> hint.value = Result.Error(res.error)
            }
        }
    }

    fun loadDietDay(forceDownload: Boolean) {

        // Loading is posted before the cache check, so even a cache hit emits Loading and then
        // Success within the same call.
        dietDay.value = Result.Loading()

        // The cache is used only when the call is not forced, both cached objects exist, and the
        // diet is not older than the user status. For example, a userStatus newer than the cached
        // diet forces a download.
        if (!forceDownload && session.dietDaily != null && session.userStatus != null && !session.dietDaily!!.olderThan(
                session.userStatus!!
            )
        ) {
            dietDay.value = Result.Success(session.dietDaily!!)
            return
        }

        viewModelScope.launch {
            when (val res = dietRepository.getDietDay()) {
                is Result.Success -> {
                    // Only a response with errorCode 0 is cached, but any response is still posted
                    // as Success. Observers must therefore check errorCode themselves.
                    if (res.data.errorCode == 0) session.dietDaily = res.data

                    // The check compares with true, so a null flag is treated as "not loaded yet"
                    // and the first-load event fires once.
                    if (preferences.dietFirstTimeLoaded != true) {
                        firebaseEventHelper.onFirstDietLoadEver()
                        preferences.dietFirstTimeLoaded = true
                    }

                    dietDay.value = Result.Success(res.data)
                }
                is Result.Error -> dietDay.value = Result.Error(res.error)
            }
        }
    }

    /**
     * The session copy is cleared before the forced load. While that fetch is in flight,
     * loadDietWeekly finds no data and posts its error.
     */
    fun reloadDiet() {
        session.dietDaily = null
        loadDietDay(true)
    }

    fun loadDietWeekly() {
        dietWeekly.value = Result.Loading()

        // No network is used here. The value is read once into a local so the null check and the
        // later use see the same object.
        val dietDailyInfo = session.dietDaily
        if (dietDailyInfo != null) {
            // The weekly items are derived entirely from the cached dietDays of the daily
            // response.
            val diet = getDayRangeFromDietWeeklyDays(dietDailyInfo.data.dietDays)
            dietWeekly.value = Result.Success(diet)
        } else {
            dietWeekly.value = Result.Error(
                ErrorHandler(
                    ErrorResponseTypes.GENERIC_ERROR,
                    "Calendar failed to load!"
                )
            )
        }
    }

    fun loadGroceries() {
        groceries.value = Result.Loading()

        // This check is the inverse of the daily cache test and has no force flag. Setting
        // groceriesListInfo to null, as saveSubstitution does, is how a refetch is forced.
        if (session.groceriesListInfo == null || session.userStatus == null || session.groceriesListInfo!!.olderThan(
                session.userStatus!!
            )
        ) {
            viewModelScope.launch {
                when (val res = dietRepository.getGroceriesList()) {
                    is Result.Success -> {
                        // The same errorCode 0 rule controls caching, while the mapped list is
                        // posted regardless of errorCode.
                        if (res.data.errorCode == 0) session.groceriesListInfo = res.data
                        groceries.value = Result.Success(groceryMapper.map(res.data))
                    }
                    is Result.Error -> groceries.value = Result.Error(res.error)
                }
            }
        } else {
            // On a cache hit, the cached info is mapped again on every call.
            groceries.value = Result.Success(groceryMapper.map(session.groceriesListInfo!!))
        }
    }

    /**
     * No Loading state is posted. The ingredient's name and strike must be non-null for the body
     * to be built.
     */
    fun selectGrocery(item: GroceryListResponse.Data.Grocery.Ingredient) {
        viewModelScope.launch {
            // The strike flag is toggled: a value containing "Y" is sent as "N", and any other
            // value is sent as "Y".
            val body = SaveGroceryBody(
                data = SaveGroceryBody.Data(
                    ingredientName = item.name!!,
                    strike = if (item.strike!!.contains("Y")) "N" else "Y"
                )
            )

            when (val res = dietRepository.saveGrocerySelection(body)) {
                is Result.Success -> {
                    // The response is the whole updated grocery list, so it replaces the cache and
                    // the screen directly.
                    if (res.data.errorCode == 0) session.groceriesListInfo = res.data
                    groceries.value = Result.Success(groceryMapper.map(res.data))
                }
                is Result.Error -> groceries.value = Result.Error(res.error)
            }
        }
    }

    /**
     * Substitution lists are never cached, so every call hits the repository.
     */
    fun loadSubstitutionsList(item: SubstitutionUiItem) {

        substitutionList.value = Result.Loading()

        viewModelScope.launch {
            val body = SubstitutionsListBody(
                data = SubstitutionsListBody.Data(
                    mealName = item.mealName,
                    recipeID = item.recipeID,
                    kcalDiet = item.kcalDiet,
                    dietType = item.dietType
                )
            )

            when (val res = dietRepository.getSubstitutionsList(body)) {
                is Result.Success -> substitutionList.value = Result.Success(res.data)
                is Result.Error -> substitutionList.value = Result.Error(res.error)
            }
        }
    }

    fun saveSubstitution(
        uiItem: SubstitutionUiItem,
        selectedItem: SubstitutionsListInfo.Data.Recipe
    ) {
        savedSubstitution.value = Result.Loading()
        viewModelScope.launch {
            // The new recipe id is sent as a string, and the day is identified by the UI item's
            // date.
            val body = SaveSubstitutionBody(
                data = SaveSubstitutionBody.Data(
                    dateDietDayValidity = uiItem.date,
                    mealName = uiItem.mealName,
                    oldRecipeID = uiItem.recipeID,
                    newRecipeID = selectedItem.recipe_id.toString()
                )
            )

            when (val res = dietRepository.saveSubstitution(body)) {
                is Result.Success -> {

                    // On success, only the cached day whose date matches the returned
                    // dateDietDayValidity is replaced with the returned dietDay. Every other day
                    // is kept. This step requires session.dietDaily to be non-null.
                    if (res.data.errorCode == 0) {
                        val newDietDays = session.dietDaily!!.data.dietDays.map {
                            if (sameDate(parseDate(it.date), parseDate(res.data.data.dateDietDayValidity))) res.data.data.dietDay
                            else it
                        }

                        // copy keeps every other field of the cached daily info and changes only
                        // dietDays.
                        session.dietDaily = session.dietDaily?.copy(
                            data = session.dietDaily!!.data.copy(
                                dietDays = newDietDays
                            )
                        )
                        // A substitution can change the ingredients, so the grocery cache is
                        // dropped and the next loadGroceries downloads it again.
                        session.groceriesListInfo = null
                    }

                    savedSubstitution.value = Result.Success(res.data)
                }
                is Result.Error -> savedSubstitution.value = Result.Error(res.error)
            }

        }
    }

    /**
     * Weight history is never cached. Each call fetches it and maps it through weightCheckMapper.
     */
    fun getWeightHistogramInfo() {
        weightHistogramInfo.value = Result.Loading()

        viewModelScope.launch {
            when (val res = dietRepository.getWeightInfo()) {
                is Result.Success -> weightHistogramInfo.value =
                    Result.Success(weightCheckMapper.map(res.data))
                is Result.Error -> weightHistogramInfo.value = Result.Error(res.error)
            }
        }
    }

    /**
     * The weight is sent as Float.toString, so 72.5f is sent as "72.5".
     */
    fun checkWeight(weight: Float) {
        weightCheck.value = Result.Loading()

        viewModelScope.launch {
            val body = CheckWeightBody(
                data = CheckWeightBody.Data(
                    weight = weight.toString()
                )
            )

            when (val res = dietRepository.checkWeight(body)) {
                is Result.Success -> weightCheck.value = Result.Success(res.data)
                is Result.Error -> weightCheck.value = Result.Error(res.error)
            }
        }
    }

    fun getModifyDietData() {
        // This runs synchronously with no Result states, and it passes session.userStatus to the
        // mapper even when that value is null.
        modifyDietData.value = modifyDietMapper.map(session.userStatus)
    }

    fun getDietInfo() {
        viewModelScope.launch {
            // Here Loading is posted inside the coroutine rather than before it, and nothing
            // cached is consulted.
            dietInfo.value = Result.Loading()

            when (val res = dietRepository.getDiet()) {
                is Result.Success -> dietInfo.value = Result.Success(res.data)
                is Result.Error -> dietInfo.value = Result.Error(res.error)
            }
        }
    }

    fun getNutritionalList() {
        // Once a Success is held, the list is never fetched again while this view model lives. An
        // Error or Loading value lets a call through, so two calls made while one is loading both
        // fetch.
        if (nutritionalListData.value is Result.Success) return

        viewModelScope.launch {
            nutritionalListData.value = Result.Loading()

            when (val res = userRepository.getNutritionalList()) {
                is Result.Success -> nutritionalListData.value = Result.Success(res.data)
                is Result.Error -> nutritionalListData.value = Result.Error(res.error)
            }
        }
    }
}
