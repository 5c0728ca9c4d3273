/*
 * Reduces a measurements-update response to a plain base response holding only its error code and
 * message.
 */
package cx.grapho.melarossa.ui.somatotype.mappers

import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.models.responses.updatemeasurements.UpdateMeasurementsResponse
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class UpdateMeasurementsMapper @Inject constructor(): Mapper<UpdateMeasurementsResponse, BaseResponse>  {
    override fun map(t: UpdateMeasurementsResponse): BaseResponse {
        return BaseResponse(t.errorCode, t.message)
    }
}
