/*
 * Shows the user's three privacy flags from the cached session and saves edited flags to the
 * server. loadPrivacy turns the session's string flags into 0/1 ints in privacy. onPrivacyChange
 * sends the edited ints and writes them back into the session when the server reports errorCode 0.
 * It then publishes the outcome through privacyEdit. Because loadPrivacy reads the session, it
 * shows a save only after that save's session update has run.
 */
package cx.grapho.melarossa.ui.menu.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cx.grapho.melarossa.data.repository.UserRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.models.requests.profile.EditPrivacyBody
import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.ui.base.BaseViewModel
import cx.grapho.melarossa.ui.menu.mappers.EditPrivacyMapper
import cx.grapho.melarossa.ui.menu.uiitems.EditPrivacyUiItem

import javax.inject.Inject

import kotlinx.coroutines.launch

class EditPrivacyViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private  val mapper: EditPrivacyMapper
) : BaseViewModel() {

    /**
     * Holds the last flags read by loadPrivacy. It stays unset if loadPrivacy never finds session
     * data.
     */
    private val privacy = MutableLiveData<EditPrivacyUiItem>()
    private val privacyEdit = MutableLiveData<Result<BaseResponse>>()

    fun onPrivacyEdit() = privacyEdit
    fun onPrivacy() = privacy

    fun loadPrivacy() {
        // If userData or its data is null, nothing is posted and the screen keeps its previous
        // value.
        session.userData?.let {
            // Any value other than the string "1", including null, becomes 0. For example, session
            // isPrivacy3 = "1" and isPrivacy1 = "0" give a UI item with isPrivacy1 = 1 and
            // isPrivacy3 = 0.
            it.data?.run {
                // The screen binds checkbox n to isPrivacyN, while onPrivacyChange (and the
                // registration) store checkbox 1 as isPrivacy3 and checkbox 3 as isPrivacy1.
                privacy.value = EditPrivacyUiItem(
                    isPrivacy1 = if (isPrivacy3 == "1") 1 else 0,
                    isPrivacy2 = if (isPrivacy2 == "1") 1 else 0,
                    isPrivacy3 = if (isPrivacy1 == "1") 1 else 0
                )
            }
        }
    }

    fun onPrivacyChange(privacyData: EditPrivacyUiItem) {
        viewModelScope.launch {
            // The ints go into the request in the same slots they arrive in, with no conversion to
            // strings.
            val request = EditPrivacyBody(
                data = EditPrivacyBody.Data(
                    isPrivacy1 = privacyData.isPrivacy1,
                    isPrivacy2 = privacyData.isPrivacy2,
                    isPrivacy3 = privacyData.isPrivacy3
                )
            )

            // No Loading is set before the call, so privacyEdit shows Loading only if the
            // repository returns it.
            when (val response = userRepository.editPrivacy(request)) {
                is Result.Loading -> privacyEdit.value = Result.Loading()
                is Result.Success -> {
                    // Keep the cached session in step with the saved privacy flags
                    if (response.data.errorCode == 0) {
                        // The session is rebuilt with copy, replacing only the three flags. 1
                        // becomes "1", and any other int, such as 2, becomes "0". A nonzero
                        // errorCode skips this step but still reaches Success below.
                        session.userData?.let {
                            session.userData = it.copy(
                                data = it.data.copy(
                                    isPrivacy1 = if (request.data.isPrivacy1 == 1) "1" else "0",
                                    isPrivacy2 = if (request.data.isPrivacy2 == 1) "1" else "0",
                                    isPrivacy3 = if (request.data.isPrivacy3 == 1) "1" else "0"
                                )
                            )
                        }
                    }
                    // This is set after the session update, so an observer reacting to success
                    // reads the saved flags from the session.
                    privacyEdit.value = Result.Success(mapper.map(response.data))
                }
                is Result.Error -> privacyEdit.value = Result.Error(response.error)
            }
        }
    }
}
