/*
 * Lists the user menu entries that a selection can act on.
 */
package cx.grapho.melarossa.models.enums.usermenu

enum class UserMenuItemAction {
    PERSONAL_DATA,
    RESET_PASSWORD,
    EDIT_PRIVACY,
    TERMS_AND_CONDITIONS,
    CONTACT,
    WEARABLE,
    DISCONNECT
}
