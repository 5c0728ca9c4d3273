package cx.grapho.melarossa

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FcmBroadcastProcessor
import cx.grapho.melarossa.firebase.service.FCMService
import cx.grapho.melarossa.ui.main.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push notifications. Firebase's servers can't be had: a message comes as Google Play
 * services' broadcast to Firebase's receiver, which (the app targets 26 or later) binds the app's
 * FCMService; Android's part (creating the service and handing over its binder) is played as
 * Android does it.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val RECEIVE = "com.google.android.c2dm.intent.RECEIVE"
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications get() = shadowOf(manager)

    /** Android creates the app's FCMService when Firebase binds it. */
    @Before
    fun bindableService() {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, FCMService::class.java),
            service.onBind(Intent("com.google.firebase.MESSAGING_EVENT")))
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
        // The service handles messages in turn: the other user's is done before this user's is shown.
        receive("act" to "notify", "data" to "Pesati oggi!", "uuid" to "another-users-token")
        receive("act" to "notify", "data" to "È ora della pesata", "uuid" to token)
        waitUntil { notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        assertEquals("È ora della pesata", shown.extras.getCharSequence("android.text").toString())
        assertEquals(app.getString(R.string.APP_NAME), shown.extras.getCharSequence("android.title").toString())
        assertEquals(HomeActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
        // The app runs at its manifest's target, from which (26) a notification shows only on a channel that exists.
        assertEquals(30, app.applicationInfo.targetSdkVersion)
        assertEquals(app.getString(R.string.APP_NAME), manager.getNotificationChannel(shown.channelId)?.name)
    }

    /** What Firebase Messaging does when it is given a new token; returns once the service has handled it. */
    private fun newToken(token: String) {
        val handled = FcmBroadcastProcessor(app).process(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))
        waitUntil { handled.isComplete }
    }

    /** Google Play services' broadcast of a data message to the app. */
    private fun receive(vararg data: Pair<String, String>) {
        val intent = Intent(RECEIVE).setPackage(app.packageName).putExtra("from", "000000000000")
        data.forEach { intent.putExtra(it.first, it.second) }
        app.sendBroadcast(intent)
    }

    /** Registers the account, starts the program and logs in from the home's profile icon; gives the session token. */
    private fun logIn(email: String): String {
        assertEquals(0.0, post("createUser", mapOf("userFirstName" to "Oscar", "userLastName" to "Rossi",
            "userEmail" to email, "userPWD" to "segreta123", "userGender" to 1, "userDoB" to "1990-05-01",
            "geoCountry" to "IT"))["errorCode"])
        logInFromHome(email)
        return MelaApp.instance.sessionManager.userInfo!!.getUserId()!!
    }
}
