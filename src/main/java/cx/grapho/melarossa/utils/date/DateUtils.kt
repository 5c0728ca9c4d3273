/*
 * Converts between date strings, Date, Calendar and millisecond values, mostly with the yyyy-MM-dd
 * pattern and the device's default locale. parseDate is the shared entry point: the string helpers
 * and the weekly grouping all parse through it. The grouping then builds full locale weeks,
 * flagging each day with sameDate and isCurrentDay.
 */
package cx.grapho.melarossa.utils.date

import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.models.responses.diet.DietDailyInfo
import cx.grapho.melarossa.ui.diet.uiitems.DietWeeklyUiItem
import cx.grapho.melarossa.utils.device.DeviceUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Counts whole 24-hour spans between the instants, in either order, and truncates: 36 hours apart
 * gives 1. If either side is null, the result is 0.
 */
internal fun Date?.getDaysBetween(dest: Date?) = if (this != null && dest != null) {
    (abs(this.time - dest.time).toFloat() / (1000 * 3600 * 24)).toInt()
} else 0

internal fun parseDate(
    dateStr: String?
): Date {
    // Null or empty input yields the current moment. Otherwise the result is midnight in the
    // default time zone, and text that does not parse makes SimpleDateFormat throw ParseException.
    return (if (dateStr.isNullOrEmpty())
        Date()
    else
        SimpleDateFormat("yyyy-MM-dd", DeviceUtils.defaultLocale).parse(dateStr))!!
}

internal fun parseAndFormatDate(dateStr: String?, format: String = "dd MMMM yyyy"): String = parseDate(dateStr).let {
    SimpleDateFormat(format, DeviceUtils.defaultLocale).format(it)
}

internal fun parseWeeklyDayDate(date: Date): String = SimpleDateFormat("EEEE dd MMM", DeviceUtils.defaultLocale).format(date)

internal fun parseWeeklyDate(date: Date): String = SimpleDateFormat("dd/MM/yy", DeviceUtils.defaultLocale).format(date)

// Groups every day from the start of the first diet week to the end of the last one into weeks of 7 days
internal fun getDayRangeFromDietWeeklyDays(dietDays: List<DietDailyInfo.Data.DietDays>): List<DietWeeklyUiItem> {
    // Needs a non-empty list ordered by date, because only the first and last entries set the
    // range.
    val currentLocale =
        getCurrentLocale(MelaApp.instance.baseContext)

    // Moves to the first day of that locale week. With Monday first, a diet starting on a
    // Wednesday starts the range on the Monday before it.
    val startCal = Calendar.getInstance(currentLocale).apply {
        time = parseDate(dietDays[0].date)
        set(
            Calendar.DAY_OF_WEEK,
            firstDayOfWeek
        )
    }
    // Moves to that week's last day, so the range covers only full weeks. With Monday first, an
    // end on a Tuesday stretches to the Sunday.
    val endCal = Calendar.getInstance(currentLocale).apply {
        time = parseDate(dietDays[dietDays.size - 1].date)
        set(
            Calendar.DAY_OF_WEEK,
            getLastDayOfWeek(firstDayOfWeek)
        )
    }

    val date = Calendar.getInstance(currentLocale).apply {
        time = startCal.time
    }
    val weekList = arrayListOf<DietWeeklyUiItem>()
    val dateInfo = arrayListOf<DietWeeklyUiItem.DayInfo>()

    while (!date.time.after(endCal.time)) {
        dateInfo.add(
            DietWeeklyUiItem.DayInfo(
                date = date.time,
                hasDiet = dietDays.any {
                    sameDate(
                        parseDate(it.date),
                        date.time
                    )
                },
                currentDay = isCurrentDay(date.time)
            )
        )
        date.add(Calendar.DATE, 1)
        // Closes a row after every 7 days; because the range holds whole weeks, no partial row is
        // left.
        if (dateInfo.size >= 7) {
            weekList.add(DietWeeklyUiItem(dateInfo.toList()))
            dateInfo.clear()
        }
    }
    return weekList
}

fun getCurrentLocale(context: Context): Locale =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        /**
         * From API level 24 the configuration holds a locale list, and its first entry is the
         * primary locale.
         */
        context.resources.configuration.locales[0]
    else
        context.resources.configuration.locale

// The last day of the week is the day before its first day
private fun getLastDayOfWeek(firstDayOfWeek: Int): Int = when (firstDayOfWeek) {
    // Sunday is the only first day not listed, so it falls to the else branch and yields Saturday.
    Calendar.MONDAY -> Calendar.SUNDAY
    Calendar.TUESDAY -> Calendar.MONDAY
    Calendar.WEDNESDAY -> Calendar.TUESDAY
    Calendar.THURSDAY -> Calendar.WEDNESDAY
    Calendar.FRIDAY -> Calendar.THURSDAY
    Calendar.SATURDAY -> Calendar.FRIDAY
    else -> Calendar.SATURDAY
}

fun sameDate(date1: Date, date2: Date): Boolean {
    // Matches only identical instants to the millisecond, not merely the same calendar day.
    return !date1.before(date2) && !date1.after(date2)
}

fun isCurrentDay(date: Date): Boolean {
    // Formatting now and parsing it back drops the time and leaves today's local midnight. Only a
    // date at exactly that instant counts as current.
    val formatter = SimpleDateFormat("dd MMMM yyyy", DeviceUtils.defaultLocale)
    return with(
        formatter.parse(
            formatter.format(Date())
        )
    ) {
        !this.before(date) && !this.after(date)
    }
}

internal fun getCurrentDay(format: String = "dd MMMM yyyy") =
    Calendar.getInstance().time.let {
        SimpleDateFormat(format, DeviceUtils.defaultLocale).format(it)
    }


internal fun getLocalizedDayMonth(date: String) =
    getDateInMillis(date)?.let {
        DateUtils.formatDateTime(
            MelaApp.instance,
            it,
            DateUtils.FORMAT_SHOW_DATE or
                    DateUtils.FORMAT_ABBREV_MONTH
        )
    } ?: "-"

private fun getDateInMillis(sDate: String): Long? = try {
    // A string of only whitespace or control characters gives 0, the epoch, rather than null.
    // Unparseable text ends in the catch and gives null, which the caller shows as "-".
    if (sDate.trim { it <= ' ' }.isEmpty()) 0
    else {
    Calendar.getInstance().also {
        it.time = SimpleDateFormat("yyyy-MM-dd", DeviceUtils.defaultLocale).parse(sDate)
    }.timeInMillis} } catch (e: Exception) {
    null
}

internal fun getDateFromMillis(millis: Long): String = try {
    val sdf =
        SimpleDateFormat("yyyy-MM-dd", DeviceUtils.defaultLocale)
    val calendar = Calendar.getInstance()

    calendar.timeInMillis = millis
    sdf.format(calendar.time)
} catch (e: Exception) {
    ""
}

/**
 * Subtracts the birth year from the current year, then one more if this year's birthday is still
 * ahead. For example, someone born on the 20th has not yet had a birthday when today is the 10th
 * of that same month.
 */
internal fun getAgeFromDob(dobCalendar: Calendar): Int =
    with(Calendar.getInstance()) {
        val currentYear = this.get(Calendar.YEAR)
        var age = currentYear - dobCalendar.get(Calendar.YEAR)
        if (this.get(Calendar.MONTH) == dobCalendar.get(Calendar.MONTH)) {
            if (this.get(Calendar.DAY_OF_MONTH) < dobCalendar.get(
                    Calendar.DAY_OF_MONTH
                )
            ) {
                age--
            }
        } else if (this.get(Calendar.MONTH) < dobCalendar.get(Calendar.MONTH)) {
            age--
        }
        age
    }
