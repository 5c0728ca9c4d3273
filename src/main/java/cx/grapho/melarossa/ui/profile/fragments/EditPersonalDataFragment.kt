/*
 * Lets the user edit their name, last name, email, country and province, and disable their
 * account. After the view exists, observers are attached, then user data and the country list are
 * requested. When countries arrive, the user's country (or the device default) is selected; the
 * country spinner's listener stores that code in the registration view model's userModel and
 * requests its states, which fill and show the province spinner, or hide it when there are none.
 * Saving validates the text fields and sends a UserDataUiItem whose country and province come from
 * userModel, not from the spinners. Save and disable results share one pattern: show a loading
 * dialog, then on errorCode 0 leave the screen, otherwise show an alert.
 */
package cx.grapho.melarossa.ui.profile.fragments

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentEditPersonalDataBinding
import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.models.responses.session.DisableUserInfo
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.profile.uiitems.UserDataUiItem
import cx.grapho.melarossa.ui.profile.viewmodels.ProfileViewModel
import cx.grapho.melarossa.ui.registration.user.adapters.CustomSpinnerAdapter
import cx.grapho.melarossa.ui.registration.user.uiitems.CountryUiItem
import cx.grapho.melarossa.ui.registration.user.uiitems.StateUiItem
import cx.grapho.melarossa.ui.registration.user.viewmodels.UserRegistrationViewModel
import cx.grapho.melarossa.utils.device.DeviceUtils
import cx.grapho.melarossa.utils.validation.emailValid
import cx.grapho.melarossa.utils.validation.fieldValid
import cx.grapho.melarossa.utils.validation.spinnerValid
import cx.grapho.melarossa.views.extensions.safeGetActivity

class EditPersonalDataFragment : InjectionFragment() {

    private lateinit var binding: FragmentEditPersonalDataBinding

    val profileViewModel by viewModels<ProfileViewModel> { viewModelFactory }
    private val regViewModel by viewModels<UserRegistrationViewModel> { viewModelFactory }

    /**
     * Both adapters read binding.root.context lazily, so they must first be touched after binding
     * is inflated; setupView in onCreateView is that first use.
     */
    private val countryAdapter by lazy {
        CustomSpinnerAdapter<CountryUiItem>(
            binding.root.context,
            android.R.layout.simple_spinner_item,
            android.R.layout.simple_spinner_dropdown_item,
            mutableListOf()
        )
    }
    private val stateAdapter by lazy {
        CustomSpinnerAdapter<StateUiItem>(
            binding.root.context,
            android.R.layout.simple_spinner_item,
            android.R.layout.simple_spinner_dropdown_item,
            mutableListOf()
        )
    }

    /**
     * Selects the spinner items that match the user's codes, which only works if the adapters
     * already hold their lists; if user data arrives first, onCountriesListLoaded repeats the
     * country selection from the same LiveData value. A null province is looked up as an empty
     * code.
     */
    private val userDataObserver = Observer<UserDataUiItem> {
        binding.user = it
        binding.editDataCountrySpinner.setSelection(
            countryAdapter.getPosition(regViewModel.getCountryByCode(it.country)))
        binding.editDataProvinceSpinner.setSelection(
            stateAdapter.getPosition(regViewModel.getStateByCode(it.province ?: "")))
    }

    private val onCountriesListLoaded = Observer<List<CountryUiItem>> {
        val adapter = countryAdapter
        adapter.setItems(it)
        adapter.notifyDataSetChanged()
        with(profileViewModel) {
            val countrySpinner = binding.editDataCountrySpinner
            // Before user data has loaded, the device default from DeviceUtils is used as the
            // country code.
            val code = onUserData().value?.country ?: DeviceUtils.getDefaultLang()
            val country = regViewModel.getCountryByCode(code)
            if (country != null) {
                // Changing the selection fires the country listener in setupView, which stores the
                // code and starts loading that country's states.
                countrySpinner.setSelection(adapter.getItems().indexOf(country))
            }
        }
    }

    private val onProvincesListLoaded = Observer<List<StateUiItem>> {
        val adapter = stateAdapter
        // A non-empty list shows the province row and preselects the user's saved province if it
        // is in the list.
        if (it.isNotEmpty()) {
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
            binding.editDataProvinceContainer.visibility = View.VISIBLE
            with(profileViewModel) {
                val provinceSpinner = binding.editDataProvinceSpinner
                val code = onUserData().value?.province ?: ""
                val state = regViewModel.getStateByCode(code)
                if (state != null) {
                    provinceSpinner.setSelection(adapter.getItems().indexOf(state))
                }
            }
        } else {
            adapter.setItems(mutableListOf())
            adapter.notifyDataSetChanged()
            binding.editDataProvinceContainer.visibility = View.GONE
            // With no states for the country, the stored state is cleared, so the next save sends
            // a null province instead of one from another country.
            regViewModel.userModel.state = null
        }
    }

    /**
     * Result of saveUserData: errorCode 0 returns to the previous screen, any other code shows the
     * server's message. The dialog is dismissed on success and error alike, and an error without a
     * message shows no alert.
     */
    private val onUserDataSaved = Observer<Result<BaseResponse>> {
        when (it) {
            is Result.Loading -> {
                showLoading()
            }
            is Result.Success -> {
                loadingDialog?.dismiss()
                if (it.data.errorCode == 0) {
                    findNavController().popBackStack()
                } else {
                    showAlert(getString(R.string.ATTENZIONE), it.data.message)
                }
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                it.error?.message?.let { error -> showAlert(getString(R.string.ATTENZIONE), error) }
            }
        }
    }

    /**
     * Same handling as onUserDataSaved, except that success finishes the hosting activity instead
     * of popping the back stack.
     */
    private val onDisableUser = Observer<Result<DisableUserInfo>> {
        when (it) {
            is Result.Loading -> {
                showLoading()
            }
            is Result.Success -> {
                loadingDialog?.dismiss()
                if (it.data.errorCode == 0) {
                    activity?.finish()
                } else {
                    showAlert(getString(R.string.ATTENZIONE), it.data.message)
                }
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                it.error?.message?.let { error -> showAlert(getString(R.string.ATTENZIONE), error) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentEditPersonalDataBinding.inflate(inflater, container, false)

        setupView()

        return binding.root
    }

    /**
     * Runs after onCreateView, so binding and viewLifecycleOwner exist before the observers are
     * attached and the loads are started.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupObservers()
        profileViewModel.getUserData()
        regViewModel.loadCountries()
    }

    private fun setupView() {
        with (binding.editDataCountrySpinner) {
            adapter = countryAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) { }
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    val item = parent.selectedItem as CountryUiItem
                    // An item with an empty code is ignored, so it neither overwrites the stored
                    // country nor starts a state load.
                    if (item.code.isEmpty()) return
                    regViewModel.userModel.country = item.code
                    regViewModel.loadStates(country = item)
                }
            }
        }
        with (binding.editDataProvinceSpinner) {
            adapter = stateAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) { }
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    val item = parent.selectedItem as StateUiItem
                    if (item.code.isEmpty()) return
                    // The chosen province is only kept in userModel; saveUserData reads it from
                    // there.
                    regViewModel.userModel.state = item.code
                }
            }
        }

        binding.editDataBackButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.editDataSaveImageView.setOnClickListener {
            saveUserData()
        }
        // Builds the account deletion text whose middle part is tappable; confirming the dialog
        // calls disableUser, whose result reaches onDisableUser.
        binding.deleteUserTextView.setSpannableTextView(
            R.string.USER_DELETION_PRE,
            R.string.USER_DELETION_CLICK,
            R.string.USER_DELETION_POST
        ) {
            showConfirmDialog(
                getString(R.string.ATTENZIONE),
                getString(R.string.CONFIRM_USER_DISABLE)
            ) { profileViewModel.disableUser() }
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
     * attached again when it is recreated.
     */
    private fun setupObservers() {
        profileViewModel.onUserData().observe(viewLifecycleOwner, userDataObserver)
        profileViewModel.onEditUserData().observe(viewLifecycleOwner, onUserDataSaved)
        profileViewModel.onDisableUser().observe(viewLifecycleOwner, onDisableUser)
        regViewModel.onCountries().observe(viewLifecycleOwner, onCountriesListLoaded)
        regViewModel.onStates().observe(viewLifecycleOwner, onProvincesListLoaded)
    }

    /**
     * Checks run in order and stop at the first failure. Each validator passes the accepted value
     * to its lambda. Only the country spinner is checked; the province may be null.
     */
    private fun saveUserData() {
        var firstName = ""
        if (!fieldValid(binding.editDataNameEditText, R.string.INSERISCI_NOME) { firstName = it }) {
            return
        }
        var lastName = ""
        if (!fieldValid(binding.editDataLastNameEditText, R.string.INSERISCI_COGNOME) { lastName = it }) {
            return
        }
        var email = ""
        if (!emailValid(binding.editDataEmailEditText) { email = it }) {
            return
        }
        if (!spinnerValid(binding.editDataCountrySpinner)) {
            return
        }

        // Country and state are taken from userModel, set by the spinner listeners or cleared when
        // a country has no states, not read from the spinners here.
        val user = UserDataUiItem(firstName, lastName, email,
            regViewModel.userModel.country, regViewModel.userModel.state)
        profileViewModel.saveUserData(user)
    }

    /**
     * Sets the text to pre, click and post joined by single spaces. The outer parts are black and
     * the middle part is red and clickable. clickableAction runs with the Activity as receiver,
     * and only when safeGetActivity returns one.
     */
    private fun TextView.setSpannableTextView(
        errorPre: Int,
        errorClick: Int,
        errorPost: Int,
        clickableAction: Activity.() -> Unit
    ) {
        val preClickSpannableString = SpannableString(getString(errorPre))
        val clickSpannableString = SpannableString(getString(errorClick))
        val postClickSpannableString = SpannableString(getString(errorPost))
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                this@EditPersonalDataFragment.safeGetActivity()?.clickableAction()
            }

            // Keeps the link's paint from the parent but removes the underline, so the clickable
            // part is marked only by its red color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        preClickSpannableString.setSpan(ForegroundColorSpan(Color.BLACK), 0, preClickSpannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        postClickSpannableString.setSpan(ForegroundColorSpan(Color.BLACK), 0, postClickSpannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        clickSpannableString.setSpan(clickableSpan, 0, clickSpannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        clickSpannableString.setSpan(ForegroundColorSpan(Color.RED), 0, clickSpannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = preClickSpannableString
        append(" ")
        append(clickSpannableString)
        append(" ")
        append(postClickSpannableString)
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // action would never run.
        movementMethod = LinkMovementMethod.getInstance()
        isClickable = true
    }

}
