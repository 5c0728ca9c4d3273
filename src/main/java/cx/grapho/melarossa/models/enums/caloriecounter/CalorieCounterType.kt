/*
 * Maps each calorie counter kind to the fragment destination id it targets.
 */
package cx.grapho.melarossa.models.enums.caloriecounter

import cx.grapho.melarossa.R

enum class CalorieCounterType(val destResId: Int?) {
    ACTIVITY_CALORIE_COUNTER(R.id.fragment_activity_calorie),
    FOOD_CALORIE_COUNTER(R.id.fragment_food_calorie)
}
