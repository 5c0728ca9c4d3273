/*
 * Loads the nutritional list and exposes it as a LiveData of Result. A call publishes Loading,
 * then the repository's Success or Error, and later calls are skipped once a Success is held.
 */
package cx.grapho.melarossa.ui.nutritionallist.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cx.grapho.melarossa.data.repository.UserRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.models.responses.diet.NutritionalListInfo
import cx.grapho.melarossa.ui.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class NutritionalListViewModel @Inject constructor(private val userRepository: UserRepository): BaseViewModel() {

    private val nutritionalListData = MutableLiveData<Result<NutritionalListInfo>>()
    fun onNutritionalListData(): MutableLiveData<Result<NutritionalListInfo>> = nutritionalListData

    fun getNutritionalList() {

        // A held Success makes repeat calls do nothing, while a held Error or Loading does not
        // block a new request from starting.
        if(nutritionalListData.value is Result.Success) return

        viewModelScope.launch {

            nutritionalListData.value = Result.Loading()

            when(val result = userRepository.getNutritionalList()) {
                is Result.Success -> nutritionalListData.value = Result.Success(result.data)
                is Result.Error -> nutritionalListData.value = Result.Error(result.error)
            }

        }

    }

}
