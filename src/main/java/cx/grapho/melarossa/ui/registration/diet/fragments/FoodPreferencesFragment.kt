/*
 * Shows a list of food-preference items where the user flags one food as an absolute exclusion and
 * one as preferred, then either registers the diet or, in update mode, saves the new preferences
 * after a confirmation. The view model belongs to the hosting registration activity; onCreateView
 * builds the list and requests its data, and onViewCreated attaches observers that feed results
 * back into the adapter or the result handlers. Selections live as flags on the adapter's item
 * objects and are read back by reflection when Next is pressed. On a success result whose error
 * code is 0, the result handlers finish the host activity with RESULT_OK; other codes, and errors
 * with a message, show an alert.
 */
package cx.grapho.melarossa.ui.registration.diet.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentFoodPreferencesBinding
import cx.grapho.melarossa.models.enums.editdietmode.EditDietModeType
import cx.grapho.melarossa.models.enums.foodpreferences.FoodPrefsViewItemType
import cx.grapho.melarossa.models.responses.diet.UpdateOptionInfo
import cx.grapho.melarossa.ui.base.BaseFragment
import cx.grapho.melarossa.ui.registration.base.activities.BaseRegistrationActivity
import cx.grapho.melarossa.ui.registration.base.viewmodels.BaseRegistrationViewModel
import cx.grapho.melarossa.ui.registration.diet.adapters.DietFoodPrefsAdapter
import cx.grapho.melarossa.ui.registration.diet.uiitems.DietResponse
import cx.grapho.melarossa.ui.registration.diet.uiitems.FoodPrefsFoodItem
import cx.grapho.melarossa.ui.registration.diet.uiitems.FoodPrefsUiItem
import cx.grapho.melarossa.views.decorators.StickToBottomItemDecorator
import cx.grapho.melarossa.views.extensions.safeGetActivity

import kotlin.reflect.KMutableProperty

class FoodPreferencesFragment : BaseFragment() {

    internal lateinit var binding: FragmentFoodPreferencesBinding

    /**
     * Taken from the host activity, so the state is shared with the other registration screens;
     * the cast throws if the host is not a BaseRegistrationActivity, so first access must happen
     * while attached.
     */
    internal val viewModel: BaseRegistrationViewModel by lazy {
        val activity = safeGetActivity() as BaseRegistrationActivity
        activity.viewModel
    }

    /**
     * Starts with no items; onFoodPrefsList replaces the whole list once data arrives.
     */
    internal val uiAdapter: DietFoodPrefsAdapter by lazy {
        DietFoodPrefsAdapter(
            emptyList(),
            object : DietFoodPrefsAdapter.DietFoodPrefsAdapterListener {
                override fun onNextClick() {
                    // When isFoodLunch is true the absolute exclusion is forced to 0 whatever is
                    // flagged; otherwise it is the id of the flagged item, or 0 if none.
                    viewModel.dietModel.foodExclude1 =
                        if (viewModel.dietModel.isFoodLunch == true)
                            0
                        else
                            getSelectedId(FoodPrefsFoodItem::absolute.name)
                    viewModel.dietModel.foodExclude2 = getSelectedId(FoodPrefsFoodItem::preferred.name)
                    // In update mode the save goes through updateFoodPref after confirmation and
                    // its outcome reaches onFoodPref; otherwise registerDiet runs and its callback
                    // moves to the next screen.
                    if (isUpdateFoodPrefsMode())
                        showConfirmDialog(
                            getString(R.string.ATTENZIONE),
                            getString(R.string.PROMPT_CONFIRM_MODIFICATION_IN_SEVEN_DAYS)
                        ) { viewModel.updateFoodPref() }
                    else
                        viewModel.registerDiet {
                            val action = viewModel.nextFromFoodPreferencesFragment()
                            // A null action from the view model leaves the user on this screen.
                            if (action != null) {
                                findNavController().navigate(action)
                            }
                        }
                }

                override fun onAbsoluteClick(item: FoodPrefsFoodItem) {
                    // Clears the flag on the first other item holding it, so the flag behaves as a
                    // single choice: with item 3 flagged, tapping item 5 clears 3 and sets 5, and
                    // tapping 5 again leaves none flagged.
                    uiAdapter.items
                        .filter { it.type == FoodPrefsViewItemType.FOOD_ITEM }
                        .map { it as FoodPrefsFoodItem }
                        .firstOrNull { it.absolute && (it.id != item.id) }?.let {
                            it.absolute = false
                            uiAdapter.notifyItemChanged(uiAdapter.items.indexOf(it))
                        }
                    item.absolute = !item.absolute
                    uiAdapter.notifyItemChanged(uiAdapter.items.indexOf(item))
                }

                override fun onPreferredClick(item: FoodPrefsFoodItem) {
                    // Same single-choice toggle for the preferred flag; it is handled separately
                    // from the absolute flag, so one item can carry both.
                    uiAdapter.items
                        .filter { it.type == FoodPrefsViewItemType.FOOD_ITEM }
                        .map { it as FoodPrefsFoodItem }
                        .firstOrNull { it.preferred && (it.id != item.id) }?.let {
                            it.preferred = false
                            uiAdapter.notifyItemChanged(uiAdapter.items.indexOf(it))
                        }
                    item.preferred = !item.preferred
                    uiAdapter.notifyItemChanged(uiAdapter.items.indexOf(item))
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before setupView touches the RecyclerView; the load starts here,
        // but its results are observed only from onViewCreated.
        binding = FragmentFoodPreferencesBinding.inflate(inflater, container, false)
        setupView()
        // Runs each time the view is recreated, so returning to this screen reloads the list.
        viewModel.getFoodPrefsUiList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    private fun setupView() {
        setupInfoApple(
            true,
            getString(R.string.INFORMATION_FOOD_PREFERENCES_TITLE),
            getString(R.string.INFORMATION_FOOD_PREFERENCES)
        )
        binding.foodPreferencesRecyclerView.apply {
            // Each item change is reported with notifyItemChanged or notifyDataSetChanged.
            setHasFixedSize(true)
            addItemDecoration(StickToBottomItemDecorator())
            adapter = uiAdapter
            // Hides the scroll-down arrow once the last row is visible: with 10 items, a last
            // visible position of 9 gives GONE. The check runs only on scroll events.
            addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    binding.foodPreferencesArrowDownImageView.apply {
                        visibility =
                            if ((layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == uiAdapter.items.size -1 )
                                View.GONE
                            else
                                View.VISIBLE
                    }
                }
            })
        }
    }

    private fun setupObservers() {
        viewModel.onFoodPrefsList().observe(viewLifecycleOwner) {
            onFoodPrefsList(it)
        }
        viewModel.onDiet().observe(viewLifecycleOwner) {
            onDiet(it)
        }
        // The diet result is always observed, the update result only in update mode, matching
        // which call onNextClick makes.
        if (isUpdateFoodPrefsMode())
            viewModel.onUpdateFoodPref().observe(viewLifecycleOwner) {
                onFoodPref(it)
            }
    }

    private fun onFoodPrefsList(result: Result<List<FoodPrefsUiItem>>) {
        when (result) {
            is Result.Loading -> { showLoading() }
            is Result.Success -> {
                loadingDialog?.dismiss()
                if (result.data.isNotEmpty())
                    // Posting defers the swap to the RecyclerView's message queue, after its
                    // current layout pass; an empty list counts as a failure and shows an alert
                    // instead.
                    binding.foodPreferencesRecyclerView.post {
                        uiAdapter.items = result.data
                        uiAdapter.notifyDataSetChanged()
                    }
                else
                    showAlert(
                        getString(R.string.ATTENZIONE),
                        getString(R.string.DIET_GET_ERROR)
                    )
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                // An error without a message only dismisses the loading dialog and shows nothing.
                result.error?.message?.let {
                    showAlert(
                        getString(R.string.ATTENZIONE),
                        it
                    )
                }
            }
        }
    }

    private fun onDiet(result: Result<DietResponse>) {
        when (result) {
            is Result.Loading -> { showLoading() }
            is Result.Success -> {
                loadingDialog?.dismiss()
                val response = result.data
                // Error code 0 closes the host activity with RESULT_OK; any other code shows the
                // server's message and keeps the screen open.
                if (response.errorCode == 0)
                    safeGetActivity()?.apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                else
                    showAlert(
                        getString(R.string.ATTENZIONE),
                        response.message
                    )
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                result.error?.message?.let {
                    showAlert(
                        getString(R.string.ATTENZIONE),
                        it
                    )
                }
            }
        }
    }

    /**
     * Handles the update-preferences result the same way onDiet handles the registration result.
     */
    private fun onFoodPref(result: Result<UpdateOptionInfo>) {
        when (result) {
            is Result.Loading -> { showLoading() }
            is Result.Success -> {
                loadingDialog?.dismiss()
                val response = result.data
                if (response.errorCode == 0)
                    safeGetActivity()?.apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                else
                    showAlert(
                        getString(R.string.ATTENZIONE),
                        response.message
                    )
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                result.error?.message?.let {
                    showAlert(
                        getString(R.string.ATTENZIONE),
                        it
                    )
                }
            }
        }
    }

    // Id of the first food item whose mutable boolean property with the given name is true, or 0.
    internal fun getSelectedId(propertyName: String) =
        uiAdapter.items.filter{ it.type == FoodPrefsViewItemType.FOOD_ITEM }
            .map { it as FoodPrefsFoodItem }
            .find {
                // Looks the member up by name on the item's runtime class; it matches only if that
                // member is a mutable property whose getter returns exactly true, so a missing or
                // non-boolean property never matches. For "absolute" with item 7 flagged, the
                // result is 7.
                val item = it
                (item::class.members.find { member -> member.name == propertyName } as? KMutableProperty<*>)?.getter?.run {
                    call(item) == true
                } == true
            }?.id ?: 0

    /**
     * Read both when choosing which result to observe and when choosing the Next action, so
     * updateMode must be set before this screen is shown.
     */
    internal fun isUpdateFoodPrefsMode() = viewModel.updateMode == EditDietModeType.UPDATE_FOOD_PREFS
}
