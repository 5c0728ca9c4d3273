/*
 * Reply with an error code and message wrapping hint text and an Int imgRes.
 */
package cx.grapho.melarossa.ui.diet.uiitems

data class HintResponse(
        val errorCode: Int,
        val message: String,
        val data: Data
) {
        data class Data(
                val text: String,
                val imgRes: Int
        )
}
