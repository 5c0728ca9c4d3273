/*
 * Logout request body carrying the current user token and an optional, reassignable firebase
 * token.
 */
package cx.grapho.melarossa.models.requests.session

import cx.grapho.melarossa.models.common.UserToken

data class LogoutBody(
    private val act: String = "logout",
    val data: Data,
) {

    data class Data(
        private val userToken: String = UserToken.token,
        var firebaseToken: String?,
    )
}
