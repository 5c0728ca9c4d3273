/*
 * Starts the app as the launcher does and checks the first home screen without a session. The
 * launcher intent must point to `HomeActivity`. Once built, the home shows the service cards and
 * the live cards from one `getLiveInfo` request. It shows a grey profile image, an empty name, and
 * makes no status request. The profile icon then starts `LoginActivity`.
 */
package cx.grapho.melarossa

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cx.grapho.melarossa.ui.login.activities.LoginActivity
import cx.grapho.melarossa.ui.main.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeStartTest : AppTest() {

    @Test
    fun launcherStartsHomeWithLiveAndServiceCardsAndProfileIconOpensLogin() {
        val app = RuntimeEnvironment.getApplication()
        // The test application must be the app's own `MelaApp` class.
        assertTrue(app is MelaApp)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

        waitUntil { texts(home).contains(app.getString(R.string.CONTA_CALORIE_ATTIVITA)) }
        assertTrue(texts(home).containsAll(listOf(
            app.getString(R.string.CONTA_CALORIE_ALIMENTI),
            app.getString(R.string.CONSIGLI_DIETA),
            app.getString(R.string.SOMATOTYPE_BUTTON_TITLE))))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.a001_home_profile_image_view).visibility)

        // The live cards come from getLiveInfo; with nobody logged in the header has no name.
        assertTrue(texts(home).containsAll(listOf("Water and weight loss", "Seasonal vegetables this month")))
        // Exactly one live request when the home is built.
        assertEquals(1, server.requestCount("getLiveInfo"))
        // With nobody logged in, the name field is empty rather than showing a placeholder.
        assertEquals("", home.findViewById<TextView>(R.id.a001_home_name_text_view).text.toString())
        val picture = home.findViewById<ImageView>(R.id.a001_home_profile_image_view)
        // The grey picture is the one shown without a session; after a login, `LoginTest` expects
        // the pink one for the same account gender.
        assertEquals(R.drawable.user_grey, shadowOf(picture.drawable).createdFromResId)
        // With no stored session the home never asks for a user status.
        assertEquals(0, server.requestCount("getStatus"))

        home.findViewById<View>(R.id.a001_home_profile_icon_container).performClick()
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
    }
}
