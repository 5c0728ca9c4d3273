/*
 * Pairs the fixed updateDietOptions action with a cuisine and two integer flags.
 */
package cx.grapho.melarossa.models.requests.diet

import cx.grapho.melarossa.models.common.UserToken

data class UpdateDietPrefBody(
    private val act: String = "updateDietOptions",
    val data: Data
) {
    data class Data(
        val userToken: String = UserToken.token,
        val cuisine: String,
        val isVegetarian: Int,
        val isFoodLunch: Int
    )
}
