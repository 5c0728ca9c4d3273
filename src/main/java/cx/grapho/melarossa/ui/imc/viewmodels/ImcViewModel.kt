/*
 * Loads the evaluation from UserRepository and publishes its progress through one LiveData.
 * getImcEvaluation first emits Loading, then the repository's Success data or Error, which
 * observers such as the evaluation fragment turn into UI.
 */
package cx.grapho.melarossa.ui.imc.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cx.grapho.melarossa.data.repository.UserRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.models.responses.imc.ImcEvaluationInfo
import cx.grapho.melarossa.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ImcViewModel @Inject constructor(
        private val userRepository: UserRepository
): BaseViewModel() {

    private val imcEvaluationData = MutableLiveData<Result<ImcEvaluationInfo>>()

    fun onImcEvaluation(): MutableLiveData<Result<ImcEvaluationInfo>> {
        return imcEvaluationData
    }

    fun getImcEvaluation() {
        // viewModelScope cancels this coroutine when the view model is cleared, and it runs on the
        // main dispatcher, so assigning value directly is allowed.
        viewModelScope.launch {
            imcEvaluationData.value = Result.Loading()

            when(val userResponse = userRepository.getImcEvaluation()) {
                is Result.Success -> {
                    imcEvaluationData.value = Result.Success(userResponse.data)
                }
                is Result.Error -> {
                    imcEvaluationData.value = Result.Error(userResponse.error)
                }
            }
        }
    }

}
