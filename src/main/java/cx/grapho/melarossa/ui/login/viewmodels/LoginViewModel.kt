/*
 * Runs the login flow for the login screen and reports its progress through one observable result.
 * Both email/password and Facebook logins build a LoginBody and pass it to continueLogin. That
 * method posts Loading first, attaches a Firebase messaging token when one is available, and then
 * calls loginUser. loginUser calls the repository in viewModelScope, stores the user in the shared
 * session on success, and posts the mapped outcome. Observers must subscribe through onUserLogin
 * to receive every state.
 */
package cx.grapho.melarossa.ui.login.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.messaging.FirebaseMessaging

import cx.grapho.melarossa.data.repository.UserRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.managers.environment.EnvironmentManager
import cx.grapho.melarossa.models.requests.session.LoginBody
import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.ui.base.BaseViewModel
import cx.grapho.melarossa.ui.login.mappers.LoginMapper
import cx.grapho.melarossa.ui.login.uiitems.UserLoginUiItem

import javax.inject.Inject

import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val loginMapper: LoginMapper
) : BaseViewModel() {

    private val userInfoLiveData = MutableLiveData<Result<BaseResponse>>()

    /**
     * The mutable LiveData itself is returned, so callers could also set values on it.
     */
    fun onUserLogin(): MutableLiveData<Result<BaseResponse>> = userInfoLiveData

    fun doLogin(user: UserLoginUiItem) {
        continueLogin(
            LoginBody(
                data = LoginBody.Data(
                    userAlias = user.email,
                    userPWD = user.password
                )
            )
        )
    }

    fun doFbLogin(token: String?) {
        // A null Facebook token does nothing, so no Loading state is posted.
        token?.let {
            continueLogin(
                LoginBody(
                data = LoginBody.FbData(
                    facebookToken = it
                )
            ))
        }
    }

    private fun continueLogin(loginBody: LoginBody) {
        // Loading is posted synchronously, before any token lookup or network call begins.
        userInfoLiveData.value = Result.Loading()
        // On the Huawei flavor the Firebase lookup is skipped, so firebaseToken keeps whatever
        // value the body already had.
        if(EnvironmentManager.isHuaweiFlavor()) {
            loginUser(loginBody)
        } else {
            // The login continues inside the callback whether or not the token task succeeds. A
            // failed task only leaves the token null.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                var token: String? = null
                if (task.isSuccessful) {
                    token = task.result?.let {
                        // A blank token is sent as null rather than as an empty string.
                        if (it.isNotBlank()) task.result else null
                    }
                }
                loginBody.data.firebaseToken = token
                loginUser(loginBody)
            }
        }
    }

    private fun loginUser(loginBody: LoginBody) {
        viewModelScope.launch {
            when (val result = userRepository.login(loginBody)) {
                is Result.Success -> {
                    // The session is set only when errorCode is 0, but the mapped response is
                    // posted for any code. A failed login therefore arrives as Success with a
                    // nonzero errorCode.
                    if (result.data.errorCode == 0) session.userInfo = result.data
                    userInfoLiveData.value = Result.Success(loginMapper.map(result.data))
                }
                is Result.Error -> {
                    // A transport or repository error clears any earlier session user.
                    session.userInfo = null
                    userInfoLiveData.value = Result.Error(result.error)
                }
            }
        }
    }
}
