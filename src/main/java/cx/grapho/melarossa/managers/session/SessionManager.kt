/*
 * Keeps the signed-in user's session data in Preferences: every setter writes the new value
 * through, and every getter reads it back from Preferences rather than from the backing field.
 * Setting userInfo broadcasts the resulting session status. A separate status-change broadcast
 * goes out when userStatus first becomes non-null. hasActiveDiet and sessionStatus are derived
 * from the stored values.
 */
package cx.grapho.melarossa.managers.session

import android.content.Intent
import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.managers.preferences.Preferences
import cx.grapho.melarossa.models.responses.diet.DietDailyInfo
import cx.grapho.melarossa.models.responses.diet.GroceriesListInfo
import cx.grapho.melarossa.models.responses.profile.UserData
import cx.grapho.melarossa.models.responses.session.UserInfo
import cx.grapho.melarossa.models.responses.session.UserStatus

class SessionManager(private val preferences: Preferences) {

    var userInfo: UserInfo? = null
        get() = preferences.userInfo
        set(value) {
            field = value
            // Preferences is written before broadcasting, so sessionStatus, computed from the
            // stored value, already reflects the new user; assigning null broadcasts INVALID.
            preferences.userInfo = value
            postSessionChange()
        }

    var userStatus: UserStatus? = null
        get() = preferences.userStatus
        set(value) {
            // Stored before the broadcast so that receivers reading userStatus get the new value.
            preferences.userStatus = value
            // Notify only on the first status set during this session
            if (field == null && value != null) {
                postUserStatusChange();
            }
            // The field is updated after the check, so assigning null clears it and the next
            // non-null value broadcasts again.
            field = value
        }

    var userData: UserData? = null
        get() = preferences.userData
        set(value) {
            field = value
            preferences.userData = value
        }

    var dietDaily: DietDailyInfo? = null
        get() = preferences.dietDaily
        set(value) {
            field = value
            preferences.dietDaily = value
        }

    var groceriesListInfo: GroceriesListInfo? = null
        get() = preferences.groceriesListInfo
        set(value) {
            field = value
            preferences.groceriesListInfo = value
        }

    /**
     * VALID only when the stored userInfo yields a non-null user id; a missing userInfo counts as
     * INVALID.
     */
    val sessionStatus
        get() = if (userInfo?.getUserId() != null) SessionStatus.VALID else SessionStatus.INVALID

    private fun postSessionChange() {
        val intent = Intent("SessionBroadcast_Action")
        // The enum travels as a Serializable extra under EXTRA_STATUS.
        intent.putExtra(EXTRA_STATUS, sessionStatus)
        MelaApp.instance.sendBroadcast(intent)
    }

    private fun postUserStatusChange() {
        MelaApp.instance.sendBroadcast(Intent("UserStatusBroadcast_Action"))
    }

    fun hasActiveDiet() : Boolean {
        // False when the status, its data or activeDiet is null.
        return userStatus?.data?.activeDiet != null
    }

    enum class SessionStatus {
        INVALID,
        VALID
    }

    companion object {
        const val EXTRA_STATUS = "extra_status"
    }
}
