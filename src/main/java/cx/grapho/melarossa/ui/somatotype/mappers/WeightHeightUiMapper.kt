/*
 * Builds the weight-and-height UI item from the optional user status, using the last recorded
 * values.
 */
package cx.grapho.melarossa.ui.somatotype.mappers

import cx.grapho.melarossa.models.responses.session.UserStatus
import cx.grapho.melarossa.ui.somatotype.uiitems.WeightHeightInsertionUiItem
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class WeightHeightUiMapper @Inject constructor() : Mapper<UserStatus?, WeightHeightInsertionUiItem> {
    override fun map(t: UserStatus?): WeightHeightInsertionUiItem {
        // A null status, null data or null value falls back to 90.0 for weight and 160 for height.
        // These defaults are written here, not defined on the item.
        return WeightHeightInsertionUiItem(
            weight = t?.data?.lastWeight?.toFloat() ?: 90.0f,
            height = t?.data?.lastHeight?.toInt() ?: 160
        )
    }
}
