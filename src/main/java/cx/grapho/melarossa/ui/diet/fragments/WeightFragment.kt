/*
 * Shows the user's weight history as a scrollable histogram, together with the last weigh-in and a
 * button for recording a new one. Once the view exists, the fragment asks DietViewModel to load
 * the data, then observes the resulting Result to show the loading dialog, an error alert, or the
 * filled-in content. Tapping the button opens WeightCheckActivity with the last weight check from
 * the latest successful result. Coming back from that screen with request code 580 triggers a
 * fresh load, and the observer redraws the screen.
 */
package cx.grapho.melarossa.ui.diet.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentWeightBinding
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.diet.activities.WeightCheckActivity
import cx.grapho.melarossa.ui.diet.adapters.HistogramAdapter
import cx.grapho.melarossa.ui.diet.uiitems.WeightCheckExtraUiItem
import cx.grapho.melarossa.ui.diet.uiitems.WeightCheckUiItem
import cx.grapho.melarossa.ui.diet.viewmodels.DietViewModel
import cx.grapho.melarossa.views.extensions.safeGetActivity

class WeightFragment : InjectionFragment() {

    private lateinit var binding: FragmentWeightBinding
    private val viewModel by viewModels<DietViewModel> { viewModelFactory }
    /**
     * Created empty on first use and then reused for the fragment's lifetime. setupHistogram swaps
     * in its items each time a successful result arrives.
     */
    private val histogramAdapter by lazy { HistogramAdapter(emptyList()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWeightBinding.inflate(inflater, container, false)

        setupView()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so a recreated view requests fresh data instead of
        // keeping what it showed before.
        viewModel.getWeightHistogramInfo()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and never touch
        // a stale binding.
        viewModel.onWeightHistogramInfo().observe(viewLifecycleOwner) { onWeightHistogramInfo(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reload the histogram after returning from the weight check screen
        if (requestCode == 580) {
            viewModel.getWeightHistogramInfo()
        }
    }

    private fun setupView() {
        binding.dietHeaderContainer.dietTitleTextView.text = getText(R.string.PESO)
        binding.histogramRecyclerView.adapter = histogramAdapter
        binding.doCheckWeightButton.setOnClickListener {
            // Reads whatever value the stream holds at click time. If that is Loading or Error
            // rather than Success, the cast gives null and the tap does nothing.
            val weightCheckPageUiItem = (viewModel.onWeightHistogramInfo().value as? Result.Success)?.data
            weightCheckPageUiItem?.let {
                val weightCheckContent = it.weightCheckContent
                startActivityForResult(
                    Intent(safeGetActivity(), WeightCheckActivity::class.java).apply {
                        // Only the last weight check is passed to the next screen, wrapped in
                        // WeightCheckExtraUiItem under this extra key.
                        putExtra("weight_check_extra_ui_item", WeightCheckExtraUiItem(weightCheckContent.lastWeightCheck))
                    },
                    580
                )
            }
        }
    }

    private fun onWeightHistogramInfo(result: Result<WeightCheckUiItem>) {
        when(result) {
            is Result.Error -> {
                loadingDialog?.dismiss()
                // The alert appears only when the error carries a message; otherwise the dialog is
                // just closed.
                result.error?.message?.let { showAlert(getString(R.string.ATTENZIONE), it) }
            }
            is Result.Loading -> showLoading()
            is Result.Success -> {
                loadingDialog?.dismiss()
                setupWeightCheckContentView(result.data.weightCheckContent)
                setupHistogram(result.data.histogram)
            }
        }

    }

    private fun setupWeightCheckContentView(weightCheckContent: WeightCheckUiItem.WeightCheckContentUiItem) {
        binding.doCheckWeightButton.apply {
            text = weightCheckContent.buttonText
            backgroundTintList = weightCheckContent.buttonBackgroundTint
            isEnabled = weightCheckContent.isButtonEnabled
            // Made visible only here, once the first successful content arrives.
            visibility = View.VISIBLE
        }

        binding.lastCheckDateTextView.text = weightCheckContent.lastWeightCheckDateText
        binding.lastCheckWeightTextView.text = weightCheckContent.lastWeightCheckWeightText
    }

    private fun setupHistogram(histogram: List<WeightCheckUiItem.HistogramUiItem>) {
        histogramAdapter.items = histogram
        // The whole list is replaced, so a full refresh is signalled rather than item-level
        // changes.
        histogramAdapter.notifyDataSetChanged()
        // Jumps to the newest bar at the end of the list. For example, with 12 entries it scrolls
        // to position 11.
        binding.histogramRecyclerView.scrollToPosition(histogram.size - 1)
    }

}
