/*
 * Backs the user menu screen by exposing the current user's menu info and the logout outcome as
 * LiveData, and by building the list of menu entries. User info comes straight from the shared
 * session through the mapper, with no network call. Logout first publishes Loading, then gets a
 * push token (skipped on the Huawei flavor) and sends it to the repository. On a zero status it
 * clears the session fields before publishing the mapped response. Observers of onLogout therefore
 * see Loading, then Success or Error once the request finishes.
 */
package cx.grapho.melarossa.ui.menu.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.repository.UserRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.managers.environment.EnvironmentManager
import cx.grapho.melarossa.models.enums.usermenu.UserMenuItemAction
import cx.grapho.melarossa.models.requests.session.LogoutBody
import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.ui.base.BaseViewModel
import cx.grapho.melarossa.ui.menu.mappers.LogoutMapper
import cx.grapho.melarossa.ui.menu.mappers.UserMenuMapper
import cx.grapho.melarossa.ui.menu.uiitems.UserMenuInfo
import cx.grapho.melarossa.ui.menu.uiitems.UserMenuItem
import javax.inject.Inject
import kotlinx.coroutines.launch

class UserMenuViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userMenuMapper: UserMenuMapper,
    private val logoutMapper: LogoutMapper
    ) : BaseViewModel() {

    /**
     * Holds the mapped user info and stays empty until loadUserInfo finds session data.
     */
    private val userInfo = MutableLiveData<Result<UserMenuInfo>>()

    fun onUserInfo(): MutableLiveData<Result<UserMenuInfo>> {
        return userInfo
    }

    /**
     * Carries logout progress: Loading when logout starts, then the repository's Success or Error.
     */
    private val logoutInfo = MutableLiveData<Result<BaseResponse>>()

    fun onLogout(): MutableLiveData<Result<BaseResponse>> {
        return logoutInfo
    }

    /**
     * Reads the session synchronously; when userData is null nothing is posted, so observers keep
     * their previous value.
     */
    fun loadUserInfo() {
        session.userData?.let {
            userInfo.value = Result.Success(userMenuMapper.map(it))
        }
    }

    fun logout() {
        // Published before the token lookup so the UI can show progress while both the token task
        // and the network call run.
        logoutInfo.value = Result.Loading()
        // The Huawei flavor does not use Firebase messaging, so logout is sent without a device
        // token.
        if (EnvironmentManager.isHuaweiFlavor) {
            logoutUser(null)
        } else {
            // The listener runs on completion whether the task succeeded or failed, so logout is
            // still attempted; a failed or blank token becomes null.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                var deviceToken: String? = null
                if (task.isSuccessful && !task.result.isNullOrBlank()) {
                    deviceToken = task.result
                }

                logoutUser(deviceToken)
            }
        }
    }

    /**
     * viewModelScope runs on the main dispatcher, so assigning LiveData values directly inside
     * this coroutine is allowed.
     */
    private fun logoutUser(firebaseToken: String?) {
        val body = LogoutBody(data = LogoutBody.Data(firebaseToken = firebaseToken))
        viewModelScope.launch {
            when (val result = userRepository.logout(body)) {
                is Result.Success -> {
                    val data = result.data
                    // Session fields are cleared only when the response value is 0; any other
                    // value still reaches the UI as a Success, so the observer has to inspect the
                    // mapped response.
                    if (data.data.value == 0) {
                        session.userInfo = null
                        session.userStatus = null
                        session.userData = null
                        session.dietDaily = null
                        session.groceriesListInfo = null
                    }
                    logoutInfo.value = Result.Success(logoutMapper.map(data))
                }
                is Result.Error -> logoutInfo.value = Result.Error(result.error)
            }
        }
    }


    /**
     * Builds a new list on each call with five fixed entries, then the wearable entry only on the
     * Huawei flavor, and disconnect always last, giving 6 or 7 items.
     */
    fun getMenuItems(): List<UserMenuItem> {
        val items = ArrayList<UserMenuItem>()
        items.addAll(
            listOf(
                UserMenuItem(
                    UserMenuItemAction.PERSONAL_DATA,
                    R.drawable.m00_menuicon_energy,
                    R.string.USER_PM_PERSONAL_DATA
                ),
                UserMenuItem(
                    UserMenuItemAction.RESET_PASSWORD,
                    R.drawable.butt_change_password,
                    R.string.MANAGE_CREDENTIALS
                ),
                UserMenuItem(
                    UserMenuItemAction.EDIT_PRIVACY,
                    R.drawable.butt_privacy,
                    R.string.USER_PM_CHANGE_PRIVACY
                ),
                UserMenuItem(
                    UserMenuItemAction.TERMS_AND_CONDITIONS,
                    R.drawable.butt_terms,
                    R.string.USER_PM_TERMS_AND_CONDITIONS
                ),
                UserMenuItem(
                    UserMenuItemAction.CONTACT,
                    R.drawable.butt_contact,
                    R.string.USER_PM_CONTACT_US
                )
            )
        )
        if (EnvironmentManager.isHuaweiFlavor) {
            items.add(
                UserMenuItem(
                    UserMenuItemAction.WEARABLE,
                    R.drawable.button_smartwatch,
                    R.string.MENU_SMARTWATCH
                )
            )
        }
        items.add(
            UserMenuItem(
                UserMenuItemAction.DISCONNECT,
                R.drawable.butt_disconnect,
                R.string.USER_PM_DISCONNECT
            )
        )

        return items
    }


}
