/*
 * Receives Facebook login outcomes; handling a failure is optional and does nothing by default.
 */
package cx.grapho.melarossa.utils.facebook

import com.facebook.login.LoginResult

interface FacebookResultListener {

    fun onFacebookLoginSuccess(loginResult: LoginResult)

    fun onFacebookLoginFailed(exception: Exception) {}
}
