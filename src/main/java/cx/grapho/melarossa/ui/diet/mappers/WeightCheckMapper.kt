/*
 * Turns a WeightInfo response into a WeightCheckUiItem for the diet screen, made of histogram bars
 * and a button with last-check text. map sends the histogram list to getHistogram, which scales
 * each bar's wh and ex against the largest value among all of them. It sends the whole data to
 * getWeightCheckContentUiItem, which picks the button text, tint and enabled state from the unlock
 * and editing flags. Both helpers read the weight unit and diet creation date from MelaApp's
 * session manager, and load strings and colors through the MelaApp instance.
 */
package cx.grapho.melarossa.ui.diet.mappers

import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.R
import cx.grapho.melarossa.models.responses.diet.WeightInfo
import cx.grapho.melarossa.ui.diet.uiitems.WeightCheckUiItem
import cx.grapho.melarossa.utils.date.getLocalizedDayMonth
import cx.grapho.melarossa.utils.date.isCurrentDay
import cx.grapho.melarossa.utils.date.parseAndFormatDate
import cx.grapho.melarossa.utils.date.parseDate
import cx.grapho.melarossa.utils.device.DeviceUtils
import cx.grapho.melarossa.utils.mapper.Mapper

import javax.inject.Inject

import kotlin.math.floor
import kotlin.math.max

class WeightCheckMapper @Inject constructor() : Mapper<WeightInfo, WeightCheckUiItem> {

    override fun map(t: WeightInfo): WeightCheckUiItem {
        return WeightCheckUiItem(
            histogram = getHistogram(t.data.histogram),
            weightCheckContent = getWeightCheckContentUiItem(t.data)
        )
    }

    private fun getWeightCheckContentUiItem(data: WeightInfo.Data): WeightCheckUiItem.WeightCheckContentUiItem {
        // The !! means a date that parseAndFormatDate returns null for throws here rather than
        // falling back, and all three dates are formatted even when a branch below does not use
        // them.
        val formattedLastWeightCheckDate =
            parseAndFormatDate(data.lastWeightCheck.date)!!.lowercase(DeviceUtils.defaultLocale)

        val formattedNextWeightCheckDate =
            parseAndFormatDate(data.nextWeightCheck.date)!!.lowercase(DeviceUtils.defaultLocale)

        val formattedDietDateCreated =
            parseAndFormatDate(MelaApp.instance.sessionManager.userStatus?.data?.dietDateCreated)!!.lowercase(
                DeviceUtils.defaultLocale
            )

        val weightButtonTitle: String
        val buttonClickState: Boolean
        val buttonBgRes: Int
        // The order of checks sets priority: an unlocked next check wins even when the last one is
        // also editable. Editing is offered only while the next check is locked.
        if (data.nextWeightCheck.unlocked) {
            // We can now insert a new weight check
            weightButtonTitle = MelaApp.instance.getString(R.string.WEIGHT_BUTTON_TITLE)
            buttonClickState = true
            buttonBgRes =
                R.color.histogram_next_check_unlocked_button_bg_tint
        } else if (data.lastWeightCheck.editing) {
            // We can edit the last weight check
            weightButtonTitle = MelaApp.instance.getString(R.string.EDIT_WEIGHT_CHECK)
            buttonClickState = true
            buttonBgRes = R.color.histogram_last_check_editing_button_bg_tint
        } else {
            // We need to wait more days to insert a new weight check
            weightButtonTitle =
                if (data.isFollowup)
                    // Both formats insert the next check date, so a locked button tells the user
                    // when it will open, with different wording for followup.
                    String.format(
                        MelaApp.instance.getString(R.string.IN_MANTENIMENTO),
                        formattedNextWeightCheckDate
                    )
                else
                    String.format(
                        MelaApp.instance.getString(R.string.WEIGHT_CHECK_AVAILABLE_FROM),
                        formattedNextWeightCheckDate
                    )
            buttonBgRes = R.color.histogram_disabled_button_bg_tint
            buttonClickState = false
        }

        // isFollowup is tested first, so a followup user sees the target-reached date even if no
        // checks were inserted or the last check is today.
        val lastWeightDate =
            if (data.isFollowup)
                String.format(
                    MelaApp.instance.getString(R.string.TARGET_REACHED_DAY),
                    formattedLastWeightCheckDate
                )
            else if (data.lastWeightCheck.noWeightChecksInserted)
                String.format(
                    MelaApp.instance.getString(R.string.REGISTERED_SINCE),
                    formattedDietDateCreated
                )
            else if (isCurrentDay(parseDate(data.lastWeightCheck.date)))
                MelaApp.instance.getString(R.string.LAST_WEIGHT_CHECK_TODAY)
            else
                String.format(
                    MelaApp.instance.getString(R.string.ULTIMO_CHECK),
                    formattedLastWeightCheckDate
                )

        return WeightCheckUiItem.WeightCheckContentUiItem(
            lastWeightCheckDateText = lastWeightDate,
            lastWeightCheckWeightText = "${data.lastWeightCheck.weight} ${MelaApp.instance.sessionManager.userStatus?.data?.weightMeasureUnit}",
            buttonText = weightButtonTitle,
            lastWeightCheck = data.lastWeightCheck.weight.toFloat(),
            buttonBackgroundTint = ColorStateList.valueOf(
                ContextCompat.getColor(
                    MelaApp.instance,
                    buttonBgRes
                )
            ),
            isButtonEnabled = buttonClickState
        )
    }

    private fun getHistogram(data: List<WeightInfo.Data.Histogram>): List<WeightCheckUiItem.HistogramUiItem> {
        // Falls back to 1 when there are no histogram entries
        val maxWeightValue = max(
            data.maxByOrNull { it.wh!!.toFloat() }?.wh?.toFloat() ?: 1f,
            data.maxByOrNull { it.ex!!.toFloat() }?.ex?.toFloat() ?: 1f
        )
        return data.mapIndexed { i, histogram ->
            WeightCheckUiItem
                .HistogramUiItem(
                    getWeightString(histogram.wh),
                    getWeightString(histogram.ex),
                    getLocalizedDayMonth(histogram.dt),
                    histogram.wh!!.toFloat(),
                    histogram.ex!!.toFloat(),
                    toPercentage(histogram.wh.toFloat(), maxWeightValue),
                    toPercentage(histogram.ex.toFloat(), maxWeightValue),
                    isDividerVisible = i != data.size - 1,
                    color = getColor(histogram.cl!!)
                )
        }
    }

    private fun getWeightString(weight: String?): String {
        // The unit sits on its own line above the weight value.
        return "${MelaApp.instance.sessionManager.userStatus?.data?.weightMeasureUnit}\n$weight"
    }

    private fun toPercentage(value: Float, maxWeightValue: Float): Float {
        // Gives a fraction of the maximum, cut down to two decimals. For value 70 and maximum 72,
        // 7000 / 72 is 97.22, floor gives 97, and the result is 0.97. The maximum value itself
        // maps to 1.0.
        return floor(((100 * value) / maxWeightValue)) / 100
    }

    private fun getColor(cl: String): Int {
        // The match is exact and case-sensitive. Any other string, such as "Red", gets the
        // effective color.
        return when (cl) {
            "yellow" -> {
                R.color.mela_graphic_yellow
            }
            "red" -> {
                R.color.mela_graphic_red
            }
            "green" -> {
                R.color.mela_graphic_green
            }
            else -> {
                R.color.mela_graphic_effective
            }
        }
    }
}
