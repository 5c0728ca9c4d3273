/*
 * Maps each diet edit mode to a destination id; RESET_FROM_ZERO has none, so callers must handle
 * null.
 */
package cx.grapho.melarossa.models.enums.editdietmode

import cx.grapho.melarossa.R

enum class EditDietModeType(val destResId: Int?) {
    UPDATE_ACTIVITIES(R.id.fragment_activities),
    UPDATE_DIET_PREFS(R.id.fragment_diet_preferences),
    UPDATE_FOOD_PREFS(R.id.fragment_food_preferences),
    RESET_FROM_ZERO(null)
}
