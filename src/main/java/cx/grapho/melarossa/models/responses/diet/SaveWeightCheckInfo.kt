/*
 * Weight-check save response holding an evaluation message, color and score, the next check date,
 * and a target-reached flag.
 */
package cx.grapho.melarossa.models.responses.diet

data class SaveWeightCheckInfo (
    val errorCode: Int,
    val message: String,
    val data: Data
) {
    data class Data (
        val message: String?,
        val evalColor: String?,
        val nextWeightCheckDate: String?,
        val reachedTarget: Boolean?,
        val eval: Int?
    )
}
