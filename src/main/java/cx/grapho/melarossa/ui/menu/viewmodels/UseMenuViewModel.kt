/*
 * Exposes the signed-in user's menu info and a logout flow to the UI as LiveData of Result.
 * loadUserInfo maps the session's user data at once. logout first fetches the Firebase instance
 * token, then calls the repository in viewModelScope and, depending on the reply, clears the
 * cached session fields. Observers of logoutInfo see Loading, then Success or Error.
 */
package cx.grapho.melarossa.ui.menu.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.iid.FirebaseInstanceId

import cx.grapho.melarossa.data.repository.UserRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.models.requests.session.LogoutBody
import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.models.responses.error.ErrorHandler
import cx.grapho.melarossa.models.responses.error.ErrorResponseTypes
import cx.grapho.melarossa.ui.base.BaseViewModel
import cx.grapho.melarossa.ui.menu.mappers.LogoutMapper
import cx.grapho.melarossa.ui.menu.mappers.UserMenuMapper
import cx.grapho.melarossa.ui.menu.uiitems.UserMenuInfo

import javax.inject.Inject

import kotlinx.coroutines.launch

class UseMenuViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userMenuMapper: UserMenuMapper,
    private val logoutMapper: LogoutMapper
) : BaseViewModel() {


    private val userInfo = MutableLiveData<Result<UserMenuInfo>>()
    private val logoutInfo = MutableLiveData<Result<BaseResponse>>()
    /**
     * Returns the mutable holder itself, not a read-only LiveData view.
     */
    fun onUserInfo(): MutableLiveData<Result<UserMenuInfo>> {
        return userInfo
    }

    fun onLogout(): MutableLiveData<Result<BaseResponse>>{
        return logoutInfo
    }


    fun loadUserInfo(){
        val userData = session.userData
        // When the session has no user data nothing is posted, so observers keep their earlier
        // value or get none.
        if(userData != null)
            userInfo.value = Result.Success(userMenuMapper.map(userData))
    }

    fun logout(){
        // Loading is posted before the asynchronous token fetch starts.
        logoutInfo.value = Result.Loading()
        val instance  = FirebaseInstanceId.getInstance()
        instance.instanceId.addOnCompleteListener {
            if(it.isSuccessful){
                // The token is null when the task result is null, and the body is still built and
                // sent with that null token.
                val firebaseToken = it.result?.token
                val body = LogoutBody(data = LogoutBody.Data(firebaseToken = firebaseToken))
                // The repository call runs in viewModelScope, so it is cancelled if the ViewModel
                // is cleared first.
                viewModelScope.launch {
                    val result = userRepository.logout(body)
                    if(result is Result.Success){
                        val res = result.data
                        // Session fields are cleared only when data.value is 0. For any other
                        // value the mapped response is still posted as Success.
                        if (res.data.value == 0) {
                            session.userInfo = null
                            session.userStatus = null
                            session.userData = null
                            session.dietDaily = null
                            session.groceriesListInfo = null
                        }
                        logoutInfo.value = Result.Success(logoutMapper.map(res))
                    } else if (result is Result.Error)
                        logoutInfo.value = Result.Error(result.error)
                }
            } else
                logoutInfo.value = Result.Error(ErrorHandler(ErrorResponseTypes.GENERIC_ERROR, it.exception?.message))
        }
    }



}
