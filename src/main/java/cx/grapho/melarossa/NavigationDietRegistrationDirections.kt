/*
 * Gives the diet registration graph's two navigation actions as ActionOnlyNavDirections, which
 * carry only an action id and no arguments.
 */
package cx.grapho.melarossa

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationDietRegistrationDirections private constructor() {
    companion object {
        fun goToFoodPreferences(): NavDirections =
                ActionOnlyNavDirections(R.id.go_to_food_preferences)

        fun goToDietPreferences(): NavDirections =
                ActionOnlyNavDirections(R.id.go_to_diet_preferences)
    }
}
