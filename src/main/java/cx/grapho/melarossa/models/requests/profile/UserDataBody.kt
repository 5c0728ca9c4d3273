/*
 * Body for the "getUserData" action, needing no arguments, since act and data both have defaults.
 */
package cx.grapho.melarossa.models.requests.profile

import cx.grapho.melarossa.models.common.UserToken

data class UserDataBody(
        private val act: String = "getUserData",
        private val data: Data = Data()
) {
    /**
     * The default reads UserToken.token whenever a Data is built.
     */
    data class Data(
            private val userToken: String = UserToken.token
    )
}
