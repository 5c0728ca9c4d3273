/*
 * Models a hint response whose payload holds optional text and an optional image URL, plus a
 * required imgId.
 */
package cx.grapho.melarossa.models.responses.diet

data class HintInfo (
        val errorCode: Int,
        val message: String,
        val data: Data
) {
        data class Data(
                val text: String?,
                val imgUrl: String?,
                val imgId: String
        )
}
