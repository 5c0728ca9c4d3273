/*
 * Holds the header's avatar drawable resource id and the name to display.
 */
package cx.grapho.melarossa.ui.home.uiitems

data class HomeHeaderItem(
    val profilePicResId: Int,
    val name: String
)
