/*
 * Builds the navigation action to NutritionalDescFragment and packs evaluation into a Bundle under
 * the same key that NutritionalDescFragmentArgs reads.
 */
package cx.grapho.melarossa.ui.nutritionallist.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import cx.grapho.melarossa.R

class NutritionalListFragmentDirections private constructor() {
  private data class GoToNutritionDesc(
    val evaluation: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_nutrition_desc

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("evaluation", this.evaluation)
        return result
      }
  }

  companion object {
    /**
     * Callers receive only the NavDirections interface, while the private class holds the action
     * id and the argument.
     */
    fun goToNutritionDesc(evaluation: String): NavDirections = GoToNutritionDesc(evaluation)
  }
}
