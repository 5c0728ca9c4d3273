/*
 * Request body for action saveSubstitution, sending the token, the diet day date, a meal name and
 * two recipe IDs.
 */
package cx.grapho.melarossa.models.requests.diet

import cx.grapho.melarossa.models.common.UserToken

data class SaveSubstitutionBody(private val act: String = "saveSubstitution", val data: Data) {
    data class Data(
        val userToken: String = UserToken.token,
        val dateDietDayValidity: String,
        val mealName: String,
        val oldRecipeID: String,
        val newRecipeID: String
    )
}
