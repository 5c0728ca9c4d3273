/*
 * Builds the navigation action to the search screen, carrying a CalorieCounterType. goToSearch
 * wraps the value in a private data class, whose getArguments packs it under "type" when
 * navigation asks for it.
 */
package cx.grapho.melarossa

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cx.grapho.melarossa.models.enums.caloriecounter.CalorieCounterType
import java.io.Serializable

class NavigationFoodCalorieDirections private constructor() {
    private data class GoToSearch(val type: CalorieCounterType) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The branch is chosen by the declared class, not by the value. A Parcelable type is
            // stored as Parcelable, an enum or Serializable type as Serializable, and any other
            // type throws.
            if (Parcelable::class.java.isAssignableFrom(CalorieCounterType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CalorieCounterType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(CalorieCounterType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun getActionId(): Int = R.id.go_to_search
    }

    companion object {
        fun goToSearch(type: CalorieCounterType): NavDirections = GoToSearch(type)
    }
}
