/*
 * Description row in the food preferences list, typed DESCRIPTION by default and carrying the
 * sandwich-diet flag.
 */
package cx.grapho.melarossa.ui.registration.diet.uiitems

import cx.grapho.melarossa.models.enums.foodpreferences.FoodPrefsViewItemType

data class FoodPrefsDescriptionItem(override val type: FoodPrefsViewItemType = FoodPrefsViewItemType.DESCRIPTION
                                    , override var isSandwichDiet:Boolean = false) :
        FoodPrefsUiItem(type, isSandwichDiet)
