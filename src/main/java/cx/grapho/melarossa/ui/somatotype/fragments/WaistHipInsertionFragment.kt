/*
 * Lets the user set waist and hip measurements with two sliders and plus/minus buttons, then
 * submits them through a view model shared with the hosting activity. The submit result comes back
 * on that view model's LiveData: Loading shows a dialog, a Success with error code 0 moves on to
 * the somatotype screen, and a failure shows an alert that closes the screen when confirmed.
 * onCreateView fills the inputs from the view model, and onViewCreated registers the observer
 * before the click listeners.
 */
package cx.grapho.melarossa.ui.somatotype.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentWaistHipInsertionBinding
import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.somatotype.activities.SomatotypeActivity
import cx.grapho.melarossa.ui.somatotype.viewmodels.SomatotypeViewModel
import cx.grapho.melarossa.views.extensions.safeGetActivity

class WaistHipInsertionFragment : InjectionFragment() {

    /**
     * The view model is scoped to the hosting activity, so its state outlives this fragment; the
     * cast throws if another activity hosts the fragment.
     */
    private val viewModel: SomatotypeViewModel by viewModels({
        activity as SomatotypeActivity
    }, factoryProducer = { viewModelFactory })

    /**
     * LiveData hands its latest value to each new observer, so without this a Success left from an
     * earlier visit would navigate away at once.
     */
    private var staleResult: Result<BaseResponse>? = null

    private val onUpdateMeasurements = Observer<Result<BaseResponse>> { result ->
        if (result === staleResult) return@Observer
        when (result) {
            is Result.Success<BaseResponse> -> {
                loadingDialog?.dismiss()
                // Error code 0 means accepted; any other code shows the server's message.
                if (result.data.errorCode == 0) {
                    findNavController().navigate(
                        WaistHipInsertionFragmentDirections.goToSomatotype()
                    )
                } else {
                    showAlert(
                        title = getString(R.string.ATTENZIONE),
                        message = result.data.message
                    ) {
                        safeGetActivity()?.onBackPressed()
                    }
                }
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                // If there is no error or it has no message, the dialog is dismissed and no alert
                // is shown.
                result.error?.message?.let {
                    showAlert(
                        title = getString(R.string.ATTENZIONE),
                        message = it
                    ) {
                        safeGetActivity()?.onBackPressed()
                    }
                }
            }
            is Result.Loading -> showLoading()
        }
    }

    private lateinit var binding: FragmentWaistHipInsertionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWaistHipInsertionBinding.inflate(
            inflater,
            container,
            false
        )

        binding.waistHipInputsContainer.apply {
            // The qualifier makes the name resolve to the fragment's view model inside the apply
            // receiver.
            setData(this@WaistHipInsertionFragment.viewModel.waistHipUiItem)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupView()
    }

    private fun setupView() {
        binding.waistHipInputsContainer.apply {
            decrementWaistButtonImageView.setOnClickListener {
                // The waist stays within 40 to 130, so at 40 a tap gives 39, which is clamped back
                // to 40.
                waistSlider.value = decrementValues(
                    1f,
                    waistSlider.value,
                    40f
                )
            }
            incrementWaistButtonImageView.setOnClickListener {
                waistSlider.value = incrementValues(
                    1f,
                    waistSlider.value,
                    130f
                )
            }
            // The label shows the slider value truncated to an integer.
            waistSlider.addOnChangeListener { _, value, _ ->
                waistValueTextView.text = value.toInt().toString()
            }

            decrementHipButtonImageView.setOnClickListener {
                // The hip stays within 70 to 200.
                hipSlider.value = decrementValues(1f, hipSlider.value, 70f)
            }
            incrementHipButtonImageView.setOnClickListener {
                hipSlider.value = incrementValues(1f, hipSlider.value, 200f)
            }
            hipSlider.addOnChangeListener { _, value, _ ->
                hipValueTextView.text = value.toInt().toString()
            }

            binding.waistHipNextButton.setOnClickListener {
                // The values are truncated to Int, and the outcome arrives through
                // onUpdateMeasurements.
                viewModel.updateMeasurements(
                    lastWaist = waistSlider.value.toInt(),
                    lastHip = hipSlider.value.toInt()
                )
            }
        }

    }

    private fun setupObservers() {
        // Only a Success is recorded, so a held Loading or Error is still delivered.
        staleResult = viewModel.waistHipMeasurementsLiveData.value?.takeIf { it is Result.Success }
        viewModel.waistHipMeasurementsLiveData.observe(viewLifecycleOwner, onUpdateMeasurements)
    }

    private fun decrementValues(dec: Float, value: Float, min: Float): Float {
        // The value is clamped to min, for example 40.5 − 1 = 39.5 < 40, giving 40.
        return if (value - dec < min) min else value - dec
    }

    private fun incrementValues(inc: Float, value: Float, max: Float): Float {
        // The value is clamped to max, for example 129.5 + 1 = 130.5 > 130, giving 130.
        return if (value + inc > max) max else value + inc
    }
}
