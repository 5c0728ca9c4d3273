/*
 * Weight-check request: the caller supplies weight as text; the token defaults from UserToken.
 */
package cx.grapho.melarossa.models.requests.diet

import cx.grapho.melarossa.models.common.UserToken

data class CheckWeightBody(
    private val act: String = "weightCheck",
    val data: Data
) {
    data class Data(
        val userToken: String = UserToken.token,
        val weight: String
    )
}
