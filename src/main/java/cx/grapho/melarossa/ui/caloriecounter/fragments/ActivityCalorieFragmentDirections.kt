/*
 * Exposes this fragment's search navigation by delegating to the graph-level action with the
 * counter type; the private constructor leaves only the companion function usable.
 */
package cx.grapho.melarossa.ui.caloriecounter.fragments

import androidx.navigation.NavDirections
import cx.grapho.melarossa.NavigationFoodCalorieDirections
import cx.grapho.melarossa.models.enums.caloriecounter.CalorieCounterType

class ActivityCalorieFragmentDirections private constructor() {
    companion object {
        fun goToSearch(type: CalorieCounterType): NavDirections =
            NavigationFoodCalorieDirections.goToSearch(type)
    }
}
