/*
 * Lets the user pick a weight with a slider and plus/minus buttons, sends it to the diet view
 * model, and shows the server's reply. The item passed in the activity intent is bound to the
 * layout and holds the running weight that slider moves are measured against. Confirming calls
 * checkWeight, and the LiveData observed in onActivityCreated drives the loading dialog, the
 * alerts or the saved view. The back button finishes the activity, and it sets
 * WEIGHT_CHECK_RESULT_CODE first only after a successful save.
 */
package cx.grapho.melarossa.ui.diet.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import com.google.android.material.slider.Slider
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentWeightCheckBinding
import cx.grapho.melarossa.models.responses.diet.SaveWeightCheckInfo
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.diet.uiitems.WeightCheckExtraUiItem
import cx.grapho.melarossa.ui.diet.viewmodels.DietViewModel
import cx.grapho.melarossa.utils.date.getCurrentDay
import cx.grapho.melarossa.utils.date.parseAndFormatDate
import cx.grapho.melarossa.utils.device.DeviceUtils
import cx.grapho.melarossa.utils.math.clear
import cx.grapho.melarossa.views.extensions.safeGetActivity
import java.text.DecimalFormat

class WeightCheckFragment : InjectionFragment() {

    companion object {
        const val WEIGHT_CHECK_EXTRA_UI_ITEM = "weight_check_extra_ui_item"
        /**
         * Set as the activity result only when a save succeeded, so the caller can tell the weight
         * changed.
         */
        const val WEIGHT_CHECK_RESULT_CODE = 580

        const val GREEN_EVAL_COLOR = "green"
        const val RED_EVAL_COLOR = "red"
    }

    private lateinit var binding: FragmentWeightCheckBinding

    private val viewModel: DietViewModel by viewModels { viewModelFactory }
    /**
     * Read from the intent in onCreate; its weight is overwritten on every slider change and is
     * the baseline for the next user move.
     */
    private var extraUiItem: WeightCheckExtraUiItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast means the hosting activity's intent must carry this extra before
        // onCreateView binds it.
        extraUiItem = this.safeGetActivity()?.intent?.getSerializableExtra(
            WEIGHT_CHECK_EXTRA_UI_ITEM
        ) as WeightCheckExtraUiItem
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWeightCheckBinding.inflate(inflater, container, false)
        binding.setData(extraUiItem)
        setupView()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observed with the view's lifecycle so updates stop when the view is destroyed.
        viewModel.onWeightCheck().observe(viewLifecycleOwner) {
            onWeightCheck(it)
        }
    }

    private fun setupView() {
        // Before any save, going back finishes without setting a result.
        setupOnBackButton(false)
        binding.weightCheckActionContainer.visibility = View.VISIBLE
        binding.weightCheckInfoContainer.visibility = View.INVISIBLE

        // Every change, whether by the user or by code, rewrites the label with one decimal, e.g.
        // "72.5 kg".
        binding.weightCheckSlider.addOnChangeListener { slider, value, fromUser ->
            val updatedValue = getSliderValue(slider, value, fromUser)
            binding.kgCheckTextView.text = "${DecimalFormat("0.0").format(updatedValue)} kg"
        }

        binding.weightCheckDecreaseImageView.setOnClickListener {
            binding.weightCheckSlider.value = decrementValues(
                WeightCheckExtraUiItem.weightCheckButtonStep,
                binding.weightCheckSlider.value,
                WeightCheckExtraUiItem.weightCheckMin
            )
        }

        binding.weightCheckIncreaseImageView.setOnClickListener {
            binding.weightCheckSlider.value = incrementValues(
                WeightCheckExtraUiItem.weightCheckButtonStep,
                binding.weightCheckSlider.value,
                WeightCheckExtraUiItem.weightCheckMax
            )
        }

        binding.weightCheckConfirmButton.setOnClickListener {
            onConfirmClick()
        }
        binding.dateCheckTextView.text = getCurrentDay("dd MMMM").lowercase(DeviceUtils.defaultLocale)
    }

    private fun setupOnBackButton(weightChanged: Boolean) {
        // Each call replaces the previous listener, so the flag from the latest call decides what
        // back does.
        binding.weightCheckBackButton.setOnClickListener {
            if (weightChanged) {
                activity?.setResult(WEIGHT_CHECK_RESULT_CODE)
            }
            activity?.finish()
        }
    }

    // A value moved by the user is adjusted relative to the stored weight and kept within 30..160.
    @VisibleForTesting
    fun getSliderValue(slider: Slider, value: Float, fromUser: Boolean): Float {
        var newValue = value
        // With no item the baseline is 0, so every user move is treated as upward.
        val initialValue = extraUiItem?.weight ?: 0f
        if (fromUser) {
            if (newValue > initialValue) {
                // Ignoring what clear does to the digits, value + (0.5 - (value - initial)) equals
                // initial + 0.5, so a drag from 70.0 to 70.3 lands on 70.5; the downward branch
                // likewise lands on initial - 0.5.
                newValue += getDifference(newValue, initialValue)
            } else if (newValue < initialValue) {
                newValue -= getDifference(initialValue, newValue)
            }
            newValue = if (newValue < WeightCheckExtraUiItem.weightCheckMin) {
                WeightCheckExtraUiItem.weightCheckMin
            } else if (newValue > WeightCheckExtraUiItem.weightCheckMax) {
                WeightCheckExtraUiItem.weightCheckMax
            } else {
                newValue
            }
            // Setting the slider re-enters the change listener with fromUser false, and that call
            // only stores and shows the value.
            slider.value = newValue
        }
        // Stored on every call, so the next drag is measured from here rather than from the
        // original weight.
        extraUiItem?.weight = newValue
        return newValue
    }

    private fun getDifference(biggerValue: Float, smallerValue: Float): Float {
        return clear(
            0.5f - (clear(
                biggerValue,
                1
            ) - clear(smallerValue, 1)), 1
        )
    }

    @VisibleForTesting
    fun decrementValues(dec: Float, value: Float, min: Float): Float {
        var newValue = value
        newValue -= dec
        // Below the floor the minimum is returned without passing through clear: value 30.3, dec
        // 0.5 and min 30 give 29.8, so 30 is returned.
        if (newValue < min) return min
        return clear(newValue, 1)
    }

    @VisibleForTesting
    fun incrementValues(inc: Float, value: Float, max: Float): Float {
        var newValue = value
        newValue += inc
        // Past the ceiling the maximum is returned as is, also skipping clear.
        if (newValue > max) return max
        return clear(newValue, 1)
    }

    private fun onWeightCheckSaved(body: SaveWeightCheckInfo) {
        val messageData = body.data
        // From now on, going back reports the change to the caller.
        setupOnBackButton(true)
        binding.weightCheckActionContainer.visibility = View.INVISIBLE
        binding.weightCheckInfoContainer.visibility = View.VISIBLE
        binding.weightCheckInfoTextView.text = messageData.message
        binding.weightCheckDateTextView.text =
            String.format(
                getString(R.string.NEXT_CHECK),
                parseAndFormatDate(messageData.nextWeightCheckDate)
            )

        // eval is read only when reachedTarget is not true; reaching the target or a positive eval
        // hides the next-check date and plays the animation.
        if (messageData.reachedTarget == true || messageData.eval!! > 0) {
            binding.weightCheckDateTextView.visibility = View.GONE
            binding.weightCheckAnimation.playAnimation()
        }
    }

    private fun onWeightCheck(result: Result<SaveWeightCheckInfo>) {
        when (result) {
            is Result.Loading -> {
                showLoading()
            }
            is Result.Success -> {
                loadingDialog?.dismiss()
                val data = result.data
                // An errorCode of 0 marks a saved check; any other code keeps back result-free and
                // shows the server message in an alert.
                if (data.errorCode == 0) {
                    onWeightCheckSaved(data)
                } else {
                    setupOnBackButton(false)
                    showAlert(getString(R.string.ATTENZIONE), data.message)
                }
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                // An error without a message only dismisses the loading dialog.
                result.error?.message?.let { message ->
                    showAlert(getString(R.string.ATTENZIONE), message)
                }
            }
        }
    }

    private fun onConfirmClick() {
        val weight = binding.weightCheckSlider.value
        // The reply arrives through the observer set in onActivityCreated, not here.
        viewModel.checkWeight(weight)
    }
}
