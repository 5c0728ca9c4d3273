/*
 * Request body for the "editPassword" action, carrying the current and new passwords with the user
 * token.
 */
package cx.grapho.melarossa.models.requests.profile

import cx.grapho.melarossa.models.common.UserToken

data class ChangePasswordBody(
        private val act: String = "editPassword",
        val data: Data
) {
    /**
     * The userToken default reads UserToken.token each time a Data is built.
     */
    data class Data(
            private val userToken: String = UserToken.token,
            val currentPWD: String,
            val userPWD: String
    )
}
