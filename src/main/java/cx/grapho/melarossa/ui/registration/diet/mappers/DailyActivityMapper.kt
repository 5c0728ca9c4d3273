/*
 * Turns an activities response into a daily UI item by copying the ID, name, type and index of
 * each daily entry in the same order. Weekly entries are ignored, and each value keeps its default
 * of zero.
 */
package cx.grapho.melarossa.ui.registration.diet.mappers

import cx.grapho.melarossa.models.responses.profile.ActivitiesInfo
import cx.grapho.melarossa.ui.registration.diet.uiitems.DailyUiItem
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class DailyActivityMapper @Inject constructor(): Mapper<ActivitiesInfo, DailyUiItem> {
    override fun map(t: ActivitiesInfo): DailyUiItem {
        val daily = t.data.daily.map { dailyActivity ->
            DailyUiItem.DailyActivities(dailyActivity.ID, dailyActivity.name, dailyActivity.type, dailyActivity.index)
        }
        return DailyUiItem(daily)
    }
}
