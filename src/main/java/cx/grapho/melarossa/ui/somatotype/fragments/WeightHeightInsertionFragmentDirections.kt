/*
 * Builds the navigation direction from the weight-height screen, an argument-less NavDirections
 * carrying the go_to_waist_hip action id.
 */
package cx.grapho.melarossa.ui.somatotype.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import cx.grapho.melarossa.R

class WeightHeightInsertionFragmentDirections private constructor() {
  companion object {
    fun goToWaistHip(): NavDirections = ActionOnlyNavDirections(R.id.go_to_waist_hip)
  }
}
