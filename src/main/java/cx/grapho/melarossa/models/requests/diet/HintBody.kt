/*
 * Random-hint request body; the token is read when Data is constructed, not later.
 */
package cx.grapho.melarossa.models.requests.diet

import cx.grapho.melarossa.models.common.UserToken

data class HintBody(
    private val act: String = "getRandomHint",
    val data: Data = Data()
) {
    data class Data(
        val userToken: String = UserToken.token
    )
}
