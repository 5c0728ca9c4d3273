/*
 * Header content for the user menu; the picture is a drawable resource id.
 */
package cx.grapho.melarossa.ui.menu.uiitems

data class UserMenuInfo(
    val userName: String?,
    val userEmail: String?,
    val userPictureResId: Int
)
