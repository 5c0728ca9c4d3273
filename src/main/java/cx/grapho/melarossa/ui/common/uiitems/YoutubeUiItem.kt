/*
 * Serializable pair of optional title and video id, both defaulting to null.
 */
package cx.grapho.melarossa.ui.common.uiitems

import java.io.Serializable

data class YoutubeUiItem(
    val title: String? = null,
    val videoId: String? = null
): Serializable
