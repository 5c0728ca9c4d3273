/*
 * Turns one food from the calorie list response into a search row that holds its id and name.
 */
package cx.grapho.melarossa.ui.caloriecounter.mappers

import cx.grapho.melarossa.models.responses.caloriecounter.FoodCalorieInfo
import cx.grapho.melarossa.ui.caloriecounter.uiitems.CalorieSearchItem
import cx.grapho.melarossa.utils.mapper.Mapper

import javax.inject.Inject

class FoodSearchMapper @Inject constructor() :
    Mapper<FoodCalorieInfo.Data.Food?, CalorieSearchItem> {
    override fun map(source: FoodCalorieInfo.Data.Food?) =
        CalorieSearchItem(
            id = source?.id ?: source.hashCode(),
            name = source?.name ?: ""
        )
}
