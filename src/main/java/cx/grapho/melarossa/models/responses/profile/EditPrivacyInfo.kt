/*
 * Carries an error code and message, with a nested Data holding an integer value.
 */
package cx.grapho.melarossa.models.responses.profile

data class EditPrivacyInfo(
        val errorCode: Int,
        val message: String,
        val data: Data
) {
        data class Data(
                val value: Int
        )

}
