/*
 * Flattens a UserAndDietInfo response into a UserDietRegisterResponse: errorCode and message are
 * copied straight across, and dietCreated is lifted out of the nested data object.
 */
package cx.grapho.melarossa.ui.registration.userdiet.mappers

import cx.grapho.melarossa.models.registration.UserDietRegisterResponse
import cx.grapho.melarossa.models.responses.userdiet.UserAndDietInfo
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class UserDietRegisterMapper @Inject constructor(): Mapper<UserAndDietInfo, UserDietRegisterResponse> {
    /* region Override Functions */
    override fun map(t: UserAndDietInfo): UserDietRegisterResponse {
        return UserDietRegisterResponse(t.errorCode, t.message, t.data.dietCreated)
    }
    /* endregion */
}
