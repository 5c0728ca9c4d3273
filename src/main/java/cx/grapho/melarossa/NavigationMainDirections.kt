/*
 * Exposes the main graph's actions to the IMC and subscription screens as NavDirections with empty
 * arguments.
 */
package cx.grapho.melarossa

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationMainDirections private constructor() {
    companion object {
        fun goToImc(): NavDirections = ActionOnlyNavDirections(R.id.go_to_imc)
        fun goToSubscription(): NavDirections =
                ActionOnlyNavDirections(R.id.go_to_subscription)
    }
}
