/*
 * Registration request body; data is typed Any, so either nested payload fits and nothing ties it
 * to act.
 */
package cx.grapho.melarossa.models.requests.session

data class RegisterBody(
    val act: String,
    val data: Any,
) {

    companion object {
        const val createUserAct = "createUser"
        const val createUserOAuthAct = "createUserOAuth"
    }

    /**
     * Email-password sign-up payload; only geoState and firebaseToken may be null.
     */
    class Data(
        val userFirstName: String,
        val userLastName: String,
        val userEmail: String,
        val userPWD: String,
        val userGender: Int,
        val userDoB: String,
        val geoCountry: String,
        val geoState: String?,
        val isPrivacy1: Int,
        val isPrivacy2: Int,
        val isPrivacy3: Int,
        val firebaseToken: String?,
    )

    /**
     * Facebook sign-up payload: tokens, birth date and gender.
     */
    class FBData(
        val facebookToken: String?,
        val firebaseToken: String?,
        val userDoB: String,
        val userGender: Int,
    )
}
