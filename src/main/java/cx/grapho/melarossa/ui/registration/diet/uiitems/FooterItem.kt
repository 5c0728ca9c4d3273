/*
 * Footer row of the food preferences list, typed FOOTER by default.
 */
package cx.grapho.melarossa.ui.registration.diet.uiitems

import cx.grapho.melarossa.models.enums.foodpreferences.FoodPrefsViewItemType

data class FooterItem(override val type: FoodPrefsViewItemType = FoodPrefsViewItemType.FOOTER, override var isSandwichDiet: Boolean = false) : FoodPrefsUiItem(type, isSandwichDiet)
