/*
 * Carries the required evaluation string for NutritionalDescFragment and converts it to and from a
 * Bundle under the key "evaluation". fromBundle throws IllegalArgumentException when the key is
 * missing or its value is null, so it never builds args without text.
 */
package cx.grapho.melarossa.ui.nutritionallist.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class NutritionalDescFragmentArgs(
    val evaluation: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("evaluation", this.evaluation)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NutritionalDescFragmentArgs {
            // The class loader is set before any read so that Parcelable contents in the bundle
            // can be resolved with this app's classes.
            bundle.classLoader = NutritionalDescFragmentArgs::class.java.classLoader
            val __evaluation : String?
            if (bundle.containsKey("evaluation")) {
                __evaluation = bundle.getString("evaluation")
                if (__evaluation == null) {
                    throw IllegalArgumentException("Argument \"evaluation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"evaluation\" is missing and does not have an android:defaultValue")
            }
            return NutritionalDescFragmentArgs(__evaluation)
        }
    }
}
