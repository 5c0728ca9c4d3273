/*
 * Request body for action getSubstiList, naming a meal and a recipe, plus kcal and diet type
 * strings.
 */
package cx.grapho.melarossa.models.requests.diet

import cx.grapho.melarossa.models.common.UserToken

data class SubstitutionsListBody(
    private val act: String = "getSubstiList",
    val data: Data
) {
    /**
     * Every field except the token has no default, so callers must supply them all.
     */
    data class Data(
        val userToken: String = UserToken.token,
        val mealName: String,
        val recipeID: String,
        val kcalDiet: String,
        val dietType: String
    )
}
