/*
 * Displays a list of nutrition entries fetched through NutritionalListViewModel and lets the user
 * open details. The view model's result stream is observed on the view lifecycle. Loading shows a
 * dialog. A Success with errorCode 0 fills the adapter and wires the view-more button. Other
 * outcomes show an alert whose callback presses back. Tapping a row opens InfoActivity with the
 * item's name and description, and the view-more button navigates to NutritionalDescFragment with
 * the evaluation text.
 */
package cx.grapho.melarossa.ui.nutritionallist.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentNutritionalListBinding
import cx.grapho.melarossa.models.responses.diet.NutritionalListInfo
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.common.activities.InfoActivity
import cx.grapho.melarossa.ui.common.uiitems.InfoUiItem
import cx.grapho.melarossa.ui.nutritionallist.adapters.NutritionListAdapter
import cx.grapho.melarossa.ui.nutritionallist.viewmodels.NutritionalListViewModel
import cx.grapho.melarossa.views.extensions.safeGetActivity

class NutritionalListFragment : InjectionFragment() {

    private lateinit var binding: FragmentNutritionalListBinding

    /**
     * The adapter is created lazily with an empty list so setupView can attach it before any data
     * arrives, and each successful result replaces its items wholesale.
     */
    private val nutritionListAdapter: NutritionListAdapter by lazy {
        NutritionListAdapter(
            ArrayList(),
            object : NutritionListAdapter.OnNutritionClick {
                override fun onClick(item: NutritionalListInfo.Data.Nutrition) {
                    // context is null once the fragment is detached, and a tap at that point is
                    // ignored.
                    context?.let { ctx ->
                        Intent(ctx, InfoActivity::class.java).apply {
                            putExtra(
                                "info_view_activity_ui_item",
                                InfoUiItem(
                                    item.name,
                                    item.desc
                                )
                            )
                        }.also { startActivity(it) }
                    }
                }
            })
    }

    /**
     * viewModelFactory comes from InjectionFragment, and the view model is scoped to this fragment
     * so it survives configuration changes.
     */
    private val viewModel: NutritionalListViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNutritionalListBinding.inflate(inflater, container, false)

        setupView()

        viewModel.getNutritionalList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // callbacks do not reach a binding from an earlier view.
        viewModel.onNutritionalListData()
            .observe(viewLifecycleOwner, Observer(::onNutritionalList))
        viewModel.getNutritionalList()
    }

    private fun setupView() {
        with(binding.nutritionListView) {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = nutritionListAdapter
        }
    }

    private fun setupViewMoreButton(info: NutritionalListInfo) {
        binding.viewMoreButtonContainer.setOnClickListener {
            val data = info.data
            // A null evaluation is sent as an empty string because the destination's argument is
            // non-null.
            val evaluation = data.evaluation ?: ""
            findNavController().navigate(NutritionalListFragmentDirections.goToNutritionDesc(
                evaluation
            ))
        }
    }

    private fun onNutritionalList(result: Result<NutritionalListInfo>) {
        when(result) {
            is Result.Loading -> showLoading()
            is Result.Success -> {
                loadingDialog?.dismiss()
                result.data.let { data ->
                    if(data.errorCode == 0) {
                        nutritionListAdapter.apply {
                            items = data.data.list!!
                            notifyDataSetChanged()
                        }

                        setupViewMoreButton(data)
                    } else {
                        val title = getString(R.string.ATTENZIONE)
                        val message = data.message

                        showAlert(title, message) {
                            val activity = safeGetActivity()
                            activity?.onBackPressed()
                        }
                    }
                }
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                // An error without a message only dismisses the dialog, shows no alert and leaves
                // the user on this screen.
                result.error?.let {
                    it.message?.let {message ->
                        val title = getString(R.string.ATTENZIONE)
                        showAlert(title, message) {
                            val activity = safeGetActivity()
                            activity?.onBackPressed()
                        }
                    }
                }
            }
        }
    }
}
