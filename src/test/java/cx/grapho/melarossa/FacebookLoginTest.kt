package cx.grapho.melarossa

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.TextView
import com.facebook.CustomTabMainActivity
import com.facebook.FacebookActivity
import cx.grapho.melarossa.ui.login.activities.LoginActivity
import cx.grapho.melarossa.ui.main.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * A3: log in with Facebook from the home's profile icon. The Facebook SDK runs for real up to its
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
        val intent = shadowOf(home.get()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        home.pause().stop()
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /** Taps the Facebook image and completes Facebook's login for the profile with this token. */
    private fun facebookLogin(login: Activity, facebookToken: String) {
        login.findViewById<View>(R.id.a002_login_fb_login_image_view).performClick()
        val toFacebook = shadowOf(login).nextStartedActivityForResult.intent
        assertEquals(FacebookActivity::class.java.name, toFacebook.component!!.className)
        val facebook = startForResult(FacebookActivity::class.java, toFacebook, login).get()
        // Without the Facebook app, the SDK logs in in a browser tab (CustomTabMainActivity).
        val toTab = shadowOf(facebook).nextStartedActivityForResult.intent
        val tab = startForResult(CustomTabMainActivity::class.java, toTab, facebook)
        val page = shadowOf(tab.get()).nextStartedActivity.data!!
        assertEquals("m.facebook.com", page.host)
        assertEquals("/v16.0/dialog/oauth", page.path)
        assertEquals(app.getString(R.string.facebook_app_id), page.getQueryParameter("client_id"))

        // Facebook's page (not reachable here) ends by sending the browser to redirect_uri with the
        // token, the profile in signed_request and the state it was given.
        val profile = Base64.encodeToString("{\"user_id\":\"1000042\"}".toByteArray(),
            Base64.NO_WRAP or Base64.NO_PADDING)
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(page.getQueryParameter("redirect_uri") +
            "#access_token=$facebookToken&expires_in=5183999&signed_request=sig.$profile" +
            "&granted_scopes=email%2Cpublic_profile&denied_scopes=" +
            "&state=" + Uri.encode(page.getQueryParameter("state")))).addCategory(Intent.CATEGORY_BROWSABLE)
        val receiver = app.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name
        val redirected = Robolectric.buildActivity(Class.forName(receiver) as Class<out Activity>,
            redirect.setClassName(app, receiver)).setup().get()
        tab.newIntent(shadowOf(redirected).nextStartedActivityForResult.intent)

        shadowOf(facebook).receiveResult(toTab, shadowOf(tab.get()).resultCode, shadowOf(tab.get()).resultIntent)
        assertTrue(facebook.isFinishing)
        shadowOf(login).receiveResult(toFacebook, shadowOf(facebook).resultCode, shadowOf(facebook).resultIntent)
    }

    private fun <T : Activity> startForResult(cls: Class<T>, intent: Intent, caller: Activity): ActivityController<T> {
        val controller = Robolectric.buildActivity(cls, intent)
        shadowOf(controller.get()).setCallingActivity(caller.componentName)
        return controller.setup()
    }
}
