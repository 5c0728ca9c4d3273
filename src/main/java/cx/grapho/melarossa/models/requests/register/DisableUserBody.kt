/*
 * Request body for disabling a user, which sends the current user token under data.
 */
package cx.grapho.melarossa.models.requests.register

import cx.grapho.melarossa.models.common.UserToken

data class DisableUserBody(
    private val act: String = "disableUser",
    val data: Data = Data()
) {
    data class Data(
        val userToken: String = UserToken.token
    )
}
