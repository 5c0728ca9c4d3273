/*
 * Exposes the two registration-finalization navigation actions from a holder class that cannot be
 * instantiated, each delegating to NavigationUserFinalRegistrationDirections.
 */
package cx.grapho.melarossa.ui.registration.userfinal.fragments

import androidx.navigation.NavDirections
import cx.grapho.melarossa.NavigationUserFinalRegistrationDirections

class UserFinalDataFragmentDirections private constructor() {
    companion object {
        fun gotToBirthdateAndGender(): NavDirections =
            NavigationUserFinalRegistrationDirections.gotToBirthdateAndGender()
        fun gotToUserFinalData(): NavDirections =
            NavigationUserFinalRegistrationDirections.gotToUserFinalData()
    }
}
