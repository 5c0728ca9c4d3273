/*
 * Provides the navigation action from the login screen to password recovery.
 */
package cx.grapho.melarossa.ui.login.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import cx.grapho.melarossa.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class LoginFragmentDirections private constructor() {
    companion object {
        fun goToRecoverPassword(): NavDirections = ActionOnlyNavDirections(R.id.go_to_recover_password)
    }
}
