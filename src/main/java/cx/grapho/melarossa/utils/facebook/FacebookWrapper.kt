package cx.grapho.melarossa.utils.facebook

import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.login.widget.LoginButton

/**
 * A simple wrapper that allows us to log in a user with facebook in our fragment.
 */
interface FacebookWrapper {

    /**
     * This is the facebook callbackManager registered on the login button.
     */
    fun getFacebookCallbackManager(): CallbackManager

    /**
     * Use this method to setup facebook callbacks.
     * @param fragment: The fragment where facebook login will be initiated
     * @param loginButton: The facebook login button
     * @param permissions: The facebook permissions that the developer needs
     * @param facebookResultListener: An interface for listening to onSuccess and onFailure callbacks
     */
    fun setupFacebook(
        fragment: Fragment,
        loginButton: LoginButton,
        permissions: List<String>,
        facebookResultListener: FacebookResultListener
    )
}
