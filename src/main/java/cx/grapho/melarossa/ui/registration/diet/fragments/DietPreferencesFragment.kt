/*
 * Runs one diet step: the user picks omnivorous or vegetarian, a normal lunch or a sandwich, and a
 * cuisine, and each choice is written straight into the dietModel of the view model owned by the
 * hosting registration activity. When the view is created, cuisines are requested; onCuisines
 * fills the spinner and then reapplies preLoadViewData, so the icons always match the saved model.
 * The next button checks that both flags are set. In registration mode it then navigates to the
 * destination the view model returns. In update mode it asks for confirmation, calls
 * updateDietPref, and finishes the activity with RESULT_OK when onDietPref reports success.
 */
package cx.grapho.melarossa.ui.registration.diet.fragments

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentDietPreferencesBinding
import cx.grapho.melarossa.models.enums.editdietmode.EditDietModeType
import cx.grapho.melarossa.models.responses.diet.UpdateOptionInfo
import cx.grapho.melarossa.ui.base.BaseFragment
import cx.grapho.melarossa.ui.registration.base.activities.BaseRegistrationActivity
import cx.grapho.melarossa.ui.registration.base.viewmodels.BaseRegistrationViewModel
import cx.grapho.melarossa.ui.registration.diet.adapters.CuisinesAdapter
import cx.grapho.melarossa.ui.registration.diet.uiitems.CuisinesUiItem
import cx.grapho.melarossa.utils.device.DeviceUtils
import cx.grapho.melarossa.views.extensions.safeGetActivity
import java.util.ArrayList
import java.util.Locale

class DietPreferencesFragment : BaseFragment() {

    private lateinit var binding: FragmentDietPreferencesBinding

    /**
     * Resolved on first access; the host activity must be a BaseRegistrationActivity, otherwise
     * the cast throws.
     */
    internal val viewModel: BaseRegistrationViewModel by lazy {
        (safeGetActivity() as BaseRegistrationActivity).viewModel
    }

    private val cuisinesAdapter by lazy {
        // Starts empty and is filled by loadCuisineAdapter; it reads binding, so it must not be
        // touched before onCreateView has inflated it.
        CuisinesAdapter(binding.root.context, ArrayList())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDietPreferencesBinding.inflate(inflater, container, false)

        // Runs after inflation because setupView reads binding and forces creation of
        // cuisinesAdapter.
        setupView()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result is not handled here but by onCuisines, whose observer is attached in
        // onActivityCreated.
        viewModel.loadCuisines()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.onCuisines().observe(viewLifecycleOwner, ::onCuisines)

        // Update results are observed only in update mode; in registration mode the next button
        // navigates instead of calling updateDietPref.
        if (isUpdateDietPrefsMode()) {
            viewModel.onUpdateDietPref().observe(viewLifecycleOwner, ::onDietPref)
        }
    }

    /**
     * Setup the view:
     * - The info button
     * - The click listeners
     */
    private fun setupView() {
        with(binding) {

            setupInfoApple(
                true,
                getString(R.string.INFORMATION_DIET_CHOICE_TITLE),
                getString(R.string.INFORMATION_DIET_CHOICE)
            )

            nextButton.setOnClickListener {
                checkAndContinue()
            }

            // Set the cuisines adapter
            cuisineList.adapter = cuisinesAdapter
            cuisineList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Assumes every spinner entry is a CuisinesUiItem.Cuisine. Its language code
                    // becomes a locale display name inside the format string, for example "en"
                    // gives "English" under an English default locale.
                    val item = parent.selectedItem as CuisinesUiItem.Cuisine
                    diffLanguageTextView.text =
                        getString(R.string.CUISINE_DIFFERENT_LANGUAGE).format(Locale(item.language).displayName)
                    // INVISIBLE rather than GONE keeps the label's space, so the layout does not
                    // shift when the language is empty.
                    diffLanguageTextView.visibility = if (item.language.isEmpty()) View.INVISIBLE else View.VISIBLE
                    // The selected cuisine's key is stored as dietType, and loadCuisineAdapter
                    // looks for it first when it restores the selection.
                    viewModel.dietModel.dietType = item.key
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }

            // Restores icons and text styles from the current dietModel; it runs again after
            // cuisines load.
            preLoadViewData()

            allFoodContainer.setOnClickListener {
                allFoodsImage.setImageResource(R.drawable.button_omnivorous_checked)
                vegetableImageView.setImageResource(R.drawable.button_vegetarian)
                setTextStyle(allFoodsTextView, true)
                setTextStyle(vegetableTextView, false)
                setTextColor(allFoodsTextView, R.color.diet_pref_yellow)
                // Turns the normal-lunch choice back on, which a vegetarian choice had disabled.
                eatNormalContainer.isEnabled = true

                viewModel.dietModel.apply {
                    // The sandwich option is re-enabled and un-greyed only when switching away
                    // from vegetarian; a null or false flag leaves it as it is. isFoodLunch stays
                    // at its current value.
                    if (isVegetarian == true) {
                        sandwichContainer.isEnabled = true
                        sandwichImageView.setImageResource(R.drawable.button_sandwich)
                        setTextStyle(sandwichTextView, false)
                    }
                    isVegetarian = false
                }

            }

            // Vegetarian forces the normal lunch: isFoodLunch becomes false and both lunch
            // containers are disabled, so a sandwich cannot be picked until omnivorous is chosen
            // again.
            vegetarianContainer.setOnClickListener {

                vegetableImageView.setImageResource(R.drawable.button_vegetarian_checked)
                setTextStyle(vegetableTextView, true)
                setTextColor(vegetableTextView, R.color.diet_pref_green)

                allFoodsImage.setImageResource(R.drawable.button_omnivorous)
                setTextStyle(allFoodsTextView, false)

                sandwichImageView.setImageResource(R.drawable.button_sandwich_grey)
                setTextStyle(sandwichTextView, false)
                setTextColor(sandwichTextView, R.color.gray)

                eatNormalImageView.setImageResource(R.drawable.button_normal_checked)
                setTextStyle(eatNormalTextView, true)
                setTextColor(eatNormalTextView, R.color.diet_pref_red)

                eatNormalContainer.isEnabled = false
                sandwichContainer.isEnabled = false

                viewModel.dietModel.apply {
                    isFoodLunch = false
                    isVegetarian = true
                }
            }

            eatNormalContainer.setOnClickListener {

                eatNormalImageView.setImageResource(R.drawable.button_normal_checked)
                setTextStyle(eatNormalTextView, true)

                sandwichImageView.setImageResource(R.drawable.button_sandwich)
                setTextStyle(sandwichTextView, false)
                setTextColor(eatNormalTextView, R.color.diet_pref_red)

                // Only the lunch flag changes; the vegetarian flag is left untouched.
                viewModel.dietModel.isFoodLunch = false
            }

            sandwichContainer.setOnClickListener {

                sandwichImageView.setImageResource(R.drawable.button_sandwich_checked)
                setTextStyle(sandwichTextView, true)
                setTextColor(sandwichTextView, R.color.diet_pref_blue)

                eatNormalImageView.setImageResource(R.drawable.button_normal)
                setTextStyle(eatNormalTextView, false)

                // Reachable only while sandwichContainer is enabled, which the vegetarian handler
                // and the vegetarian branch of preLoadViewData both turn off.
                viewModel.dietModel.isFoodLunch = true
            }
        }
    }

    /**
     * Load the initial state of the diet view
     */
    private fun preLoadViewData() {
        with(binding) {

            // A null flag means nothing has been chosen yet, so the layout's default images stay.
            viewModel.dietModel.isVegetarian?.let { type ->

                if (type) {
                    allFoodsImage.setImageResource(R.drawable.button_omnivorous)
                    vegetableImageView.setImageResource(R.drawable.button_vegetarian_checked)
                    setTextStyle(vegetableTextView, true)
                    setTextColor(vegetableTextView, R.color.diet_pref_green)

                    sandwichImageView.setImageResource(R.drawable.button_sandwich_grey)
                    setTextColor(sandwichTextView, R.color.gray)

                    eatNormalImageView.setImageResource(R.drawable.button_normal_checked)
                    setTextStyle(eatNormalTextView, true)
                    setTextColor(eatNormalTextView, R.color.diet_pref_red)

                    eatNormalContainer.isEnabled = false
                    sandwichContainer.isEnabled = false
                } else {

                    vegetableImageView.setImageResource(R.drawable.button_vegetarian)

                    allFoodsImage.setImageResource(R.drawable.button_omnivorous_checked)
                    setTextStyle(allFoodsTextView, true)
                    setTextColor(allFoodsTextView, R.color.diet_pref_yellow)
                }
            }

            // Lunch visuals are drawn only when both flags are non-null and the user is not
            // vegetarian; the vegetarian branch above has already marked the normal lunch as
            // checked.
            viewModel.dietModel.isFoodLunch?.let { isFoodLunch ->

                // Check if Food Lunch is allowed
                viewModel.dietModel.isVegetarian?.let { isVegetarian ->

                    if (!isVegetarian) {
                        if (isFoodLunch) {
                            eatNormalImageView.setImageResource(R.drawable.button_normal)
                            sandwichImageView.setImageResource(R.drawable.button_sandwich_checked)
                            setTextStyle(sandwichTextView, true)
                            setTextColor(sandwichTextView, R.color.diet_pref_blue)
                        } else {
                            sandwichImageView.setImageResource(R.drawable.button_sandwich)
                            eatNormalImageView.setImageResource(R.drawable.button_normal_checked)
                            setTextStyle(eatNormalTextView, true)
                            setTextColor(eatNormalTextView, R.color.diet_pref_red)
                        }
                    }
                }
            }
        }
    }

    /**
     * API 23 and later use the single-argument setTextAppearance, while older versions need the
     * Context overload. Nothing happens if no activity is attached.
     */
    internal fun setTextStyle(textView: TextView, semiBold: Boolean) {

        safeGetActivity()?.let { activity ->

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (semiBold) {
                    textView.setTextAppearance(R.style.Melarossa_Text_Content2_SemiBold_Dp)
                } else {
                    textView.setTextAppearance(R.style.Melarossa_Text_Content2_Dp)
                }
            } else {
                if (semiBold) {
                    textView.setTextAppearance(activity, R.style.Melarossa_Text_Content2_SemiBold_Dp)
                } else {
                    textView.setTextAppearance(activity, R.style.Melarossa_Text_Content2_Dp)
                }
            }
        }
    }

    /**
     * Context.getColor exists from API 23; older versions fall back to Resources.getColor. Nothing
     * happens without an activity.
     */
    internal fun setTextColor(textView: TextView, color: Int) {

        safeGetActivity()?.let { activity ->

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextColor(activity.getColor(color))
            } else {
                textView.setTextColor(resources.getColor(color))
            }
        }
    }

    /**
     * Picks the initial cuisine through a fallback chain: the previously saved dietType, then the
     * server's selected key, then a key equal to the device locale's country, then the first
     * entry. For example, with dietType null and no match for selected, a device country "IT"
     * selects the cuisine keyed "IT" if one exists.
     */
    private fun loadCuisineAdapter(item: CuisinesUiItem) {

        cuisinesAdapter.apply {
            setItems(item.cuisines)
            notifyDataSetChanged()
        }

        // Retrieve the cuisine saved previously in the view model
        var cuisine = item.cuisines.firstOrNull {
            it.key == viewModel.dietModel.dietType
        }

        if (cuisine == null) {
            cuisine = item.cuisines.firstOrNull {
                it.key == item.selected
            }
        }

        if (cuisine == null) {
            val locale = DeviceUtils.defaultLocale
            cuisine = item.cuisines.firstOrNull {
                it.key == locale.country
            }
        }

        // Retrieve the position of the cuisine selected by default and change it in the diet list
        val selectedCuisine = cuisine ?: item.cuisines.first()
        val position = cuisinesAdapter.getPosition(selectedCuisine)
        // When the spinner reports this selection, onItemSelected stores its key in dietType, so
        // the default choice also reaches the model.
        binding.cuisineList.setSelection(position)
    }

    /**
     * Event handler for the cuisines depending on the status
     */
    private fun onCuisines(result: Result<CuisinesUiItem>) {

        when (result) {
            is Result.Loading -> showLoading()

            is Result.Success -> {
                loadingDialog?.dismiss()

                val item = result.data

                // An errorCode of 0 means success; any other code shows the server's message.
                if (item.errorCode == 0) {

                    loadCuisineAdapter(item)
                    // Called again here so that the flag visuals are redrawn once the data has
                    // arrived.
                    preLoadViewData()
                } else {
                    showAlert(getString(R.string.ATTENZIONE), item.message)
                }
            }

            is Result.Error -> {
                loadingDialog?.dismiss()
                // An error without a message only dismisses the loading dialog.
                result.error?.message?.let { message ->
                    showAlert(getString(R.string.ATTENZIONE), message)
                }
            }
        }
    }

    /**
     * Event handler for the end of an update of the preferences
     */
    private fun onDietPref(result: Result<UpdateOptionInfo>) {

        when (result) {
            is Result.Loading -> showLoading()

            is Result.Success -> {
                loadingDialog?.dismiss()

                val item = result.data

                if (item.errorCode == 0) {

                    // Ends the update flow and reports RESULT_OK to whichever caller started the
                    // activity for a result.
                    safeGetActivity()?.apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                } else {
                    showAlert(getString(R.string.ATTENZIONE), item.message)
                }
            }

            is Result.Error -> {
                loadingDialog?.dismiss()
                result.error?.message?.let { message ->
                    showAlert(getString(R.string.ATTENZIONE), message)
                }
            }
        }
    }

    /**
     * Method called by click on the next button
     * Check if the data is correct and navigate to the next view
     */
    private fun checkAndContinue() {

        viewModel.dietModel.run {
            // Both flags must be chosen before continuing; dietType is not checked, since
            // loadCuisineAdapter selects a default cuisine.
            if (isFoodLunch == null || isVegetarian == null) {
                showAlert(
                    getString(R.string.ATTENZIONE),
                    getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE)
                )
                return
            }

            if (isUpdateDietPrefsMode()) {
                // updateDietPref runs only if the user confirms, and its outcome arrives through
                // onDietPref.
                showConfirmDialog(
                    getString(R.string.ATTENZIONE),
                    getString(R.string.PROMPT_CONFIRM_MODIFICATION_IN_SEVEN_DAYS)
                ) { viewModel.updateDietPref() }
            } else {
                // A null destination from the view model means no navigation takes place.
                viewModel.nextFromDietPreferencesFragment()?.let {
                    findNavController().navigate(it)
                }
            }
        }
    }

    private fun isUpdateDietPrefsMode(): Boolean {
        return viewModel.updateMode == EditDietModeType.UPDATE_DIET_PREFS
    }
}
