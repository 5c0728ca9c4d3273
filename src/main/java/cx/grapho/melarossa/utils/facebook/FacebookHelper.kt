/*
 * Builds a Facebook login wrapper that wires a login button to a callback manager and forwards the
 * login outcome to a result listener. setupFacebook must run before getFacebookCallbackManager,
 * because the manager is a lateinit field and reading it earlier throws. Cancellation and errors
 * both reach onFacebookLoginFailed, with cancellation wrapped in a plain Exception.
 */
package cx.grapho.melarossa.utils.facebook

import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton

fun facebookWrapperImpl() = object : FacebookWrapper {
    private lateinit var callbackManager: CallbackManager

    override fun getFacebookCallbackManager() = callbackManager

    @Suppress("unused")
    override fun setupFacebook(
        fragment: Fragment,
        loginButton: LoginButton,
        permissions: List<String>,
        facebookResultListener: FacebookResultListener
    ) {
        // Any session already held by LoginManager is cleared at the start of each setup.
        LoginManager.getInstance().logOut()
        // Each setup creates a new manager, replacing the one the host reads through
        // getFacebookCallbackManager.
        callbackManager = CallbackManager.Factory.create()

        loginButton.setFragment(fragment)
        loginButton.permissions = permissions
        loginButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                facebookResultListener.onFacebookLoginFailed(Exception("Login was canceled!"))
            }

            override fun onError(error: FacebookException) {
                facebookResultListener.onFacebookLoginFailed(error)
            }

            override fun onSuccess(result: LoginResult) {
                result?.let {
                    facebookResultListener.onFacebookLoginSuccess(it)
                } ?: facebookResultListener.onFacebookLoginFailed(Exception("Login result is null!"))
            }
        })
    }
}
