/*
 * Immutable record of an error code, a message and a nested string value.
 */
package cx.grapho.melarossa.models.responses.profile

data class EditPersonalDataInfo(
        val errorCode: Int,
        val message: String,
        val data: Data
) {
        data class Data(
                val value: String
        )
}
