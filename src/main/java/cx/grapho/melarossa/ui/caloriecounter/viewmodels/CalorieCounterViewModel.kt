/*
 * Loads the activity or food calorie list from the repository when first asked, caches it, and
 * publishes it as search rows through one LiveData that both types share. fetchItems picks the
 * loader for the counter type, and each loader posts Loading and then Success with mapped rows or
 * Error. A single position index serves as the selection for both foods and activities. The view
 * model also supplies header resources and the labels for the duration and weight pickers.
 */
package cx.grapho.melarossa.ui.caloriecounter.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.repository.ListRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.models.enums.caloriecounter.CalorieCounterType
import cx.grapho.melarossa.models.responses.caloriecounter.ActivityCalorieInfo
import cx.grapho.melarossa.models.responses.caloriecounter.FoodCalorieInfo
import cx.grapho.melarossa.ui.base.BaseViewModel
import cx.grapho.melarossa.ui.caloriecounter.mappers.ActivitySearchMapper
import cx.grapho.melarossa.ui.caloriecounter.mappers.FoodSearchMapper
import cx.grapho.melarossa.ui.caloriecounter.uiitems.CalorieCounterItem
import cx.grapho.melarossa.ui.caloriecounter.uiitems.CalorieSearchItem

import javax.inject.Inject

import kotlinx.coroutines.launch

class CalorieCounterViewModel @Inject constructor(
    private val listRepository: ListRepository,
    private val activitySearchMapper: ActivitySearchMapper,
    private val foodSearchMapper: FoodSearchMapper
) : BaseViewModel() {

    /**
     * Each raw list holds the result of the last successful fetch, and null means not loaded yet,
     * so after a failed fetch a later call tries again.
     */
    private var activitiesList: List<ActivityCalorieInfo.Data.Activity>? = null
    private var foodsList: List<FoodCalorieInfo.Data.Food>? = null

    private var selectedActivity: ActivityCalorieInfo.Data.Activity? = null
    private var selectedFood: FoodCalorieInfo.Data.Food? = null
    /**
     * One index serves both foods and activities, and it is cleared whenever either setter
     * receives null.
     */
    internal var selectedPosition: Int? = null

    internal fun setSelectedFood(food: FoodCalorieInfo.Data.Food?) {
        selectedFood = food
        if (food == null)
            selectedPosition = null
    }

    /**
     * Reads by position rather than from selectedFood, and the position must be a valid index into
     * foodsList because get throws for an out-of-range index.
     */
    internal fun getSelectedFood(): FoodCalorieInfo.Data.Food? =
        selectedPosition?.let { foodsList?.get(it) }

    internal fun setSelectedActivity(activity: ActivityCalorieInfo.Data.Activity?) {
        selectedActivity = activity
        if (activity == null)
            selectedPosition = null
    }

    /**
     * Uses the same lookup as getSelectedFood but against activitiesList, so the position must
     * refer to the activity list.
     */
    internal fun getSelectedActivity(): ActivityCalorieInfo.Data.Activity? =
        selectedPosition?.let { activitiesList?.get(it) }

    private val searchItemsList = MutableLiveData<Result<List<CalorieSearchItem>>>()
    internal fun onSearchItemsList(): MutableLiveData<Result<List<CalorieSearchItem>>> =
        searchItemsList

    /**
     * Returns the rows only while the LiveData holds Success; Loading, Error or no value at all
     * give an empty list.
     */
    internal fun getSearchItems(): List<CalorieSearchItem> =
        if (searchItemsList.value is Result.Success)
            (searchItemsList.value as Result.Success<List<CalorieSearchItem>>).data
        else emptyList()

    /**
     * Any other counter type falls to the empty branch and fetches nothing.
     */
    fun fetchItems(type: CalorieCounterType) {
        when (type) {
            CalorieCounterType.ACTIVITY_CALORIE_COUNTER -> getActivitiesList()
            CalorieCounterType.FOOD_CALORIE_COUNTER -> getFoodList()
            else -> {}
        }
    }

    internal val activitiesUiItem = CalorieCounterItem(
        R.string.CONTA_CALORIE_ATTIVITA,
        R.drawable.c09_icon_clock,
        R.string.SCEGLI_ATTIVITA,
        R.drawable.c09_activities_picture
    )

    private fun getActivitiesList() {
        // list already loaded, no need to fetch it again
        if (activitiesList != null) return
        // Runs in viewModelScope, so the request is cancelled with the view model and the LiveData
        // value is set on the main thread.
        viewModelScope.launch {
            searchItemsList.value = Result.Loading()
            when (val result = listRepository.getActivityCalorieList()) {
                is Result.Success -> {
                    // A null list in the response is stored as null and published as an empty
                    // Success, so the next call fetches again.
                    activitiesList = with(result.data.data) {
                        list
                    }
                    searchItemsList.value = Result.Success(
                        activitiesList?.map { activitySearchMapper.map(it) } ?: emptyList()
                    )
                }
                is Result.Error -> searchItemsList.value = Result.Error(result.error)
            }
        }
    }

    /**
     * Builds 48 duration labels in 15-minute steps, where entry i shows (i+1)*15 minutes: the
     * first is 0:15 h, the fourth is 1:00 h and the last is 12:00 h.
     */
    fun getActivityWheelData(): Array<String> {
        val result = mutableListOf<String>()
        var minutes = 15
        var hours = 0
        for (i in 0..47) {
            if (minutes == 0)
                // Whole hours are written as 00, because minutes would otherwise print as a single
                // 0.
                result.add("$hours:00 h")
            else
                result.add("$hours:$minutes h")
            minutes += 15
            if (minutes == 60) {
                hours++
                minutes = 0
            }
        }
        return result.toTypedArray()
    }

    internal val foodsUiItem = CalorieCounterItem(
        R.string.CONTA_CALORIE_ALIMENTI,
        R.drawable.c09_icon_scale,
        R.string.SCEGLI_ALIMENTO,
        R.drawable.c09_foods_picture
    )

    private fun getFoodList() {
        // list already loaded, no need to fetch it again
        if (foodsList != null) return
        viewModelScope.launch {
            searchItemsList.value = Result.Loading()
            when (val result = listRepository.getFoodList()) {
                is Result.Success -> {
                    foodsList = with(result.data.data) {
                        list
                    }
                    searchItemsList.value = Result.Success(
                        foodsList?.map { foodSearchMapper.map(it) } ?: emptyList()
                    )
                }
                is Result.Error -> searchItemsList.value = Result.Error(result.error)
            }
        }
    }

    /**
     * Gives 99 weight labels from 10 g to 990 g in 10 g steps.
     */
    fun getFoodWheelData(): Array<String> =
        (10..990 step 10).map { "$it g" }.toTypedArray()
}
