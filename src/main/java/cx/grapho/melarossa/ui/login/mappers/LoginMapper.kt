/*
 * Turns a login response into the plain result the login screen receives, keeping only its error
 * code and message and dropping the rest of the user data.
 */
package cx.grapho.melarossa.ui.login.mappers

import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.models.responses.session.UserInfo
import cx.grapho.melarossa.utils.mapper.Mapper

import javax.inject.Inject

class LoginMapper @Inject constructor(): Mapper<UserInfo, BaseResponse> {
    override fun map(t: UserInfo): BaseResponse {
        // Only errorCode and message are copied, so a nonzero code still reaches the caller as
        // data.
        return t.run {
            BaseResponse(
                errorCode,
                message
            )
        }
    }
}
