/*
 * Wraps an email in a request body, calls the user repository inside viewModelScope, and publishes
 * the mapped reply through one LiveData that the fragment observes.
 */
package cx.grapho.melarossa.ui.recoverpassword.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cx.grapho.melarossa.data.repository.UserRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.models.requests.profile.RecoverPasswordBody
import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.ui.base.BaseViewModel
import cx.grapho.melarossa.ui.recoverpassword.mappers.RecoverPasswordMapper
import javax.inject.Inject
import kotlinx.coroutines.launch

class RecoverPasswordViewModel @Inject constructor(private val userRepository: UserRepository,
                                                   private val mapper: RecoverPasswordMapper): BaseViewModel() {

    private val response = MutableLiveData<BaseResponse>()

    fun onRecoverPassword(): MutableLiveData<BaseResponse> = response

    fun recoverPassword(email: String) {
        val body = RecoverPasswordBody(data = RecoverPasswordBody.Data(email))
        // The coroutine is cancelled when the view model is cleared, so a reply that arrives later
        // is dropped.
        viewModelScope.launch {
            val result = userRepository.passwordRecovery(body)
            // Only Success is published. Any other Result leaves the LiveData unchanged, so no
            // alert appears.
            if (result is Result.Success) {
                // Assigning .value is valid here because viewModelScope resumes on the main
                // dispatcher.
                response.value = mapper.map(result.data)
            }
        }
    }
}
