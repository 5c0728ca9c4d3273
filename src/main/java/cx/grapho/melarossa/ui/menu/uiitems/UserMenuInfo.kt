package cx.grapho.melarossa.ui.menu.uiitems

/**
 * Despite its name, userGender holds a drawable resource id, not a gender code.
 */
data class UserMenuInfo(
    val userName: String?,
    val userEmail: String?,
    val userGender: Int
)
