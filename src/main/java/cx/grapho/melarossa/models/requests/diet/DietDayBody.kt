/*
 * Request body whose payload carries only the user token, read from UserToken at construction.
 */
package cx.grapho.melarossa.models.requests.diet

import cx.grapho.melarossa.models.common.UserToken

data class DietDayBody(
    private val act: String = "getDietDayJson",
    val data: Data = Data()
) {
    data class Data(
        val userToken: String = UserToken.token
    )
}
