/*
 * Models a profile response whose data splits activities into a daily list and weekly groups, each
 * group optionally listing its own nested activities.
 */
package cx.grapho.melarossa.models.responses.profile

data class ActivitiesInfo(
    val errorCode: Int,
    val message: String,
    val data: Data,
) {
    data class Data(
        val daily: List<DailyActivityData>,
        val weekly: List<WeeklyActivityTypeData>,
    ) {
        data class DailyActivityData(
            val ID: Int,
            val name: String,
            val type: String,
            val index: String,
        )

        /**
         * ID is a String here but an Int in the daily and nested activity types, so the ID types
         * must not be assumed to match.
         */
        data class WeeklyActivityTypeData(
            val ID: String,
            val name: String,
            val type: String,
            val index: String,
            val activities: List<WeeklyTypeActivity>?,
        ) {
            data class WeeklyTypeActivity(
                val ID: Int,
                val name: String,
                val type: String,
            )
        }
    }
}
