/*
 * Shows a swipeable pager of daily diet entries, a dismissible hint banner, and share, reload and
 * calendar buttons. After the view is created it asks the DietViewModel for the diet days and the
 * hint, then observes both results. A successful diet result replaces the pager items, which makes
 * the adapter observer jump to today's page, and then starts wearable synchronization. The
 * calendar activity returns a chosen date through onActivityResult, and the pager moves to the
 * matching day. The arrow buttons step the pager one page at a time and are hidden at either end.
 */
package cx.grapho.melarossa.ui.diet.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentDietDailyBinding
import cx.grapho.melarossa.models.responses.diet.DietDailyInfo
import cx.grapho.melarossa.models.responses.diet.DietDailyInfo.Data.DietDays
import cx.grapho.melarossa.ui.diet.activities.DietWeeklyActivity
import cx.grapho.melarossa.ui.diet.adapters.DietDailyPagerAdapter
import cx.grapho.melarossa.ui.diet.uiitems.HintResponse
import cx.grapho.melarossa.ui.diet.viewmodels.DietViewModel
import cx.grapho.melarossa.ui.wearable.fragments.WearableSyncBaseFragment
import cx.grapho.melarossa.utils.convert.prepareDietDayString
import cx.grapho.melarossa.utils.date.parseDate
import cx.grapho.melarossa.utils.date.parseWeeklyDate
import cx.grapho.melarossa.utils.date.sameDate
import java.text.SimpleDateFormat
import java.util.Date

class DietDailyFragment : WearableSyncBaseFragment() {
    private val viewModel: DietViewModel by viewModels { viewModelFactory }

    private lateinit var binding: FragmentDietDailyBinding
    /**
     * Built lazily on first use in setupView and starts empty, so the pager has no pages until
     * updateAdapter fills it.
     */
    private val dietDailyPagerAdapter by lazy { DietDailyPagerAdapter(this, mutableListOf()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before setupView, which wires every listener through it.
        binding = FragmentDietDailyBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results posted before the observers are attached in onActivityCreated are still
        // delivered, because LiveData hands its latest value to a newly active observer.
        viewModel.loadDietDay(false)
        viewModel.loadHint()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ties both observers to the current view, so they stop
        // when that view is destroyed.
        viewModel.onDietDay().observe(viewLifecycleOwner, ::onDietDay)
        viewModel.onHint().observe(viewLifecycleOwner, ::onHint)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The calendar screen sends back the selected day under the calendar_selected_date extra,
        // and setCurrentDay moves to the page whose date matches it.
        if (resultCode == DietWeeklyPagerFragment.CALENDAR_RESULT_CODE) {
            val selectedDate = data?.getSerializableExtra("calendar_selected_date") as Date
            setCurrentDay(selectedDate)
        }
    }

    private fun setupView() {
        binding.dietHeaderContainer.dietTitleTextView.text =
            getText(R.string.LA_TUA_DIETA)
        binding.shareButtonImageView.setOnClickListener {
            shareDiet()
        }
        binding.reloadButtonImageView.setOnClickListener {
            viewModel.reloadDiet()
        }
        binding.calendarButtonImageView.setOnClickListener {
            // The calendar opens only when the session already holds a daily diet; otherwise the
            // tap does nothing.
            sessionManager.dietDaily?.let {
                startActivityForResult(
                    Intent(activity, DietWeeklyActivity::class.java),
                    2103
                )
            }
        }
        // This runs on each notifyDataSetChanged from updateAdapter, so every fresh load of days
        // snaps the pager back to today instead of keeping the page the user was viewing.
        dietDailyPagerAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // Today's date truncated to day precision, used to select today's page
                val format = SimpleDateFormat("dd MMMM yyyy")
                val currentDate = format.parse(format.format(Date()))
                setCurrentDay(currentDate)
            }
        })
        binding.dietDailyPager.apply {
            adapter = dietDailyPagerAdapter
            // Page 0 is only a starting point until the adapter observer moves the pager to today.
            setCurrentItem(0, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The arrows are re-evaluated after every page change, whether it comes from a
                    // swipe, an arrow tap or setCurrentDay.
                    checkArrowVisibility()
                }
            })
        }
        binding.leftArrowImageView.setOnClickListener {
            // The left arrow is invisible on the first page, so a tap never asks for a page below
            // zero.
            binding.dietDailyPager.setCurrentItem(binding.dietDailyPager.currentItem - 1, true)
        }
        binding.rightArrowImageView.setOnClickListener {
            binding.dietDailyPager.setCurrentItem(binding.dietDailyPager.currentItem + 1, true)
        }
    }

    private fun checkArrowVisibility() {
        // With an empty list lastPos is -1, so both arrows are hidden; with three days, page 0
        // hides only the left arrow and page 2 hides only the right one.
        val lastPos = dietDailyPagerAdapter.items.size - 1
        val currentPos = binding.dietDailyPager.currentItem
        binding.leftArrowImageView.isInvisible = currentPos <= 0
        binding.rightArrowImageView.isInvisible = currentPos >= lastPos
    }

    private fun setLoadingState(loading: Boolean) {
        binding.let {
            // The two views are toggled in opposite directions, so exactly one of the pager and
            // the loading view is visible.
            it.dietDailyPager.isVisible = !loading
            it.loadingAppleView.isVisible = loading
        }
    }

    private fun setCurrentDay(date: Date) {
        // The dates are compared by day only. The loop does not stop at the first match, so if
        // several entries share a date the last one wins. When nothing matches, the page stays as
        // it was.
        dietDailyPagerAdapter.items.forEachIndexed { i, dietDays ->
            if (sameDate(date, parseDate(dietDays.date))) {
                binding.dietDailyPager.setCurrentItem(i, false)
            }
        }

    }

    private fun updateAdapter(newItems: List<DietDays>) {
        // The items are replaced before the arrows are checked, so lastPos reflects the new list
        // while currentItem may still hold the old position.
        dietDailyPagerAdapter.items = newItems
        checkArrowVisibility()
        dietDailyPagerAdapter.notifyDataSetChanged()
    }

    private fun onDietDay(result: Result<DietDailyInfo>) {
        when (result) {
            is Result.Loading -> setLoadingState(true)
            is Result.Success -> {
                setLoadingState(false)
                result.data
                    .let {
                        // An error code of 0 counts as success. Any other code shows the server
                        // message only if it is not blank, and the pages already shown are kept.
                        if (it.errorCode == 0) {
                            // A success response with no days shows a loading-error alert and
                            // returns early, leaving the adapter and synchronization untouched.
                            if (it.data.dietDays == null) {
                                showAlert(
                                    getString(R.string.ATTENZIONE),
                                    getString(R.string.DIET_LOADING_ERROR)
                                )
                                return
                            }
                            updateAdapter(it.data.dietDays)
                            // Synchronization starts only after the pages have been filled.
                            startSynchronization()
                        } else {
                            if (it.message.isNotBlank()) {
                                showAlert(getString(R.string.ATTENZIONE), it.message)
                            }
                        }
                    }
            }
            is Result.Error -> {
                setLoadingState(false)
                // An error with no message just hides the loader, without an alert.
                result.error?.message?.let {
                    showAlert(getString(R.string.ATTENZIONE), it)
                }
            }
        }
    }

    private fun onHint(result: Result<HintResponse>) {
        when (result) {
            is Result.Success -> {
                result.data
                    .let {
                        // The hint appears only when the error code is 0 and its text is
                        // non-empty. Its close button hides the container for as long as this view
                        // lives.
                        if (it.errorCode == 0 && it.data.text.isNotEmpty()) {
                            binding.melarossaHintContainer.let { vm ->
                                vm.hintIconImageView.setImageResource(it.data.imgRes)
                                vm.hintTextView.text = it.data.text
                                vm.hintCloseImageView.setOnClickListener {
                                    binding.hintContainer.isGone = true
                                }
                            }
                            binding.hintContainer.isVisible = true
                        } else {
                            binding.hintContainer.isGone = true
                            if (it.message.isNotBlank()) {
                                showAlert(getString(R.string.ATTENZIONE), it.message)
                            }
                        }
                    }
            }
            else -> {
                // Loading and error results hide the hint without an alert.
                binding.hintContainer.isGone = true
            }
        }
    }

    private fun shareDiet() {
        // Sharing works only when the latest diet result is a success. The shared day is the one
        // at the pager's current position, and the method returns quietly if the days are absent
        // or that index is out of range.
        if (viewModel.onDietDay().value is Result.Success) {
            val userEmail = sessionManager.userData?.data?.userEmail
            val selectedDay =
                (viewModel.onDietDay().value as Result.Success<DietDailyInfo>).data.data?.dietDays?.getOrNull(binding.dietDailyPager.currentItem) ?: return

            val subject =
                "${getString(R.string.MELAROSSA)}: ${selectedDay.dayName} ${parseWeeklyDate(parseDate(selectedDay.date))}"
            val body = prepareDietDayString(selectedDay)

            showShareDialog(userEmail!!, subject, body)
        }
    }
}
