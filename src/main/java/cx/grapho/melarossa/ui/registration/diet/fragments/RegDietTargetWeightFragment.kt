/*
 * Shows the weight, height and target-weight sliders of diet registration, along with an estimated
 * date for reaching the target. The view model comes from the host activity, so its dietModel is
 * shared across steps. The sliders are filled from dietModel on view creation and whenever the
 * user LiveData emits. They are written back to it on Next. Each weight change recomputes the
 * estimate and shows it as styled text.
 */
package cx.grapho.melarossa.ui.registration.diet.fragments

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.FragmentRegDietTargetWeightBinding
import cx.grapho.melarossa.databinding.LayoutRegWeightHeightTargetBinding
import cx.grapho.melarossa.ui.registration.base.activities.BaseRegistrationActivity
import cx.grapho.melarossa.ui.registration.base.fragments.RegBaseWeightHeightFragment
import cx.grapho.melarossa.ui.registration.base.viewmodels.BaseRegistrationViewModel
import cx.grapho.melarossa.ui.registration.user.uiitems.UserRegUiItem
import cx.grapho.melarossa.utils.date.getDaysBetween
import cx.grapho.melarossa.views.extensions.safeGetActivity
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

class RegDietTargetWeightFragment : RegBaseWeightHeightFragment() {

    private lateinit var binding: FragmentRegDietTargetWeightBinding

    /**
     * Resolved lazily on first use from the host activity. The cast throws if the fragment is
     * hosted by any activity that is not a BaseRegistrationActivity.
     */
    private val viewModel: BaseRegistrationViewModel by lazy {
        (safeGetActivity() as BaseRegistrationActivity).viewModel
    }

    /**
     * Points every slider read in this class at the included layout, so it is valid only after
     * onCreateView.
     */
    override val slidersLayout: LayoutRegWeightHeightTargetBinding
        get() = binding.regDietTargetInputsContainer

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRegDietTargetWeightBinding.inflate(inflater, container, false)

        binding.regDietTargetInputsContainer.setUser(viewModel.dietModel)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        viewModel.getUser()
    }

    override fun onWeightChange() {
        setupTargetInfoDate()
    }

    //region Private
    private fun setupView() {
        val information = getString(R.string.INFORMATION_TARGET_WEIGHT)
        setupInfoApple(true, "", information)

        binding.regDietTargetNextButton.setOnClickListener {
            // Equal current and target weights are rejected: the alert is shown and nothing is
            // saved or navigated.
            if (slidersLayout.regWeightSlider.value == slidersLayout.regTargetWeightSlider.value) {
                showAlert(
                    getString(R.string.ATTENZIONE),
                    getString(R.string.OBBIETTIVO_PESO_NON_VALIDO)
                )
                return@setOnClickListener
            }

            viewModel.dietModel.apply {
                weight = slidersLayout.regWeightSlider.value
                // Height is stored as an Int, so a slider value of 170.6 becomes 170.
                height = slidersLayout.regHeightSlider.value.toInt()
                targetWeight = slidersLayout.regTargetWeightSlider.value
            }

            // Navigation happens only when the view model returns a destination; a null result
            // leaves the user on this screen.
            viewModel.nextFromTargetFragment()?.let { directions ->
                findNavController().navigate(directions)
            }
        }
    }

    private fun setupTargetInfoDate() {
        val dateInfo = getTargetWeightInfoDate()

        // Day count between the estimated date and now; it only decides which text variant is
        // shown.
        val diff = dateInfo.time.getDaysBetween(
            Calendar.getInstance().time
        )

        val currentDay = dateInfo[Calendar.DAY_OF_MONTH]
        val monthDisplayName = dateInfo.getDisplayName(
            Calendar.MONTH, Calendar.LONG, Locale.getDefault()
        )
        val currentYear = dateInfo[Calendar.YEAR]

        val span1 = TextAppearanceSpan(
            safeGetActivity(), R.style.Melarossa_Text_Content2_Dp
        )

        val span2 = TextAppearanceSpan(
            safeGetActivity(), R.style.Melarossa_Text_Content2_SemiBold_Dp
        )

        var ss: SpannableString

        // Styles the whole text as regular, then the last stringBold.length characters as
        // semibold. That tail is the date appended after the newline, for example the final 7
        // characters for "5 March".
        fun applyStyle(ss: SpannableString, stringBold: String) {
            ss.apply {
                setSpan(span1, 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(span2, length - stringBold.length, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        // Estimates more than 365 days away add the year after the month; nearer ones show only
        // the day and month name.
        if (diff > 365) {
            val stringBold = "$currentDay $monthDisplayName, $currentYear"
            ss =
                SpannableString(getString(R.string.EXPECTED_WEIGHT_INFO_DIFFERENT_YEAR) + "\n$stringBold").apply { applyStyle(this, stringBold) }
        } else {
            val stringBold = "$currentDay $monthDisplayName"
            ss =
                SpannableString(getString(R.string.EXPECTED_WEIGHT_INFO) + "\n$stringBold").apply { applyStyle(this, stringBold) }
        }

        binding.regDietTargetInfoTextView.text = ss
    }

    private fun getTargetWeightInfoDate(): Calendar {
        // Truncated to Int and then added as days. For example, weight 80.0 and target 74.5 give
        // 5.5 * 7 = 38.5, so 38 days. Because of abs, gaining or losing the same amount gives the
        // same date.
        val targetWeeks: Int = ((
                abs(slidersLayout.regWeightSlider.value - slidersLayout.regTargetWeightSlider.value)
                ) * 7).toInt()
        val targetDate: Calendar = Calendar.getInstance()
        targetDate.add(Calendar.DAY_OF_YEAR, targetWeeks)
        return targetDate
    }

    private fun setupObservers() {
        viewModel.onUser().observe(viewLifecycleOwner, userObserver)
    }
    //endregion

    // region Observers
    private val userObserver = Observer<UserRegUiItem?> {
        binding.regDietTargetInputsContainer.setUser(viewModel.dietModel)
    }
    // endregion
}
