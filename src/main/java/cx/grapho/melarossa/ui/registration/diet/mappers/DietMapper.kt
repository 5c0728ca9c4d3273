/*
 * Maps a possibly null diet response into a DietResponse that is never null.
 */
package cx.grapho.melarossa.ui.registration.diet.mappers

import cx.grapho.melarossa.models.responses.register.DietInfo
import cx.grapho.melarossa.ui.registration.diet.uiitems.DietResponse
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class DietMapper @Inject constructor(): Mapper<DietInfo?, DietResponse> {
    override fun map(t: DietInfo?): DietResponse {
        // A null response or null fields give error code -1 and an empty message and diet UUID, so
        // map(null) yields DietResponse(-1, "", "").
        val errorCode = t?.errorCode ?: -1
        val message = t?.message ?: ""
        val dietUUID = t?.data?.dietUUID ?: ""
        return DietResponse(errorCode, message, dietUUID)
    }
}
