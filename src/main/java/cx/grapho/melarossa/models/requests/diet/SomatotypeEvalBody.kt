/*
 * Request body for action getSomatotypeEval, whose data holds just the user token.
 */
package cx.grapho.melarossa.models.requests.diet

import cx.grapho.melarossa.models.common.UserToken

data class SomatotypeEvalBody(
    private val act: String = "getSomatotypeEval",
    val data: Data = Data()
) {
    data class Data(val userToken: String = UserToken.token)
}
