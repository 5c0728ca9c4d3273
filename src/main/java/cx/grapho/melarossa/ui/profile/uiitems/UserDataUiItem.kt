/*
 * Profile form values that ProfileViewModel copies field by field into the edit request.
 */
package cx.grapho.melarossa.ui.profile.uiitems

data class UserDataUiItem (

    val name: String,
    val surname: String,
    val email: String,
    val country: String,
    val province: String?

)
