/*
 * Holds the email and password typed on the login form.
 */
package cx.grapho.melarossa.ui.login.uiitems

data class UserLoginUiItem(
    val email: String,
    val password: String
)
