/*
 * Request body for action getNutritionalList, whose data holds just the user token.
 */
package cx.grapho.melarossa.models.requests.diet

import cx.grapho.melarossa.models.common.UserToken

data class NutritionalListBody(
    private val act: String = "getNutritionalList",
    val data: Data = Data()
) {
    data class Data(val userToken: String = UserToken.token)
}
