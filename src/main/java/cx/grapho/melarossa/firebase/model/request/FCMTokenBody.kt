/*
 * Request body for saving the Firebase token: an action name plus a Data holding the user token,
 * read from UserToken.token each time a Data is built, and the Firebase token.
 */
package cx.grapho.melarossa.firebase.model.request

import cx.grapho.melarossa.models.common.UserToken

data class FCMTokenBody(
    private val act: String = "saveFirebaseToken",
    val data: Data
) {
    data class Data(
        private val userToken: String = UserToken.token,
        val firebaseToken: String
    )
}
