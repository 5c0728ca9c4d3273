/*
 * Collects the user's weight and height on sliders, sends them through the activity-scoped
 * SomatotypeViewModel and reacts to the server reply. The next button reads both slider values and
 * calls updateMeasurements, whose outcome comes back through weightHeightMeasurementsLiveData as
 * Loading, Error or Success. The observer shows or dismisses the loading dialog, shows an alert
 * that goes back on failure, and on success picks the next step from the view model's
 * somatotypeAction.
 */
package cx.grapho.melarossa.ui.somatotype.fragments

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentWeightHeightInsertionBinding
import cx.grapho.melarossa.databinding.LayoutRegWeightHeightTargetBinding
import cx.grapho.melarossa.models.enums.somatotype.SomatotypeAction
import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.ui.registration.base.fragments.RegBaseWeightHeightFragment
import cx.grapho.melarossa.ui.somatotype.activities.SomatotypeActivity
import cx.grapho.melarossa.ui.somatotype.viewmodels.SomatotypeViewModel
import cx.grapho.melarossa.views.extensions.safeGetActivity

class WeightHeightInsertionFragment: RegBaseWeightHeightFragment() {

    // Shared with the hosting SomatotypeActivity
    private val viewModel by viewModels<SomatotypeViewModel>({ activity as SomatotypeActivity }) { viewModelFactory }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWeightHeightInsertionBinding

    /**
     * Hands the included slider container to RegBaseWeightHeightFragment.
     */
    override val slidersLayout: LayoutRegWeightHeightTargetBinding
        get() = binding.weightHeightInputsContainer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWeightHeightInsertionBinding.inflate(inflater, container, false)
        // Binds the included layout's user variable to the view model's item, so the sliders show
        // what that item holds.
        binding.weightHeightInputsContainer.user = viewModel.weightHeightUiItem
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the click listener, so no result from a click can arrive
        // unobserved.
        setupObservers()
        setupView()
    }

    private fun setupView(){
        with(binding){
            with(weightHeightInputsContainer.regTargetWeightLayout) {
                // Hides the target-weight row; only the weight and height sliders are read below.
                this.isVisible = false
            }
            with(weightHeightNextButton){
                setOnClickListener {
                    val weight = with(weightHeightInputsContainer.regWeightSlider) {
                        this.value
                    }
                    val height = with(weightHeightInputsContainer.regHeightSlider) {
                        // Height is truncated to Int, so a slider value of 172.9 is sent as 172,
                        // while weight keeps the slider's Float.
                        this.value.toInt()
                    }
                    viewModel.updateMeasurements(weight, height)
                }
            }
        }
    }

    private fun setupObservers(){
        with(viewModel.weightHeightMeasurementsLiveData){
            observe(viewLifecycleOwner, onUpdateMeasurements)
        }
    }

    private val onUpdateMeasurements = Observer<Result<BaseResponse>> { result ->
        when(result){
            is Result.Error -> {
                loadingDialog?.dismiss()
                // An error without a message only dismisses the dialog, with no alert and no
                // navigation.
                result.error?.message?.let {
                    showAlert(
                        title = getString(R.string.ATTENZIONE),
                        message = it
                    ) { safeGetActivity()?.onBackPressed() }
                }
            }
            is Result.Loading -> {
                showLoading()
            }
            is Result.Success -> {
                loadingDialog?.dismiss()
                result.data.let {
                    // Only errorCode 0 counts as success; any other code shows the server message
                    // and goes back on confirmation.
                    if(it.errorCode == 0){
                        when(viewModel.somatotypeAction){
                            SomatotypeAction.SHOW_SOMATOTYPE -> {
                                findNavController().navigate(WeightHeightInsertionFragmentDirections.goToWaistHip())
                                // Clears the observed value, since LiveData would otherwise replay
                                // this success to a new observer and navigate again when the user
                                // returns here.
                                removeObserver()
                            }
                            SomatotypeAction.SHOW_BMI -> {
                                safeGetActivity()?.run {
                                    // Ends the activity with RESULT_OK so the caller receives the
                                    // result.
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            }
                            else -> {
                                // Any other action is reported through an alert even though the
                                // request succeeded.
                                val title = getString(R.string.ATTENZIONE)
                                showAlert(
                                    title = title,
                                    message = it.message
                                ) { safeGetActivity()?.onBackPressed() }
                            }
                        }
                    } else {
                        val title = getString(R.string.ATTENZIONE)
                        showAlert(
                            title = title,
                            message = it.message
                        ) { safeGetActivity()?.onBackPressed() }
                    }
                }
            }
        }
    }

    private fun removeObserver() {
        with(viewModel.weightHeightMeasurementsLiveData) {
            removeObservers(viewLifecycleOwner)
            // The value is cleared only after observers are removed, so the non-null observer
            // never receives null.
            value = null
        }
    }

}
