/*
 * Maps a hint response to its UI item: the error code and message are copied, null text becomes
 * empty, and the image id is turned into a drawable resource.
 */
package cx.grapho.melarossa.ui.diet.mappers

import cx.grapho.melarossa.R
import cx.grapho.melarossa.models.responses.diet.HintInfo
import cx.grapho.melarossa.ui.diet.uiitems.HintResponse
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class HintMapper @Inject constructor() : Mapper<HintInfo, HintResponse> {
    override fun map(t: HintInfo): HintResponse {
        return HintResponse(
            errorCode = t.errorCode,
            message = t.message,
            data = HintResponse.Data(
                text = t.data.text.orEmpty(),
                imgRes = getImageRes(t.data.imgId)
            )
        )
    }

    /**
     * Ids must match exactly and are case-sensitive. A null or unknown id yields 0, meaning no
     * drawable.
     */
    private fun getImageRes(imgId: String?): Int = when (imgId) {
        "hint_bila" -> R.drawable.hint_bila
        "hint_pizz" -> R.drawable.hint_pizz
        "hint_cart" -> R.drawable.hint_cart
        "hint_phys" -> R.drawable.hint_phys
        "hint_wine" -> R.drawable.hint_wine
        "hint_wate" -> R.drawable.hint_wate
        "hint_defa" -> R.drawable.hint_defa
        "hint_icec" -> R.drawable.hint_icec
        else -> 0
    }

}
