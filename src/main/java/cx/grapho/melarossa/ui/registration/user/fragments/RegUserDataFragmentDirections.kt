/*
 * Exposes the registration graph's goToUserData action under RegUserDataFragment's name; the
 * private constructor means callers use only the companion.
 */
package cx.grapho.melarossa.ui.registration.user.fragments

import androidx.navigation.NavDirections

import cx.grapho.melarossa.NavigationUserRegistrationDirections

class RegUserDataFragmentDirections private constructor() {
  companion object {
    fun goToUserData(): NavDirections = NavigationUserRegistrationDirections.goToUserData()
  }
}
