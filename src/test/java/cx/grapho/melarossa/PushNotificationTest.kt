package cx.grapho.melarossa

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import com.google.firebase.messaging.FcmBroadcastProcessor
import cx.grapho.melarossa.firebase.service.FCMService
import cx.grapho.melarossa.ui.login.activities.LoginActivity
import cx.grapho.melarossa.ui.main.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A35: push notifications. Firebase's servers can't be had: a message comes as Google Play
 * services' broadcast to Firebase's receiver, which asks Android to start the app's FCMService;
 * Android's part (starting the service) is played as Android does it.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val RECEIVE = "com.google.android.c2dm.intent.RECEIVE"
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications get() = shadowOf(manager)

    /** The manifest's receiver of Firebase's messages, which Robolectric doesn't register from the manifest (version 4's GCM receiver is tested on its own). */
    @Before
    fun registerReceiver() {
        val intent = Intent(RECEIVE).setPackage(app.packageName)
        val receiver = app.packageManager.queryBroadcastReceivers(intent, 0).map { it.activityInfo.name }.single { it.startsWith("com.google.firebase") }
        app.registerReceiver(Class.forName(receiver).getDeclaredConstructor().newInstance() as BroadcastReceiver,
            IntentFilter(RECEIVE), Context.RECEIVER_EXPORTED)
    }

    @Test
    fun newTokenIsSavedOnlyWithALoggedInUser() {
        newToken("fcm-nobody")
        assertEquals(0, server.requestCount("saveFirebaseToken"))
        logIn("irene@example.org")
        newToken("fcm-irene-2")
        waitUntil { server.user("irene@example.org")!!["firebaseToken"] == "fcm-irene-2" }
    }

    @Test
    fun notifyForTheUserShowsANotificationThatOpensHome() {
        val token = logIn("oscar@example.org")
        receive("act" to "notify", "data" to "Pesati oggi!", "uuid" to "another-users-token")
        assertTrue(notifications.allNotifications.isEmpty())

        receive("act" to "notify", "data" to "È ora della pesata", "uuid" to token)
        val shown = notifications.allNotifications.single()
        assertEquals("È ora della pesata", shown.extras.getCharSequence("android.text").toString())
        assertEquals(app.getString(R.string.APP_NAME), shown.extras.getCharSequence("android.title").toString())
        assertEquals(HomeActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    /** What Firebase Messaging does when it is given a new token. */
    private fun newToken(token: String) {
        FcmBroadcastProcessor(app).process(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))
        startService()
    }

    /** Google Play services' broadcast of a data message to the app. */
    private fun receive(vararg data: Pair<String, String>) {
        val intent = Intent(RECEIVE).setPackage(app.packageName).putExtra("from", "000000000000")
        data.forEach { intent.putExtra(it.first, it.second) }
        app.sendBroadcast(intent)
        startService()
    }

    /** Android starts the FCMService that Firebase asked for, with the intent it was started with; it stops when done. */
    private fun startService() {
        var started: Intent? = null
        waitUntil {
            started = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.action == "com.google.firebase.MESSAGING_EVENT" }
            started != null
        }
        val service = Robolectric.buildService(FCMService::class.java, started).create().startCommand(0, 1).get()
        waitUntil { shadowOf(service).isStoppedBySelf }
    }

    /** Registers the account, starts the program and logs in from the home's profile icon; gives the session token. */
    private fun logIn(email: String): String {
        assertEquals(0.0, post("createUser", mapOf("userFirstName" to "Oscar", "userLastName" to "Rossi",
            "userEmail" to email, "userPWD" to "segreta123", "userGender" to 1, "userDoB" to "1990-05-01",
            "geoCountry" to "IT"))["errorCode"])
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        home.get().findViewById<View>(R.id.a001_home_profile_icon_container).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, started()).setup().get()
        login.findViewById<EditText>(R.id.a002_login_email_edit_text).setText(email)
        login.findViewById<EditText>(R.id.a002_login_password_edit_text).setText("segreta123")
        login.findViewById<View>(R.id.a002_login_next_button).performClick()
        waitUntil { login.isFinishing }
        return MelaApp.instance.sessionManager.userInfo!!.getUserId()!!
    }
}
