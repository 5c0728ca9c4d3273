/*
 * Serializable record of one meal substitution's details, each kept as plain text.
 */
package cx.grapho.melarossa.ui.diet.uiitems

import java.io.Serializable

data class SubstitutionUiItem (
    val mealName: String,
    val recipeID: String,
    val kcalDiet: String,
    val dietType: String,
    val date: String,
): Serializable
