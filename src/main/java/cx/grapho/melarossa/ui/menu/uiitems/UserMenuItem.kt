/*
 * One menu row: the action it triggers, plus its icon and label resource ids.
 */
package cx.grapho.melarossa.ui.menu.uiitems

import cx.grapho.melarossa.models.enums.usermenu.UserMenuItemAction

data class UserMenuItem(
    val action: UserMenuItemAction,
    val imgRes: Int,
    val textRes: Int
)
