/*
 * Loads weight, daily diet and grocery data from the diet repository and publishes each result
 * through its own LiveData. Each load method launches in viewModelScope, so pending work is
 * cancelled when the view model is cleared. Callers observe the matching accessor and must start
 * each load themselves.
 */
package cx.grapho.melarossa.ui.wearable.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cx.grapho.melarossa.data.repository.DietRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.models.responses.diet.DietDailyInfo
import cx.grapho.melarossa.models.responses.diet.GroceriesListInfo
import cx.grapho.melarossa.ui.base.BaseViewModel
import cx.grapho.melarossa.ui.wearable.mappers.WearableMapper
import cx.grapho.melarossa.ui.wearable.uiitems.WearableUiItem

import javax.inject.Inject

import kotlinx.coroutines.launch

class WearableViewModel @Inject constructor(
    private val dietRepository: DietRepository,
    private val wearableMapper: WearableMapper
) : BaseViewModel() {

    private val weightInfo = MutableLiveData<WearableUiItem>()
    private val dietDay = MutableLiveData<DietDailyInfo>()
    private val groceries = MutableLiveData<GroceriesListInfo>()
    fun onWeightInfo(): MutableLiveData<WearableUiItem> { return weightInfo }
    fun onDietDay(): MutableLiveData<DietDailyInfo> { return dietDay }
    fun onGroceries(): MutableLiveData<GroceriesListInfo> { return groceries }

    fun getWeightInfo() {
        viewModelScope.launch {
            when (val response = dietRepository.getWeightInfo()) {
                is Result.Success -> {
                    // Assigning value directly works because viewModelScope runs on the main
                    // thread, which setValue requires.
                    weightInfo.value = wearableMapper.map(response.data)
                }
                is Result.Error -> {
                    // Mapping null on error still emits an item, with a null date and 0.0 weight.
                    weightInfo.value = wearableMapper.map(null )
                }
            }
        }
    }

    fun loadDietDay(){
        viewModelScope.launch {
            when(val response=dietRepository.getDietDay())
            {
                is Result.Success->{
                    dietDay.value=response.data

                }
                is Result.Error->{
                    // On failure observers receive null, so they must handle a missing diet day.
                    dietDay.value=null
                }

            }
        }
    }

    fun loadGroceries(){
        viewModelScope.launch {
            when(val response=dietRepository.getGroceriesList())
            {
                is Result.Success->{
                    groceries.value=response.data

                }
                is Result.Error->{
                    // As with the diet day, an error publishes null.
                    groceries.value=null
                }

            }
        }
    }

}
