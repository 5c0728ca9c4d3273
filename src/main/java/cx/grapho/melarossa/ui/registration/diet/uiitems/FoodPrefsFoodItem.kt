/*
 * Row for one food in the preferences list, tracking whether it is marked absolute or preferred
 * and which bullet drawable shows each state. Both setters keep the boolean and its drawable id in
 * step.
 */
package cx.grapho.melarossa.ui.registration.diet.uiitems

import cx.grapho.melarossa.R
import cx.grapho.melarossa.models.enums.foodpreferences.FoodPrefsViewItemType

data class FoodPrefsFoodItem(override val type: FoodPrefsViewItemType = FoodPrefsViewItemType.FOOD_ITEM
                             , override var isSandwichDiet: Boolean = false
                             , val id: Int
                             , val textResId: Int
                             , var absoResId: Int = R.drawable.bullet_abso_unchecked
                             , var prefResId: Int = R.drawable.bullet_pref_unchecked) : FoodPrefsUiItem(type, isSandwichDiet) {

    // "absolute" and "preferred" are mutually exclusive; checking one clears the other
    var absolute = false
        set(value) {
            field = value
            if (value) {
                // Clearing preferred here runs its setter with false, which only resets prefResId,
                // so the two setters never call each other in a loop.
                preferred = false
                absoResId = R.drawable.bullet_abso_checked
            } else absoResId = R.drawable.bullet_abso_unchecked
        }

    var preferred = false
        set(value) {
            field = value
            if (value) {
                absolute = false
                prefResId = R.drawable.bullet_pref_checked
            } else prefResId = R.drawable.bullet_pref_unchecked
        }
}
