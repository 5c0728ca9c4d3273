/*
 * Forwards home-screen navigation to the shared NavigationMainDirections actions; the private
 * constructor leaves only the companion functions usable.
 */
package cx.grapho.melarossa.ui.home.fragments

import androidx.navigation.NavDirections
import cx.grapho.melarossa.NavigationMainDirections

class HomeFragmentDirections private constructor() {
    companion object {

        fun goToSubscription(): NavDirections = NavigationMainDirections.goToSubscription()

        fun goToImc(): NavDirections = NavigationMainDirections.goToImc()
    }
}
