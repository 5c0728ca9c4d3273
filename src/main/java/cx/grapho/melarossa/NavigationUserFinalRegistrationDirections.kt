/*
 * Offers the two argument-free actions of the final registration graph, each wrapping only its
 * action id.
 */
package cx.grapho.melarossa

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationUserFinalRegistrationDirections private constructor() {
    companion object {
        fun gotToUserFinalData(): NavDirections =
                ActionOnlyNavDirections(R.id.got_to_user_final_data)

        fun gotToBirthdateAndGender(): NavDirections =
                ActionOnlyNavDirections(R.id.got_to_birthdate_and_gender)
    }
}
