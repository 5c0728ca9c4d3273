/*
 * Request body for the "editPrivacy" action, sending three privacy flags as Ints with the user
 * token.
 */
package cx.grapho.melarossa.models.requests.profile

import cx.grapho.melarossa.models.common.UserToken

data class EditPrivacyBody(
        private val act: String = "editPrivacy",
        val data: Data
) {
    /**
     * The flags are var, so they can change after Data is built.
     */
    data class Data(
            private val userToken: String = UserToken.token,
            var isPrivacy1: Int,
            var isPrivacy2: Int,
            var isPrivacy3: Int
    )
}
