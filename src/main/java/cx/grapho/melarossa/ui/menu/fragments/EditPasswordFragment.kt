/*
 * A screen for changing the account password and for linking or unlinking Facebook and Apple
 * sign-in. onCreateView inflates the binding and wires the buttons, and onActivityCreated
 * subscribes to four view-model streams before asking for the credentials. The credentials result
 * decides which controls are shown and which listeners are attached. A successful link or unlink
 * reloads the credentials, so the screen redraws through the same observer. A successful password
 * change clears the fields and leaves the screen, and Facebook login is handed to the wrapper held
 * in facebookWrapper.
 */
package cx.grapho.melarossa.ui.menu.fragments

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentEditPasswordBinding
import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.models.responses.session.CredentialsInfo
import cx.grapho.melarossa.models.responses.session.LinkAuthInfo
import cx.grapho.melarossa.models.responses.session.UnLinkAuthInfo
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.menu.uiitems.EditPasswordUiItem
import cx.grapho.melarossa.ui.menu.viewmodels.EditPasswordViewModel
import cx.grapho.melarossa.utils.facebook.FacebookResultListener
import cx.grapho.melarossa.utils.facebook.FacebookWrapper
import cx.grapho.melarossa.utils.facebook.facebookWrapperImpl
import cx.grapho.melarossa.utils.validation.fieldValid
import cx.grapho.melarossa.utils.validation.passwordValid

/**
 * Acts as its own FacebookResultListener and FacebookWrapper; the wrapper methods forward to
 * facebookWrapper.
 */
class EditPasswordFragment :
    InjectionFragment(),
    FacebookResultListener,
    FacebookWrapper {

    /**
     * Assigned in onCreateView; any use before that throws, including the click listeners.
     */
    private lateinit var binding: FragmentEditPasswordBinding

    private val facebookWrapper = facebookWrapperImpl()

    /**
     * Built through the factory from InjectionFragment, so the view model keeps its state while
     * this fragment is recreated.
     */
    private val viewModel: EditPasswordViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditPasswordBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment lives on.
        viewModel.onPassword().observe(viewLifecycleOwner, ::onPasswordChange)
        viewModel.onCredentialsData().observe(viewLifecycleOwner, onCredentials)
        viewModel.onLinkAuthData().observe(viewLifecycleOwner, onLinkAuth)
        viewModel.onUnLinkAuthData().observe(viewLifecycleOwner, onUnLinkAuth)

        // Called after the observers are registered, so the Loading and result states reach
        // onCredentials.
        viewModel.loadCredentials()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forward, the Facebook login result never reaches onFacebookLoginSuccess.
        getFacebookCallbackManager().onActivityResult(requestCode, resultCode, data)
    }

    private fun setupView() {
        binding.editPasswordBackButton.setOnClickListener { findNavController().popBackStack() }
        binding.editPasswordNextButton.setOnClickListener { changePassword() }

        binding.currentPasswordEyeImageView.setOnClickListener {
            changeFieldVisibility(binding.currentPasswordInputField, it as ImageView)
        }
        binding.newPasswordEyeImageView.setOnClickListener {
            changeFieldVisibility(binding.newPasswordInputField, it as ImageView)
        }
    }

    /**
     * The current password is read only when loaded credentials report has_password true.
     * Otherwise it stays empty; a user who only signed in with Facebook sends ("", newPassword).
     */
    private fun changePassword() {
        var currentPassValue = ""
        var newPassValue = ""

        if (viewModel.onCredentialsData().value is Result.Success<CredentialsInfo>) {
            val result = viewModel.onCredentialsData().value as Result.Success

            // controllo la password attuale solo se l'utente ha settato la password
            if (result.data.data.has_password == true) {
                // A false result stops the change; otherwise the callback stores the field text in
                // currentPassValue.
                if (!fieldValid(binding.currentPasswordInputField, R.string.PASSWORD_NON_ACCETTATA) { currentPassValue = it }) return
            }
        }

        // Checks the new password field against the confirm field and stores the accepted value in
        // newPassValue.
        if (!passwordValid(binding.newPasswordInputField, binding.confirmPasswordInputField) { newPassValue = it }) return

        val data = EditPasswordUiItem(currentPassValue, newPassValue)
        viewModel.onPasswordChange(data)
    }

    /**
     * Runs on every successful credentials load, so each link or unlink redraws the whole section
     * and reattaches the listeners.
     */
    private fun loadUICredentials(data: CredentialsInfo.Data) {
        binding.appleAccess.visibility = if (data.apple_is_linked == true) View.VISIBLE else View.GONE
        binding.fbLoginImage.visibility = if (data.facebook_is_linked == true) View.GONE else View.VISIBLE
        binding.fbDisconnectText.visibility = if (data.facebook_is_linked == true) View.VISIBLE else View.GONE
        // Matches the has_password check in changePassword: the current-password field is shown
        // only when it will be validated.
        binding.currentPasswordLayout.visibility = if (data.has_password == true) View.VISIBLE else View.GONE

        if (data.facebook_is_linked == true) {
            binding.fbDisconnectText.setOnClickListener {
                // Only an explicit false blocks the unlink; a null has_password falls through to
                // the else branch and unlinks.
                if (data.has_password == false) {
                    showAlert(getString(R.string.ATTENZIONE), getString(R.string.UNLINKING_BLOCKED))
                    return@setOnClickListener
                } else {
                    viewModel.unlinkAuth(EditPasswordFragment.fb)
                }
            }
        } else {
            // Called only while Facebook is unlinked; the visible image forwards its click to
            // facebookButton, which starts the login.
            setupFacebook(this, binding.facebookButton, listOf("email"), this)

            binding.fbLoginImage.setOnClickListener {
                binding.facebookButton.performClick()
            }
        }

        // There is no link path for Apple here. The disconnect listener is set only when Apple is
        // already linked.
        if (data.apple_is_linked == true) {
            binding.appleDisconnectText.setOnClickListener {
                if (data.has_password == false) {
                    showAlert(getString(R.string.ATTENZIONE), getString(R.string.UNLINKING_BLOCKED))
                    return@setOnClickListener
                } else {
                    viewModel.unlinkAuth(EditPasswordFragment.apple)
                }
            }
        }
    }

    /**
     * Loading shows the spinner; every other state dismisses it first.
     */
    private fun onPasswordChange(result: Result<BaseResponse>) {
        when (result) {
            is Result.Loading -> showLoading()
            is Result.Success -> {
                loadingDialog?.dismiss()

                // errorCode 0 is success: the fields are cleared before leaving the screen. Any
                // other code shows the server message.
                if (result.data.errorCode == 0) {
                    binding.currentPasswordInputField.setText("")
                    binding.newPasswordInputField.setText("")
                    binding.confirmPasswordInputField.setText("")

                    findNavController().popBackStack()
                } else {
                    showAlert(getString(R.string.ATTENZIONE), result.data.message)
                }
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                // An error without a message only dismisses the spinner and shows no alert.
                result.error?.message?.let { showAlert(getString(R.string.ATTENZIONE), it) }
            }
        }
    }

    //region Credentials Liveobservables
    private val onCredentials = Observer<Result<CredentialsInfo>> { result ->
        when (result) {
            is Result.Loading -> showLoading()
            is Result.Success -> {
                loadingDialog?.dismiss()

                // Only a zero errorCode redraws the controls, so a failed load leaves the previous
                // state on screen.
                if (result.data.errorCode == 0) {
                    loadUICredentials(result.data.data)
                } else showAlert(getString(R.string.ATTENZIONE), result.data.message)
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                result.error?.message?.let { showAlert(getString(R.string.ATTENZIONE), it) }
            }
        }
    }
    //endregion

    //region LinkAuth Liveobservables
    private val onLinkAuth = Observer<Result<LinkAuthInfo>> { result ->
        when (result) {
            is Result.Loading -> showLoading()
            is Result.Success -> {
                loadingDialog?.dismiss()

                if (result.data.errorCode == 0) {
                    // Reloading the credentials swaps the Facebook image for the disconnect text
                    // through loadUICredentials.
                    viewModel.loadCredentials()
                } else showAlert(getString(R.string.ATTENZIONE), result.data.message)
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                result.error?.message?.let { showAlert(getString(R.string.ATTENZIONE), it) }
            }
        }
    }
    //endregion

    //region UnLinkAuth Liveobservables
    private val onUnLinkAuth = Observer<Result<UnLinkAuthInfo>> { result ->
        when (result) {
            is Result.Loading -> showLoading()
            is Result.Success -> {
                loadingDialog?.dismiss()

                if (result.data.errorCode == 0) {
                    // Same reload as after linking, so the link controls come back once the
                    // provider is removed.
                    viewModel.loadCredentials()
                } else showAlert(getString(R.string.ATTENZIONE), result.data.message)
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                result.error?.message?.let { showAlert(getString(R.string.ATTENZIONE), it) }
            }
        }
    }
    //endregion

    override fun getFacebookCallbackManager() = facebookWrapper.getFacebookCallbackManager()

    /**
     * Registers the login button, the requested permissions and this listener with the wrapper's
     * callback manager.
     */
    override fun setupFacebook(
        fragment: Fragment,
        loginButton: LoginButton,
        permissions: List<String>,
        facebookResultListener: FacebookResultListener
    ) = facebookWrapper.setupFacebook(fragment, loginButton, permissions, facebookResultListener)

    override fun onFacebookLoginSuccess(loginResult: LoginResult) {
        // Sends the token to the server to link the account, or an empty string when the result
        // carries no token.
        viewModel.linkAuth(loginResult.accessToken?.token ?: "")
    }

    /**
     * Toggles one field between masked and plain text. A masked field becomes plain and shows
     * eye_closed; a plain field is masked again and shows eye_open.
     */
    fun changeFieldVisibility(inputField: EditText, eyeView: ImageView) {
        if (inputField.transformationMethod is PasswordTransformationMethod) {
            inputField.transformationMethod = HideReturnsTransformationMethod.getInstance()
            eyeView.setImageResource(R.drawable.eye_closed)
        } else {
            inputField.transformationMethod = PasswordTransformationMethod.getInstance()
            eyeView.setImageResource(R.drawable.eye_open)
        }
    }

    /**
     * The provider names passed to unlinkAuth.
     */
    companion object {
        const val fb = "facebook"
        const val apple = "apple"
    }
}
