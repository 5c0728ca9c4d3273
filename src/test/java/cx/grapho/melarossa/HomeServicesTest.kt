/*
 * Checks the home screen's service cards end to end under Robolectric, against the test server
 * that `AppTest` exposes as `server`. Each test starts `HomeActivity` from the launcher intent and
 * waits for the activity-counter card. It taps a card by its visible text, reads the Intent the
 * home started, and builds that activity itself. Results travel back through `receiveResult`.
 * Accounts are made on the server before the home starts. `logIn` leaves Choreographer frames
 * paused when it hands a result back, so the caller must unpause them once the follow-up action
 * has started.
 */
package cx.grapho.melarossa

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import cx.grapho.melarossa.ui.caloriecounter.activities.CalorieCounterActivity
import cx.grapho.melarossa.ui.common.activities.InfoActivity
import cx.grapho.melarossa.ui.common.activities.WebViewActivity
import cx.grapho.melarossa.ui.login.activities.LoginActivity
import cx.grapho.melarossa.ui.main.activities.HomeActivity
import cx.grapho.melarossa.ui.nutritionallist.activities.NutritionalListActivity
import cx.grapho.melarossa.ui.registration.diet.activities.DietRegistrationActivity
import cx.grapho.melarossa.ui.registration.userfinal.activities.UserFinalRegistrationActivity
import cx.grapho.melarossa.ui.somatotype.activities.SomatotypeActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The home's calorie counters, diet advice, news cards, somatotype, BMI and nutritional needs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeServicesTest : AppTest() {

    /**
     * A getter, so the application is looked up on each use instead of being held by the test
     * instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun activityCounterGivesMinutesTimesTheServersFactor() {
        // Counted before the home starts, so the check at the end covers every request made while
        // opening the counter and picking a row.
        val asked = server.requestCount("getKcalActivitiesList")
        val counter = openCounter(R.string.CONTA_CALORIE_ATTIVITA)
        // "tenn" is only a search prefix; the row is picked by its full shown name.
        pick(counter, "tenn", "Tennis")
        // The first result is for the time the wheel shows.
        assertEquals("0:30 h", wheelShows(counter))
        // 8.52 kcal a minute times 30 minutes is 255.6, shown rounded as 256.
        assertEquals("256\nkcal", counter.findViewById<TextView>(R.id.calorie_counter_value_text).text.toString())
        // Index 3 is the fourth step on the wheel; the trailing comment gives the time it shows.
        turnWheel(counter, 3)   // 1:00 h
        // Tennis: 7.3 MET at the server's 70 kg reference is 8.52 kcal a minute.
        assertEquals("511\nkcal", counter.findViewById<TextView>(R.id.calorie_counter_value_text).text.toString())
        // Exactly one list request means turning the wheel recomputes locally and does not ask the
        // server again.
        assertEquals(asked + 1, server.requestCount("getKcalActivitiesList"))
    }

    @Test
    fun foodCounterGivesGramsOverHundredTimesKcal() {
        val asked = server.requestCount("getKcalFoodList")
        val counter = openCounter(R.string.CONTA_CALORIE_ALIMENTI)
        pick(counter, "ban", "Banana")
        // The wheel starts at 20 g, not at its first step of zero.
        assertEquals("20 g", wheelShows(counter))
        // Grams divided by 100, times the food's kcal per 100 g: a value near 89 fits both checks,
        // since 0.2 × 89 = 17.8 rounds to 18.
        assertEquals("18\nkcal", counter.findViewById<TextView>(R.id.calorie_counter_value_text).text.toString())
        turnWheel(counter, 14)  // 150 g
        // With the same factor, 1.5 × 89 = 133.5, which rounds to 134.
        assertEquals("134\nkcal", counter.findViewById<TextView>(R.id.calorie_counter_value_text).text.toString())
        assertEquals(asked + 1, server.requestCount("getKcalFoodList"))
    }

    @Test
    fun searchMatchesNamePrefixesForOneLetterAndAnywhereForMore() {
        var counter = openCounter(R.string.CONTA_CALORIE_ATTIVITA)
        counter.findViewById<View>(R.id.calorie_counter_search_name_text).performClick()
        // The full list loads before any filter, so the unfiltered rows show first.
        waitUntil { texts(counter).contains("Aerobics") }
        val input = counter.findViewById<EditText>(R.id.search_input_field)
        // One letter matches only names starting with it, so names merely containing a "c" stay
        // out of the list.
        input.setText("c")
        waitUntil { true }
        assertEquals(listOf("Cleaning the house", "Climbing stairs", "Cooking", "Cycling (leisure)", "Cycling (fast)"), rows(counter))
        // Two letters match anywhere in the name, so "tv" finds a name where it is not a prefix.
        input.setText("tv")
        waitUntil { true }
        assertEquals(listOf("Watching TV"), rows(counter))
        // Turned, the screen keeps the search and its filtered list.
        counterController.recreate()
        counter = counterController.get()
        waitUntil { true }
        assertEquals(listOf("Watching TV"), rows(counter))

        // The clear button drops the choice: the name field asks again and no result shows.
        clickRow(counter, "Watching TV")
        waitUntil { counter.findViewById<View>(R.id.calorie_counter_result_container)?.visibility == View.VISIBLE }
        // After the clear tap the name field shows the prompt string again and the result box
        // becomes INVISIBLE, not GONE.
        counter.findViewById<View>(R.id.calorie_counter_search_clear_image).performClick()
        assertEquals(app.getString(R.string.INSERISCI_NOME), counter.findViewById<TextView>(R.id.calorie_counter_search_name_text).text)
        assertEquals(View.INVISIBLE, counter.findViewById<View>(R.id.calorie_counter_result_container).visibility)
    }

    @Test
    fun dietAdviceOpensTheWebPageTheCodeBuildsWithItsTitle() {
        // The card is found by its title string; the Intent goes to `WebViewActivity`, which the
        // test builds itself.
        val intent = openCard(startHome(), R.string.CONSIGLI_DIETA)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.CONSIGLI_DIETA), page.findViewById<TextView>(R.id.web_view_act_title_text_view).text)
        // Robolectric's WebView records the address and loads nothing.
        assertEquals("https://services.dietapp.example/web/info?content=diet_advices&platformType=gps&appVersion=5.2.1" +
            "&userLanguage=" + app.getString(R.string.LANGUAGE_CODE),
            shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view_act_web_view)).lastLoadedUrl)
    }

    @Test
    fun newsCardOpensItsOwnPage() {
        val intent = openCard(startHome(), "Five minutes of stretching")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The news card's address is built from the server's base URL plus the card's id.
        assertEquals(server.baseUrl() + "live.php?id=2",
            shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view_act_web_view)).lastLoadedUrl)
    }

    @Test
    fun dotsShowOneTabAPageAndLayoutPassesAddNoListeners() {
        val home = startHome().get()
        val dots = home.findViewById<TabLayout>(R.id.a001_home_dots_tab_layout)
        // One dot per pager page: two pages give two tabs.
        assertEquals(listOf(View.VISIBLE, 2), listOf(dots.visibility, dots.tabCount))
        // The listeners the dots hold stay as many however often the pager is laid out again.
        val listeners = TabLayout::class.java.getDeclaredField("selectedListeners").apply { isAccessible = true }
        val before = (listeners.get(dots) as List<*>).size
        repeat(3) {
            // Each pass asks the pager to lay out again and lets 100 ms of main-looper time run,
            // so any listener added during layout would be counted.
            home.findViewById<View>(R.id.a001_home_view_pager).requestLayout()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(before, (listeners.get(dots) as List<*>).size)
    }

    @Test
    fun webPageOfflineShowsTheNoConnectionText() {
        val intent = openCard(startHome(), R.string.CONSIGLI_DIETA)
        // The networks are cleared before the page is built, so the web activity sees no
        // connection when it is created.
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).clearAllNetworks()
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view_act_web_view))
        // Offline, the page loads the no-connection text as data, and `lastLoadedUrl` stays null
        // because no address is requested.
        assertEquals(app.getString(R.string.NO_REACHABILITY), web.lastLoadData.data)
        assertNull(web.lastLoadedUrl)
    }

    @Test
    fun somatotypeInThreeStepsAfterLoggingIn() {
        createUser("paolo@example.org")
        val home = startHome()
        // Nobody is logged in: the card asks for the login first, then goes on.
        val login = openCard(home, R.string.SOMATOTYPE_BUTTON_TITLE)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // `handBack` defaults to true here, so `logIn` delivers the login result to the home and
        // leaves frames paused.
        logIn(home, login, "paolo@example.org")
        // Read while frames are still paused: the action the card held starts from the login
        // result before the home's pages change.
        val intent = started()
        // Unpausing and running one frame delay lets the home finish swapping in the logged-in
        // cards.
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        assertEquals(SomatotypeActivity::class.java.name, intent.component!!.className)
        val soma = Robolectric.buildActivity(SomatotypeActivity::class.java, intent).setup().get()
        val title = soma.findViewById<TextView>(R.id.somatotype_title_text_view)
        // The first of three steps is weight and height; each Next tap changes the title to the
        // next step.
        assertEquals(app.getString(R.string.title_weight_height), title.text)

        soma.findViewById<Slider>(R.id.reg_weight_slider).value = 70f
        soma.findViewById<Slider>(R.id.reg_height_slider).value = 180f
        soma.findViewById<View>(R.id.weight_height_next_button).performClick()
        waitUntil { title.text == app.getString(R.string.title_waist_hip) }
        soma.findViewById<Slider>(R.id.waist_slider).value = 100f
        soma.findViewById<Slider>(R.id.hip_slider).value = 100f
        soma.findViewById<View>(R.id.waist_hip_next_button).performClick()
        waitUntil { title.text == app.getString(R.string.SOMATOTYPE_TITLE) }

        val stored = server.user("paolo@example.org")!!
        // The server stores the slider values as Doubles.
        assertEquals(listOf(70.0, 180.0, 100.0, 100.0), listOf(stored["lastWeight"], stored["lastHeight"], stored["lastWaist"], stored["lastHip"]))
        // BMI 21.6 (middle build) and a waist as wide as the hips: index 4, a man's silhouette.
        val main = soma.findViewById<ImageView>(R.id.main_image_view)
        waitUntil { shadowOf(main.drawable).createdFromResId == R.drawable.somalarge_m_4 }
        val smalls = listOf(R.id.small1_image_view, R.id.small2_image_view, R.id.small3_image_view,
            R.id.small4_image_view, R.id.small5_image_view, R.id.small6_image_view)
        // Only the fourth small image, the one matching `somalarge_m_4`, is fully opaque; the
        // other five are dimmed to 0.4.
        assertEquals(listOf(0.4f, 0.4f, 0.4f, 1f, 0.4f, 0.4f), smalls.map { soma.findViewById<View>(it).alpha })

        soma.findViewById<View>(R.id.somatotype_info_button).performClick()
        // The info button starts `InfoActivity`, which the test builds from the started Intent.
        val info = Robolectric.buildActivity(InfoActivity::class.java, started()).setup().get()
        assertEquals(app.getString(R.string.SOMATOTYPE_TITLE), info.findViewById<TextView>(R.id.title_text_view).text)
        assertEquals("Balanced build with weight around the waist: watch portions of bread and pasta and add aerobic activity.",
            info.findViewById<TextView>(R.id.content_text_view).text)
    }

    @Test
    fun accountWithoutDataConsentIsFinalisedBeforeTheSomatotype() {
        // A version-4 user made with Facebook, whose account still asks for finalisation, opens the new app.
        val token = (post("createUserOAuth", mapOf("facebookToken" to "EAAsofiaToken", "userGender" to 2,
            "userDoB" to "1975-01-01"))["data"] as Map<*, *>)["userUUID"]
        // `commit` writes the id synchronously, so the home finds a stored session when it starts.
        app.getSharedPreferences("myPrefs", 0).edit().putString("userUUID", token as String).commit()
        val home = startHome()
        // The card's choice depends on the user status, so the tap waits until the status has
        // arrived.
        waitUntil { MelaApp.instance.sessionManager.userStatus != null }

        val finalisation = openCard(home, R.string.SOMATOTYPE_BUTTON_TITLE)
        assertEquals(UserFinalRegistrationActivity::class.java.name, finalisation.component!!.className)
        // The finalisation ends with its own result code; the home refreshes the status and goes on.
        shadowOf(home.get()).receiveResult(finalisation, 4311, null)
        assertEquals(SomatotypeActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun bmiAfterNewWeightAndHeight() {
        createUserWithDiet("carla@example.org")
        val home = startHome()
        logInFromProfile(home, "carla@example.org")
        // The BMI card appears only after the status with a diet has loaded.
        waitUntil { texts(home.get()).contains(app.getString(R.string.VALUTAZIONE_IMC)) }

        val intent = openCard(home, R.string.VALUTAZIONE_IMC)
        val soma = Robolectric.buildActivity(SomatotypeActivity::class.java, intent).setup().get()
        soma.findViewById<Slider>(R.id.reg_weight_slider).value = 90f
        soma.findViewById<Slider>(R.id.reg_height_slider).value = 175f
        soma.findViewById<View>(R.id.weight_height_next_button).performClick()
        // In BMI mode a single step is enough: Next saves the values and finishes with RESULT_OK.
        waitUntil { soma.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(soma).resultCode)
        assertEquals(90.0, server.user("carla@example.org")!!["lastWeight"])

        // The home refreshes the status, then shows the BMI the server computed from what it stored.
        shadowOf(home.get()).receiveResult(intent, Activity.RESULT_OK, null)
        // 90 / 1.75² = 90 / 3.0625 = 29.39, shown as 29.4.
        waitUntil { home.get().findViewById<TextView>(R.id.imc_evaluation_bmi_view)?.text?.toString() == "29.4" }
        assertEquals("Your BMI is 29.4: overweight. Losing a few kilos lowers the risk for your heart and joints.",
            home.get().findViewById<TextView>(R.id.imc_comment_text_view).text)
        // `PorterDuffColorFilter` compares by color and mode, so an equal filter passes the check.
        assertEquals(PorterDuffColorFilter(Color.parseColor("#FF8500"), PorterDuff.Mode.SRC_ATOP),
            home.get().findViewById<ImageView>(R.id.imc_evaluation_image_view).colorFilter)
    }

    @Test
    fun nutritionalNeedsOfTheDiet() {
        createUserWithDiet("elena@example.org")
        val home = startHome()
        logInFromProfile(home, "elena@example.org")
        // The BMI card shows once the status with the active diet is in.
        waitUntil { texts(home.get()).containsAll(listOf(app.getString(R.string.NEEDS_BUTTON_TITLE), app.getString(R.string.VALUTAZIONE_IMC))) }

        val list = Robolectric.buildActivity(NutritionalListActivity::class.java, openCard(home, R.string.NEEDS_BUTTON_TITLE)).setup().get()
        waitUntil { texts(list).contains("Proteins") }
        // The expected figures come from the diet the server stored, so the test follows whatever
        // the server computed.
        val kcal = server.diet("elena@example.org")!!["kcalDiet"] as Int
        // The first text, the screen title, is dropped. Proteins take 18 % of the energy at 4 kcal
        // a gram: for 2000 kcal, 2000 × 0.18 / 4 = 90 g.
        assertEquals(listOf("Energy", "$kcal", "kcal", "Proteins", "${Math.round(kcal * 0.18 / 4)}", "g"), texts(list).drop(1).take(6))

        clickRow(list, "Proteins")
        val info = Robolectric.buildActivity(InfoActivity::class.java, started()).setup().get()
        assertEquals(listOf("Proteins", "Proteins build and repair muscles: meat, fish, eggs, dairy and pulses."),
            listOf(info.findViewById<TextView>(R.id.title_text_view).text, info.findViewById<TextView>(R.id.content_text_view).text).map { it.toString() })

        list.findViewById<View>(R.id.view_more_button_container).performClick()
        // The description view exists only after the more-button tap, so the wait checks for the
        // view itself.
        waitUntil { list.findViewById<TextView>(R.id.nutrition_description_view) != null }
        assertTrue(list.findViewById<TextView>(R.id.nutrition_description_view).text.startsWith("Your diet gives you $kcal kcal a day"))
    }

    @Test
    fun withoutADietNeedsAskToMakeOneFirstAndThereIsNoBmiCard() {
        createUser("bruno@example.org")
        val home = startHome()
        logInFromProfile(home, "bruno@example.org")
        waitUntil { texts(home.get()).contains(app.getString(R.string.NEEDS_BUTTON_TITLE)) }
        // Without an active diet the home shows the needs card but no BMI card.
        assertFalse(texts(home.get()).contains(app.getString(R.string.VALUTAZIONE_IMC)))

        clickRow(home.get(), app.getString(R.string.NEEDS_BUTTON_TITLE))
        // The cast fails if the latest dialog is not an appcompat `AlertDialog`.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(app.getString(R.string.ENERGY_NO_ACTIVE_DIET_POPUP), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val registration = started()
        assertEquals(DietRegistrationActivity::class.java.name, registration.component!!.className)

        // A registration left unfinished opens nothing; a finished one opens the list.
        shadowOf(home.get()).receiveResult(registration, Activity.RESULT_CANCELED, null)
        waitUntil { true }
        // A cancelled registration starts nothing, so the queue of started activities is empty.
        assertNull(shadowOf(home.get()).peekNextStartedActivity())
        // A second tap goes through the same dialog and registration again before the OK result is
        // sent.
        clickRow(home.get(), app.getString(R.string.NEEDS_BUTTON_TITLE))
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val again = started()
        shadowOf(home.get()).receiveResult(again, Activity.RESULT_OK, null)
        assertEquals(NutritionalListActivity::class.java.name, started().component!!.className)
    }

    /**
     * Builds the home from the launcher intent and waits for the counter card's text as the sign
     * that its cards are shown.
     */
    private fun startHome(): ActivityController<HomeActivity> {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(HomeActivity::class.java, launch).setup()
        waitUntil { texts(home.get()).contains(app.getString(R.string.CONTA_CALORIE_ATTIVITA)) }
        return home
    }

    /**
     * Set by `openCounter`. Reading it before that throws, and only the latest counter is kept, so
     * tests recreate through it only after opening a counter.
     */
    private lateinit var counterController: ActivityController<CalorieCounterActivity>

    private fun openCounter(card: Int): Activity {
        val intent = openCard(startHome(), card)
        assertEquals(CalorieCounterActivity::class.java.name, intent.component!!.className)
        counterController = Robolectric.buildActivity(CalorieCounterActivity::class.java, intent).setup()
        val counter = counterController.get()
        // The counter screen shows the same title as the card that opened it, which tells the
        // activity and food counters apart.
        assertTrue(texts(counter).contains(app.getString(card)))
        return counter
    }

    /** Taps the name field, searches and picks a row; back on the counter, the name shows. */
    private fun pick(counter: Activity, search: String, name: String) {
        counter.findViewById<View>(R.id.calorie_counter_search_name_text).performClick()
        waitUntil { rows(counter).isNotEmpty() }
        counter.findViewById<EditText>(R.id.search_input_field).setText(search)
        clickRow(counter, name)
        val field = counter.findViewById<TextView>(R.id.calorie_counter_search_name_text)
        assertEquals(name, field.text.toString())
        // After a pick the name field is disabled; the clear button is what frees it again.
        assertFalse(field.isEnabled)
    }

    /**
     * Resolves the string resource and taps by its text.
     */
    private fun openCard(home: ActivityController<HomeActivity>, text: Int) = openCard(home, app.getString(text))

    /** Taps the home card with that text and returns the Intent it started. */
    private fun openCard(home: ActivityController<HomeActivity>, text: String): Intent {
        clickRow(home.get(), text)
        return started()
    }

    /** The texts of a shown list's rows. */
    private fun rows(activity: Activity): List<String> =
        (find(activity.window.decorView) { it is RecyclerView && it.id == R.id.search_list_view } as RecyclerView?)
            ?.let { list -> (0 until list.childCount).map { (list.getChildAt(it).findViewById<TextView>(R.id.food_name_text_view)).text.toString() } }
            ?: emptyList()

    /** Taps the list row (a RecyclerView's child) that shows the text. */
    private fun clickRow(activity: Activity, text: String) {
        waitUntil { true }
        // The `!!` fails the test when no shown view has that exact text.
        var view = find(activity.window.decorView) { it is TextView && it.text.toString() == text }!!
        // Climbs from the text to the row view whose parent is the `RecyclerView`, because the
        // click listener sits on the row and not on the text.
        while (view.parent !is RecyclerView) view = view.parent as View
        view.performClick()
        waitUntil { true }
    }

    /**
     * Depth-first and pre-order: hidden branches are skipped whole, and the first shown match
     * wins.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = when {
        !view.isShown -> null
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    /** Turns the wheel to the index, as a user's swipe does: the value changes and its listener hears it. */
    private fun turnWheel(counter: Activity, index: Int) {
        val picker = counter.findViewById<NumberPicker>(R.id.calorie_counter_picker)
        val old = picker.value
        // Setting `value` in code does not notify the listener, so the next line calls it with the
        // old and new values, as a swipe would.
        picker.value = index
        shadowOf(picker).onValueChangeListener.onValueChange(picker, old, index)
    }

    /** The value the wheel shows. */
    private fun wheelShows(counter: Activity): String =
        counter.findViewById<NumberPicker>(R.id.calorie_counter_picker).let { it.displayedValues[it.value - it.minValue] }

    /** Logs in from the home's profile icon and comes back to the home. */
    private fun logInFromProfile(home: ActivityController<HomeActivity>, email: String) {
        home.get().findViewById<View>(R.id.a001_home_profile_icon_container).performClick()
        // No result is handed back: the profile icon starts no follow-up action, and frames are
        // left running.
        logIn(home, started(), email, handBack = false)
    }

    /** Logs in on the login screen the home started and hands its result back to the home. */
    private fun logIn(home: ActivityController<HomeActivity>, intent: Intent, email: String, handBack: Boolean = true) {
        // The home is paused and stopped before the login is built, as when a new activity covers
        // it.
        home.pause().stop()
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.findViewById<EditText>(R.id.a002_login_email_edit_text).setText(email)
        login.findViewById<EditText>(R.id.a002_login_password_edit_text).setText("segreta123")
        login.findViewById<View>(R.id.a002_login_next_button).performClick()
        waitUntil { login.isFinishing }
        // The page whose card asked for the login holds the pending action, and gives way to the
        // logged-in cards some frames after the home is back. Frames wait while the status refresh
        // is out, as when the server answers within them; a slow reply under load let Robolectric's
        // frame clock run past it. The caller lets them go once the action has started.
        ShadowChoreographer.setPaused(handBack)
        // The home comes back to the front before it gets the login result, the order Android uses
        // for `onActivityResult`.
        home.restart().resume()
        // Forwards the login's own result code and data to the home as the answer to the Intent it
        // started.
        if (handBack) shadowOf(home.get()).receiveResult(intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
    }

    /** An account with a diet (80 kg, 170 cm, target 70 kg), made on the stand-in server through its createUserAndDiet act. */
    private fun createUserWithDiet(email: String) {
        // Posts straight to `diets.php`, since the helper `post` reaches the user actions and not
        // this one.
        val connection = URL(server.baseUrl() + "diets.php").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        val user = mapOf("userFirstName" to "Carla", "userLastName" to "Bianchi", "userEmail" to email, "userPWD" to "segreta123",
            "userGender" to 2, "userDoB" to "1980-07-20", "geoCountry" to "IT", "geoState" to "MI", "isPrivacy1" to 1, "isPrivacy2" to 0, "isPrivacy3" to 0)
        val data = mapOf("userData" to user, "cuisine" to "it", "isVegetarian" to 0, "isFoodLunch" to 0, "targetWeight" to 70,
            "weight" to 80, "height" to 170, "actDay1" to 60)
        // The body is JSON with the action name and its data. The `use` block closes the stream
        // before the reply is read.
        connection.outputStream.use { it.write(Gson().toJson(mapOf("act" to "createUserAndDiet", "data" to data)).toByteArray()) }
        // Gson reads JSON numbers in a raw `Map` as `Double`, so success is an `errorCode` of 0.0.
        assertEquals(0.0, Gson().fromJson(connection.inputStream.reader().readText(), Map::class.java)["errorCode"])
    }

    /** A man's account, made on the stand-in server through its own createUser act. */
    private fun createUser(email: String) {
        // Gender 1, unlike the other helpers' accounts, gives the male silhouettes the somatotype
        // check expects.
        val reply = post("createUser", mapOf("userFirstName" to "Paolo", "userLastName" to "Rossi",
            "userEmail" to email, "userPWD" to "segreta123", "userGender" to 1, "userDoB" to "1985-03-10",
            "geoCountry" to "IT", "geoState" to "RM", "isPrivacy1" to 1, "isPrivacy2" to 0, "isPrivacy3" to 0))
        assertEquals(0.0, reply["errorCode"])
    }
}
