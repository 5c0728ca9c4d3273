/*
 * Drives the diet screen DrawerMain_Activity_IAB_Impl under Robolectric against the test server.
 * loggedIn posts createProfile straight to the server, with the server's clock moved back by
 * createdAgo so the account appears that old, then logs in through A02_LoginActivity, which stores
 * userUUID in the myPrefs preferences. drawer() then builds the screen with FROM set to
 * INS00_LOGIN and waits for its status request, its download and either the day pager or the
 * subscription page. From there the tests use the options menu, the page's JavaScript bridge, and
 * activity results passed back by hand. BillingClient.ownForTest sets which subscription the store
 * reports as owned, and server.setClock moves the server's time; both are reset after every test.
 */
package cx.grapho.melarossa

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import cx.grapho.melarossa.`object`.DietDayFiles
import cx.grapho.melarossa.ui.common.activities.YouTubeActivity
import cx.grapho.melarossa.ui.common.uiitems.YoutubeUiItem
import cx.grapho.melarossa.util.FxUtils
import java.net.HttpURLConnection
import java.net.URL
import java.time.Clock
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Version 4's daily diet and its tools: recipe, video and swap, share, week calendar, tip of
 * the day, subscribe, log out; each from an Intent to
 * DrawerMain_Activity_IAB_Impl, as A02 sends it after logging in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class Version4DietTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is the preferences file where login writes userUUID and the screen writes ABBONATO and
     * updateMode.
     */
    private val prefs get() = app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
    /**
     * Reassigned by each drawer() call, so pause and resume always act on the latest screen.
     */
    private lateinit var controller: ActivityController<DrawerMain_Activity_IAB_Impl>

    @After
    fun noPurchase() {
        // Clears any owned subscription and restores the real clock, so the next test starts
        // unpaid at the present time.
        BillingClient.ownForTest(null, null)
        server.setClock(Clock.systemDefaultZone())
    }

    @Test
    fun inTheHourAfterRegistrationTheDietShowsItsDays() {
        loggedIn("giulia@example.org")
        val drawer = drawer()
        // A brand-new account still sees the subscription page first; the close item lets it
        // preview the days.
        assertTrue(subscriptionShown(drawer))
        tapMenu(drawer, R.id.menu_right_item_close)
        waitUntil { pagerShown(drawer) && drawer.currentDietDayFragment != null }

        val today = FxUtils.getToday()
        val page = drawer.currentDietDayFragment.view!!
        assertEquals(FxUtils.getLocalized_Date(app, today), page.findViewById<TextView>(R.id.diet_title).text.toString())
        // The kcal line must match the diet's kcalDiet value stored on the server.
        assertEquals("(${server.diet("giulia@example.org")["kcalDiet"]} kcal)", page.findViewById<TextView>(R.id.diet_kcal).text.toString())
        // Html.fromHtml removes the markup, so recipe names can be found as plain text.
        val shown = Html.fromHtml(html(drawer), 0).toString()
        // Every recipe in today's stored JSON must appear on the page; its name serves as the
        // failure message.
        recipeNames(today).forEach { assertTrue(it, shown.contains(it)) }

        // Within a day of registration the tip is the fixed one, with no request.
        assertEquals(app.getString(R.string.MY_MELAROSSA_HINT), drawer.findViewById<TextView>(R.id.txtDescription).text.toString())
        assertEquals(0, server.requestCount("getRandomHint"))

        page.findViewById<View>(R.id.button_next).performClick()
        // The next button moves the shown day by one, from today to addDaysToDate(today, 1).
        waitUntil { drawer.currentDietDayFragment?.displayed_dateRef == FxUtils.addDaysToDate(today, 1) }
    }

    @Test
    fun recipeVideoAndSwapFromADay() {
        loggedIn("anna@example.org")
        val drawer = dietShown()
        // This is the object the fragment added under the name AndroidFunction. Calling its
        // methods reproduces a tap on a page link.
        val bridge = shadowOf(webView(drawer)).getJavascriptInterface("AndroidFunction")

        // A recipe without a text (each day has such a snack) has no recipe link.
        assertTrue(links(html(drawer), "ricetta").none { it[1] == "null" })
        val recipe = links(html(drawer), "ricetta").first()
        call(bridge, "ricetta", recipe)
        // The recipe call opens an alert whose title is the link's first argument and whose
        // message is its second.
        assertEquals(recipe[0], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        assertEquals(recipe[1], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        val video = links(html(drawer), "video").first()
        call(bridge, "video", video)
        val toVideo = started()
        assertEquals(YouTubeActivity::class.java.name, toVideo.component!!.className)
        // The video link's first argument is passed on as the videoId of the YoutubeUiItem extra.
        assertEquals(video[0], (toVideo.getSerializableExtra(YouTubeActivity.EXTRAS_UI_ITEM) as YoutubeUiItem).videoId)

        val swap = links(html(drawer), "substitution").first()
        call(bridge, "substitution", swap)
        val toSwap = started()
        assertEquals(Pro_Substitution_Activity::class.java.name, toSwap.component!!.className)
        val substitution = Robolectric.buildActivity(Pro_Substitution_Activity::class.java, toSwap).setup().get()
        val rows = substitution.findViewById<ViewGroup>(R.id.scrollView_content)
        waitUntil { rows.childCount > 0 }
        // The substitution list is requested with the swap link's second argument as recipeID.
        assertEquals(swap[1], server.lastRequest("getSubstiList")["recipeID"])
        val chosen = rows.getChildAt(0).findViewById<TextView>(R.id.textView_title)
        val chosenName = chosen.text.toString()
        chosen.performClick()
        waitUntil { substitution.isFinishing }

        val today = FxUtils.getToday()
        // Each row's tag holds JSON whose recipe_id is the value the server must record.
        val chosenId = JSONObject(chosen.tag.toString()).getString("recipe_id")
        // The server keys substitutions by the day and the swap link's first argument joined with
        // a bar, and maps that key to the new recipe id as an Int.
        assertEquals(chosenId.toInt(), (server.diet("anna@example.org")["substitutions"] as Map<*, *>)["$today|${swap[0]}"])
        // The week and swap screens were built separately, so their result is passed back by hand
        // for the diet screen to reload the day.
        shadowOf(drawer).receiveResult(toSwap, shadowOf(substitution).resultCode, shadowOf(substitution).resultIntent)
        waitUntil { recipeNames(today).contains(chosenName) && Html.fromHtml(html(drawer), 0).toString().contains(chosenName) }
        // The replaced recipe, named by the link's third argument, is gone from the stored day.
        assertFalse(recipeNames(today).contains(swap[2]))
    }

    @Test
    fun shareADayByClipboardOrEmail() {
        loggedIn("sofia@example.org")
        val drawer = dietShown()
        val names = recipeNames(FxUtils.getToday())

        tapMenu(drawer, R.id.menu_right_item_share)
        // In the share dialog, item 0 copies the day to the clipboard.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val copied = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        names.forEach { assertTrue(it, copied.contains(it)) }

        tapMenu(drawer, R.id.menu_right_item_share)
        // Item 1 sends the day as an e-mail, wrapped in a chooser.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The mail is addressed to the account's own e-mail and carries every recipe name in its
        // text.
        assertEquals("sofia@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        names.forEach { assertTrue(it, mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(it)) }
    }

    @Test
    fun weekCalendarOpensTheChosenDay() {
        loggedIn("carla@example.org")
        val drawer = dietShown()
        tapMenu(drawer, R.id.menu_right_item_calendar)
        val toWeek = started()
        assertEquals(DietDisplayWeek_Activity::class.java.name, toWeek.component!!.className)
        val week = Robolectric.buildActivity(DietDisplayWeek_Activity::class.java, toWeek).setup().get()
        assertEquals("Valore energetico: ${server.diet("carla@example.org")["kcalDiet"]} kcal", week.findViewById<TextView>(R.id.textView_kcal).text.toString())
        val cells = listOf(R.id.textView_day_1, R.id.textView_day_2, R.id.textView_day_3, R.id.textView_day_4, R.id.textView_day_5,
            R.id.textView_day_6, R.id.textView_day_7).map { week.findViewById<TextView>(it) }
        // Only cells with a tag carry a day, and the first and last of those are the bounds shown
        // in the title.
        val days = cells.mapNotNull { it.tag as String? }
        assertEquals("Settimana dal ${FxUtils.getLocalizedDate(days.first())} al ${FxUtils.getLocalizedDate(days.last())}",
            week.findViewById<TextView>(R.id.textView_date).text.toString())
        // the previous arrow shows no day before the diet's first
        week.findViewById<View>(R.id.diet_display_week_previous_button).performClick()
        // Every cell still visible after going back must have its day file saved locally.
        cells.filter { it.visibility == View.VISIBLE }.forEach {
            assertTrue(it.tag as String, FxUtils.isFileExists(app.filesDir, DietDayFiles.getDietDay_fileName(it.tag as String, 2)))
        }
        // Going forward again returns to the week that holds today plus three days; single fails
        // if no cell, or more than one, carries that day.
        week.findViewById<View>(R.id.diet_display_week_next_button).performClick()
        val chosen = FxUtils.addDaysToDate(FxUtils.getToday(), 3)
        val cell = cells.single { it.tag == chosen }
        assertEquals(FxUtils.getLocalized_WeekDay(app, chosen), cell.text.toString())
        cell.performClick()
        // Tapping a day finishes the week screen at once, with the chosen day in its result.
        assertTrue(week.isFinishing)

        shadowOf(drawer).receiveResult(toWeek, shadowOf(week).resultCode, shadowOf(week).resultIntent)
        // The result makes the diet screen show the chosen day, with its localised date as the
        // title.
        waitUntil { drawer.currentDietDayFragment?.displayed_dateRef == chosen }
        assertEquals(FxUtils.getLocalized_Date(app, chosen),
            drawer.currentDietDayFragment.view!!.findViewById<TextView>(R.id.diet_title).text.toString())
    }

    @Test
    fun tipOfTheDayFromTheServerOncePerDay() {
        // Two days old is past the first day, in which the fixed tip is shown without a request.
        loggedIn("elisa@example.org", Duration.ofDays(2))
        BillingClient.ownForTest("dietamelarossa_2", "token-elisa")
        val asked = server.requestCount("getRandomHint")
        var drawer = drawer()
        val tip = drawer.findViewById<TextView>(R.id.txtDescription)
        waitUntil { server.requestCount("getRandomHint") == asked + 1 && tip.isShown && tip.text.isNotEmpty() }
        // The account's userGender 2 is sent as gender f.
        assertEquals("f", server.lastRequest("getRandomHint")["gender"])
        // The tip must be one of the texts in the hints file that hints() reads.
        assertTrue(tip.text.toString(), hints().contains(tip.text.toString()))

        // The same day it is shown again from what was kept, with no request.
        drawer = drawer()
        assertEquals(tip.text.toString(), drawer.findViewById<TextView>(R.id.txtDescription).text.toString())
        assertEquals(asked + 1, server.requestCount("getRandomHint"))
    }

    @Test
    fun logOutEndsTheSessionAndOpensTheWelcome() {
        val uuid = loggedIn("irene@example.org")
        val drawer = drawer()
        // Log-off goes through the navigation menu rather than mMenuRight, and it asks for
        // confirmation before acting.
        drawer.navigation.menu.performIdentifierAction(R.id.menu_right_item_logoff, 0)
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.PROMPT_CONFIRM_DISCONNECT), shadowOf(confirm).message.toString())
        val sent = server.requestCount("logout")
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming sends one logout carrying the stored userUUID, finishes the screen and opens
        // the welcome with FROM set to DRAWER.
        waitUntil { server.requestCount("logout") == sent + 1 }
        assertEquals(uuid, server.lastRequest("logout")["userUUID"])
        assertTrue(drawer.isFinishing)
        val next = started()
        assertEquals(A01_WelcomeActivity::class.java.name, next.component!!.className)
        assertEquals("DRAWER", next.getStringExtra("FROM"))
        assertEquals("", prefs.getString("userUUID", ""))
    }

    @Test
    fun subscriptionPageUnlessPaidOrInTheHour() {
        // Two hours old and unpaid, so only the subscription page is offered and the close item is
        // hidden.
        loggedIn("marco@example.org", Duration.ofHours(2))
        var drawer = drawer()
        assertTrue(subscriptionShown(drawer))
        assertFalse(drawer.mMenuRight.findItem(R.id.menu_right_item_close).isVisible)
        // Even so, seven files whose names start with diet_ are saved in the app's files.
        assertEquals(7, app.fileList().count { it.startsWith("diet_") })

        // A subscription bought in the store is found when the user comes back to the screen.
        BillingClient.ownForTest("dietamelarossa_2", "token-marco")
        // Pausing and resuming makes the screen find the purchase. Its token and SKU then reach
        // the server, and ABBONATO becomes 1.
        controller.pause().resume()
        waitUntil { pagerShown(drawer) }
        assertEquals("token-marco", server.user("marco@example.org")["subReceipt"])
        assertEquals("dietamelarossa_2", server.user("marco@example.org")["subSku"])
        assertEquals("1", prefs.getString("ABBONATO", null))

        // A stored subscription is the server's: the next start shows the diet without the store.
        BillingClient.ownForTest(null, null)
        // With the store reporting nothing, the subscription stored on the server is enough to
        // show the pager.
        drawer = drawer()
        assertTrue(pagerShown(drawer))
    }

    @Test
    fun unknownAccountGoesBackToTheWelcome() {
        // The screen is started with this userUUID in the preferences and FROM set to MAIN instead
        // of going through loggedIn.
        prefs.edit().putString("userUUID", "0b7d6a40-4f7e-4d7a-9d4b-2a4f1c3e5d60").commit()
        val drawer = Robolectric.buildActivity(DrawerMain_Activity_IAB_Impl::class.java,
            Intent(app, DrawerMain_Activity_IAB_Impl::class.java).putExtra("FROM", "MAIN")).setup().get()
        waitUntil { drawer.isFinishing }
        assertEquals(A01_WelcomeActivity::class.java.name, started().component!!.className)
        // The null default shows that userUUID was written as an empty string rather than left
        // unset; updateMode becomes CREATE.
        assertEquals("", prefs.getString("userUUID", null))
        assertEquals("CREATE", prefs.getString("updateMode", null))
    }

    @Test
    fun subscribeWithoutAStoreLeavesTheSubscriptionPage() {
        loggedIn("luca@example.org", Duration.ofHours(2))
        val drawer = drawer()
        val sent = server.requestCount("setRegistrationAndroid")
        // With nothing owned, the button changes nothing: no setRegistrationAndroid request is
        // sent, ABBONATO stays 0 and no SKU is stored.
        drawer.findViewById<View>(R.id.button_subscription).performClick()
        waitUntil { true }
        assertTrue(subscriptionShown(drawer))
        assertEquals(sent, server.requestCount("setRegistrationAndroid"))
        assertEquals("0", prefs.getString("ABBONATO", null))
        assertEquals(null, server.user("luca@example.org")["subSku"])
    }

    // ---------------------------------------------------------------------------------------

    /** Starts the diet screen as A02 does and waits until its status check and download have shown a page. */
    private fun drawer(): DrawerMain_Activity_IAB_Impl {
        // The count is taken first so the wait can tell a new getStatusV21 request from earlier
        // ones.
        val status = server.requestCount("getStatusV21")
        controller = Robolectric.buildActivity(DrawerMain_Activity_IAB_Impl::class.java,
            Intent(app, DrawerMain_Activity_IAB_Impl::class.java).putExtra("FROM", "INS00_LOGIN")).setup()
        val drawer = controller.get()
        // Ready once a new status request has been made, the download layout is hidden, and either
        // the pager or the subscription page is shown.
        waitUntil {
            server.requestCount("getStatusV21") > status && drawer.findViewById<View>(R.id.layout_download).visibility != View.VISIBLE &&
                (pagerShown(drawer) || subscriptionShown(drawer))
        }
        return drawer
    }

    /** The diet screen of an account in its first hour, after "close" (the hour's preview) has shown the days. */
    private fun dietShown(): DrawerMain_Activity_IAB_Impl {
        val drawer = drawer()
        tapMenu(drawer, R.id.menu_right_item_close)
        // The day fragment's view must exist before callers read its web view.
        waitUntil { pagerShown(drawer) && drawer.currentDietDayFragment?.view != null }
        return drawer
    }

    /**
     * The !! fails the test when the shown day's fragment has no view yet.
     */
    private fun webView(drawer: DrawerMain_Activity) = drawer.currentDietDayFragment.view!!.findViewById<WebView>(R.id.webView)

    /** The arguments of each link of the page that calls AndroidFunction.<function>(…). */
    private fun links(html: String, function: String): List<List<String>> =
        Regex("AndroidFunction\\.$function\\(([^)]*)\\)").findAll(html).map { link ->
            Regex("\"([^\"]*)\"").findAll(link.groupValues[1]).map { arg ->
                Regex("\\\\u([0-9a-f]{4})").replace(arg.groupValues[1]) { it.groupValues[1].toInt(16).toChar().toString() }
            }.toList()
        }.toList()

    /** What the page's link does: calls the JavaScript bridge the fragment added. */
    private fun call(bridge: Any, function: String, args: List<String>) {
        // Finds, by reflection, the one public method with that name and calls it with the
        // strings; single fails if there is no such method or more than one.
        bridge.javaClass.methods.single { it.name == function }.invoke(bridge, *args.toTypedArray())
        waitUntil { true }
    }

    /**
     * Reads the hints file from a path relative to the working directory and collects the text of
     * each entry under hints.
     */
    private fun hints(): List<String> = Gson().fromJson(java.io.File("stubs/server/data/hints.json").readText(), Map::class.java)
        .let { (it["hints"] as List<*>).map { h -> (h as Map<*, *>)["text"] as String } }

    private fun pagerShown(drawer: Activity) = drawer.findViewById<View>(R.id.pager).isShown
    private fun subscriptionShown(drawer: Activity) = drawer.findViewById<View>(R.id.layout_subscription).isShown

    /** Taps an item of the screen's options menu, which must be shown. */
    private fun tapMenu(drawer: DrawerMain_Activity, id: Int) {
        val item = drawer.mMenuRight.findItem(id)
        assertTrue(item.isVisible)
        drawer.mMenuRight.performIdentifierAction(id, 0)
    }

    /**
     * The page of the day is the last HTML loaded into the web view with a base URL.
     */
    private fun html(drawer: DrawerMain_Activity): String = shadowOf(webView(drawer)).lastLoadDataWithBaseURL.data

    /** The recipe names of a day as the server sent it (the day's stored JSON). */
    private fun recipeNames(date: String): List<String> {
        // Each day is stored as json_<date>.json_ among the app's files; names are collected meal
        // by meal, in order.
        val day = JSONObject(app.openFileInput("json_$date.json_").reader().readText())
        val meals = day.getJSONArray("meals")
        return (0 until meals.length()).flatMap { m ->
            val recipes = meals.getJSONObject(m).getJSONArray("recipes")
            (0 until recipes.length()).map { recipes.getJSONObject(it).getString("name") }
        }
    }

    /**
     * An account with its diet, made as B06 makes it (createProfile) [createdAgo before now], then
     * logged in through A02, which stores its profile; returns its userUUID.
     */
    private fun loggedIn(email: String, createdAgo: Duration = Duration.ZERO): String {
        // The profile data is fixed and only the e-mail varies, so every account is a woman
        // (gender 2) in IT.
        val user = mapOf("userEmail" to email, "userAlias" to email, "userPWD" to "segreta123", "userFirstName" to "Giulia",
            "userLastName" to "Bianchi", "userGender" to 2, "userDoB" to "1988-03-12", "geoCountry" to "IT")
        val diet = mapOf("dietType" to "IT", "weight" to 72, "height" to 165, "targetWeight" to 65,
            "actDay1" to 480, "actDay3" to 480, "actDay7" to 60)
        // The server's clock runs createdAgo behind during the create, so the account's creation
        // time lies that far in the past; the clock is reset right after.
        server.setClock(Clock.offset(Clock.systemDefaultZone(), createdAgo.negated()))
        // The profile is created by a direct HTTP POST whose query carries lang, appVersion and
        // sc, and whose JSON body carries act and data.
        val connection = URL(server.baseUrl() + "diets.php?lang=IT&appVersion=4.4.11&sc=and").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use {
            it.write(Gson().toJson(mapOf("act" to "createProfile", "data" to mapOf("userArray" to user, "dietArray" to diet))).toByteArray())
        }
        // The new account's userUUID is read from data.value in the reply.
        val uuid = (Gson().fromJson(connection.inputStream.reader().readText(), Map::class.java)["data"] as Map<*, *>)["value"] as String
        server.setClock(Clock.systemDefaultZone())
        val login = Robolectric.buildActivity(A02_LoginActivity::class.java,
            Intent(app, A02_LoginActivity::class.java).putExtra("FROM", "INS00_WELCOME")).setup().get()
        login.findViewById<EditText>(R.id.ins00_editTextEmail).setText(email)
        login.findViewById<EditText>(R.id.ins00_editTextPass).setText("segreta123")
        login.findViewById<View>(R.id.v21_button_next).performClick()
        waitUntil { login.isFinishing }
        // The login must have stored the same userUUID in myPrefs.
        assertEquals(uuid, prefs.getString("userUUID", null))
        return uuid
    }
}
