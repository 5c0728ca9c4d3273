/*
 * Request body whose nested payload defaults to holding just the current user token.
 */
package cx.grapho.melarossa.models.requests.diet

import cx.grapho.melarossa.models.common.UserToken

data class DietResBody(
    private val act: String = "getDiet",
    val data: Data = Data()
) {
    data class Data(
        val userToken: String = UserToken.token
    )
}
