/*
 * Provides the single argument-free action to the user data screen.
 */
package cx.grapho.melarossa

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationUserRegistrationDirections private constructor() {
    companion object {
        fun goToUserData(): NavDirections =
                ActionOnlyNavDirections(R.id.go_to_user_data)
    }
}
