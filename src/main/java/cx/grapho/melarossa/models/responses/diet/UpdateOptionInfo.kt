/*
 * Pairs a status code and message with one nullable string value.
 */
package cx.grapho.melarossa.models.responses.diet

data class UpdateOptionInfo(
    val errorCode: Int,
    val message: String,
    val data: Data
) {
    data class Data(
        val value: String?
    )
}
