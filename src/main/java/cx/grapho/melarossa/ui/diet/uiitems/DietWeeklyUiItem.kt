/*
 * Data holder for a list of days, each flagging diet and current-day status.
 */
package cx.grapho.melarossa.ui.diet.uiitems

import java.util.Date

data class DietWeeklyUiItem(
    val days: List<DayInfo>
) {
    data class DayInfo(
        val date: Date,
        val hasDiet: Boolean,
        val currentDay: Boolean
    )
}
