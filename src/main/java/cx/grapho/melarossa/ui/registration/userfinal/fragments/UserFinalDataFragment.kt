/*
 * Collects the last registration details: a country and an optional state chosen from two
 * spinners, consent checkboxes, and two sentences linking to privacy and conditions pages. Once
 * the view exists, it subscribes to the host activity's shared view model, wires the controls,
 * then requests the country list. Picking a country stores its code and loads that country's
 * states, and the state list then shows or hides the state section. The next button validates the
 * input and copies the checkbox values into the view model's user model, but submits only when the
 * view model is a UserRegistrationViewModel. A success with error code 0 sets the activity result
 * and finishes the activity.
 */
package cx.grapho.melarossa.ui.registration.userfinal.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentUserFinalDataBinding
import cx.grapho.melarossa.models.registration.RegisterResponse
import cx.grapho.melarossa.ui.base.BaseFragment
import cx.grapho.melarossa.ui.common.activities.WebViewActivity
import cx.grapho.melarossa.ui.common.uiitems.WebViewUiItem
import cx.grapho.melarossa.ui.registration.base.activities.BaseRegistrationActivity
import cx.grapho.melarossa.ui.registration.base.viewmodels.BaseRegistrationViewModel
import cx.grapho.melarossa.ui.registration.user.adapters.CustomSpinnerAdapter
import cx.grapho.melarossa.ui.registration.user.uiitems.CountryUiItem
import cx.grapho.melarossa.ui.registration.user.uiitems.StateUiItem
import cx.grapho.melarossa.ui.registration.user.viewmodels.UserRegistrationViewModel
import cx.grapho.melarossa.ui.registration.userfinal.activities.UserFinalRegistrationActivity
import cx.grapho.melarossa.utils.device.DeviceUtils
import cx.grapho.melarossa.utils.validation.spinnerValid
import cx.grapho.melarossa.utils.webview.WebViewURL
import cx.grapho.melarossa.views.extensions.safeGetActivity

class UserFinalDataFragment : BaseFragment() {

    private lateinit var binding: FragmentUserFinalDataBinding

    /**
     * Both adapters are lazy because they need binding.root.context, so they must not be touched
     * before onCreateView assigns the binding. Each starts with an empty list that setItems fills
     * later.
     */
    private val countryAdapter: CustomSpinnerAdapter<CountryUiItem> by lazy {
        CustomSpinnerAdapter(binding.root.context, android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item, mutableListOf())
    }
    private val stateAdapter: CustomSpinnerAdapter<StateUiItem> by lazy {
        CustomSpinnerAdapter(binding.root.context, android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item, mutableListOf())
    }
    /**
     * The view model belongs to the host activity, so it is shared with the other registration
     * screens. The cast throws if the host is not a BaseRegistrationActivity.
     */
    private val viewModel: BaseRegistrationViewModel by lazy {
        (safeGetActivity() as BaseRegistrationActivity).viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserFinalDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupView()
        viewModel.loadCountries()
    }

    private fun setupView() {
        setupPrivacyAndCondition()
        setupInfoApple(false, "", "")
        with(binding) {
            countrySelectSpinner.adapter = countryAdapter
            countrySelectSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // An entry with an empty code is skipped, leaving the stored country and the
                    // loaded states unchanged.
                    val item = parent.selectedItem as CountryUiItem? ?: return
                    if (item.code.isEmpty()) return
                    viewModel.userModel.country = item.code
                    viewModel.loadStates(country = item)
                }
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
            stateSelectSpinner.adapter = stateAdapter
            stateSelectSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    val item = parent.selectedItem as StateUiItem
                    if (item.code.isEmpty()) return
                    viewModel.userModel.state = item.code
                }
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
            nextButton.setOnClickListener {
                // validateInput runs first, so the privacy flags are written even when the view
                // model is not a UserRegistrationViewModel and nothing is submitted.
                if (validateInput() && viewModel is UserRegistrationViewModel) {
                    (viewModel as UserRegistrationViewModel).finalRegisterUser()
                }
            }
        }
    }

    private fun setupObservers() {
        // These observers are tied to viewLifecycleOwner, so they stop delivering once the
        // fragment's view is destroyed.
        viewModel.onCountries().observe(viewLifecycleOwner) { loadCountryList(it) }
        viewModel.onStates().observe(viewLifecycleOwner) { loadStateList(it) }
        if (viewModel is UserRegistrationViewModel) {
            (viewModel as UserRegistrationViewModel).onUserFinalRegister().observe(viewLifecycleOwner) {
                onRegister(it)
            }
        }
    }

    private fun onRegister(result: Result<RegisterResponse>) {
        // Loading shows the dialog, and both other branches dismiss it.
        when (result) {
            is Result.Loading -> showLoading()
            is Result.Success -> {
                loadingDialog?.dismiss()
                // A non-zero error code, such as 3, shows the server's message and keeps the user
                // on this screen. Only 0 counts as success.
                if (result.data.errorCode != 0) {
                    showAlert(getString(R.string.ATTENZIONE), result.data.message)
                } else {
                    safeGetActivity()?.let {
                        it.setResult(UserFinalRegistrationActivity.resultCode)
                        it.finish()
                    }
                }
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                val message = result.error?.message
                // An error without a message only dismisses the dialog and shows no alert.
                if (message != null) {
                    showAlert(getString(R.string.ATTENZIONE), message)
                }
            }
        }
    }

    private fun loadCountryList(countries: List<CountryUiItem>) {
        countryAdapter.setItems(countries)
        countryAdapter.notifyDataSetChanged()
        with(binding) {
            // This preselects the country whose code matches the device locale, so a locale
            // country of "IT" selects the matching entry. The spinner's listener then stores that
            // code and loads its states, just as a manual pick would.
            val country = viewModel.getCountryByCode(DeviceUtils.defaultLocale.country)
            if (country != null) {
                countrySelectSpinner.setSelection(countries.indexOf(country))
            }
        }
    }

    private fun loadStateList(states: List<StateUiItem>) {
        with(binding) {
            // An empty list hides the state section and clears the stored state, so a state kept
            // from an earlier country is not submitted.
            if (states.isNotEmpty()) {
                stateAdapter.setItems(states)
                stateAdapter.notifyDataSetChanged()
                stateLayout.visibility = View.VISIBLE
            } else {
                stateAdapter.setItems(mutableListOf())
                stateAdapter.notifyDataSetChanged()
                stateLayout.visibility = View.GONE
                viewModel.userModel.state = null
            }
        }
    }

    /**
     * Each sentence gets one red tappable phrase that opens WebViewActivity with a WebViewUiItem
     * under the "web_view_activity_ui_item" extra. The privacy item passes no icon, while the
     * conditions item passes icon_advices.
     */
    private fun setupPrivacyAndCondition() {
        val preText1 = R.string.INFO_PRIVACY_TEXT_PRE
        val clickableText1 = R.string.INFO_PRIVACY_TEXT_CLICK
        val onClick1: (Activity) -> Unit = {
            val intent = Intent(it, WebViewActivity::class.java)
            intent.putExtra("web_view_activity_ui_item", WebViewUiItem(getString(R.string.PRIVACY_VIEW_CONTROLLER_TITLE), url = WebViewURL.privacyUrl))
            it.startActivity(intent)
        }
        val postText1 = R.string.INFO_PRIVACY_TEXT_POST
        setSpannableTextView(binding.privacyTextView, preText1, clickableText1, postText1, onClick1)

        val preText2 = R.string.INFO_CONDITION_TEXT_PRE
        val clickableText2 = R.string.INFO_CONDITION_TEXT_CLICK
        val onClick2: (Activity) -> Unit = {
            val intent = Intent(it, WebViewActivity::class.java)
            intent.putExtra("web_view_activity_ui_item", WebViewUiItem(getString(R.string.AVVERTENZE_PRIVACY), R.drawable.icon_advices, WebViewURL.conditionUrl))
            it.startActivity(intent)
        }
        val postText2 = R.string.INFO_CONDITION_TEXT_POST
        setSpannableTextView(binding.conditionTextView, preText2, clickableText2, postText2, onClick2)
    }

    private fun setSpannableTextView(textView: TextView, preTextId: Int, clickableTextId:Int, postTextId: Int, onClick: (Activity) -> Unit) {
        // The activity is looked up at tap time, and the click does nothing if none is available.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                safeGetActivity()?.let { onClick(it) }
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The underline is turned off after the default drawing, so the phrase is marked
                // only by the red colour set below.
                ds.isUnderlineText = false
            }
        }

        val preText = SpannableString(getString(preTextId))
        val clickableText = SpannableString(getString(clickableTextId))
        val postText = SpannableString(getString(postTextId))

        // The surrounding text is forced to black across its full length, while the tappable
        // phrase is coloured red.
        preText.setSpan(ForegroundColorSpan(Color.BLACK), 0, preText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        postText.setSpan(ForegroundColorSpan(Color.BLACK), 0, postText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        clickableText.setSpan(clickableSpan, 0, clickableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        clickableText.setSpan(ForegroundColorSpan(Color.RED), 0, clickableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        with(textView) {
            // The text is built as pre, a space, the phrase, a space, then post, so the translated
            // strings need no spaces at their edges.
            text = preText
            append(" ")
            append(clickableText)
            append(" ")
            append(postText)
            // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            isClickable = true
        }
    }

    private fun validateInput(): Boolean {
        with(binding) {
            // The country spinner must pass spinnerValid, and the state spinner is not checked
            // here. The terms checkbox must also be ticked, or an alert is shown.
            if (!this@UserFinalDataFragment.spinnerValid(countrySelectSpinner)) return false
            if (!termConditionCheckbox.isChecked) {
                showAlert(getString(R.string.ATTENZIONE), getString(R.string.CONDITION_MESSAGE))
                return false
            }
            // These flags are set only once both checks pass, as 1 for checked and 0 for
            // unchecked.
            viewModel.userModel.isPrivacy3 = if (privacy1CheckBox.isChecked) 1 else 0
            viewModel.userModel.isPrivacy2 = if (privacy2CheckBox.isChecked) 1 else 0
            viewModel.userModel.isPrivacy1 = if (privacy3CheckBox.isChecked) 1 else 0
        }
        return true
    }


}
