package cx.grapho.melarossa

import android.Manifest
import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import cx.grapho.melarossa.ui.wearable.activities.WearableActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The smartwatch screen, which the personal menu starts only in the Huawei flavour (this
 * build is the Google one), so it is opened from its Intent as Android would. The watch's side is
 * P2PWearableImpl, which answers no ping here.
 */
@RunWith(RobolectricTestRunner::class)
class WearableTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun syncSwitchIsStoredAndTheChainStopsAtTheWatch() {
        val watch = Robolectric.buildActivity(WearableActivity::class.java, Intent(app, WearableActivity::class.java)).setup()
        val sync = watch.get().findViewById<CheckBox>(R.id.sport_watch_sync_check_box)
        assertEquals(app.getString(R.string.MENU_SMARTWATCH), sync.text)
        assertFalse(sync.isChecked)
        assertEquals("", watch.get().findViewById<TextView>(R.id.sport_watch_status_text_view).text.toString())
        assertNull(shadowOf(watch.get()).lastRequestedPermission)

        sync.performClick()
        waitUntil { true }
        assertEquals(true, MelaApp.instance.preferences.p2pWearableSyncEnabled)
        // The chain pings the watch first; with no answer it asks the server for nothing.
        assertEquals(0, server.requestCount("getWeightInfo"))
        watch.pause().stop().destroy()

        val again = Robolectric.buildActivity(WearableActivity::class.java, Intent(app, WearableActivity::class.java)).setup()
        assertTrue(again.get().findViewById<CheckBox>(R.id.sport_watch_sync_check_box).isChecked)
    }

    @Test
    fun withLocationGrantedTheWatchSideAsksForStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val watch = Robolectric.buildActivity(WearableActivity::class.java, Intent(app, WearableActivity::class.java)).setup().get()
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            shadowOf(watch).lastRequestedPermission.requestedPermissions.toList())
    }
}
