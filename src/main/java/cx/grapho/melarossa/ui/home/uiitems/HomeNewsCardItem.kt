/*
 * News card data for home; type defaults to NEWS_CARD, and action, title, drawable and image URL
 * may all be null.
 */
package cx.grapho.melarossa.ui.home.uiitems

import androidx.annotation.DrawableRes
import cx.grapho.melarossa.models.enums.home.HomeCardType

data class HomeNewsCardItem(
    override val type: HomeCardType = HomeCardType.NEWS_CARD,
    var action: String?,
    @DrawableRes val imageResId: Int? = null,
    var title: String? = null,
    var imgUrl: String? = null
) : HomeCardItem(type)
