/*
 * Fragment helpers that return a fallback instead of crashing when the fragment is detached.
 */
package cx.grapho.melarossa.views.extensions

import android.app.Activity
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Gives an empty string rather than throwing when the fragment has no context.
 */
fun Fragment.safeGetString(@StringRes resId: Int) : String {
	return context?.resources?.getString(resId) ?: ""
}

fun Fragment.safeGetActivity(): Activity? {
	// A non-null context that is not an Activity makes this cast throw ClassCastException.
	return activity ?: context as Activity?
}
