/*
 * Shows a diet's grocery list and lets the user share it. The observer on the view model's grocery
 * result is registered in onCreateView, and the load is requested afterwards in onViewCreated.
 * Loading results hide the list behind a loading view. A success with error code 0 fills the date
 * header and the family adapter, then starts wearable synchronization. A nonzero code or an error
 * shows an alert instead, and ingredient selections from the nested item adapter go to the view
 * model.
 */
package cx.grapho.melarossa.ui.diet.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentGroceryBinding
import cx.grapho.melarossa.ui.common.activities.InfoActivity
import cx.grapho.melarossa.ui.common.uiitems.InfoUiItem
import cx.grapho.melarossa.ui.diet.adapters.GroceriesFamilyAdapter
import cx.grapho.melarossa.ui.diet.adapters.GroceriesItemAdapter
import cx.grapho.melarossa.ui.diet.uiitems.GroceryListResponse
import cx.grapho.melarossa.ui.diet.viewmodels.DietViewModel
import cx.grapho.melarossa.ui.wearable.fragments.WearableSyncBaseFragment
import cx.grapho.melarossa.utils.convert.prepareGroceriesString
import cx.grapho.melarossa.utils.date.parseAndFormatDate

class GroceryFragment : WearableSyncBaseFragment() {

    private lateinit var binding: FragmentGroceryBinding
    private val viewModel: DietViewModel by viewModels { viewModelFactory }

    /**
     * Lazy, so one adapter lives as long as the fragment instance, even across view recreation. It
     * starts empty and is only filled by loadGroceriesView.
     */
    private val groceriesFamilyAdapter by lazy {
        GroceriesFamilyAdapter(
            mutableListOf(),
            object : GroceriesItemAdapter.OnIngredientSelect {
                override fun onSelect(item: GroceryListResponse.Data.Grocery.Ingredient) {
                    onGrocerySelect(item)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Binding is assigned first because both setup steps read it.
        binding = FragmentGroceryBinding.inflate(inflater, container, false)
        setupObservers()
        setupView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadGroceries()
    }

    private fun setupObservers() {
        viewModel.onGroceries().observe(viewLifecycleOwner, ::onGroceries)
    }

    private fun setupView() {
        binding.dietHeaderContainer.dietTitleTextView.text =
            getText(R.string.GROCERIES_LIST_SHORT)
        binding.apply {
            shareButtonImageView.setOnClickListener { shareGroceries() }
            infoButtonImageView.setOnClickListener {
                // The info screen receives an InfoUiItem under this extra key. Its strings come
                // from activity?, so they are null when the fragment has no activity.
                startActivity(Intent(activity, InfoActivity::class.java).apply {
                    putExtra(
                        "info_view_activity_ui_item",
                        InfoUiItem(
                            activity?.getString(R.string.LISTA_SPESA),
                            activity?.getString(R.string.INFO_GROCERIES)
                        )
                    )
                })
            }
        }

        val groceriesRecyclerView = binding.groceriesRecyclerView
        groceriesRecyclerView.itemAnimator = DefaultItemAnimator()
        groceriesRecyclerView.adapter = groceriesFamilyAdapter
    }

    private fun setLoadingState(loading: Boolean) {
        // The two visibilities are always opposite, so exactly one of the list container or the
        // loading view shows.
        binding.groceryContainer.visibility = if (loading) View.GONE else View.VISIBLE
        binding.loadingAppleView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * The format resource gets three arguments in order: the formatted first date, the formatted
     * last date and the kcal value. The result is parsed as HTML in compact mode, so any markup in
     * the resource is rendered as styling.
     */
    private fun dateFirstLast(res: GroceryListResponse): Spanned =
        HtmlCompat.fromHtml(
            String.format(
                getString(R.string.DATE_DIETA_HTML),
                parseAndFormatDate(res.data.dateFirst),
                parseAndFormatDate(res.data.dateLast),
                res.data.kcalDiet
            ), HtmlCompat.FROM_HTML_MODE_COMPACT
        )

    private fun loadGroceriesView(res: GroceryListResponse) {
        binding.groceryDateTextView.text = dateFirstLast(res)
        // The whole list is replaced and every row is rebound, so the item animator plays no
        // per-item change animations here.
        groceriesFamilyAdapter.items = res.data.groceries
        groceriesFamilyAdapter.notifyDataSetChanged()
    }

    /**
     * Any non-loading result ends the loading state. Success with errorCode 0 renders and syncs,
     * and any other code alerts with the response message. An Error alerts only if it carries a
     * non-null message; otherwise the list container just reappears.
     */
    private fun onGroceries(result: Result<GroceryListResponse>) {
        if (result is Result.Loading) {
            setLoadingState(true)
        } else if (result is Result.Success) {
            setLoadingState(false)
            if (result.data.errorCode == 0) {
                loadGroceriesView(result.data)
                startSynchronization()
            } else {
                showAlert(getString(R.string.ATTENZIONE), result.data.message)
            }
        } else if (result is Result.Error) {
            setLoadingState(false)
            result.error?.message?.run { showAlert(getString(R.string.ATTENZIONE), this) }
        }
    }

    /**
     * Public entry point reached through the adapter callback; selection state is kept by the view
     * model.
     */
    fun onGrocerySelect(item: GroceryListResponse.Data.Grocery.Ingredient) {
        viewModel.selectGrocery(item)
    }

    private fun shareGroceries() {
        // Reads the latest observed value, so a tap while loading or after an error does nothing.
        if (viewModel.onGroceries().value is Result.Success)
            showShareDialog(
                sessionManager.userData?.data?.userEmail!!,
                getString(R.string.MELAROSSA) + ": " + getString(R.string.GROCERIES_LIST_SHORT),
                prepareGroceriesString(
                    (viewModel.onGroceries().value as Result.Success<GroceryListResponse>).data
                )
            )
    }

}
