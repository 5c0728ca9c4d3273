/*
 * Shows a pager of weekly diet pages and keeps its previous and next arrows in step with the
 * current page. Loading starts in onViewCreated, and the observer attached in onActivityCreated
 * (which runs after view creation) sends each Result to onDietWeekly. Loading shows a loading
 * dialog, Success swaps the adapter's list, and Error shows an alert. Page changes and arrow
 * clicks move the pager, and checkArrowVisibility then shows or hides the arrows.
 */
package cx.grapho.melarossa.ui.diet.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentDietWeeklyBinding
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.diet.adapters.DietWeeklyPagerAdapter
import cx.grapho.melarossa.ui.diet.uiitems.DietWeeklyUiItem
import cx.grapho.melarossa.ui.diet.viewmodels.DietViewModel

class DietWeeklyFragment : InjectionFragment() {

    /**
     * Scoped to this fragment and built with the viewModelFactory that InjectionFragment supplies.
     */
    private val viewModel by viewModels<DietViewModel> {
        viewModelFactory
    }

    /**
     * Starts with an empty list so the pager can be wired in setupView before any data exists;
     * onDietWeekly later replaces its items.
     */
    private val dietWeeklyPagerAdapter by lazy {
        DietWeeklyPagerAdapter(this, arrayListOf())
    }

    private lateinit var binding: FragmentDietWeeklyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must be assigned before setupView, which reads every view through binding.
        binding = FragmentDietWeeklyBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadDietWeekly()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.onDietWeekly().observe(viewLifecycleOwner) {
            onDietWeekly(it)
        }
    }

    private fun setupView() {
        binding.dietWeeklyBackButton.setOnClickListener {
            activity?.finish()
        }

        binding.dietWeeklyPager.apply {
            adapter = dietWeeklyPagerAdapter
            setCurrentItem(0, false)

            // Arrow visibility is recomputed only here, whenever ViewPager2 reports a newly
            // selected page.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    checkArrowVisibility()
                }
            })
        }

        // Steps one page back with animation; checkArrowVisibility hides this arrow on the first
        // page.
        binding.leftArrowImageView.setOnClickListener {
            binding.dietWeeklyPager.apply {
                setCurrentItem(currentItem - 1, true)
            }
        }

        binding.rightArrowImageView.setOnClickListener {
            binding.dietWeeklyPager.apply {
                setCurrentItem(currentItem + 1, true)
            }
        }
    }

    private fun checkArrowVisibility() {
        // With 3 weeks the limit is 2, so page 0 hides the left arrow and page 2 hides the right
        // one. With no items the limit is -1, so both arrows are hidden.
        val limit = dietWeeklyPagerAdapter.items.size - 1
        val position = binding.dietWeeklyPager.currentItem

        binding.leftArrowImageView.visibility = if (position > 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        binding.rightArrowImageView.visibility = if (position < limit) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    private fun onDietWeekly(result: Result<List<DietWeeklyUiItem>>) {
        when (result) {
            is Result.Loading -> {
                showLoading()
            }
            is Result.Success -> {
                loadingDialog?.dismiss()
                // The whole list is replaced and the adapter is told everything changed, so all
                // pages are rebuilt.
                dietWeeklyPagerAdapter.items = result.data
                dietWeeklyPagerAdapter.notifyDataSetChanged()
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                // An error with no message only closes the dialog and shows no alert.
                result.error?.message?.let {
                    showAlert(getString(R.string.ATTENZIONE), it)
                }
            }
        }
    }
}
