/*
 * Shows one week from a DietWeeklyUiItem as a date-range header and seven day cells, each coloured
 * by whether the day has a diet and whether it is the current day. Tapping a day that has a diet
 * returns its date to the hosting activity as a result and closes that activity. The item is
 * supplied through create and read once when the view is built.
 */
package cx.grapho.melarossa.ui.diet.fragments

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.FragmentDietWeeklyPagerBinding
import cx.grapho.melarossa.ui.base.BaseFragment
import cx.grapho.melarossa.ui.diet.uiitems.DietWeeklyUiItem
import cx.grapho.melarossa.utils.date.parseWeeklyDate
import cx.grapho.melarossa.utils.date.parseWeeklyDayDate
import cx.grapho.melarossa.views.extensions.safeGetActivity

class DietWeeklyPagerFragment : BaseFragment() {

    private lateinit var binding: FragmentDietWeeklyPagerBinding

    /**
     * Assigned by create; if it is null, setupView leaves the header and day cells unchanged.
     */
    internal var weeklyUiItem: DietWeeklyUiItem? = null

    companion object {

        const val CALENDAR_RESULT_CODE = 2103
        const val CALENDAR_SELECTED_DATE = "calendar_selected_date"

        fun create(item: DietWeeklyUiItem): DietWeeklyPagerFragment {
            return DietWeeklyPagerFragment().apply {
                weeklyUiItem = item
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDietWeeklyPagerBinding.inflate(inflater, container, false)

        setupView()

        return binding.root
    }

    private fun setupView() {
        // The list order maps the item's day index to a cell, so day 0 fills day1TextView.
        val days = arrayListOf(
            binding.day1TextView,
            binding.day2TextView,
            binding.day3TextView,
            binding.day4TextView,
            binding.day5TextView,
            binding.day6TextView,
            binding.day7TextView
        )

        weeklyUiItem?.let {
            // The header reads the first and last entries, so the days list must not be empty.
            binding.weeklyDateTextView.text = String.format(
                getString(R.string.DIET_WEEK_LABEL_1),
                parseWeeklyDate(it.days[0].date),
                parseWeeklyDate(it.days[it.days.size - 1].date)
            )
        }

        // The item must have at most seven days, because indexes beyond 6 have no cell.
        weeklyUiItem?.days?.forEachIndexed { index, dayInfo ->
            days[index].apply {
                text = parseWeeklyDayDate(dayInfo.date)
                this@DietWeeklyPagerFragment.context?.let {
                    setTextColor(ContextCompat.getColor(it, getTextColor(dayInfo)))

                    // The cell's existing background drawable is tinted with SRC_IN, so its shape
                    // stays and only its colour changes. A null background is skipped.
                    background?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(it, getBackgroundColor(dayInfo, index)), PorterDuff.Mode.SRC_IN)
                }

                // Days without a diet get no click listener.
                if (dayInfo.hasDiet) {
                    setOnClickListener {
                        this@DietWeeklyPagerFragment.safeGetActivity()?.apply {
                            val intent = Intent().apply {
                                putExtra(CALENDAR_SELECTED_DATE, dayInfo.date)
                            }
                            // The date goes back in the result Intent under
                            // CALENDAR_SELECTED_DATE, with CALENDAR_RESULT_CODE passed as the
                            // result code.
                            setResult(CALENDAR_RESULT_CODE, intent)
                            finish()
                        }
                    }
                }
            }
        }
    }

    @ColorRes
    private fun getTextColor(item: DietWeeklyUiItem.DayInfo): Int {
        // Black text is used only on diet days that are not the current day. Disabled days and the
        // current day use white text.
        return if (item.hasDiet && !item.currentDay) {
            R.color.black
        } else {
            R.color.white
        }
    }

    @ColorRes
    private fun getBackgroundColor(item: DietWeeklyUiItem.DayInfo, position: Int): Int {
        // For example, a current diet day at index 2 uses weekly_day_3_color, other diet days use
        // weekly_day_color, and days without a diet use weekly_day_disabled_color.
        return if (item.hasDiet) {
            if (item.currentDay) {
                when (position) {
                    0 -> R.color.weekly_day_1_color
                    1 -> R.color.weekly_day_2_color
                    2 -> R.color.weekly_day_3_color
                    3 -> R.color.weekly_day_4_color
                    4 -> R.color.weekly_day_5_color
                    5 -> R.color.weekly_day_6_color
                    6 -> R.color.weekly_day_7_color
                    else -> R.color.weekly_day_color
                }
            } else {
                R.color.weekly_day_color
            }
        } else {
            R.color.weekly_day_disabled_color
        }
    }
}
