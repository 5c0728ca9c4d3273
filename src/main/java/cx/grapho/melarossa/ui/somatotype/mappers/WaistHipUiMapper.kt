/*
 * Builds the waist-and-hip UI item from the optional user status, using the last recorded
 * measurements.
 */
package cx.grapho.melarossa.ui.somatotype.mappers

import cx.grapho.melarossa.models.responses.session.UserStatus
import cx.grapho.melarossa.ui.somatotype.uiitems.WaistHipUiItem
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class WaistHipUiMapper @Inject constructor() : Mapper<UserStatus?, WaistHipUiItem> {
    override fun map(t: UserStatus?): WaistHipUiItem {
        // A null status, null data or null reading each fall back separately to the item's
        // defaults: 40 for waist, 70 for hip.
        return WaistHipUiItem(
            waist = t?.data?.lastWaist?.toInt() ?: WaistHipUiItem.defaultWaist,
            hip = t?.data?.lastHip?.toInt() ?: WaistHipUiItem.defaultHip
        )
    }
}
