/*
 * Collects the user's daily and weekly activity choices for a diet, either during registration or
 * when updating an existing diet. Slider moves and type selections from the two adapters are
 * written into the shared view model's dietModel.activities map, under a key prefix plus the
 * item's index. LiveData observers fill the adapters and report loading, error and update results.
 * The next button checks the daily entries, then either asks to confirm an update or navigates to
 * the next registration step.
 */
package cx.grapho.melarossa.ui.registration.diet.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentActivitiesBinding
import cx.grapho.melarossa.models.enums.editdietmode.EditDietModeType
import cx.grapho.melarossa.models.responses.diet.UpdateOptionInfo
import cx.grapho.melarossa.ui.base.BaseFragment
import cx.grapho.melarossa.ui.registration.base.activities.BaseRegistrationActivity
import cx.grapho.melarossa.ui.registration.base.viewmodels.BaseRegistrationViewModel
import cx.grapho.melarossa.ui.registration.diet.adapters.DailyAdapter
import cx.grapho.melarossa.ui.registration.diet.adapters.WeeklyAdapter
import cx.grapho.melarossa.ui.registration.diet.uiitems.DailyUiItem
import cx.grapho.melarossa.ui.registration.diet.uiitems.WeeklyUiItem
import cx.grapho.melarossa.utils.activities.ActivitiesUtils
import cx.grapho.melarossa.views.extensions.safeGetActivity

class ActivitiesFragment : BaseFragment() {

    companion object {
        /**
         * Key prefixes for dietModel.activities; the item index is appended, so a daily item with
         * index 2 is stored under "actDay2".
         */
        const val actDay = "actDay"
        const val actMod = "actMod"
        const val actVac = "actVac"
        /**
         * Minimum number of daily entries with more than zero minutes needed before continuing.
         */
        const val MIN_SELECT = 3
        /**
         * Upper bound on the summed daily minutes, equal to the minutes in one day (24 × 60).
         */
        const val MAX_MIN = 1440
    }

    private lateinit var binding: FragmentActivitiesBinding

    /**
     * Created lazily on first access in setupView; starts empty and is filled by
     * onDailyActivities.
     */
    private val dailyAdapter: DailyAdapter by lazy { DailyAdapter(mutableListOf(), object : DailyAdapter.DailyListener {
        override fun onSliderChange(item: DailyUiItem.DailyActivities, value: Int, label: TextView) {
            onDailySlider(item, value, label)
        }
    })  }

    /**
     * Forwards both the type choice and the slider value, which are stored under different key
     * prefixes.
     */
    private val weeklyAdapter: WeeklyAdapter by lazy { WeeklyAdapter(mutableListOf(), object : WeeklyAdapter.WeeklyListener {
        override fun onItemSelected(selectItem: WeeklyUiItem.WeeklyActivityType, weeklyTypeActivity: WeeklyUiItem.WeeklyActivityType.WeeklyTypeActivity) {
            onWeeklyItemSelected(selectItem, weeklyTypeActivity)
        }
        override fun onSliderChange(item: WeeklyUiItem.WeeklyActivityType, value: Int, label: TextView) {
            onWeeklySlider(item, value, label)
        }
    }) }

    /**
     * Taken from the host activity, which must be a BaseRegistrationActivity, so choices stored in
     * dietModel are shared with the other fragments of that activity.
     */
    private val viewModel: BaseRegistrationViewModel by lazy { (safeGetActivity() as BaseRegistrationActivity).viewModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentActivitiesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        setupObservers()

        // Called after the observers are registered so that the loaded activities and states reach
        // them.
        viewModel.loadActivities()
    }

    private fun setupObservers() {
        viewModel.onActivitiesState().observe(viewLifecycleOwner, ::onActivitiesState)
        viewModel.onDailyActivities().observe(viewLifecycleOwner, ::onDailyActivities)
        viewModel.onWeeklyActivities().observe(viewLifecycleOwner, ::onWeeklyActivities)
        // The update result is observed only in update mode; in registration mode the next button
        // navigates instead.
        if (isUpdateActivitiesMode()) {
            viewModel.onUpdateActivities().observe(viewLifecycleOwner, ::onUpdateActivities)
        }
    }

    private fun setupView() {
        setupInfoApple(true, getString(R.string.ACTIVITY_VIEW_CONTROLLER_TITLE), getString(R.string.INFORMATION_ACTIVITIES))
        binding.nextButton.setOnClickListener { checkAndContinue() }

        binding.dailyActivitiesView.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = dailyAdapter
            isNestedScrollingEnabled = false
        }
        binding.weeklyActivitiesView.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = weeklyAdapter
            isNestedScrollingEnabled = false
        }

        binding.contentScrollView.apply {
            // Show the down arrow until the content is scrolled to about half of the bottom image
            viewTreeObserver.addOnScrollChangedListener {
                // Compares the content's bottom, less half the bottom image, with the visible
                // bottom edge. With a content bottom of 2000, an image height of 400, a view
                // height of 1000 and a scrollY of 700: 1800 > 1700, so the arrow shows; at scrollY
                // 900 it hides.
                if (getChildAt(0).bottom - binding.bottomImageViewContainer.height * 0.5 > (height + scrollY)) {
                    // Visibility is set only when it changes, since this listener runs on every
                    // scroll event.
                    if (binding.downArrowContainer.visibility != View.VISIBLE) {
                        binding.downArrowContainer.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.downArrowContainer.visibility != View.GONE) {
                        binding.downArrowContainer.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun onActivitiesState(newState: Result<String>) {
        when (newState) {
            is Result.Loading -> {
                showLoading()
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                newState.error?.message?.let { showAlert(getString(R.string.ATTENZIONE), it) }
            }
            is Result.Success -> {
                loadingDialog?.dismiss()
                // A non-empty success string is shown as a message; an empty one shows nothing.
                if (newState.data.isNotEmpty()) showAlert(getString(R.string.ATTENZIONE), newState.data)
            }
        }
    }

    private fun onDailyActivities(modelItem: DailyUiItem) {
        // The whole list is replaced, so every row is redrawn.
        dailyAdapter.items = modelItem.activities
        dailyAdapter.notifyDataSetChanged()
    }

    private fun onUpdateActivities(newState: Result<UpdateOptionInfo>) {
        when (newState) {
            is Result.Loading -> {
                showLoading()
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                newState.error?.message?.let { showAlert(getString(R.string.ATTENZIONE), it) }
            }
            is Result.Success -> {
                loadingDialog?.dismiss()
                // An errorCode of 0 counts as success: the host activity returns RESULT_OK to its
                // caller and closes; any other code shows the server message and keeps the screen
                // open.
                if (newState.data.errorCode == 0) {
                    safeGetActivity()?.apply {
                        setResult(AppCompatActivity.RESULT_OK)
                        finish()
                    }
                } else {
                    showAlert(getString(R.string.ATTENZIONE), newState.data.message)
                }
            }
        }
    }

    private fun onWeeklyActivities(modelItem: WeeklyUiItem) {
        weeklyAdapter.items = modelItem.types
        weeklyAdapter.notifyDataSetChanged()
    }

    private fun onDailySlider(item: DailyUiItem.DailyActivities, value: Int, label: TextView) {
        // The label shows the formatted slider value, while the map stores that value converted to
        // minutes.
        label.text = ActivitiesUtils.valueToTextTime(value)

        val timeInMinutes = ActivitiesUtils.dailyValueToMinutes(value)
        viewModel.dietModel.activities[actDay + item.index] = timeInMinutes
    }

    private fun onWeeklySlider(item: WeeklyUiItem.WeeklyActivityType, value: Int, label: TextView) {
        // Unlike the daily slider, the label shows the raw slider value, but the stored value is
        // still converted to minutes.
        label.text = value.toString()

        val timeInMinutes = ActivitiesUtils.weeklyValueToMinutes(value)
        viewModel.dietModel.activities[actVac + item.index] = timeInMinutes
    }

    private fun onWeeklyItemSelected(item: WeeklyUiItem.WeeklyActivityType, value: WeeklyUiItem.WeeklyActivityType.WeeklyTypeActivity) {
        // Stores the ID of the chosen type, not a duration.
        viewModel.dietModel.activities[actMod + item.index] = value.ID
    }

    private fun checkAndContinue() {
        var daysSelected = 0
        var totalDailyMinuteSelected = 0
        // Only actDay keys are counted; the cast throws if any such value is not an Int. With
        // values 0, 30, 45 and 60, three days are counted and the total is 135, so both checks
        // pass.
        for (entry in viewModel.dietModel.activities) {
            if (entry.key.startsWith(actDay)) {
                val minutes = entry.value as Int
                totalDailyMinuteSelected += minutes
                if (minutes > 0) {
                    daysSelected++
                }
            }
        }

        // The count check runs before the total check, so only one alert appears at a time.
        if (daysSelected < MIN_SELECT) {
            showAlert(getString(R.string.ATTENZIONE), getString(R.string.AT_LEAST_THREE_ACTIVITIES))
            return
        }

        if (totalDailyMinuteSelected > MAX_MIN) {
            showAlert(getString(R.string.ATTENZIONE), getString(R.string.TROPPI_MINUTI))
            return
        }

        if (isUpdateActivitiesMode()) {
            // The update is sent only after the user confirms; its outcome arrives in
            // onUpdateActivities.
            showConfirmDialog(getString(R.string.ATTENZIONE), getString(R.string.PROMPT_CONFIRM_MODIFICATION_IN_SEVEN_DAYS)) {
                viewModel.updateDietActivities()
            }
        } else {
            // A null destination from the view model leaves the user on this screen.
            viewModel.nextFromActivitiesFragment()?.let {
                findNavController().navigate(it)
            }
        }
    }

    private fun isUpdateActivitiesMode(): Boolean {
        // This mode decides both which observers are registered and what the next button does.
        return viewModel.updateMode == EditDietModeType.UPDATE_ACTIVITIES
    }

}
