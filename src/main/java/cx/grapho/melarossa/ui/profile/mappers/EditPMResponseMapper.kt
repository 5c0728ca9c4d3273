/*
 * Reduces the edit-personal-data response to a BaseResponse carrying only its error code and
 * message, which ProfileViewModel publishes as the edit result.
 */
package cx.grapho.melarossa.ui.profile.mappers

import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.models.responses.profile.EditPersonalDataInfo
import cx.grapho.melarossa.utils.mapper.Mapper

import javax.inject.Inject

class EditPMResponseMapper @Inject constructor(): Mapper<EditPersonalDataInfo, BaseResponse> {
    override fun map(t: EditPersonalDataInfo): BaseResponse {
        return BaseResponse(t.errorCode, t.message,)
    }
}
