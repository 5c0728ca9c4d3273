/*
 * Carries the single required "type" argument for the search screen and converts it to and from a
 * Bundle under the key "type". Both directions branch on whether CalorieCounterType is Parcelable
 * or Serializable and throw UnsupportedOperationException if it is neither.
 */
package cx.grapho.melarossa.ui.caloriecounter.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cx.grapho.melarossa.models.enums.caloriecounter.CalorieCounterType
import java.io.Serializable

data class CalorieCounterSearchFragmentArgs(
    val type: CalorieCounterType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as a
        // Parcelable; a Java or Kotlin enum takes the Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(CalorieCounterType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalorieCounterType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(CalorieCounterType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalorieCounterSearchFragmentArgs {
            // Sets the class loader before reading, so app classes stored in the bundle can be
            // unmarshalled.
            bundle.classLoader = CalorieCounterSearchFragmentArgs::class.java.classLoader
            val __type : CalorieCounterType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(CalorieCounterType::class.java) ||
                        Serializable::class.java.isAssignableFrom(CalorieCounterType::class.java)) {
                    // The bundle's untyped get works for either storage form, so both branches
                    // share this cast.
                    __type = bundle.get("type") as CalorieCounterType?
                } else {
                    throw UnsupportedOperationException(CalorieCounterType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected, just like a missing key below.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return CalorieCounterSearchFragmentArgs(__type)
        }
    }
}
