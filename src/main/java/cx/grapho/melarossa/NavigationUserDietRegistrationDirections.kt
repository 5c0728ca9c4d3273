/*
 * Collects the five argument-free actions that step through the user diet registration screens.
 * Each one only wraps its action id, so nothing happens until the result is passed to a
 * NavController.
 */
package cx.grapho.melarossa

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationUserDietRegistrationDirections private constructor() {
    companion object {
        fun goToUserData(): NavDirections =
                ActionOnlyNavDirections(R.id.go_to_user_data)

        fun goToFoodPreferences(): NavDirections =
                ActionOnlyNavDirections(R.id.go_to_food_preferences)

        fun goToDietPreferences(): NavDirections =
                ActionOnlyNavDirections(R.id.go_to_diet_preferences)

        fun goToActivities(): NavDirections =
                ActionOnlyNavDirections(R.id.go_to_activities)

        fun goToWeightHeightTarget(): NavDirections =
                ActionOnlyNavDirections(R.id.go_to_weight_height_target)
    }
}
