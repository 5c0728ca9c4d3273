/*
 * Somatotype evaluation response whose payload has a nullable index string and a comment.
 */
package cx.grapho.melarossa.models.responses.diet

data class SomatotypeEvalInfo (
    val errorCode: Int,
    val message: String,
    val data: Data
) {
    data class Data (
        val index: String?,
        val comment: String?
    )
}
