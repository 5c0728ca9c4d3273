/*
 * Holds daily activities for display; each activity's value is mutable and starts at zero.
 */
package cx.grapho.melarossa.ui.registration.diet.uiitems

data class DailyUiItem(
    val activities: List<DailyActivities>
){
    data class DailyActivities(
        val ID: Int,
        val name: String,
        val type: String,
        val index: String,
        var value: Float = 0F
    )
}
