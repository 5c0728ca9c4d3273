package cx.grapho.melarossa

import android.app.Activity
import android.view.View
import android.widget.TextView
import cx.grapho.melarossa.ui.login.activities.LoginActivity
import cx.grapho.melarossa.ui.main.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Log in with Facebook from the home's profile icon. The Facebook SDK runs for real up to its
 * login page on m.facebook.com, which needs Facebook's servers: the test answers in its place with
 * the redirect that page sends to the app (an access token for the profile), and Android's part
 * (handing the redirect and the activity results back) is played as Android does.
 */
@RunWith(RobolectricTestRunner::class)
class FacebookLoginTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun facebookLoginLogsInTheLinkedAccountAndHomeShowsIt() {
        // Anna registered with e-mail and later linked her Facebook profile to the account.
        val token = (post("createUser", mapOf("userFirstName" to "Anna", "userLastName" to "Rossi",
            "userEmail" to "anna@example.org", "userPWD" to "secret123", "userGender" to 2,
            "userDoB" to "1990-04-02", "geoCountry" to "IT"))["data"] as Map<*, *>)["userUUID"]
        post("linkOAuthCredentials", mapOf("userToken" to token, "facebookToken" to "EAAannaFacebookToken"))

        val home = Robolectric.buildActivity(HomeActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val login = openLogin(home)
        facebookLogin(login, "EAAannaFacebookToken")

        waitUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("EAAannaFacebookToken", server.lastRequest("login")["facebookToken"])
        home.restart().resume()
        waitUntil { texts(home.get()).contains("Anna") }
    }

    @Test
    fun facebookProfileUnknownToTheServerShowsItsMessage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val login = openLogin(home)
        facebookLogin(login, "EAAunlinkedToken")

        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
        assertEquals("No account is linked to this Facebook profile. Register first.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(login.isFinishing)
    }

    /** Home's profile icon (no session) opens the login screen, as Android starts it. */
    private fun openLogin(home: ActivityController<HomeActivity>): Activity {
        waitUntil { texts(home.get()).contains(app.getString(R.string.CONTA_CALORIE_ATTIVITA)) }
        home.get().findViewById<View>(R.id.a001_home_profile_icon_container).performClick()
        val intent = started()
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        home.pause().stop()
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /** Taps the Facebook image and completes Facebook's login for the profile with this token. */
    private fun facebookLogin(login: Activity, facebookToken: String) {
        login.findViewById<View>(R.id.a002_login_fb_login_image_view).performClick()
        val page = finishFacebookLogin(login, facebookToken)
        assertEquals("/v16.0/dialog/oauth", page.path)
        assertEquals(app.getString(R.string.facebook_app_id), page.getQueryParameter("client_id"))
    }
}
