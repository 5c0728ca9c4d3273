/*
 * Exposes the food preferences screen's routes to the weight and target, activities, diet
 * preferences, food preferences and user data steps. Each route is a NavDirections obtained from
 * NavigationUserDietRegistrationDirections. Because of the private constructor, no instance can be
 * created.
 */
package cx.grapho.melarossa.ui.registration.diet.fragments

import androidx.navigation.NavDirections
import cx.grapho.melarossa.NavigationUserDietRegistrationDirections

class FoodPreferencesFragmentDirections private constructor() {
  companion object {
    fun goToWeightHeightTarget(): NavDirections =
        NavigationUserDietRegistrationDirections.goToWeightHeightTarget()

    fun goToActivities(): NavDirections = NavigationUserDietRegistrationDirections.goToActivities()

    fun goToDietPreferences(): NavDirections =
        NavigationUserDietRegistrationDirections.goToDietPreferences()

    fun goToFoodPreferences(): NavDirections =
        NavigationUserDietRegistrationDirections.goToFoodPreferences()

    fun goToUserData(): NavDirections = NavigationUserDietRegistrationDirections.goToUserData()
  }
}
