/*
 * Shows a searchable list of calorie items and, when one is tapped, records its position in the
 * shared activity-scoped view model and pops back to the previous screen. On view creation it
 * observes the view model's search result stream and asks it to fetch items for the navigation
 * argument's type. Loading, success and error results drive a progress indicator, the adapter
 * contents or an alert. Typing in the search field refilters the view model's full item list with
 * the same rules applied when new results arrive.
 */
package cx.grapho.melarossa.ui.caloriecounter.fragments

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.transition.TransitionInflater
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentCalorieCounterSearchBinding
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.caloriecounter.adapters.CalorieCounterSearchListAdapter
import cx.grapho.melarossa.ui.caloriecounter.uiitems.CalorieSearchItem
import cx.grapho.melarossa.ui.caloriecounter.viewmodels.CalorieCounterViewModel

class CalorieCounterSearchFragment : InjectionFragment() {

    private val viewModel: CalorieCounterViewModel by activityViewModels { viewModelFactory }

    private val args: CalorieCounterSearchFragmentArgs by navArgs()

    /**
     * Created lazily once per fragment instance, so it outlives view recreation and setupView
     * reattaches the same adapter to each new list view.
     */
    internal val searchAdapter by lazy { CalorieCounterSearchListAdapter(arrayListOf(), object : CalorieCounterSearchListAdapter.OnItemSelect {
        override fun onSelect(item: CalorieSearchItem) {
            // Stores the index in the view model's full list, not the filtered list on screen;
            // indexOf relies on item equality and yields -1 if the item is absent.
            viewModel.selectedPosition = viewModel.getSearchItems().indexOf(item)
            findNavController().popBackStack()
        }
    }) }

    private lateinit var binding: FragmentCalorieCounterSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCalorieCounterSearchBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        // Runs after the observer is registered, so the Loading and Success results this fetch
        // produces reach onItemsList.
        viewModel.fetchItems(args.type)
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    // MARK: - Methods

    private fun setupObservers() {
        viewModel.onSearchItemsList().observe(viewLifecycleOwner, ::onItemsList)
    }

    private fun setupView() {
        binding.searchListView.itemAnimator = DefaultItemAnimator()
        binding.searchListView.adapter = searchAdapter

        binding.searchClearImage.setOnClickListener {
            binding.searchInputField.text.clear()
        }

        binding.searchInputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(value: Editable?) {
                // Uses isNotEmpty, so a whitespace-only query shows the clear icon while the
                // branch below still shows the full list.
                binding.searchClearImage.visibility = if (value?.isNotEmpty() == true) View.VISIBLE else View.GONE
                // A single character matches name prefixes, longer queries match anywhere in the name
                searchAdapter.items = when {
                    // Blank input is checked first, so a single space counts as blank rather than
                    // as a one-character prefix.
                    value.isNullOrBlank() -> {
                        viewModel.getSearchItems()
                    }
                    // For example, "a" keeps "Apple" but not "Banana", while "an" keeps "Banana"
                    // because it appears inside the name; matching ignores case.
                    value.toString().length == 1 -> {
                        viewModel.getSearchItems().filter { it.name.startsWith(value.toString(), true) }
                    }
                    else -> {
                        viewModel.getSearchItems().filter { it.name.contains(value.toString(), true) }
                    }
                }
                // The list is swapped wholesale, so the entire data set is refreshed rather than
                // individual rows.
                searchAdapter.notifyDataSetChanged()
            }

            override fun beforeTextChanged(value: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(value: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    // MARK: Helpers

    private fun onItemsList(result: Result<List<CalorieSearchItem>>) {
        when (result) {
            is Result.Loading -> {
                showLoading()
            }
            is Result.Success -> {
                loadingDialog?.dismiss()
                if (result.data.isNotEmpty()) {
                    // Reapplies the query already typed, so results that arrive after the user
                    // started typing are still filtered; these rules must stay in step with the
                    // TextWatcher.
                    val query = binding.searchInputField.text.toString()
                    searchAdapter.items = when {
                        query.isBlank() -> result.data
                        query.length == 1 -> result.data.filter { it.name.startsWith(query, true) }
                        else -> result.data.filter { it.name.contains(query, true) }
                    }
                    searchAdapter.notifyDataSetChanged()
                } else {
                    // An empty successful result leaves the current list unchanged and only shows
                    // an alert.
                    showAlert(getString(R.string.ATTENZIONE), getString(R.string.ERRORE_GENERICO_SCONOSCIUTO))
                }
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                // An error without a message dismisses the loading dialog but shows no alert.
                result.error?.message?.let { message ->
                    showAlert(getString(R.string.ATTENZIONE), message)
                }
            }
        }
    }
}
