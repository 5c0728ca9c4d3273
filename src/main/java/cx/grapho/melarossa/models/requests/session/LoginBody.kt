/*
 * Login request body; data is either alias-and-password or a Facebook token.
 */
package cx.grapho.melarossa.models.requests.session

data class LoginBody(
    private val act: String = "login",
    val data: BodyData,
) {

    /**
     * Both variants inherit a mutable firebaseToken, null unless assigned.
     */
    abstract class BodyData(
        var firebaseToken: String? = null,
    )

    data class Data(
        val userAlias: String,
        val userPWD: String,
    ): BodyData()

    data class FbData(val facebookToken: String): BodyData()
}
