/*
 * Holds the current and new passwords entered for a password change.
 */
package cx.grapho.melarossa.ui.menu.uiitems

data class EditPasswordUiItem(
    val currentPassword: String,
    val newPassword: String
)
