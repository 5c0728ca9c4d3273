/*
 * Serializable optional title, drawable icon, URL and margin flag; every field has a default, so
 * any may be omitted.
 */
package cx.grapho.melarossa.ui.common.uiitems

import androidx.annotation.DrawableRes
import java.io.Serializable

data class WebViewUiItem(
    val title: String? = null,
    @DrawableRes val iconResId: Int? = null,
    val url: String? = null,
    val notMargins: Boolean = false
): Serializable
