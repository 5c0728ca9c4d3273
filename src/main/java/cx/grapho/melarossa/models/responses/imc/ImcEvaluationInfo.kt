/*
 * Models a response holding a comment, BMI value and colour, all nullable.
 */
package cx.grapho.melarossa.models.responses.imc

data class ImcEvaluationInfo(
    val errorCode: Int,
    val message: String,
    val data: Data,
) {
    data class Data(
        val comment: String?,
        val bmi: Double?,
        val color: String?,
    )
}
