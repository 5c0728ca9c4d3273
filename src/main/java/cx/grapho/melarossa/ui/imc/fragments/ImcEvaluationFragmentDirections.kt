/*
 * Navigation actions from the evaluation screen; both delegate to the shared global actions, and
 * the private constructor keeps the holder uninstantiable.
 */
package cx.grapho.melarossa.ui.imc.fragments

import androidx.navigation.NavDirections
import cx.grapho.melarossa.NavigationMainDirections

class ImcEvaluationFragmentDirections private constructor() {
    companion object {

        fun goToSubscription(): NavDirections {
            return NavigationMainDirections.goToSubscription()
        }

        fun goToImc(): NavDirections {
            return NavigationMainDirections.goToImc()
        }

    }
}
