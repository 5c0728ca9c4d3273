/*
 * Drives the account-security screen: loading the sign-in credentials, linking a Facebook token,
 * unlinking a provider and changing the password. Each action writes a Result into its own
 * LiveData, and the screen observes that LiveData through the matching accessor. Repository calls
 * run in viewModelScope. They are cancelled when the ViewModel is cleared, and they set values on
 * the main thread. The four actions share no state and need no call order between them.
 */
package cx.grapho.melarossa.ui.menu.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cx.grapho.melarossa.data.repository.UserRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.models.requests.profile.ChangePasswordBody
import cx.grapho.melarossa.models.requests.session.LinkAuthBody
import cx.grapho.melarossa.models.requests.session.UnLinkAuthBody
import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.models.responses.session.CredentialsInfo
import cx.grapho.melarossa.models.responses.session.LinkAuthInfo
import cx.grapho.melarossa.models.responses.session.UnLinkAuthInfo
import cx.grapho.melarossa.ui.base.BaseViewModel
import cx.grapho.melarossa.ui.menu.mappers.ChangePasswordMapper
import cx.grapho.melarossa.ui.menu.uiitems.EditPasswordUiItem

import javax.inject.Inject

import kotlinx.coroutines.launch

class EditPasswordViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val mapper: ChangePasswordMapper
) : BaseViewModel() {

    /**
     * Each holder keeps only its latest Result, so a new call replaces the previous outcome for
     * that action. Nothing is emitted until the matching action is first called.
     */
    private val passwordInfo = MutableLiveData<Result<BaseResponse>>()
    private val credentialsData = MutableLiveData<Result<CredentialsInfo>>()
    private val linkAuthData = MutableLiveData<Result<LinkAuthInfo>>()
    private val unLinkAuthData = MutableLiveData<Result<UnLinkAuthInfo>>()

    /**
     * The accessors hand out the same mutable holders the actions write to, so the screen observes
     * those holders directly.
     */
    fun onPassword() = passwordInfo
    fun onCredentialsData() = credentialsData
    fun onLinkAuthData() = linkAuthData
    fun onUnLinkAuthData() = unLinkAuthData

    fun loadCredentials() {
        // Loading is set before the coroutine starts, so the screen can show progress at once. The
        // when then replaces it with Success or Error. A Loading result from the repository
        // matches no branch and leaves this Loading in place.
        credentialsData.value = Result.Loading()
        viewModelScope.launch {
            when (val response = userRepository.getUserCredentials()) {
                is Result.Success -> credentialsData.value = Result.Success(response.data)
                is Result.Error -> credentialsData.value = Result.Error(response.error)
            }
        }
    }

    fun linkAuth(fbToken: String) {
        linkAuthData.value = Result.Loading()
        // Only the Facebook token is sent. appleToken is always null from this path.
        val request = LinkAuthBody(
            data = LinkAuthBody.Data(
                facebookToken = fbToken,
                appleToken = null
            )
        )

        viewModelScope.launch {
            when (val response = userRepository.linkAuth(request)) {
                is Result.Success -> linkAuthData.value = Result.Success(response.data)
                is Result.Error -> linkAuthData.value = Result.Error(response.error)
            }
        }
    }

    fun unlinkAuth(provider: String) {
        // provider is passed through unchanged, with no checking in this class.
        unLinkAuthData.value = Result.Loading()
        val request = UnLinkAuthBody(
            data = UnLinkAuthBody.Data(provider = provider)
        )

        viewModelScope.launch {
            when (val response = userRepository.unLinkAuth(request)) {
                is Result.Success -> unLinkAuthData.value = Result.Success(response.data)
                is Result.Error -> unLinkAuthData.value = Result.Error(response.error)
            }
        }
    }

    fun onPasswordChange(editPasswordUiItem: EditPasswordUiItem) {
        // Unlike the other actions, no Loading is set before the call. passwordInfo shows Loading
        // only if the repository itself returns it.
        viewModelScope.launch {
            val request = ChangePasswordBody(
                data = ChangePasswordBody.Data(
                    currentPWD = editPasswordUiItem.currentPassword,
                    userPWD = editPasswordUiItem.newPassword
                )
            )

            // On success the raw response goes through mapper before being published. Errors carry
            // the repository's error unchanged.
            when (val response = userRepository.changePassword(request)) {
                is Result.Loading -> passwordInfo.value = Result.Loading()
                is Result.Success -> passwordInfo.value = Result.Success(mapper.map(response.data))
                is Result.Error -> passwordInfo.value = Result.Error(response.error)
            }
        }
    }
}
