/*
 * Robolectric tests that drive Version 4's tool screens and push handling end to end. Most tests
 * first call logIn, which creates the account on the server over HTTP and then submits the A02
 * login form. The screen under test is then opened with start, and the next screen is built from
 * the Intent returned by started(), so each test follows the same path the user would.
 * Asynchronous work is awaited with waitUntil and checked against the server's recorded requests,
 * the "myPrefs" preferences and files in filesDir. Push commands go straight into a created
 * FcmListenerService as RemoteMessages built by message.
 */
package cx.grapho.melarossa

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import cx.grapho.melarossa.system.FcmListenerService
import cx.grapho.melarossa.system.GcmBroadcastReceiver
import cx.grapho.melarossa.system.GcmIntentService
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPowerManager

/**
 * Version 4's grocery list, calorie counter, web pages, contact, wearable info and the
 * commands the server pushes, each from an Intent to the screen (or the
 * message delivered to the service) after a log in through A02 has stored the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class Version4ToolsTest : AppTest() {

    /**
     * Read again on every access, so each test sees its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The preferences file that the push tests read back (NOME, PESO, NOTIFICATION_TOKEN_OLD and
     * the rest).
     */
    private val prefs get() = app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

    @Test
    fun groceryListShowsTheWeeksItemsAndTicksOne() {
        logIn("ada@example.org")
        val c06 = start(C06_GroceryListActivity::class.java, Intent().putExtra("FROM", "DRAWER").putExtra("DISPLAY_BUTTON", "YES"))
        val list = c06.findViewById<LinearLayout>(R.id.scrollView_content)
        // The list fills asynchronously, so the test waits for both the rows and the header text
        // before it checks anything.
        waitUntil { list.childCount > 0 && !c06.findViewById<TextView>(R.id.textView_header).text.isNullOrEmpty() }
        groceryHeaders(list).forEach { (food, shown, expected) -> assertEquals(food, expected, shown) }
        val first = list.findViewById<TextView>(R.id.textView_ingredient)
        val name = first.text.toString()
        // The shown list is also saved to filesDir, both as JSON and as text.
        assertTrue(File(app.filesDir, "grocery_list.json").readText().contains(name))
        assertTrue(File(app.filesDir, "grocery_list.txt").exists())

        first.performClick()
        // A tick is stored on the server as a "struck" entry ending in "|" plus the ingredient
        // name, so the test waits until such an entry appears.
        waitUntil { (server.diet("ada@example.org")!!["struck"] as List<*>).any { it.toString().endsWith("|$name") } }
        // The first ingredient row is looked up again after the click; it must still show the same
        // name, now drawn struck through.
        val shown = list.findViewById<TextView>(R.id.textView_ingredient)
        assertEquals(name, shown.text.toString())
        assertTrue(shown.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)

        c06.findViewById<View>(R.id.v21_button_back).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(c06).resultCode)
    }

    @Test
    fun calorieCounterForAFoodAndAnActivity() {
        logIn("ester@example.org")
        val menu = start(C09_CaloriesMainMenu::class.java, Intent().putExtra("FROM", "DRAWER"))
        menu.findViewById<View>(R.id.foodLayoutButton).performClick()
        // The counter is started from the Intent the menu button launched, so it gets the menu's
        // extras.
        var counter = start(C09_CaloriesCounter::class.java, started())
        search(counter, "Banana")
        assertEquals(app.getString(R.string.CONTA_CALORIE_ALIMENTI), counter.findViewById<TextView>(R.id.kcalTitle).text.toString())
        assertEquals("9", counter.findViewById<TextView>(R.id.kcalValueLabel).text.toString())   // 10 g of 89 kcal/100 g

        val again = start(C09_CaloriesMainMenu::class.java, Intent().putExtra("FROM", "DRAWER"))
        again.findViewById<View>(R.id.activityLayoutButton).performClick()
        counter = start(C09_CaloriesCounter::class.java, started())
        search(counter, "Nuoto")
        // 15 × 7.3 = 109.5, which is shown as 110.
        assertEquals("110", counter.findViewById<TextView>(R.id.kcalValueLabel).text.toString())  // 15 min at 7.3 kcal/min (woman)
    }

    @Test
    fun substitutionFromTheCounterAsksTheServerAndGoesBackToTheDishes() {
        logIn("gina@example.org")
        val pro = start(Pro_Substitution_Activity::class.java, Intent().putExtra("FROM", "PRO_KCAL")
            .putExtra("RECIPE_ID", "20").putExtra("RECIPE_NAME", "Pasta al pomodoro e basilico").putExtra("RECIPE_KCAL", "1500"))
        waitUntil { server.requestCount("getSubstiList") > 0 }
        // The server request must carry exactly the RECIPE_ID and RECIPE_KCAL extras.
        assertEquals(listOf("20", "1500"), server.lastRequest("getSubstiList")!!.let { listOf(it["recipeID"], it["kcalDiet"]) })

        pro.findViewById<View>(R.id.v21_button_back).performClick()
        val back = started()
        // Going back from the substitution screen starts the counter with ACTION "substitution",
        // which switches its title to the dish-replacement text.
        assertEquals("substitution", back.getStringExtra("ACTION"))
        val dishes = start(C09_CaloriesCounter::class.java, back)
        assertEquals(app.getString(R.string.SOSTITUISCI_UN_PIATTO), dishes.findViewById<TextView>(R.id.kcalTitle).text.toString())
        dishes.findViewById<EditText>(R.id.kcalSearchInput).setText("Pasta")
        val found = dishes.findViewById<ListView>(R.id.kcalSearchList).adapter
        // Typing "Pasta" filters the adapter down to these two dishes, in this order.
        assertEquals(listOf("Pasta al pomodoro e basilico", "Pasta e fagioli"), (0 until found.count).map { found.getItem(it) })
    }

    @Test
    fun webPageGetsTheUrlTheCodeBuilds() {
        logIn("nora@example.org")
        val drawer = start(DrawerMain_Activity_IAB_Impl::class.java, Intent().putExtra("FROM", "MAIN"))
        drawer.findViewById<NavigationView>(R.id.mainDrawerView).menu.performIdentifierAction(R.id.drawer_menu_item_information, 0)
        val toPage = started()
        // The expected URL: the info page with platform, language, the installed versionName and
        // the diet type as query parameters.
        val url = "https://services.dietservice.example/webviews/info?platformType=and&userLanguage=it&versionCode=" +
            app.packageManager.getPackageInfo(app.packageName, 0).versionName + "&dietType=IT"
        assertEquals(url, toPage.getStringExtra("webview_url_key"))

        val page = start(DisplayHtml_Activity::class.java, toPage)
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals(app.getString(R.string.CONSIGLI_DIETA), page.findViewById<TextView>(R.id.v21_title_1).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.button_share).visibility)
        page.findViewById<View>(R.id.v21_button_back).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)

        val privacy = start(PrivacyPolicyView_Activity::class.java)
        // The privacy page keeps the same query string; only the host and path differ.
        assertEquals(url.replace("dietservice.example/webviews/info", "diet-app.example/webviews/privacy_policy"),
            shadowOf(privacy.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun contactOpensAnEmailToTheSupport() {
        // No logIn call here, so the contact screen must work without a stored profile.
        val c07 = start(C07_ContactActivity::class.java, Intent().putExtra("FROM", "DRAWER"))
        c07.findViewById<View>(R.id.txt_email).performClick()
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail Intent is wrapped in a chooser and read back from EXTRA_INTENT.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("app@mail.example", mail.data!!.schemeSpecificPart)
    }

    @Test
    fun wearableInfoShowsItsPageAndGoesBack() {
        val wearable = start(WearableActivity::class.java, Intent().putExtra("FROM", "DRAWER"))
        assertTrue(texts(wearable).isNotEmpty())
        wearable.findViewById<View>(R.id.v21_button_back).performClick()
        assertTrue(wearable.isFinishing)
    }

    @Test
    fun pushedCommandsNotifyResyncAndUploadTheDebugDump() {
        val uuid = logIn("olga@example.org")
        // The service is only created, so each onMessageReceived call below runs synchronously in
        // the test thread.
        val fcm = Robolectric.buildService(FcmListenerService::class.java).create().get()

        fcm.onMessageReceived(message("notify", "La tua dieta è pronta", uuid))
        // single() fails on zero or on several notifications, so exactly one notify message must
        // produce exactly one notification.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("La tua dieta è pronta", shadowOf(notification).contentText)
        // Tapping the notification opens MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // At the target (26 and up) a notification shows only on a channel that exists.
        assertEquals(app.getString(R.string.APP_NAME), app.getSystemService(NotificationManager::class.java).getNotificationChannel(notification.channelId)?.name)

        // The first name is changed on the server first, so a "sync" push shows up as the new NOME
        // value in the preferences.
        post("editUser", mapOf("userToken" to token("olga@example.org"), "userFirstName" to "Olimpia", "userLastName" to "Bianchi",
            "userEmail" to "olga@example.org", "geoCountry" to "IT"))
        fcm.onMessageReceived(message("sync", "", uuid))
        waitUntil { prefs.getString("NOME", null) == "Olimpia" }
        assertEquals(uuid, server.lastRequest("getProfile")!!["userUUID"])

        fcm.onMessageReceived(message("troubleshoot", "", uuid))
        waitUntil { server.requestCount("uploadDebug") > 0 }
        // The debug upload is matched only by the uuid appearing somewhere in the request.
        assertTrue(server.lastRequest("uploadDebug").toString().contains(uuid))
    }

    @Test
    fun pushedCommandsForAnotherUserOrWithoutDataAreIgnoredTokenAndWeightAreStored() {
        val uuid = logIn("pia@example.org")
        val fcm = Robolectric.buildService(FcmListenerService::class.java).create().get()
        val syncs = server.requestCount("getProfile")
        // None of these three messages may act: one is for a different uuid, one is "notify" with
        // empty data, and one has an unknown act.
        fcm.onMessageReceived(message("sync", "", "another-uuid"))
        fcm.onMessageReceived(message("notify", "", uuid))
        fcm.onMessageReceived(message("unknown", "x", uuid))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The count taken before the messages must be unchanged, so no sync ran.
        assertEquals(syncs, server.requestCount("getProfile"))
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())

        prefs.edit().putString("NOTIFICATION_TOKEN", "token-2").commit()
        fcm.onMessageReceived(message("refreshToken", "", uuid))
        // "refreshToken" copies the current NOTIFICATION_TOKEN into NOTIFICATION_TOKEN_OLD.
        assertEquals("token-2", prefs.getString("NOTIFICATION_TOKEN_OLD", null))

        fcm.onMessageReceived(message("addWeight", "64,5", uuid))
        // "64,5" is split at the comma into PESO "64" and PESOETTI "5"; MANTENIMENTO is set to "1"
        // at the same time.
        assertEquals("64", prefs.getString("PESO", null))
        assertEquals("5", prefs.getString("PESOETTI", null))
        assertEquals("1", prefs.getString("MANTENIMENTO", null))
    }

    @Test
    fun gcmMessageReachesItsServiceThroughTheReceiver() {
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.packageName)
        // The manifest must route the RECEIVE action with the package category to exactly one
        // receiver.
        val routed = app.packageManager.queryBroadcastReceivers(push, 0).single().activityInfo.name
        assertEquals(GcmBroadcastReceiver::class.java.name, routed)
        app.sendBroadcast(push)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Other libraries' service starts may come first.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.action == push.action }
        assertEquals(GcmIntentService::class.java.name, started.component!!.className)
        // The receiver holds a wake lock while the service runs, and handleIntent releases it.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        Robolectric.buildIntentService(GcmIntentService::class.java, started).create().handleIntent()
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    /**
     * Uses the same data keys as a real push: act, data, uuid and from.
     */
    private fun message(act: String, data: String, uuid: String) =
        RemoteMessage(Bundle().apply { putString("act", act); putString("data", data); putString("uuid", uuid); putString("from", "1234") })

    /**
     * Types the query, then clicks the first row of the filtered list, which opens the chosen item
     * in the counter.
     */
    private fun search(counter: C09_CaloriesCounter, text: String) {
        counter.findViewById<EditText>(R.id.kcalSearchInput).setText(text)
        val list = counter.findViewById<ListView>(R.id.kcalSearchList)
        list.performItemClick(list.getChildAt(0), 0, 0)
    }

    /**
     * Logs in through the API and returns the userUUID from the reply's data; the editUser post
     * sends this value as userToken.
     */
    private fun token(email: String) =
        (post("login", mapOf("userAlias" to email, "userPWD" to "segreta123"))["data"] as Map<*, *>)["userUUID"]

    /**
     * setClass overrides any component already in the Intent, so Intents captured from started()
     * run the named class; setup() takes the activity through create, start and resume.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /** An account made on the server (createProfile), logged in through A02 as the user does; its userUUID. */
    private fun logIn(email: String): String {
        // The profile and diet sent with createProfile; the gender and activity values feed the
        // calorie figures the tests check.
        val user = mapOf("userEmail" to email, "userAlias" to email, "userPWD" to "segreta123", "userFirstName" to "Ada",
            "userLastName" to "Bianchi", "userGender" to 2, "userDoB" to "1988-03-12", "geoCountry" to "IT")
        val diet = mapOf("dietType" to "IT", "weight" to 72, "height" to 165, "targetWeight" to 65,
            "actDay1" to 480, "actDay3" to 480, "actDay7" to 60)
        val connection = URL(server.baseUrl() + "diets.php?lang=IT&appVersion=4.4.11&sc=and").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use {
            it.write(Gson().toJson(mapOf("act" to "createProfile", "data" to mapOf("userArray" to user, "dietArray" to diet))).toByteArray())
        }
        // The new account's userUUID is returned in the reply's data.value.
        val uuid = (Gson().fromJson(connection.inputStream.reader().readText(), Map::class.java)["data"] as Map<*, *>)["value"] as String
        val login = start(A02_LoginActivity::class.java)
        login.findViewById<EditText>(R.id.ins00_editTextEmail).setText(email)
        login.findViewById<EditText>(R.id.ins00_editTextPass).setText("segreta123")
        login.findViewById<View>(R.id.v21_button_next).performClick()
        // A02 finishes only once the login has completed, which is why the test waits for it
        // before returning.
        waitUntil { login.isFinishing }
        return uuid
    }
}
