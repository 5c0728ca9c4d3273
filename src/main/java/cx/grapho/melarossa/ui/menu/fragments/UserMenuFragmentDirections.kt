/*
 * Wraps four action ids from the navigation graph as argument-free NavDirections, which
 * UserMenuFragment passes to safeNavigation.
 */
package cx.grapho.melarossa.ui.menu.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cx.grapho.melarossa.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class UserMenuFragmentDirections private constructor() {
    companion object {
        fun gotToEditData(): NavDirections = ActionOnlyNavDirections(R.id.got_to_edit_data)
        fun gotToContactUs(): NavDirections = ActionOnlyNavDirections(R.id.got_to_contact_us)
        fun gotToEditPassword(): NavDirections = ActionOnlyNavDirections(R.id.got_to_edit_password)
        fun gotToEditPrivacy(): NavDirections = ActionOnlyNavDirections(R.id.got_to_edit_privacy)
    }
}
