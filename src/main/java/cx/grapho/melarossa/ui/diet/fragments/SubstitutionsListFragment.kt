/*
 * Shows alternative recipes for one meal and saves the one the user picks. The meal being replaced
 * comes from the host activity's intent and is read in onCreateView. onViewCreated asks
 * DietViewModel to load the alternatives, and onActivityCreated observes both the list result and
 * the save result. The list result is filtered into the adapter. Tapping a row logs an event and
 * asks the view model to save that recipe, and a successful save finishes the activity with
 * RESULT_OK. Both result handlers show loading on Loading, dismiss it on Success or Error, and
 * show an alert when errorCode is non-zero.
 */
package cx.grapho.melarossa.ui.diet.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentSubstitutionsListBinding
import cx.grapho.melarossa.models.responses.diet.SaveSubstitutionInfo
import cx.grapho.melarossa.models.responses.diet.SubstitutionsListInfo
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.diet.adapters.SubstitutionListAdapter
import cx.grapho.melarossa.ui.diet.uiitems.SubstitutionUiItem
import cx.grapho.melarossa.ui.diet.viewmodels.DietViewModel
import cx.grapho.melarossa.views.extensions.safeGetActivity

class SubstitutionsListFragment : InjectionFragment() {

    companion object {
        /**
         * Intent extra key under which the host activity carries the SubstitutionUiItem whose meal
         * is being replaced.
         */
        const val SELECTED_SUBSTITUTION = "selected_substitution"
    }

    private lateinit var binding: FragmentSubstitutionsListBinding
    private lateinit var uiItem: SubstitutionUiItem

    private val viewModel: DietViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Built on first use in setupView with an empty list; loadList later replaces its items, and
     * row taps go to onSubstitutionSelect.
     */
    private val substitutionListAdapter: SubstitutionListAdapter by lazy {
        SubstitutionListAdapter(ArrayList(), object: SubstitutionListAdapter.OnSubstitutionSelect {
            override fun onSelect(item: SubstitutionsListInfo.Data.Recipe) {
                onSubstitutionSelect(item)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubstitutionsListBinding.inflate(inflater, container, false)
        // Must run before setupView, which reads uiItem for the title; the cast is to a non-null
        // type, so the intent has to carry this extra.
        uiItem = activity?.intent?.getSerializableExtra(SELECTED_SUBSTITUTION) as SubstitutionUiItem
        setupView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadSubstitutionsList(uiItem)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.onSubstitutionList().observe(viewLifecycleOwner) { result ->
            onSubstitutionsList(result)
        }
        viewModel.onSaveSubstitution().observe(viewLifecycleOwner) {
            onSubstitutionSaved(it)
        }
    }

    private fun setupView() {
        binding.substitutionBackButton.setOnClickListener {
            activity?.finish()
        }

        // For example, mealName "Pasta" with kcalDiet 350 shows "Pasta (350 kcal)".
        binding.substitutionNameTextView.text = "${uiItem.mealName} (${uiItem.kcalDiet} kcal)"

        binding.substitutionsListView.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = substitutionListAdapter
        }
    }

    private fun loadList(info: SubstitutionsListInfo) {
        // Keep only recipes that have a name and at least one ingredient
        val recipes = info.data.recipes?.filter {
            (it.name != null) &&
            (it.ingredients.isNullOrEmpty() == false) }
        // Only recipes is replaced in the copy; a null recipes list stays null and the adapter
        // then gets an empty list. Three recipes, one unnamed and one with no ingredients, leave
        // one row.
        val output = info.copy(data = info.data.copy(recipes = recipes))
        substitutionListAdapter.items = output.data.recipes ?: ArrayList()
        substitutionListAdapter.notifyDataSetChanged()
    }

    private fun onSubstitutionsList(result: Result<SubstitutionsListInfo>) {
        if (result is Result.Loading) {
            showLoading()
        } else if (result is Result.Success) {
            loadingDialog?.dismiss()

            val info = result.data
            // A non-zero errorCode shows the server message, with a callback that finishes the
            // activity instead of showing the list.
            if (info.errorCode != 0) {
                showAlert(getString(R.string.ATTENZIONE), info.message) {
                    activity?.finish()
                }
            }
            else {
                loadList(info)
            }
        } else if (result is Result.Error) {
            loadingDialog?.dismiss()

            val localizedMessage = result.error?.message
            // An alert appears only when the error has a message, and it shows the fixed
            // no-substitution text instead of that message; an error without a message leaves the
            // screen open with no alert.
            if (localizedMessage != null) {
                showAlert(getString(R.string.ATTENZIONE), getString(R.string.NESSUNA_SOSTITUZIONE_DISPONIBILE)) {
                    activity?.finish()
                }
            }
        }
    }

    fun onSubstitutionSelect(selectedItem: SubstitutionsListInfo.Data.Recipe) {
        // Logs the chosen recipe's name, then saves uiItem paired with that recipe; the outcome
        // arrives through onSaveSubstitution in onSubstitutionSaved.
        firebaseEventHelper.onSubstitutionDoneEvent(selectedItem.name)
        viewModel.saveSubstitution(uiItem, selectedItem)
    }

    private fun onSubstitutionSaved(result: Result<SaveSubstitutionInfo>) {
        if (result is Result.Loading) {
            showLoading()
        } else if (result is Result.Success) {
            loadingDialog?.dismiss()

            val info = result.data
            if (info.errorCode != 0) {
                // Unlike a failed list load, a failed save only alerts and leaves the list on
                // screen.
                showAlert(getString(R.string.ATTENZIONE), info.message)
            }
            else {
                // RESULT_OK is set for whoever started the activity for a result; if
                // safeGetActivity yields null, nothing happens.
                safeGetActivity()?.let { activity ->
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        } else if (result is Result.Error) {
            loadingDialog?.dismiss()

            val localizedMessage = result.error?.message
            if (localizedMessage != null) {
                showAlert(getString(R.string.ATTENZIONE), localizedMessage)
            }
        }
    }

}
