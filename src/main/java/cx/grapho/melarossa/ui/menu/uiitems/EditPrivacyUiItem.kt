/*
 * Holds three mutable integer privacy flags for a privacy-settings update.
 */
package cx.grapho.melarossa.ui.menu.uiitems

data class EditPrivacyUiItem(
    var isPrivacy1: Int,
    var isPrivacy2: Int,
    var isPrivacy3: Int
)
