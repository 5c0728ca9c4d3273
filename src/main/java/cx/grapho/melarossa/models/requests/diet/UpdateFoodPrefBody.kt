/*
 * Pairs the fixed updateDietPreferences action with two integer food exclusions.
 */
package cx.grapho.melarossa.models.requests.diet

import cx.grapho.melarossa.models.common.UserToken

data class UpdateFoodPrefBody(
    private val act: String = "updateDietPreferences",
    val data: Data
) {
    data class Data(
        val userToken: String = UserToken.token,
        val foodExclude1: Int,
        val foodExclude2: Int
    )
}
