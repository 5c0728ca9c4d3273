/*
 * Builds a registration result from a user info response by passing its error code and message, in
 * that order, to the result's constructor.
 */
package cx.grapho.melarossa.ui.registration.user.mappers

import cx.grapho.melarossa.models.registration.RegisterResponse
import cx.grapho.melarossa.models.responses.session.UserInfo
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class RegisterMapper @Inject constructor() : Mapper<UserInfo, RegisterResponse> {

    override fun map(t: UserInfo): RegisterResponse =
        RegisterResponse(t.errorCode, t.message)

}
