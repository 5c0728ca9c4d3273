/*
 * Base for food preference list rows: a view type plus the sandwich-diet flag.
 */
package cx.grapho.melarossa.ui.registration.diet.uiitems

import cx.grapho.melarossa.models.enums.foodpreferences.FoodPrefsViewItemType

open class FoodPrefsUiItem(open val type: FoodPrefsViewItemType, open var isSandwichDiet: Boolean)
