/*
 * Runs the email/password login screen and sends the credentials, or a Facebook access token, to
 * LoginViewModel. The view model's LiveData result then shows a loading dialog or an alert, or
 * finishes the host activity with RESULT_OK. Facebook sign-in is delegated to the FacebookWrapper
 * implementation. Its callback manager must receive onActivityResult, and its success callback
 * feeds doFbLogin. Registration runs through an activity-result launcher, and the host activity is
 * finished only if registration returns RESULT_OK while the session is VALID.
 */
package cx.grapho.melarossa.ui.login.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.facebook.login.LoginResult

import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentLoginBinding
import cx.grapho.melarossa.managers.environment.EnvironmentManager
import cx.grapho.melarossa.managers.session.SessionManager
import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.login.uiitems.UserLoginUiItem
import cx.grapho.melarossa.ui.login.viewmodels.LoginViewModel
import cx.grapho.melarossa.ui.registration.user.activities.UserRegistrationActivity
import cx.grapho.melarossa.utils.facebook.FacebookResultListener
import cx.grapho.melarossa.utils.facebook.FacebookWrapper
import cx.grapho.melarossa.utils.facebook.facebookWrapperImpl
import cx.grapho.melarossa.views.extensions.safeGetActivity

/**
 * Implements FacebookResultListener itself and gets setupFacebook and getFacebookCallbackManager
 * by delegation to the object that facebookWrapperImpl() returns.
 */
class LoginFragment : InjectionFragment(), FacebookResultListener,
    FacebookWrapper by facebookWrapperImpl() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLoginBinding

    /**
     * Created lazily on first access through the injected viewModelFactory, and scoped to this
     * fragment.
     */
    private val viewModel: LoginViewModel by viewModels { viewModelFactory }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val userRegActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK &&
                sessionManager.sessionStatus == SessionManager.SessionStatus.VALID
            ) {
                // safeGetActivity may return null when the fragment is detached, and then nothing
                // is finished.
                safeGetActivity()?.finish()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.onUserLogin().observe(viewLifecycleOwner) { onLogin(it) }
        setupView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the Facebook callback manager; without this the Facebook login
        // callbacks never fire.
        getFacebookCallbackManager().onActivityResult(requestCode, resultCode, data)
    }

    private fun setupView() {
        // When isHuaweiFlavor is true, the Facebook block is hidden and setupFacebook is never
        // called, so the Facebook callbacks stay idle.
        if (EnvironmentManager.isHuaweiFlavor) {
            binding.a002LoginFbLayoutContainer.visibility = View.GONE
        } else {
            binding.a002LoginFbLayoutContainer.visibility = View.VISIBLE
            setupFacebook()
        }
        binding.a002LoginPasswordEyeImageView.setOnClickListener {
            // A masked field switches to plain text with the closed-eye icon, and any other state
            // goes back to masked with the open-eye icon.
            if (binding.a002LoginPasswordEditText.transformationMethod is PasswordTransformationMethod) {
                binding.a002LoginPasswordEditText.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.a002LoginPasswordEyeImageView.setImageResource(R.drawable.eye_closed)
            } else {
                binding.a002LoginPasswordEditText.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.a002LoginPasswordEyeImageView.setImageResource(R.drawable.eye_open)
            }
        }

        binding.a002LoginNextButton.setOnClickListener {
            // Both fields are read exactly as typed, with no trimming or validation here, so empty
            // strings reach doLogin unchanged.
            val user = UserLoginUiItem(
                email = binding.a002LoginEmailEditText.text.toString(),
                password = binding.a002LoginPasswordEditText.text.toString()
            )
            viewModel.doLogin(user)
        }

        binding.a002LoginForgetPasswordTextView.setOnClickListener {
            findNavController().navigate(LoginFragmentDirections.goToRecoverPassword())

        }

        // Builds a two-part label in which only the REGISTER text is tappable, and a tap starts
        // registration for a result.
        setSpannableTextView(
            binding.a002LoginRegisterLabelTextView,
            R.string.CREATE_ACCOUNT_LABEL, R.string.REGISTER
        ) {
            userRegActivityLauncher.launch(
                Intent(
                    safeGetActivity(),
                    UserRegistrationActivity::class.java
                )
            )
        }
    }

    private fun setupFacebook() {
        setupFacebook(
            this,
            binding.a002LoginFbLoginButton,
            listOf("email"),
            this
        )
        // The custom image only forwards taps to the Facebook login button, which runs the actual
        // flow.
        binding.a002LoginFbLoginImageView.setOnClickListener { binding.a002LoginFbLoginButton.performClick() }
    }

    override fun onFacebookLoginSuccess(loginResult: LoginResult) {
        // The token is null when the result has no access token, and that null is still passed to
        // doFbLogin.
        val accessToken = loginResult.accessToken?.token
        viewModel.doFbLogin(accessToken)
    }

    override fun onFacebookLoginFailed(e: Exception) {
        super.onFacebookLoginFailed(e)
    }

    private fun setSpannableTextView(
        textView: TextView, @StringRes preId: Int,
        @StringRes clickId: Int, click: (Activity) -> Unit
    ) {
        // Calls click only while an activity is available, and turns off the underline so the link
        // text is not underlined.
        val customSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                safeGetActivity()?.let { click.invoke(it) }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        val preText = SpannableString(getString(preId))
        val clickText = SpannableString(getString(clickId))
        preText.setSpan(
            ForegroundColorSpan(Color.BLACK),
            0,
            preText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        preText.setSpan(
            Typeface.DEFAULT,
            0,
            preText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        clickText.setSpan(
            customSpan,
            0,
            clickText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The link colour span is added only while a context is attached; otherwise no colour span
        // is set on clickText.
        context?.let {
            clickText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        it,
                        R.color.register_text
                    )
                ), 0, clickText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The final text is preText, a space, then clickText, e.g. "A" and "B" give "A B" with
        // only "B" clickable.
        textView.text = preText
        textView.append(" ")
        textView.append(clickText)
        // LinkMovementMethod routes taps to the ClickableSpan; without it onClick never runs.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.isClickable = true
        textView.setTextIsSelectable(false)
        // Consume long clicks so the text cannot be selected
        textView.setOnLongClickListener { true }
    }

    /**
     * Loading shows the dialog, Success either finishes the activity or alerts, and Error alerts
     * only when a message exists; a null result matches no branch and does nothing.
     */
    private fun onLogin(result: Result<BaseResponse>?) {
        when (result) {
            is Result.Loading -> {
                showLoading()
            }
            is Result.Success -> {
                loadingDialog?.dismiss()
                val response = result.data
                // Only errorCode 0 counts as success; any other value, such as 1, keeps the user
                // here and shows response.message.
                if (response.errorCode != 0) {
                    showAlert(getString(R.string.ATTENZIONE), response.message)
                } else {
                    safeGetActivity()?.apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                // If the error or its message is null, the dialog is dismissed and no alert is
                // shown.
                result.error?.message?.let { message ->
                    showAlert(getString(R.string.ATTENZIONE), message)
                }
            }
        }
    }
}
