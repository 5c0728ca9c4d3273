/*
 * Serializable pair of optional title and text, so it can travel as an Intent extra.
 */
package cx.grapho.melarossa.ui.common.uiitems

import java.io.Serializable

data class InfoUiItem(
    val title: String?,
    val text: String?
): Serializable
