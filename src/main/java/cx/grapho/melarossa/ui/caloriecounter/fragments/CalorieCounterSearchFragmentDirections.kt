/*
 * Holds a companion-only factory. Its goToSearch returns the search action that
 * NavigationFoodCalorieDirections builds for the given counter type, and the private constructor
 * prevents instances.
 */
package cx.grapho.melarossa.ui.caloriecounter.fragments

import androidx.navigation.NavDirections

import cx.grapho.melarossa.NavigationFoodCalorieDirections
import cx.grapho.melarossa.models.enums.caloriecounter.CalorieCounterType

class CalorieCounterSearchFragmentDirections private constructor() {
    companion object {
        fun goToSearch(type: CalorieCounterType): NavDirections =
            NavigationFoodCalorieDirections.goToSearch(type)
    }
}
