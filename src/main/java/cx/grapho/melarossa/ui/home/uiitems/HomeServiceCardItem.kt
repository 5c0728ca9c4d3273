/*
 * Service card data for home; type defaults to SERVICE_CARD, while the action, drawable and string
 * resource ids are required and immutable.
 */
package cx.grapho.melarossa.ui.home.uiitems

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cx.grapho.melarossa.models.enums.home.HomeCardType
import cx.grapho.melarossa.models.enums.services.ServiceCardAction

data class HomeServiceCardItem(
    override val type: HomeCardType = HomeCardType.SERVICE_CARD,
    val action: ServiceCardAction,
    @DrawableRes val imageResId: Int,
    @StringRes val textResId: Int
) : HomeCardItem(type)
