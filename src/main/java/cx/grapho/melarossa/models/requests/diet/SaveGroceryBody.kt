/*
 * Request body for action saveSelection on one grocery ingredient.
 */
package cx.grapho.melarossa.models.requests.diet

import cx.grapho.melarossa.models.common.UserToken

data class SaveGroceryBody(private val act: String = "saveSelection", val data: Data) {
    /**
     * The token defaults to UserToken.token, which is read each time a Data is built without one.
     */
    data class Data(
        val userToken: String = UserToken.token,
        val ingredientName: String,
        val strike: String
    )
}
