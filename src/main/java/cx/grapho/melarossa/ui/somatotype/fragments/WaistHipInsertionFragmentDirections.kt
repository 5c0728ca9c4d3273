/*
 * Wraps the navigation action to the somatotype screen as argument-free NavDirections, built only
 * through the companion function.
 */
package cx.grapho.melarossa.ui.somatotype.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cx.grapho.melarossa.R

class WaistHipInsertionFragmentDirections private constructor() {
  companion object {
    fun goToSomatotype(): NavDirections = ActionOnlyNavDirections(R.id.go_to_somatotype)
  }
}
