/*
 * Calculates the calories in a chosen amount of one food. The user opens search through the name
 * field and then spins a number picker of amounts to see the resulting kilocalories. The selected
 * food lives in the shared CalorieCounterViewModel. setupView wires the listeners and the picker
 * each time the view is created. loadView copies the current selection into the header and sets
 * whether the result is visible. calculateValue turns a picker index into grams and then into
 * kcal.
 */
package cx.grapho.melarossa.ui.caloriecounter.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController

import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.FragmentCalorieCounterBinding
import cx.grapho.melarossa.models.enums.caloriecounter.CalorieCounterType
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.caloriecounter.viewmodels.CalorieCounterViewModel
import cx.grapho.melarossa.views.extensions.setDividerHeight

class FoodCalorieFragment : InjectionFragment() {
    private lateinit var binding: FragmentCalorieCounterBinding
    /**
     * Scoped to the activity, so the selection outlasts this fragment's view and can be shared
     * with other fragments of that activity.
     */
    private val viewModel: CalorieCounterViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCalorieCounterBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    private fun setupView() {
        binding.data = viewModel.foodsUiItem

        binding.calorieCounterSearchNameText.setOnClickListener {
            // Pairs the search container with the shared-element name "searchView" for the
            // transition.
            val extras = FragmentNavigatorExtras(binding.calorieCounterSearchContainer to "searchView")
            findNavController().navigate(ActivityCalorieFragmentDirections.goToSearch(type = CalorieCounterType.FOOD_CALORIE_COUNTER), extras)
        }
        binding.calorieCounterSearchClearImage.setOnClickListener {
            // Drops the selection, then loadView re-enables the name field and hides the clear
            // icon and the result.
            viewModel.setSelectedFood(null)
            loadView()
        }

        val foodWheel = binding.calorieCounterPicker
        val foodData = viewModel.getFoodWheelData()

        // This evaluates to 0, so picker indices start at zero and line up with the positions in
        // foodData.
        foodWheel.minValue = GRAMMI_MIN - GRAMMI_STEPS
        foodWheel.maxValue = foodData.size - 1
        foodWheel.displayedValues = foodData
        foodWheel.setOnValueChangedListener { _, _, newVal ->
            calculateValue(newVal)
        }
        // selectionDividerHeight is available from API 29; older versions use the setDividerHeight
        // extension.
        if(Build.VERSION.SDK_INT>=29)
            foodWheel.selectionDividerHeight = 0
        else
            foodWheel.setDividerHeight(0)

        loadView()
        // Starts at index 1, which calculateValue maps to 20 g.
        foodWheel.value = 1
        calculateValue(1)
    }

    private fun loadView() {
        viewModel.getSelectedFood().let {
            // The name field is clickable only while no food is chosen, so a new search needs the
            // clear button first.
            binding.calorieCounterSearchNameText.isEnabled = it == null
            binding.calorieCounterSearchNameText.text = it?.name?:getString(R.string.INSERISCI_NOME)
            binding.calorieCounterSearchClearImage.visibility = if(it==null) View.INVISIBLE else View.VISIBLE
            binding.calorieCounterResultContainer.visibility = if(it==null) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun calculateValue(newVal:Int) {
        // With no food selected, every amount gives 0 kcal.
        val kcal = viewModel.getSelectedFood()?.kcal?.toDouble()?:0.0
        // Picker index to grams: GRAMMI_MIN plus GRAMMI_STEPS per step
        val grammi = (GRAMMI_STEPS*newVal + GRAMMI_MIN).toDouble()
        // kcal is treated as per 100 g. For example, index 1 gives 20 g, and with a 250 kcal food
        // that is 0.2 × 250 = 50, shown as "50" above "kcal".
        binding.calorieCounterValueText.text = "%.0f\nkcal".format(grammi/100.0 * kcal)
    }

    companion object {
        private const val GRAMMI_MIN = 10
        private const val GRAMMI_STEPS = 10
    }
}
