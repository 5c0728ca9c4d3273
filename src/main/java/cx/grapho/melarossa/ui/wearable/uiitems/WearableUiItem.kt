/*
 * Pairs the last weigh-in date and weight with user details read from the session when each
 * instance is built.
 */
package cx.grapho.melarossa.ui.wearable.uiitems

import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.models.responses.session.UserStatus

import java.util.Date

data class WearableUiItem(
    val lastDate: Date? = null,
    val lastWeight: Double
)
{
    val userData = MelaApp.instance.sessionManager.userStatus?.data
    val name = "${userData?.userFirstName} ${userData?.userLastName}"
    val gender = userData?.userGender ?: "M"
    /**
     * Only the exact string "1" counts as follow-up.
     */
    val isFollowUp = userData?.isFollowup == "1"
}
