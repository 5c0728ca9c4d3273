/*
 * Turns an optional weight response into a wearable display item from the last weight check's
 * parsed date and weight.
 */
package cx.grapho.melarossa.ui.wearable.mappers

import cx.grapho.melarossa.models.responses.diet.WeightInfo
import cx.grapho.melarossa.ui.wearable.uiitems.WearableUiItem
import cx.grapho.melarossa.utils.date.parseDate
import cx.grapho.melarossa.utils.mapper.Mapper

import javax.inject.Inject

class WearableMapper @Inject constructor() : Mapper<WeightInfo?, WearableUiItem> {

    override fun map(t: WeightInfo?): WearableUiItem
    {
        return WearableUiItem(
            t?.data?.lastWeightCheck?.date?.let { parseDate(it) },
            t?.data?.lastWeightCheck?.weight?.toDouble() ?: 0.0
        )
    }
}
