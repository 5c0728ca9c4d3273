/*
 * Models a session response carrying status fields and user identifier data.
 */
package cx.grapho.melarossa.models.responses.session

data class UserInfo(
    val errorCode: Int,
    val message: String,
    val data: Data
) {
    data class Data(
        val userUUID: String?,
        val value: String?
    )

    private var userId: String? = null
    /**
     * Prefers userUUID and falls back to value; the result is null only when both are absent.
     */
    fun getUserId() = data.userUUID ?: data.value
}
