/*
 * Adapts a password-change result to the shared BaseResponse shape, so callers can handle it like
 * any other response.
 */
package cx.grapho.melarossa.ui.menu.mappers

import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.models.responses.profile.ChangePasswordInfo
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class ChangePasswordMapper @Inject constructor(
) : Mapper<ChangePasswordInfo, BaseResponse> {

    override fun map(t: ChangePasswordInfo): BaseResponse {
        // Arguments are positional: error code first, then message.
        return BaseResponse(
            t.errorCode,
            t.message
        )
    }

}
