/*
 * Request body for getStatus; both act and data have defaults, so UserStatusBody() needs no
 * arguments.
 */
package cx.grapho.melarossa.models.requests.session

import cx.grapho.melarossa.models.common.UserToken

/**
 * Body a la petición getStatus
 */
data class UserStatusBody(
    private val act: String = "getStatus",
    private val data: Data = Data()
) {
    /**
     * The token comes from UserToken at the moment this Data is created.
     */
    data class Data(
        private val userToken: String = UserToken.token
    )
}
