/*
 * Turns one activity from the calorie list response into a search row that holds its id and name.
 */
package cx.grapho.melarossa.ui.caloriecounter.mappers

import cx.grapho.melarossa.models.responses.caloriecounter.ActivityCalorieInfo
import cx.grapho.melarossa.ui.caloriecounter.uiitems.CalorieSearchItem
import cx.grapho.melarossa.utils.mapper.Mapper

import javax.inject.Inject

class ActivitySearchMapper @Inject constructor() :
    Mapper<ActivityCalorieInfo.Data.Activity?, CalorieSearchItem> {
    override fun map(source: ActivityCalorieInfo.Data.Activity?) =
        CalorieSearchItem(
            id = source?.id ?: source.hashCode(),
            name = source?.name ?: ""
        )
}
