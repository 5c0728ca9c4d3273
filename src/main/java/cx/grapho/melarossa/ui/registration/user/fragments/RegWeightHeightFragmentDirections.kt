/*
 * Navigation directions for this registration step, whose single action delegates to the shared
 * registration graph's goToUserData.
 */
package cx.grapho.melarossa.ui.registration.user.fragments

import androidx.navigation.NavDirections

import cx.grapho.melarossa.NavigationUserRegistrationDirections

class RegWeightHeightFragmentDirections private constructor() {
  companion object {
    fun goToUserData(): NavDirections = NavigationUserRegistrationDirections.goToUserData()
  }
}
