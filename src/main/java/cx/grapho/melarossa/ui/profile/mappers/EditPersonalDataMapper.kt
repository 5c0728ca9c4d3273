/*
 * Turns the session's stored user data into the profile form item, replacing each null name,
 * surname, email, country or state with an empty string.
 */
package cx.grapho.melarossa.ui.profile.mappers

import cx.grapho.melarossa.models.responses.profile.UserData
import cx.grapho.melarossa.ui.profile.uiitems.UserDataUiItem
import cx.grapho.melarossa.utils.mapper.Mapper

import javax.inject.Inject

class EditPersonalDataMapper @Inject constructor(): Mapper<UserData, UserDataUiItem> {

    override fun map(t: UserData): UserDataUiItem =
        UserDataUiItem(
            t.data.userFirstName ?: "",
            t.data.userLastName ?: "",
            t.data.userEmail ?: "",
            t.data.geoCountry ?: "",
            t.data.geoState ?: ""
        )
}
