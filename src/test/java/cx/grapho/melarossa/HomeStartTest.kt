package cx.grapho.melarossa

import android.view.View
import cx.grapho.melarossa.ui.main.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeStartTest : AppTest() {

    @Test
    fun launcherStartsHomeWithHeaderAndServiceCards() {
        val app = RuntimeEnvironment.getApplication()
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
    }
}
