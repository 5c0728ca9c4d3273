/*
 * Holds the id and display name of one row in the calorie search list.
 */
package cx.grapho.melarossa.ui.caloriecounter.uiitems

data class CalorieSearchItem(
    val id: Int,
    val name: String
)
