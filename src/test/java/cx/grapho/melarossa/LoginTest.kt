/*
 * Checks e-mail login and password recovery from the home's profile icon. `openLogin` starts the
 * home, taps the icon, stops the home and builds the `LoginActivity` from the Intent the home
 * started. Each test makes its account on the server first, then fills the fields and reads the
 * outcome from the finishing login or from the latest appcompat alert. The alert helpers assume
 * `waitForAlert` has run, because they dereference the latest alert with `!!`.
 */
package cx.grapho.melarossa

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cx.grapho.melarossa.ui.login.activities.LoginActivity
import cx.grapho.melarossa.ui.main.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Log in with e-mail and password, and recover a password: from the home's profile icon. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LoginTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun goodLoginReturnsHomeWithTheNameInTheHeader() {
        createUser("giulia@example.org", "segreta123", "Giulia")
        val (home, login) = openLogin()
        assertEquals(app.getString(R.string.title_login), login.findViewById<TextView>(R.id.login_title_text_view).text)

        logIn(login, "giulia@example.org", "segreta123")
        waitUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // The e-mail is sent to the server under the field name `userAlias`.
        assertEquals("giulia@example.org", server.lastRequest("login")!!["userAlias"])

        // Restarting and resuming the home makes it read the new session.
        home.restart().resume()
        val name = home.get().findViewById<TextView>(R.id.a001_home_name_text_view)
        // The name arrives after the status request, so the check waits for it.
        waitUntil { name.text.toString() == "Giulia" }
        val picture = home.get().findViewById<ImageView>(R.id.a001_home_profile_image_view)
        assertEquals(R.drawable.user_pink, shadowOf(picture.drawable).createdFromResId)
        // The needs card appears once the logged-in status is in.
        waitUntil { texts(home.get()).contains(app.getString(R.string.NEEDS_BUTTON_TITLE)) }
    }

    @Test
    fun failedLoginShowsTheServerMessageAndStays() {
        createUser("marco@example.org", "segreta123", "Marco")
        val (_, login) = openLogin()

        logIn(login, "marco@example.org", "sbagliata1")
        waitForAlert()
        // The title is the app's attention string, while the message is the server's text.
        assertEquals(app.getString(R.string.ATTENZIONE), alertTitle())
        assertEquals("Wrong password for marco@example.org.", alertMessage())
        // The alert is dismissed before the next try, so the next wait finds the new alert.
        okOnAlert()

        logIn(login, "nessuno@example.org", "segreta123")
        waitForAlert()
        assertEquals("No account is registered with the e-mail nessuno@example.org.", alertMessage())
        // A failed login keeps the screen open, and no user info is stored in the session.
        assertFalse(login.isFinishing)
        assertNull(MelaApp.instance.sessionManager.userInfo)
    }

    @Test
    fun recoverPasswordForKnownAndUnknownEmail() {
        createUser("lucia@example.org", "segreta123", "Lucia")
        val (_, login) = openLogin()
        login.findViewById<View>(R.id.a002_login_forget_password_text_view).performClick()
        val title = login.findViewById<TextView>(R.id.login_title_text_view)
        // The forgotten-password link switches this same activity to recovery, shown by the title.
        waitUntil { title.text == app.getString(R.string.title_recover_password) }

        recover(login, "nessuno@example.org")
        // Recovery alerts use the app name as their title, unlike login errors.
        assertEquals(app.getString(R.string.APP_NAME), alertTitle())
        assertEquals("No account is registered with the e-mail nessuno@example.org.", alertMessage())
        okOnAlert()
        // After an unknown e-mail the screen stays on recovery.
        assertEquals(app.getString(R.string.title_recover_password), title.text)

        recover(login, "lucia@example.org")
        assertEquals("We have sent the instructions to reset your password to lucia@example.org.", alertMessage())
        okOnAlert()
        // After a known e-mail, the OK tap returns the screen to login.
        waitUntil { title.text == app.getString(R.string.title_login) }
        // Only the known address adds a reset request on the server.
        assertEquals(1, server.user("lucia@example.org")!!["passwordResetRequests"])
    }

    /** Starts the program, taps the profile icon and opens the LoginActivity the home asked for. */
    private fun openLogin(): Pair<ActivityController<HomeActivity>, LoginActivity> {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(HomeActivity::class.java, launch).setup()
        // The tap is not preceded by a wait for the cards, so it relies on the icon being
        // clickable as soon as `setup` returns.
        home.get().findViewById<View>(R.id.a001_home_profile_icon_container).performClick()
        val intent = started()
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        home.pause().stop()
        return home to Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun logIn(login: LoginActivity, email: String, password: String) {
        login.findViewById<EditText>(R.id.a002_login_email_edit_text).setText(email)
        login.findViewById<EditText>(R.id.a002_login_password_edit_text).setText(password)
        login.findViewById<View>(R.id.a002_login_next_button).performClick()
    }

    private fun recover(login: LoginActivity, email: String) {
        login.findViewById<EditText>(R.id.recover_password_edit_text).setText(email)
        login.findViewById<View>(R.id.recover_password_next_button).performClick()
        waitForAlert()
    }

    private fun waitForAlert() = waitUntil { latestAlert()?.isShowing == true }

    /**
     * Ignores any other kind of dialog, giving null so that `waitForAlert` keeps waiting.
     */
    private fun latestAlert(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it is androidx.appcompat.app.AlertDialog }

    /**
     * The appcompat dialog puts its title in its own `alertTitle` view, not in a platform id.
     */
    private fun alertTitle() = latestAlert()!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString()

    private fun alertMessage() = latestAlert()!!.findViewById<TextView>(android.R.id.message).text.toString()

    private fun okOnAlert() {
        (latestAlert() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { true }
    }

    /** An account made on the stand-in server through its own createUser act. */
    private fun createUser(email: String, password: String, firstName: String) {
        val reply = post("createUser", mapOf("userFirstName" to firstName, "userLastName" to "Rossi",
            "userEmail" to email, "userPWD" to password, "userGender" to 2, "userDoB" to "1990-05-01",
            "geoCountry" to "IT", "geoState" to "RM", "isPrivacy1" to 1, "isPrivacy2" to 0, "isPrivacy3" to 0))
        // Gson gives `errorCode` as a `Double`, so success is compared as 0.0.
        assertEquals(0.0, reply["errorCode"])
    }
}
