/*
 * Reduces a logout result to a BaseResponse, so the caller reads its error code and message the
 * same way as other menu responses.
 */
package cx.grapho.melarossa.ui.menu.mappers

import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.models.responses.session.LogoutInfo
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class LogoutMapper @Inject constructor(
) : Mapper<LogoutInfo, BaseResponse> {

    override fun map(t: LogoutInfo): BaseResponse {
        return BaseResponse(
            t.errorCode,
            t.message
        )
    }

}
