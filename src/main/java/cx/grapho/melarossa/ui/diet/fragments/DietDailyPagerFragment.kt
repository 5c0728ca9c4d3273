/*
 * Shows one diet day as a date header, a calorie total and a list of meals; the page is meant to
 * be built through create. create stores the day before any view exists, so the meal adapter is
 * filled first and onCreateView later attaches it to the list. The fragment observes its own
 * DietViewModel, and each successful load replaces the shown day with the entry of the same date
 * and then calls startSynchronization. Meal taps open substitution, recipe or video screens, and a
 * confirmed substitution triggers a reload.
 */
package cx.grapho.melarossa.ui.diet.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentDietDailyPagerBinding
import cx.grapho.melarossa.models.responses.diet.DietDailyInfo
import cx.grapho.melarossa.ui.common.activities.InfoActivity
import cx.grapho.melarossa.ui.common.activities.YouTubeActivity
import cx.grapho.melarossa.ui.common.uiitems.InfoUiItem
import cx.grapho.melarossa.ui.common.uiitems.YoutubeUiItem
import cx.grapho.melarossa.ui.diet.activities.SubstitutionsListActivity
import cx.grapho.melarossa.ui.diet.adapters.DietDailyMealsAdapter
import cx.grapho.melarossa.ui.diet.adapters.DietDailyRecipeAdapter
import cx.grapho.melarossa.ui.diet.uiitems.SubstitutionUiItem
import cx.grapho.melarossa.ui.diet.viewmodels.DietViewModel
import cx.grapho.melarossa.ui.wearable.fragments.WearableSyncBaseFragment
import cx.grapho.melarossa.utils.date.parseAndFormatDate
import cx.grapho.melarossa.views.extensions.safeGetActivity

class DietDailyPagerFragment : WearableSyncBaseFragment() {

    /**
     * The day this page shows; it stays null unless create or a matching reload sets it, and
     * callSubstitutionActivity needs it to be non-null.
     */
    private var dietDays: DietDailyInfo.Data.DietDays? = null
    private lateinit var binding: FragmentDietDailyPagerBinding

    /**
     * Built lazily on first use, which for pages made by create is inside setDietDays, before the
     * view exists; the listener sends each tap to the matching method below.
     */
    private val dietDailyAdapter by lazy {
        DietDailyMealsAdapter(
            emptyList(),
            object : DietDailyRecipeAdapter.DietDailyAdapterListener {
                override fun onSubstitutionClick(mealName: String?, recipeId: String) {
                    // Expects a non-null meal name from the adapter; a null one throws here.
                    callSubstitutionActivity(mealName!!, recipeId)
                }

                override fun onRecipeClick(name: String, text: String) {
                    showRecipe(name, text)
                }

                override fun onVideoClick(title: String, videoId: String) {
                    openYoutubeVideo(title, videoId)
                }

            })
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts; a RESULT_OK
     * from the substitution screen reloads the day with the flag set to true.
     */
    private val substitutionsListActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.loadDietDay(true)
            }
        }

    /**
     * Scoped to this fragment, so each page holds its own DietViewModel built by the injected
     * factory.
     */
    private val viewModel: DietViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDietDailyPagerBinding.inflate(inflater, container, false)
        // The observer is tied to viewLifecycleOwner, so it stops when this view is destroyed and
        // is added again if the view is recreated.
        setupObservers()
        setupView()
        return binding.root
    }

    private fun setupObservers() {
        viewModel.onDietDay().observe(viewLifecycleOwner, ::onDietDay)
    }

    private fun setupView() {
        // The header and list are set up only when a day was supplied beforehand; without one the
        // view stays empty.
        dietDays?.let {
            binding.apply {
                dateTextView.text = parseAndFormatDate(it.date)
                // For a kcalDiet of 1500 this reads "(1500 kcal)".
                kcalTextView.text = "(${it.kcalDiet} kcal)"

                dailyMealsView.apply {
                    layoutManager = LinearLayoutManager(context)
                    itemAnimator = DefaultItemAnimator()
                    adapter = dietDailyAdapter
                }
            }
        }
    }

    private fun setDietDays(dietDay: DietDailyInfo.Data.DietDays?) {
        this.dietDays = dietDay
        dietDailyAdapter.apply {
            // A null day clears the list instead of leaving the old meals in place.
            items = dietDay?.meals ?: emptyList()
            notifyDataSetChanged()
        }
    }

    private fun callSubstitutionActivity(mealName: String, recipeId: String) {
        firebaseEventHelper.onSubstitutionClickEvent(mealName)
        Intent(activity, SubstitutionsListActivity::class.java)
            .apply {
                // Carries the meal and recipe plus the shown day's kcal, language and date.
                putExtra(
                    "selected_substitution",
                    SubstitutionUiItem(
                        mealName,
                        recipeId,
                        dietDays!!.kcalDiet,
                        dietDays!!.lang,
                        dietDays!!.date
                    )
                )
            }.also {
                // Goes through the result launcher, so a successful substitution triggers the
                // reload above.
                substitutionsListActivityLauncher.launch(it)
            }
    }

    private fun showRecipe(name: String, text: String) {
        firebaseEventHelper.onRecipeClickEvent(name)
        Intent(safeGetActivity(), InfoActivity::class.java)
            .apply {
                putExtra("info_view_activity_ui_item", InfoUiItem(name, text))
            }.also {
                safeGetActivity()?.startActivity(it)
            }
    }

    private fun openYoutubeVideo(title: String, videoId: String) {
        firebaseEventHelper.onVideoRecipeClickEvent(videoId)
        Intent(safeGetActivity(), YouTubeActivity::class.java)
            .apply {
                putExtra("youtube_activity_ui_item", YoutubeUiItem(title, videoId))
            }.also {
                safeGetActivity()?.startActivity(it)
            }
    }

    private fun onDietDay(diet: Result<DietDailyInfo>) {
        when (diet) {
            is Result.Success -> {
                // A non-zero errorCode shows the response's own message; Result.Error is ignored
                // and leaves the page unchanged.
                if (diet.data.errorCode == 0) {
                    // A missing day list shows the loading alert and returns, so neither the
                    // adapter update nor synchronization runs.
                    diet.data.data.dietDays
                        ?: return showAlert(
                            getString(R.string.ATTENZIONE),
                            getString(R.string.DIET_LOADING_ERROR)
                        )

                    // check for the right dietDays
                    updateAdapter(diet.data.data.dietDays)
                    // Runs after every successful load that has a day list, even when no entry
                    // matched this page.
                    startSynchronization()
                } else {
                    showAlert(
                        getString(R.string.ATTENZIONE),
                        diet.data.message
                    )
                }
            }
            is Result.Error -> {}
        }
    }

    private fun updateAdapter(dietDailyInfo: List<DietDailyInfo.Data.DietDays>) {
        // Picks the entry dated the same as this page; for example, a reload that returns days for
        // two dates updates only the one equal to dietDays.date, and with no match the page keeps
        // its current day.
        val daySynch = dietDailyInfo.firstOrNull { it.date == dietDays?.date }
        daySynch?.let { setDietDays(it) }
    }

    companion object {
        /**
         * Sets the day on the new instance at once, before it is attached, so setupView finds it
         * when the view is built.
         */
        fun create(item: DietDailyInfo.Data.DietDays) = DietDailyPagerFragment().apply {
            setDietDays(item)
        }
    }
}
