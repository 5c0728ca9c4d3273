/*
 * Reduces a privacy-settings update result to a BaseResponse that holds only its error code and
 * message.
 */
package cx.grapho.melarossa.ui.menu.mappers

import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.models.responses.profile.EditPrivacyInfo
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class EditPrivacyMapper @Inject constructor(
) : Mapper<EditPrivacyInfo, BaseResponse> {

    override fun map(t: EditPrivacyInfo): BaseResponse {
        // Swapping these positional arguments would mislabel both fields.
        return BaseResponse(
            t.errorCode,
            t.message
        )
    }

}
