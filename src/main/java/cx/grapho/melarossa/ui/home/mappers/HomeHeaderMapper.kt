/*
 * Builds the home header item from a nullable UserStatus, choosing an avatar drawable from the
 * gender code and using defaults when data is missing.
 */
package cx.grapho.melarossa.ui.home.mappers

import cx.grapho.melarossa.R
import cx.grapho.melarossa.models.responses.session.UserStatus
import cx.grapho.melarossa.ui.home.uiitems.HomeHeaderItem
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class HomeHeaderMapper @Inject constructor() : Mapper<UserStatus?, HomeHeaderItem> {

    override fun map(t: UserStatus?): HomeHeaderItem {
        val profilePic = getProfilePic(t?.data?.userGender)

        val name = t?.data?.userFirstName ?: ""

        return HomeHeaderItem(profilePicResId = profilePic, name = name)
    }

    private fun getProfilePic(userGender: String?): Int {
        // Only an exact "M" or "F" matches; null or any other value, lowercase included, gives the
        // grey avatar.
        return when (userGender) {
            "M" -> R.drawable.user_blue
            "F" -> R.drawable.user_pink
            else -> R.drawable.user_grey
        }
    }


}
