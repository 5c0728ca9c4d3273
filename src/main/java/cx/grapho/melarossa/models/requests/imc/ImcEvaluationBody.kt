/*
 * Builds a getBmiComment request with no arguments, since its data holds only the user token.
 */
package cx.grapho.melarossa.models.requests.imc

import cx.grapho.melarossa.models.common.UserToken

data class ImcEvaluationBody(
    private val act: String = "getBmiComment",
    val data: Data = Data()
) {
    data class Data(
        val userToken: String = UserToken.token
    )
}
