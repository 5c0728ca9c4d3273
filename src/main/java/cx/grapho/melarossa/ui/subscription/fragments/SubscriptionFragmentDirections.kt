/*
 * Supplies the subscription screen's navigation actions by passing both straight through to the
 * shared main navigation graph's directions.
 */
package cx.grapho.melarossa.ui.subscription.fragments

import androidx.navigation.NavDirections

import cx.grapho.melarossa.NavigationMainDirections

class SubscriptionFragmentDirections private constructor() {
    companion object {
        fun goToSubscription(): NavDirections = NavigationMainDirections.goToSubscription()
        fun goToImc(): NavDirections = NavigationMainDirections.goToImc()
    }
}
