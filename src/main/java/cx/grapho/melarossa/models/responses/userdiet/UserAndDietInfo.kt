/*
 * Holds a user-and-diet response, exposing the user token directly.
 */
package cx.grapho.melarossa.models.responses.userdiet

data class UserAndDietInfo(
    val errorCode: Int,
    val message: String,
    val data: Data,
) {
    /**
     * JvmName avoids a JVM signature clash with getUserToken().
     */
    @get:JvmName("userTokenValue")
    val userToken: String get() = getUserToken()

    fun getUserToken(): String {
        return data.userToken
    }

    data class Data(val userToken: String, val dietCreated: Boolean)
}
