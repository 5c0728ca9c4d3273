/*
 * Reduces a RecoverPasswordResponse to a BaseResponse that holds only its error code and message,
 * which is the shape the fragment's observer reads.
 */
package cx.grapho.melarossa.ui.recoverpassword.mappers

import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.models.responses.profile.RecoverPasswordResponse
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class RecoverPasswordMapper @Inject constructor(): Mapper<RecoverPasswordResponse, BaseResponse> {
    override fun map(t: RecoverPasswordResponse) = BaseResponse(t.errorCode, t.message)
}
