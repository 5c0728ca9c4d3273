/*
 * Request body for the grocery list action; its payload holds only the user token.
 */
package cx.grapho.melarossa.models.requests.diet

import cx.grapho.melarossa.models.common.UserToken

data class GroceriesListBody(
    private val act: String = "getGroceryList",
    val data: Data = Data()
) {
    data class Data(
        val userToken: String = UserToken.token
    )
}
