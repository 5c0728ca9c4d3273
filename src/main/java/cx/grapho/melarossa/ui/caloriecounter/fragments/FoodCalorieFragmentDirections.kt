/*
 * Holds a companion-only factory whose goToSearch passes the counter type to
 * NavigationFoodCalorieDirections and returns that search action.
 */
package cx.grapho.melarossa.ui.caloriecounter.fragments

import androidx.navigation.NavDirections

import cx.grapho.melarossa.NavigationFoodCalorieDirections
import cx.grapho.melarossa.models.enums.caloriecounter.CalorieCounterType

class FoodCalorieFragmentDirections private constructor() {
    companion object {
        fun goToSearch(type: CalorieCounterType): NavDirections =
            NavigationFoodCalorieDirections.goToSearch(type)
    }
}
