/*
 * Builds the user-menu header from profile data: the full name, the email and a placeholder
 * picture chosen by gender.
 */
package cx.grapho.melarossa.ui.menu.mappers

import cx.grapho.melarossa.R
import cx.grapho.melarossa.models.responses.profile.UserData
import cx.grapho.melarossa.ui.menu.uiitems.UserMenuInfo
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class UserMenuMapper @Inject constructor(
) : Mapper<UserData, UserMenuInfo> {

    override fun map(t: UserData): UserMenuInfo {
        val data = t.data
        return UserMenuInfo(
            data.userFirstName + " " + data.userLastName,
            data.userEmail,
            getProfilePic(data.userGender)
        )
    }

    /**
     * Only the exact uppercase codes match, so null, lowercase or any other value gets the grey
     * image.
     */
    private fun getProfilePic(userGender: String?): Int = when (userGender) {
        "F" -> R.drawable.user_pink
        "M" -> R.drawable.user_blue
        else -> R.drawable.user_grey
    }

}
