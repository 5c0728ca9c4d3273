/*
 * Shows an evaluation fetched by ImcViewModel: once the view exists, it observes the view model's
 * LiveData and then asks for the evaluation. Each emitted Result drives the screen: Loading opens
 * the loading dialog, Success either fills the bound views or, on a nonzero error code, shows the
 * server message, and Error shows the exception message. Both alerts go back when acknowledged.
 */
package cx.grapho.melarossa.ui.imc.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentImcEvaluationBinding
import cx.grapho.melarossa.models.responses.imc.ImcEvaluationInfo
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.imc.viewmodels.ImcViewModel
import cx.grapho.melarossa.views.extensions.safeGetActivity

class ImcEvaluationFragment : InjectionFragment() {

    private lateinit var binding: FragmentImcEvaluationBinding
    private val viewModel: ImcViewModel by viewModels { viewModelFactory }

    // ---------------------------------------------------------------------------------
    // Override functions
    // ---------------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentImcEvaluationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops the callbacks once the view is destroyed.
        viewModel.onImcEvaluation().observe(viewLifecycleOwner, this::onImcEvaluation)

        viewModel.getImcEvaluation()

    }

    // ---------------------------------------------------------------------------------
    // Data functions
    // ---------------------------------------------------------------------------------

    private fun loadData(data: ImcEvaluationInfo.Data) {
        binding.imcEvaluationBmiView.text = data.bmi.toString()
        binding.imcCommentTextView.text = data.comment
        // Color.parseColor expects a form such as #RRGGBB and throws IllegalArgumentException for
        // an unrecognised string.
        binding.imcEvaluationImageView.setColorFilter(Color.parseColor(data.color))
    }

    // ---------------------------------------------------------------------------------
    // Callbacks
    // ---------------------------------------------------------------------------------

    fun onImcEvaluation(result: Result<ImcEvaluationInfo>) {
        when (result) {
            is Result.Loading -> {
                showLoading()
            }
            is Result.Success -> {
                loadingDialog?.dismiss()
                val info = result.data
                // An errorCode of 0 is treated as success; any other value shows the response
                // message and leaves the screen on dismiss.
                if (info.errorCode == 0) {
                    loadData(info.data)
                } else {
                    showAlert(getString(R.string.ATTENZIONE), info.message, {
                        safeGetActivity()?.onBackPressed()
                    } )
                }
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                // When the error or its message is null, the dialog is only dismissed and no alert
                // appears.
                result.error?.message?.let {
                    showAlert(getString(R.string.ATTENZIONE), it, {
                        safeGetActivity()?.onBackPressed()
                    } )
                }
            }
        }
    }

}
