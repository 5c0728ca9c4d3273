/*
 * Gives ViewModels a shared way to load the user's status and user data through the injected
 * repository and to store the results on the app's session manager. Later reads of the session
 * then see these values. When offline, getStatus replays the session's cached status; when online,
 * it calls the repository in viewModelScope. fetchUserData either writes the session's user data
 * or clears it.
 */
package cx.grapho.melarossa.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.data.repository.StatusRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.managers.preferences.Preferences
import cx.grapho.melarossa.managers.session.SessionManager
import cx.grapho.melarossa.models.responses.session.UserStatus
import cx.grapho.melarossa.utils.internet.Internet

import javax.inject.Inject

import kotlinx.coroutines.launch

open class BaseViewModel @Inject constructor()  : ViewModel() {

    /**
     * This is field-injected, so it is only set after the injector has run. Calling getStatus or
     * fetchUserData before that fails with an uninitialized-property error.
     */
    @Inject
    protected lateinit var statusRepository: StatusRepository

    val app: MelaApp
        get() = MelaApp.instance

    val preferences: Preferences
        get() = app.preferences

    /**
     * The session manager is read lazily from the app on first use and then kept for the life of
     * this ViewModel.
     */
    internal val session: SessionManager by lazy {
        app.sessionManager
    }

    open fun getStatus(onFailure: () -> Unit = {}, onUserStatus: (status: UserStatus) -> Unit = {}) {
        // Offline, the cached status is replayed instead of calling the repository; if nothing is
        // cached, onFailure runs instead.
        if (!Internet.isNetworkAvailable(MelaApp.instance)) {
            session.userStatus?.let {
                onUserStatus(it)
            } ?: onFailure()
            return
        }

        viewModelScope.launch {
            when (val status = statusRepository.getUserStatus()) {
                is Result.Success -> {
                    // Only a status with errorCode 0 is cached. Any other code still goes to
                    // onUserStatus but leaves the previous cached value in place.
                    if(status.data.errorCode == 0) {
                        session.userStatus = status.data
                    }
                    onUserStatus(status.data)
                }
                is Result.Error -> {
                    // On error the cached status is cleared and onFailure runs, not onUserStatus.
                    session.userStatus = null
                    onFailure()
                }
            }
        }
    }

    internal fun fetchUserData() {
        viewModelScope.launch {
            when (val data = statusRepository.getUserData()) {
                is Result.Success -> session.userData = data.data
                is Result.Error -> session.userData = null
            }
        }
    }
}
