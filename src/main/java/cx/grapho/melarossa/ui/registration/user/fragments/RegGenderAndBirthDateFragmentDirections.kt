/*
 * Gives RegGenderAndBirthDateFragment a named entry to the registration graph's goToUserData
 * action; the private constructor leaves only the companion.
 */
package cx.grapho.melarossa.ui.registration.user.fragments

import androidx.navigation.NavDirections

import cx.grapho.melarossa.NavigationUserRegistrationDirections

class RegGenderAndBirthDateFragmentDirections private constructor() {
  companion object {
    fun goToUserData(): NavDirections = NavigationUserRegistrationDirections.goToUserData()
  }
}
