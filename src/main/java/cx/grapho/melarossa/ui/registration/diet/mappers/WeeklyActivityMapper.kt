/*
 * Turns an activities response into a weekly UI item. Each weekly type keeps its ID, name, type
 * and index, plus a list of its own activities, each reduced to ID, name and type.
 */
package cx.grapho.melarossa.ui.registration.diet.mappers

import cx.grapho.melarossa.models.responses.profile.ActivitiesInfo
import cx.grapho.melarossa.ui.registration.diet.uiitems.WeeklyUiItem
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class WeeklyActivityMapper @Inject constructor():Mapper<ActivitiesInfo, WeeklyUiItem> {
    override fun map(t: ActivitiesInfo): WeeklyUiItem {
        val weekly =  t.data.weekly.map { weeklyActivity ->
            WeeklyUiItem.WeeklyActivityType(weeklyActivity.ID, weeklyActivity.name, weeklyActivity.type, weeklyActivity.index,
                activities = weeklyActivity.activities?.map { activity ->
                    WeeklyUiItem.WeeklyActivityType.WeeklyTypeActivity(activity.ID, activity.name, activity.type)
                } ?: arrayListOf()
            )
        }
        return WeeklyUiItem(weekly)
    }
}
