/*
 * Checks what the subscription screen does when it is reached by tapping the home's diet card, for
 * an account that has a diet but no subscription. With an owned product, the purchase is
 * registered on the server and the diet opens. Without a store, an error and a retry keep the diet
 * closed. For an account made today, the close button leads straight to the diet. Each test builds
 * its account through openSubscription. reset puts the shared billing state and the server clock
 * back after every test, so nothing carries over.
 */
package cx.grapho.melarossa

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import cx.grapho.melarossa.ui.diet.activities.DietActivity
import cx.grapho.melarossa.ui.main.activities.HomeActivity
import cx.grapho.melarossa.ui.subscription.fragments.SubscriptionFragment
import java.time.Clock
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Subscribe, from the home's diet card of a user with a diet and no subscription. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SubscriptionTest : AppTest() {

    /**
     * The getter reads the application on each call, so it always matches the current test; the
     * cast fails if the manifest's application is not MelaApp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MelaApp

    @After
    fun reset() {
        // Both the owned product and the server clock live outside the test instance, so they are
        // restored here or the next test would inherit them.
        BillingClient.ownForTest(null, null)
        server.setClock(Clock.systemDefaultZone())
    }

    @Test
    fun ownedSubscriptionIsRegisteredAndOpensTheDiet() {
        // Set before the screen opens, so the product is already owned when the subscription
        // screen appears.
        BillingClient.ownForTest("dietamelarossa_2", "gp-purchase-7")
        val home = openSubscription("sara@example.org", daysOld = 10)

        assertEquals(DietActivity::class.java.name, started().component!!.className)
        // The userToken is dropped because it differs for every account; what remains must be
        // exactly the receipt and the product id.
        assertEquals(mapOf("subReceipt" to "gp-purchase-7", "sku" to "dietamelarossa_2"),
            server.lastRequest("setRegistrationAndroid")!!.filterKeys { it != "userToken" })
        val user = server.user("sara@example.org")!!
        // The server stores the registration under subReceipt and subSku.
        assertEquals(listOf("gp-purchase-7", "dietamelarossa_2"), listOf(user["subReceipt"], user["subSku"]))
        assertEquals(true, app.sessionManager.userStatus!!.data.isSubscribed)
    }

    @Test
    fun withoutAStoreTheScreenOffersARetryAndTheDietStaysClosed() {
        // No ownForTest call here, so the billing client has no store to reach.
        val home = openSubscription("teo@example.org", daysOld = 10)
        val screen = home.get()
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals("No store", alertMessage())
        // An account ten days old gets the error view with both the purchase buttons and the close
        // button hidden, unlike the account made today in the last test.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(R.id.error_subscription,
            R.id.subscription_button_container, R.id.subscription_close_button).map { screen.findViewById<View>(it).visibility })

        // Dismissing the alert and tapping retry only brings the same alert back; nothing is
        // started and nothing reaches the server.
        ShadowDialog.getLatestDialog().dismiss()
        screen.findViewById<View>(R.id.retry_button).performClick()
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.error_subscription).visibility)
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(0, server.requestCount("setRegistrationAndroid"))
        assertNull(server.user("teo@example.org")!!["subReceipt"])
    }

    @Test
    fun duringThePreviewTheScreenCanBeClosedIntoTheDiet() {
        // With daysOld 0 the account and its diet are dated today, and the close button is shown.
        val home = openSubscription("ugo@example.org", daysOld = 0)
        val close = home.get().findViewById<View>(R.id.subscription_close_button)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertEquals(DietActivity::class.java.name, started().component!!.className)
        assertEquals(0, server.requestCount("setRegistrationAndroid"))
    }

    /**
     * An account with a diet, made daysOld days ago; starts the program, logs in from the profile
     * icon and taps the diet card, which opens the subscription screen.
     */
    private fun openSubscription(email: String, daysOld: Long): ActivityController<HomeActivity> {
        server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-daysOld)))
        // The new account's token is read from data.userUUID of the createUser reply and used to
        // make the diet.
        val token = (post("createUser", mapOf("userFirstName" to "Sara", "userLastName" to "Blu", "userEmail" to email,
            "userPWD" to "segreta123", "userGender" to 2, "userDoB" to "1988-01-20", "geoCountry" to "IT",
            "isPrivacy1" to 1))["data"] as Map<*, *>)["userUUID"]
        postDiet(token, targetWeight = 62)
        server.setClock(Clock.systemDefaultZone())

        val home = logInFromHome(email)
        home.get().findViewById<View>(R.id.a001_home_go_to_diet_card_container).performClick()
        // The first fragment is the navigation host, and its primary navigation fragment is the
        // screen on show.
        waitUntil { home.get().supportFragmentManager.fragments.first().childFragmentManager.primaryNavigationFragment is SubscriptionFragment }
        return home
    }

    /**
     * Reads the message text of the latest dialog without closing it.
     */
    private fun alertMessage() =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
}
