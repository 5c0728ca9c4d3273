/*
 * Exposes this fragment's navigation actions by delegating each one to the shared
 * NavigationMainDirections global actions.
 */
package cx.grapho.melarossa.ui.home.fragments

import androidx.navigation.NavDirections

import cx.grapho.melarossa.NavigationMainDirections

class SubscriptionFragmentDirections private constructor() {
  companion object {
    fun goToSubscription(): NavDirections = NavigationMainDirections.goToSubscription()

    fun goToImc(): NavDirections = NavigationMainDirections.goToImc()
  }
}
