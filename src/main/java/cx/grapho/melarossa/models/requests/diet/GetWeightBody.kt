/*
 * Request body with a fixed action and a payload defaulting to the current user token.
 */
package cx.grapho.melarossa.models.requests.diet

import cx.grapho.melarossa.models.common.UserToken

data class GetWeightBody(
    private val act: String = "getWeightInfo",
    val data: Data = Data()
) {
    data class Data(
        val userToken: String = UserToken.token
    )
}
