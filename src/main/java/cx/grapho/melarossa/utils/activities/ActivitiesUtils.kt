/*
 * Maps slider steps to minutes: weekly steps are hours and daily steps are quarter-hours, and the
 * reverse conversions truncate.
 */
package cx.grapho.melarossa.utils.activities

object ActivitiesUtils {
    internal fun weeklyValueToMinutes(value: Int) = value*60
    internal fun weeklyMinutesToValue(minutes: Int) = (minutes/60)

    internal fun dailyValueToMinutes(value: Int) = value*15
    internal fun dailyMinutesToValue(minutes: Int) = (minutes/15)

    /**
     * Value 5 gives 75 minutes, shown as "1:15"; value 4 gives "1:0", which the replace pads to
     * "1:00".
     */
    internal fun valueToTextTime(value: Int): String =
        "${(value * 15)/60}:${(value * 15) % 60}".replace(":0",":00")
}
