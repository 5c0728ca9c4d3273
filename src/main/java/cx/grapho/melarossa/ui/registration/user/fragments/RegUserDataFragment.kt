/*
 * Runs a user registration form that collects name, email, password, country and an optional
 * state, then asks the host activity's view model to register the user. Manual sign-up checks the
 * inputs, copies them into the shared userModel and registers with fromFb false. Facebook sign-up
 * stores the access token in the same model and registers with fromFb true; its section is hidden
 * and never set up when EnvironmentManager.isHuaweiFlavor is true. The spinners are filled from
 * view-model LiveData: when countries arrive, the device locale's country is preselected, and that
 * selection triggers the request for its states. Registration results come back on one of two
 * streams, chosen by the view model's runtime type, and a successful result closes the host
 * activity with a result code.
 */
package cx.grapho.melarossa.ui.registration.user.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentRegUserDataBinding
import cx.grapho.melarossa.managers.environment.EnvironmentManager
import cx.grapho.melarossa.models.registration.RegisterResponse
import cx.grapho.melarossa.models.registration.UserDietRegisterResponse
import cx.grapho.melarossa.ui.base.BaseFragment
import cx.grapho.melarossa.ui.common.activities.WebViewActivity
import cx.grapho.melarossa.ui.common.uiitems.WebViewUiItem
import cx.grapho.melarossa.ui.registration.base.activities.BaseRegistrationActivity
import cx.grapho.melarossa.ui.registration.base.viewmodels.BaseRegistrationViewModel
import cx.grapho.melarossa.ui.registration.user.adapters.CustomSpinnerAdapter
import cx.grapho.melarossa.ui.registration.user.uiitems.CountryUiItem
import cx.grapho.melarossa.ui.registration.user.uiitems.StateUiItem
import cx.grapho.melarossa.ui.registration.user.uiitems.UserRegUiItem
import cx.grapho.melarossa.ui.registration.user.viewmodels.UserRegistrationViewModel
import cx.grapho.melarossa.ui.registration.userdiet.activities.UserDietRegistrationActivity
import cx.grapho.melarossa.ui.registration.userdiet.viewmodels.UserDietRegistrationViewModel
import cx.grapho.melarossa.utils.device.DeviceUtils
import cx.grapho.melarossa.utils.facebook.FacebookResultListener
import cx.grapho.melarossa.utils.facebook.FacebookWrapper
import cx.grapho.melarossa.utils.facebook.facebookWrapperImpl
import cx.grapho.melarossa.utils.validation.emailValid
import cx.grapho.melarossa.utils.validation.fieldValid
import cx.grapho.melarossa.utils.validation.passwordValid
import cx.grapho.melarossa.utils.validation.spinnerValid
import cx.grapho.melarossa.utils.webview.WebViewURL
import cx.grapho.melarossa.views.extensions.safeGetActivity

import org.json.JSONObject

/**
 * Delegation to facebookWrapperImpl() supplies setupFacebook(...) and
 * getFacebookCallbackManager(). The fragment passes itself as the FacebookResultListener, so a
 * completed login comes back to onFacebookLoginSuccess.
 */
class RegUserDataFragment : BaseFragment(), FacebookResultListener, FacebookWrapper by facebookWrapperImpl() {

    companion object {

        /**
         * These keys build the Graph "me" request in onFacebookLoginSuccess, where the four values
         * below are joined into the comma-separated "fields" parameter.
         */
        const val fbFieldKey = "fields"

        const val fbIdVal = "id"
        const val fbFNameVal = "first_name"
        const val fbLNameVal = "last_name"
        const val fbEmailVal = "email"
    }

    /**
     * Assigned in onCreateView. The lazy adapters below read binding.root.context, so they must
     * not be touched before inflation; setupView is the first to touch them.
     */
    private lateinit var binding: FragmentRegUserDataBinding

    /**
     * Starts with an empty list; loadCountryList replaces the items whenever the countries
     * LiveData emits.
     */
    private val countryAdapter: CustomSpinnerAdapter<CountryUiItem> by lazy {
        CustomSpinnerAdapter(
            binding.root.context,
            android.R.layout.simple_spinner_item,
            android.R.layout.simple_spinner_dropdown_item,
            ArrayList()
        )
    }

    /**
     * Also starts empty; loadStateList refills it per country, or empties it when a country has no
     * states.
     */
    private val stateAdapter: CustomSpinnerAdapter<StateUiItem> by lazy {
        CustomSpinnerAdapter(
            binding.root.context,
            android.R.layout.simple_spinner_item,
            android.R.layout.simple_spinner_dropdown_item,
            ArrayList()
        )
    }

    /**
     * Resolved on first use from the host activity, so the user model and LiveData outlive this
     * fragment's view. The cast fails if the host is not a BaseRegistrationActivity.
     */
    private val viewModel: BaseRegistrationViewModel by lazy {
        (safeGetActivity() as BaseRegistrationActivity).viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentRegUserDataBinding.inflate(inflater, container, false)
        // Binds the layout to the view model's current userModel right away; loadUser rebinds it
        // whenever onUser emits a new item.
        binding.user = viewModel.userModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before loadCountries is called, so the countries emission reaches
        // loadCountryList. setupView runs in the same call and has attached the spinner adapters
        // before any observer fires.
        setupObservers()
        setupView()
        viewModel.loadCountries()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the login activity's result to the Facebook callback manager. Without this step
        // the login button's flow never reaches onFacebookLoginSuccess.
        getFacebookCallbackManager().onActivityResult(requestCode, resultCode, data)
    }

    private fun setupView() {
        if (EnvironmentManager.isHuaweiFlavor) {
            binding.fbLayout.setVisibility(View.GONE)
        } else {
            binding.fbLayout.setVisibility(View.VISIBLE)
            setupFacebook()
        }
        setupPrivacyAndCondition()
        setupInfoApple(false, "", "")

        // OCCHI
        binding.passwordEyeImageView.setOnClickListener {
            val passwordTransformationMethod: TransformationMethod? =
                binding.passwordInputField.getTransformationMethod()
            if (passwordTransformationMethod is PasswordTransformationMethod) {
                binding.passwordInputField.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                binding.passwordEyeImageView.setImageResource(R.drawable.eye_closed)
            } else {
                binding.passwordInputField.setTransformationMethod(PasswordTransformationMethod.getInstance())
                binding.passwordEyeImageView.setImageResource(R.drawable.eye_open)
            }
        }
        // Same toggle as above, applied only to the confirmation field, so the two fields are
        // revealed independently.
        binding.confirmPasswordEyeImageView.setOnClickListener {
            val passwordConfirmTransformationMethod: TransformationMethod? =
                binding.confirmPasswordInputField.getTransformationMethod()
            if (passwordConfirmTransformationMethod is PasswordTransformationMethod) {
                binding.confirmPasswordInputField.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                binding.confirmPasswordEyeImageView.setImageResource(R.drawable.eye_closed)
            } else {
                binding.confirmPasswordInputField.setTransformationMethod(PasswordTransformationMethod.getInstance())
                binding.confirmPasswordEyeImageView.setImageResource(R.drawable.eye_open)
            }
        }

        binding.countrySelectSpinner.adapter = countryAdapter
        binding.countrySelectSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {

                // The selected item may be null. An entry with an empty code leaves
                // userModel.country untouched and loads no states. Otherwise the code is stored,
                // and the states it requests arrive later in loadStateList.
                parent.selectedItem?.let {
                    val country = it as CountryUiItem?
                    country?.let {
                        if (country.code.isNotEmpty()){
                            viewModel.userModel.country = country.code
                            viewModel.loadStates(country = country)
                        }
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        binding.stateSelectSpinner.adapter = stateAdapter
        binding.stateSelectSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Entries with an empty code are ignored, so the previously stored state code
                // stays in userModel.state.
                val state = parent.selectedItem as StateUiItem
                if(state.code.isEmpty()) return
                viewModel.userModel.state = state.code
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {  }
        }

        // Registration starts only when validateInput returns true, because that method is also
        // what copies the form values into userModel.
        binding.nextButton.setOnClickListener { if (validateInput()) registerUser(false) }
    }

    private fun setupFacebook() {
        // Requests only the "email" permission. The image view forwards taps to the SDK button
        // with performClick, so both views start the same login flow.
        setupFacebook(this,
            binding.r003RegisterWithFbButton,
            listOf("email"),
            this
        )
        binding.fbRegisterImageView.setOnClickListener { binding.r003RegisterWithFbButton.performClick() }
    }

    /**
     * Issues an asynchronous Graph "me" request with the access token. When the callback gets a
     * non-null object, it stores only the token in userModel, registers with fromFb true, then
     * logs out of the SDK session. A null object shows a social-login error instead.
     */
    override fun onFacebookLoginSuccess(loginResult: LoginResult) {
        // get email and other information in the parameter
        val request =
            GraphRequest.newMeRequest(loginResult.accessToken) { `object`: JSONObject?, response: GraphResponse? ->
                if (`object` != null)  {
                    val token = loginResult.accessToken?.token
                    viewModel.userModel.facebookToken = token
                    registerUser(true)
                    LoginManager.getInstance().logOut()
                } else {
                    showAlert(
                        getString(R.string.ERRORE),
                        getString(R.string.ERROR_SOCIAL_LOGIN)
                    )
                }
            }
        val parameters = Bundle()
        // Produces "id,first_name,last_name,email" as the value of the "fields" key.
        parameters.putString(fbFieldKey, "$fbIdVal,$fbFNameVal,$fbLNameVal,$fbEmailVal")
        request.parameters = parameters
        request.executeAsync()
    }

    private fun setupObservers() {
        viewModel.onUser().observe(viewLifecycleOwner, ::loadUser)
        viewModel.onCountries().observe(viewLifecycleOwner, ::loadCountryList)
        viewModel.onStates().observe(viewLifecycleOwner, ::loadStateList)

        // The result stream that gets observed depends on the view model's runtime type. Each
        // stream is routed to its own handler below.
        if (viewModel is UserRegistrationViewModel) {
            viewModel.onUserRegister().observe(viewLifecycleOwner, ::onRegister)
        }
        if (viewModel is UserDietRegistrationViewModel) {
            (viewModel as UserDietRegistrationViewModel).onUserAndDiet().observe(viewLifecycleOwner, ::onUserDietRegister)
        }
    }

    /**
     * Loading shows the dialog, and every other state dismisses it. A Success with a nonzero
     * errorCode shows the server message and keeps the form open. An errorCode of 0 sets RESULT_OK
     * and finishes the activity. An Error shows an alert only when its message is non-null.
     */
    private fun onRegister(result: Result<RegisterResponse>) {
        if (result is Result.Loading) {
            showLoading()
        } else if (result is Result.Success) {
            loadingDialog?.dismiss()
            if (result.data.errorCode != 0) {
                showAlert(getString(R.string.ATTENZIONE), result.data.message)
            } else {
                safeGetActivity()?.let {
                    it.setResult(Activity.RESULT_OK)
                    it.finish()
                }
            }
        } else if (result is Result.Error) {
            loadingDialog?.dismiss()
            result.error?.message?.let {
                showAlert(this.getString(R.string.ATTENZIONE), it)
            }
        }
    }

    /**
     * Reads the combined user-and-diet result. With errorCode 0 and dietCreated true, the activity
     * finishes with UserDietRegistrationActivity.fbCode for a Facebook sign-up and RESULT_OK
     * otherwise. With dietCreated false, the server message is shown, and the activity is finished
     * from the alert's callback.
     */
    private fun onUserDietRegister(result: Result<UserDietRegisterResponse>) {
        if (result is Result.Loading) {
            showLoading()
        } else if (result is Result.Success) {
            loadingDialog?.dismiss()
            if (result.data.errorCode != 0) {
                showAlert(getString(R.string.ATTENZIONE), result.data.message)
            } else {
                if (result.data.dietCreated) {
                    safeGetActivity()?.let {
                        if ((viewModel is UserDietRegistrationViewModel) && result.data.fromFb) {
                            it.setResult(UserDietRegistrationActivity.fbCode)
                        } else {
                            it.setResult(Activity.RESULT_OK)
                        }
                        it.finish()
                    }
                } else {
                    showAlert(getString(R.string.ATTENZIONE),
                        result.data.message
                    ) { safeGetActivity()?.finish() }
                }
            }
        } else if (result is Result.Error) {
            loadingDialog?.dismiss()
            result.error?.message?.let {
                showAlert(this.getString(R.string.ATTENZIONE), it)
            }
        }
    }

    /**
     * Rebinding makes the layout show the newest UserRegUiItem emitted by the view model.
     */
    private fun loadUser(user: UserRegUiItem) {
        binding.user = user
    }

    /**
     * After the list is refreshed, the device locale's country is preselected. For example, if the
     * match sits at index 4, setSelection(4) fires the country listener, which stores that code
     * and loads its states. When getCountryByCode returns null, nothing is preselected.
     */
    private fun loadCountryList(countries: List<CountryUiItem>) {
        countryAdapter.setItems(countries)
        countryAdapter.notifyDataSetChanged()

        viewModel.getCountryByCode(DeviceUtils.defaultLocale.country)?.let {
            binding.countrySelectSpinner.setSelection(countries.indexOf(it))
        }
    }

    /**
     * An empty list hides the state row and sets userModel.state to null, so a state chosen for an
     * earlier country is not sent. A non-empty list shows the row with the new items.
     */
    private fun loadStateList(states: List<StateUiItem>) {
        stateAdapter.apply {
            if (states.size != 0) {
                setItems(states)
                notifyDataSetChanged()
                binding.stateLayout.setVisibility(View.VISIBLE)
            } else {
                setItems(ArrayList())
                notifyDataSetChanged()
                binding.stateLayout.setVisibility(View.GONE)
                viewModel.userModel.state = null
            }
        }
    }

    /**
     * Each text gets a tappable middle part that opens WebViewActivity. The page is passed as a
     * WebViewUiItem under the "web_view_activity_ui_item" extra: privacy uses privacyUrl, and
     * conditions use conditionUrl with an icon.
     */
    private fun setupPrivacyAndCondition() {
        setSpannableTextView(binding.privacyTextView,
            R.string.INFO_PRIVACY_TEXT_PRE,
            R.string.INFO_PRIVACY_TEXT_CLICK,
            R.string.INFO_PRIVACY_TEXT_POST) {
            val intent = Intent(it, WebViewActivity::class.java).apply {
                putExtra("web_view_activity_ui_item", WebViewUiItem(
                    title = getString(R.string.PRIVACY_VIEW_CONTROLLER_TITLE),
                    url = WebViewURL.privacyUrl
                ))
            }
            it.startActivity(intent)
        }

        setSpannableTextView(binding.conditionTextView,
            R.string.INFO_CONDITION_TEXT_PRE,
            R.string.INFO_CONDITION_TEXT_CLICK,
            R.string.INFO_CONDITION_TEXT_POST) {
            val intent = Intent(it, WebViewActivity::class.java).apply {
                putExtra("web_view_activity_ui_item", WebViewUiItem(
                    title = getString(R.string.AVVERTENZE_PRIVACY),
                    iconResId = R.drawable.icon_advices,
                    url = WebViewURL.conditionUrl
                ))
            }
            it.startActivity(intent)
        }
    }


    /**
     * Builds the text as pre, a space, click, a space, post. The pre and post parts are black; the
     * click part is red and tappable. The click lambda runs only while the fragment has an
     * activity.
     */
    private fun setSpannableTextView(tv: TextView, pre:Int, clickId: Int, post:Int, click:(Activity)->Unit) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                safeGetActivity()?.let {
                    click(it)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the underline that ClickableSpan draws by default. The color still comes
                // from the red ForegroundColorSpan that covers the same range.
                ds.isUnderlineText = false
            }
        }

        val spannablePre = SpannableString(getString(pre))
        val spannable = SpannableString(getString(clickId))
        val spannablePost = SpannableString(getString(post))

        spannablePre.setSpan(
            ForegroundColorSpan(Color.BLACK),
            0,
            spannablePre.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannablePost.setSpan(
            ForegroundColorSpan(Color.BLACK),
            0,
            spannablePost.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            clickableSpan,
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(ForegroundColorSpan(Color.RED),
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv.text = spannablePre
        tv.append(" ");
        tv.append(spannable)
        tv.append(" ");
        tv.append(spannablePost)

        // LinkMovementMethod is what routes touch events to the ClickableSpan; without it the
        // middle text would not respond to taps.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.isClickable = true
    }

    /**
     * Checks run in order: first name, last name, email, password with confirmation, country
     * spinner, then the terms checkbox. The first failure returns false, and userModel is left
     * unchanged. Each validator hands its accepted value to the lambda, and those locals are
     * copied into userModel only after every check passes.
     */
    private fun validateInput(): Boolean {
        var firstName = ""
        if (!fieldValid(binding.firstNameInputField, R.string.INSERISCI_NOME) {
                firstName = it
            }) return false

        var lastName = ""
        if (!fieldValid(binding.lastNameInputField, R.string.INSERISCI_COGNOME) {
                lastName = it
            }) return false

        var email = ""
        if (!emailValid(binding.emailInputField) {
                email = it
            }) return false

        var password = ""
        if (!passwordValid(binding.passwordInputField, binding.confirmPasswordInputField) {
                password = it
            }) return false

        if (!spinnerValid(binding.countrySelectSpinner)) return false

        // Accepting the terms is required. The privacy checkboxes below are optional and are only
        // recorded.
        if (!binding.termConditionCheckbox.isChecked) {
            showAlert(
                getString(R.string.ATTENZIONE),
                getString(R.string.CONDITION_MESSAGE)
            )
            return false
        }

        viewModel.userModel.firstName = firstName
        viewModel.userModel.lastName = lastName
        viewModel.userModel.email = email
        viewModel.userModel.password = password
        // Values are stored as 1 or 0. privacy1CheckBox fills isPrivacy3, privacy3CheckBox fills
        // isPrivacy1, and privacy2CheckBox fills isPrivacy2.
        viewModel.userModel.isPrivacy3 = if(binding.privacy1CheckBox.isChecked) 1 else 0
        viewModel.userModel.isPrivacy2 = if(binding.privacy2CheckBox.isChecked) 1 else 0
        viewModel.userModel.isPrivacy1 = if(binding.privacy3CheckBox.isChecked) 1 else 0

        return true

    }

    /**
     * Both the manual path and the Facebook path register through this method; fromFb tells the
     * view model which one is in use.
     */
    private fun registerUser(fromFb: Boolean) {
        viewModel.registerUser(fromFb)
    }

}
