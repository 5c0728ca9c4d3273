/*
 * Collects user registration input in mutable fields with starting defaults, such as weight 90,
 * height 160 and gender 1; weight and height override the base registration item and also go to
 * its constructor.
 */
package cx.grapho.melarossa.ui.registration.user.uiitems

import cx.grapho.melarossa.ui.registration.base.uiitems.BaseRegistrationUiItem

data class UserRegUiItem(
        override var weight: Float = 90F,
        override var height: Int = 160,
        var birthdate: String = "",
        var gender: Int = 1,
        var firstName: String = "",
        var lastName: String = "",
        var email: String = "",
        var password: String = "",
        var country: String = "",
        var state: String? = "",
        var isPrivacy1: Int = 0,
        var isPrivacy2: Int = 0,
        var isPrivacy3: Int = 0,
        var facebookToken: String? = null
) : BaseRegistrationUiItem(weight, height)
