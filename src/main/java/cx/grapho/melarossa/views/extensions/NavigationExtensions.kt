/*
 * Navigates only when the current destination defines the action, so a repeated tap after leaving
 * that screen is ignored instead of making navigate throw.
 */
package cx.grapho.melarossa.views.extensions

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

@MainThread
fun Fragment.safeNavigation(destination: NavDirections): Unit? {
	return with(findNavController()) {
		// Returns null when there is no current destination or no such action, and Unit after
		// navigating.
		currentDestination?.getAction(destination.actionId)?.let { navigate(destination) }
	}
}
