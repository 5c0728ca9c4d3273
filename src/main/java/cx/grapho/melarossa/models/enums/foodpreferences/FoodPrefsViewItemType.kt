/*
 * Enumerates the three kinds of item in the food preferences view.
 */
package cx.grapho.melarossa.models.enums.foodpreferences

enum class FoodPrefsViewItemType {
    DESCRIPTION,
    FOOD_ITEM,
    FOOTER
}
