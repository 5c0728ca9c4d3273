/*
 * Shows an activity calorie calculator: the user picks an activity through a search screen and a
 * minutes wheel, and the result is minutes times the activity's fact, shown as kcal. The selected
 * activity lives in the activity-scoped CalorieCounterViewModel, so it is shared with the search
 * screen. setupView wires the views once, loadView switches the search field between its empty and
 * filled states, and calculateValue refreshes the result text.
 */
package cx.grapho.melarossa.ui.caloriecounter.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.FragmentCalorieCounterBinding
import cx.grapho.melarossa.models.enums.caloriecounter.CalorieCounterType
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.caloriecounter.viewmodels.CalorieCounterViewModel
import cx.grapho.melarossa.views.extensions.setDividerHeight

class ActivityCalorieFragment : InjectionFragment() {

    companion object {
        /**
         * Wheel index i maps to MINUTES_MIN + i * MINUTES_STEPS minutes, so index 3 gives 60.
         */
        private const val MINUTES_MIN = 15
        private const val MINUTES_STEPS = 15
    }

    private lateinit var binding: FragmentCalorieCounterBinding

    private val viewModel by activityViewModels<CalorieCounterViewModel> { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCalorieCounterBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    private fun setupView() {
        binding.setData(viewModel.activitiesUiItem)
        binding.calorieCounterSearchNameText.setOnClickListener {
            // The shared-element pair lets the search container animate into the search screen's
            // view with the same transition name.
            val extras: Navigator.Extras = FragmentNavigatorExtras(
                binding.calorieCounterSearchContainer to "searchView"
            )
            findNavController().navigate(
                ActivityCalorieFragmentDirections.goToSearch(CalorieCounterType.ACTIVITY_CALORIE_COUNTER),
                extras
            )
        }
        binding.calorieCounterSearchClearImage.setOnClickListener {
            viewModel.setSelectedActivity(null)
            loadView()
        }
        binding.calorieCounterPicker.apply {
            val wheelData = viewModel.getActivityWheelData()
            minValue = 0
            maxValue = wheelData.size - 1
            displayedValues = wheelData
            setOnValueChangedListener { _ , _, newVal ->
                calculateValue(newVal)
            }
            // NumberPicker has selectionDividerHeight only from API 29; older versions go through
            // the setDividerHeight extension.
            if (Build.VERSION.SDK_INT >= 29) {
                selectionDividerHeight = 0
            } else {
                setDividerHeight(0)
            }
        }
        loadView()
        // Index 1 is 30 minutes, and the result is computed by hand because setting value in code
        // does not fire the change listener.
        binding.calorieCounterPicker.value = 1
        calculateValue(1)
    }

    private fun loadView() {
        val activity = viewModel.getSelectedActivity()
        binding.calorieCounterSearchNameText.isEnabled = activity == null
        binding.calorieCounterSearchNameText.text = activity?.name
            ?: getString(R.string.INSERISCI_NOME)
        binding.calorieCounterSearchClearImage.visibility =
            if (activity != null) View.VISIBLE else View.INVISIBLE
        binding.calorieCounterResultContainer.visibility =
            if (activity == null) View.INVISIBLE else View.VISIBLE
    }

    private fun calculateValue(newVal: Int) {
        val minutes = MINUTES_MIN + newVal * MINUTES_STEPS
        val activity = viewModel.getSelectedActivity()
        // With no activity selected, fact is 0.0 and the text reads 0 kcal; a fact of 5.0 at 30
        // minutes gives 150.
        val fact = activity?.fact ?: 0.0
        binding.calorieCounterValueText.text = "%.0f\nkcal".format(minutes*fact)
    }
}
