/*
 * Drives the app's older screens under Robolectric at a fixed 411×891 dp size, each test starting
 * a screen from an Intent and then clicking, typing or turning wheels as a user would. Screens are
 * chained by reading the Intent a screen started and building that activity from it, so every step
 * runs the real lifecycle. Accounts are seeded by posting JSON straight to the server. The tests
 * then check the server's recorded requests, users and diets alongside the app's "myPrefs"
 * preferences. Dialog outcomes are read from the latest AlertDialog, and asynchronous work is
 * awaited with waitUntil.
 */
package cx.grapho.melarossa

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import com.facebook.FacebookActivity
import com.google.gson.Gson
import cx.grapho.melarossa.util.FxUtils
import cx.grapho.melarossa.widget.WheelView
import java.net.HttpURLConnection
import java.net.URL
import java.time.Clock
import java.time.Duration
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
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The older Java screens (Ins00...Ins16, Update_Menu, Weight_Check/Graphic, GroceryList,
 * Pro_Main/Pro_Kcal), each job from an Intent to its first screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OlderScreensTest : AppTest() {

    /**
     * Read on each use rather than stored, so every access sees the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The same preferences file the screens write, opened afresh on each access; tests both seed
     * it and assert on it.
     */
    private val prefs get() = app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

    @Test
    fun welcomeLogInOpensTheDiet() {
        // The account exists on the server before the screens open, so only the password typed
        // decides the outcome.
        val uuid = createProfile("carla@example.org", "segreta123")
        val welcome = start(Ins00_Welcome_Activity::class.java)
        welcome.findViewById<View>(R.id.ins00_link_login).performClick()
        val login = follow(welcome)

        login.findViewById<EditText>(R.id.ins00_editTextEmail).setText("carla@example.org")
        // A wrong password for a known address; the test expects the ins00_email_unknown message
        // for it.
        login.findViewById<EditText>(R.id.ins00_editTextPass).setText("sbagliata1")
        login.findViewById<View>(R.id.v21_button_next).performClick()
        waitUntil { alertMessage() == app.getString(R.string.ins00_email_unknown) }

        login.findViewById<EditText>(R.id.ins00_editTextPass).setText("segreta123")
        login.findViewById<View>(R.id.v21_button_next).performClick()
        // The login finishes itself once the server accepts; only then are the stored userUUID and
        // the started Intent checked.
        waitUntil { login.isFinishing }
        assertEquals(uuid, prefs.getString("userUUID", null))
        val diet = started()
        assertEquals(DrawerMain_Activity_IAB_Impl::class.java.name, diet.component!!.className)
        // The FROM extra carries the sender's name, and here the login marks itself as
        // INS00_LOGIN.
        assertEquals("INS00_LOGIN", diet.getStringExtra("FROM"))
    }

    @Test
    fun recoverPasswordOnTheLogin() {
        createProfile("lucia@example.org", "segreta123")
        val login = start(Ins00_Login_Activity::class.java)
        val email = login.findViewById<EditText>(R.id.ins00_editTextEmail)

        // An address with no account still sends exactly one emailPWD request, but the dialog
        // shown must not be the success message.
        email.setText("nessuno@example.org")
        login.findViewById<View>(R.id.ins00_link_sendemail).performClick()
        waitUntil { server.requestCount("emailPWD") == 1 && ShadowAlertDialog.getLatestAlertDialog() != null }
        assertFalse(alertMessage() == app.getString(R.string.ins00_email_success))

        email.setText("lucia@example.org")
        login.findViewById<View>(R.id.ins00_link_sendemail).performClick()
        waitUntil { alertMessage() == app.getString(R.string.ins00_email_success) }
        // Only the known address counts a reset request on the server, so the total is 1 after
        // both clicks.
        assertEquals(1, server.user("lucia@example.org")["passwordResetRequests"])
    }

    @Test
    fun privacyPageComesFromTheAssets() {
        // Committed before the screen is built so the Spanish page is chosen; the title is checked
        // in the HTML handed to loadDataWithBaseURL.
        prefs.edit().putString("language", "es").commit()
        val privacy = start(Ins00_Privacy_Activity::class.java)
        val page = shadowOf(privacy.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadDataWithBaseURL
        assertTrue(page.data.contains("<title>Política de privacidad</title>"))
        privacy.findViewById<View>(R.id.v21_button_next).performClick()
        assertEquals(Ins01_getAge_Activity::class.java.name, started().component!!.className)
    }

    @Test
    fun questionnaireCreatesTheProfile() {
        val welcome = start(Ins00_Welcome_Activity::class.java)
        welcome.findViewById<View>(R.id.v21_button_next).performClick()
        val age = follow(welcome)
        // DatePicker months are zero-based, so this is 10 January 2015, a birth date refused with
        // 18 filled into DATA_TROPPO_NUOVA.
        age.findViewById<DatePicker>(R.id.datePicker).updateDate(2015, 0, 10)
        age.findViewById<View>(R.id.v21_button_next).performClick()
        assertEquals(String.format(app.getString(R.string.DATA_TROPPO_NUOVA), 18), alertMessage())
        // 15 May 1990 is old enough, and the same screen then moves on with next.
        age.findViewById<DatePicker>(R.id.datePicker).updateDate(1990, 4, 15)
        val sex = next(age)
        sex.findViewById<View>(R.id.button_female).performClick()
        val weight = next(sex)
        // The test counts the weight wheel from 40 kg and the height wheel from 120 cm, so items
        // 32 and 45 mean 72 kg and 165 cm.
        turnTo(weight.findViewById(R.id.numberpicker_KG), 72 - 40)
        turnTo(weight.findViewById(R.id.numberpicker_CM), 165 - 120)
        val waist = next(weight)
        // Waist is counted from 50 cm and hips from 60 cm, so items 30 and 40 mean 80 and 100 cm.
        turnTo(waist.findViewById(R.id.picker_waist), 80 - 50)
        turnTo(waist.findViewById(R.id.picker_hips), 100 - 60)

        val bmi = next(waist)
        // BMI is the weight over the height in metres squared: 72 / 1.65² = 72 / 2.7225 ≈ 26.45,
        // formatted with one decimal as the screen shows it.
        assertEquals(String.format("%.1f", 72 / Math.pow(165 / 100.0, 2.0)), bmi.findViewById<TextView>(R.id.textView_imc_circle).text.toString())
        assertTrue(bmi.findViewById<TextView>(R.id.textView_comment).text.isNotBlank())
        val evaluation = next(bmi)
        assertTrue(evaluation.findViewById<TextView>(R.id.textView_comment).text.isNotBlank())
        // The evaluation step stores SOMATOTIPO as a number string, and the test only bounds it to
        // 1..6.
        assertTrue(prefs.getString("SOMATOTIPO", "")!!.toInt() in 1..6)
        // The step between the evaluation and the target is passed with whatever it shows by
        // default.
        val target = next(next(evaluation))
        // The target wheel starts at the MINIMO kilos stored by the earlier steps, so the item for
        // 64 kg is 64 minus that value.
        turnTo(target.findViewById(R.id.picker_weight), 64 - prefs.getString("MINIMO", null)!!.toInt())
        target.findViewById<View>(R.id.v21_button_next).performClick()
        // Choosing a target opens a question that must be answered yes before the next screen
        // starts.
        confirm()

        val weekdays = follow(target)
        weekdays.findViewById<View>(R.id.v21_button_next).performClick()
        // With no hours entered, the weekday step refuses to go on.
        assertEquals(app.getString(R.string.SPECIFICARE_ALMENO_N_ORE), alertMessage())
        // Each DPAD_RIGHT press adds 15 minutes, so 32 presses make 480 minutes.
        slide(weekdays, 0, 32)  // sleep 8 h
        slide(weekdays, 2, 20)  // office work 5 h
        weekdays.findViewById<View>(R.id.v21_button_next).performClick()
        confirm()
        val weekend = follow(weekdays)
        slide(weekend, 0, 36)  // sleep 9 h
        slide(weekend, 1, 16)  // sitting 4 h
        weekend.findViewById<View>(R.id.v21_button_next).performClick()
        confirm()

        val vitamins = follow(weekend)
        // The next button stays disabled until the energy reply has arrived.
        waitUntil { vitamins.findViewById<View>(R.id.v21_button_next).isEnabled }
        // The server receives minutes: 20 office steps × 15 = 300 for actDay3 and 16 sitting steps
        // × 15 = 240 for actVac2, read back by Gson as doubles.
        assertEquals(300.0, server.lastRequest("calculateEnergia")["actDay3"])
        assertEquals(240.0, server.lastRequest("calculateEnergia")["actVac2"])
        // KCALDAY is written from that reply and must appear among the vitamins screen's texts.
        val kcal = prefs.getString("KCALDAY", "")!!
        assertTrue(kcal.toInt() > 1000)
        assertTrue(texts(vitamins).contains(kcal))
        val cuisine = next(next(vitamins))
        // Checklist rows are picked by position; the third row is the cuisine the server later
        // stores as "es".
        cuisine.findViewById<LinearLayout>(R.id.scrollView_content).getChildAt(2).findViewById<View>(R.id.imageView_checkbox).performClick()
        val vegetarian = next(cuisine)
        vegetarian.findViewById<View>(R.id.layout_regular).performClick()
        val snack = next(vegetarian)
        snack.findViewById<View>(R.id.layout_meal).performClick()
        val never = next(snack)
        // Rows 3 and 13 of the two food lists are ticked; the server stores them as foodExclude1 4
        // and foodExclude2 14, one more than the row index.
        never.findViewById<LinearLayout>(R.id.scrollView_content).getChildAt(3).findViewById<View>(R.id.imageView_checkbox).performClick()
        val rather = next(never)
        rather.findViewById<LinearLayout>(R.id.scrollView_content).getChildAt(13).findViewById<View>(R.id.imageView_checkbox).performClick()

        val summary = next(rather)
        // The summary repeats the 64 kg target chosen on the wheel.
        assertEquals("64 Kg", summary.findViewById<TextView>(R.id.textView_result).text.toString())
        val privacy = next(summary)
        privacy.findViewById<View>(R.id.v21_button_next).performClick()
        // The checkbox in the third privacy row must be ticked before the screen lets the user on.
        assertEquals(app.getString(R.string.CONFERMA_OBBLIGATORIA_PRIVACY), alertMessage())
        privacy.findViewById<LinearLayout>(R.id.scrollView_content).getChildAt(2).findViewById<View>(R.id.imageView_checkbox).performClick()
        // The screen after privacy is passed with its defaults to reach the profile form.
        val profile = next(next(privacy))

        profile.findViewById<EditText>(R.id.ins16_editTextFirstName).setText("Giulia")
        profile.findViewById<EditText>(R.id.ins16_editTextLastName).setText("Verdi")
        profile.findViewById<EditText>(R.id.ins16_editTextEmail).setText("giulia@example.org")
        profile.findViewById<EditText>(R.id.ins16_editTextPhone).setText("3331234567")
        profile.findViewById<EditText>(R.id.ins16_editTextPass).setText("segreta123")
        profile.findViewById<EditText>(R.id.ins16_editTextPassRe).setText("segreta123")
        profile.findViewById<View>(R.id.v21_button_next).performClick()
        // A filled-in form without a province is still refused.
        assertEquals(app.getString(R.string.SELEZIONA_UNA_PROVINCIA), alertMessage())
        profile.findViewById<View>(R.id.butProvincia).performClick()
        val provinces = ShadowAlertDialog.getLatestAlertDialog()
        // The provinces dialog holds a picker_weight wheel; item 14 is the province stored as "BO"
        // once confirmed.
        turnTo(provinces.findViewById(R.id.picker_weight), 14)
        confirm()
        assertEquals("BO", prefs.getString("PROVINCE_CODE", null))
        profile.findViewById<View>(R.id.v21_button_next).performClick()

        // The profile screen finishes only after the server has registered the account.
        waitUntil { profile.isFinishing }
        assertEquals(DrawerMain_Activity_IAB_Impl::class.java.name, started().component!!.className)
        val user = server.user("giulia@example.org")
        assertEquals(user["userUUID"], prefs.getString("userUUID", null))
        assertEquals("Giulia", user["userFirstName"])
        val diet = server.diet("giulia@example.org")
        assertEquals("es", diet["cuisine"])
        // Gson returns every JSON number as a double: 72 and 64 come from the wheels, 4 and 14
        // from the food rows.
        assertEquals(listOf(72.0, 64.0, 4.0, 14.0),
            listOf("weight", "targetWeight", "foodExclude1", "foodExclude2").map { (diet[it] as Number).toDouble() })
    }

    @Test
    fun updateMenuChoicesOpenTheQuestionnaireInTheirModes() {
        // The update menu needs a logged-in account that already has a diet.
        createProfile("marta@example.org", "segreta123")
        logIn("marta@example.org", "segreta123")
        val menu = start(Update_Menu_Activity::class.java)
        menu.findViewById<View>(R.id.button_switchCuisine).performClick()
        val cuisine = follow(menu)
        // Opened from the menu, the cuisine step shows the validate label instead of next, and
        // validating returns to the diet screen.
        assertEquals(app.getString(R.string.v21_button_validate), cuisine.findViewById<TextView>(R.id.v21_button_next).text.toString())
        cuisine.findViewById<LinearLayout>(R.id.scrollView_content).getChildAt(1).findViewById<View>(R.id.imageView_checkbox).performClick()
        cuisine.findViewById<View>(R.id.v21_button_next).performClick()
        waitUntil { cuisine.isFinishing }
        assertEquals(DrawerMain_Activity_IAB_Impl::class.java.name, started().component!!.className)
        // The second cuisine row goes out as dietType "MX" inside updateProfile's dietArray, while
        // the server's diet records cuisine "int".
        assertEquals("MX", (server.lastRequest("updateProfile")["dietArray"] as Map<*, *>)["dietType"])
        assertEquals("int", server.diet("marta@example.org")["cuisine"])
        // Once the update completes, updateMode is reset to an empty string.
        assertEquals("", prefs.getString("updateMode", null))

        // Each menu button opens a different step and stores its own mode in updateMode.
        for ((button, screen, mode) in listOf(
            Triple(R.id.button_updateProfile, Ins14_Privacy_Activity::class.java, "PROFILE"),
            Triple(R.id.button_updateDiet, Ins07_getActivities_Activity::class.java, "UPDATE"),
            Triple(R.id.button_switchVegan, Ins10_getVegetarian_Activity::class.java, "VEGAN"),
            Triple(R.id.button_restartDiet, Ins01_getAge_Activity::class.java, "RESTART"))) {
            // A fresh menu is built for each button, so each case starts from the same screen.
            val choices = start(Update_Menu_Activity::class.java)
            choices.findViewById<View>(button).performClick()
            // Only restarting the diet asks for confirmation first.
            if (mode == "RESTART") confirm()
            assertEquals(screen.name, started().component!!.className)
            assertEquals(mode, prefs.getString("updateMode", null))
        }
    }

    @Test
    @Config(qualifiers = "it-w411dp-h891dp")
    fun weightCheckIsStoredAndShared() {
        // The profile is created with the server clock seven days back, so its last weight check
        // is a week old.
        createProfile("anna@example.org", "segreta123", daysAgo = 7)
        logIn("anna@example.org", "segreta123")
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)  // granted at install, as on a device
        val check = start(Weight_Check_Activity::class.java)
        // The expected date is today minus seven days, formatted by the app's own helper.
        val lastCheck = FxUtils.getLocalized_Date(app, FxUtils.addDaysToDate(FxUtils.getToday(), -7))
        assertEquals("Ultimo check: $lastCheck\n" + app.getString(R.string.weight_check_shouldcheck),
            check.findViewById<TextView>(R.id.label_comments).text.toString())
        check.findViewById<View>(R.id.facebook).performClick()
        // The Facebook button records FACEBOOK_SHARE as YES and opens the Facebook activity.
        assertEquals("YES", prefs.getString("FACEBOOK_SHARE", null))
        assertEquals(FacebookActivity::class.java.name, started().component!!.className)

        // 69 kg on a wheel counted from 40 is item 29, and the decimal wheel's item 5 adds 0.5, so
        // the screen sends 69.5.
        turnTo(check.findViewById(R.id.numberPickerKG), 69 - 40)
        turnTo(check.findViewById(R.id.numberPickerDG), 5)
        check.findViewById<View>(R.id.v21_button_next).performClick()
        waitUntil { alertMessage()?.contains("Bene,") == true }
        // The server keeps every check in weightChecks; the last one must be the 69.5 just sent,
        // while PESO keeps only the whole kilos "69".
        assertEquals(69.5, (server.diet("anna@example.org")["weightChecks"] as List<*>).map { ((it as Map<*, *>)["weight"] as Number).toDouble() }.last(), 0.0)
        assertEquals("69", prefs.getString("PESO", null))
        // Facebook's share dialog (its web form here: no Facebook app) with the kilos lost.
        val share = started()
        assertEquals(FacebookActivity::class.java.name, share.component!!.className)
        // Share parameters may sit in nested Bundles, so all values are flattened; the expected 1
        // kg is the profile's 70 kg less the 69 whole kilos.
        assertTrue(values(share.extras!!).any { it.toString().contains("Ho perso 1 kg con la mia dieta!") })
        // Opened again, the decimal wheel starts at the digit saved, 5 (69.5 kg).
        assertEquals(5, start(Weight_Check_Activity::class.java).findViewById<WheelView>(R.id.numberPickerDG).currentItem)
    }

    @Test
    fun weightGraphShowsTheChecks() {
        val uuid = createProfile("rosa@example.org", "segreta123", daysAgo = 7)
        // A second weight of 68.8 kg is posted directly, so the graph has the starting 70 kg and
        // one check.
        assertEquals(0.0, legacyPost("diets.php", "checkPeso", mapOf("userUUID" to uuid, "weight" to 68.8))["errorCode"])
        logIn("rosa@example.org", "segreta123")
        // Window focus is delivered after setup, as a device would once the screen is shown.
        val graph = Robolectric.buildActivity(Weight_Graphic_Activity::class.java,
            Intent(app, Weight_Graphic_Activity::class.java).putExtra("FROM", "WEIGHT_CHECK")).setup().windowFocusChanged(true).get()
        waitUntil { prefs.getString("histogram_weight_1", "") != "" }
        // The histogram preferences hold strings; ".0" is stripped so that 70.0 compares as "70".
        assertEquals(listOf("70", "68.8"), listOf(0, 1).map { prefs.getString("histogram_weight_$it", null)!!.removeSuffix(".0") })
        assertTrue(graph.findViewById<ViewGroup>(R.id.layoutGrafico).childCount > 0)
        // Without a stored start weight the bars are drawn all the same.
        prefs.edit().remove("CHECKPESO_0").commit()
        val again = Robolectric.buildActivity(Weight_Graphic_Activity::class.java,
            Intent(app, Weight_Graphic_Activity::class.java).putExtra("FROM", "WEIGHT_CHECK")).setup().windowFocusChanged(true).get()
        waitUntil { again.findViewById<ViewGroup>(R.id.layoutGrafico).childCount > 0 }
    }

    @Test
    fun groceryListTicksAnItem() {
        createProfile("elsa@example.org", "segreta123")
        logIn("elsa@example.org", "segreta123")
        val grocery = start(GroceryList_Activity::class.java)
        val list = grocery.findViewById<LinearLayout>(R.id.scrollView_content)
        // The list fills asynchronously, and more than one child means the entries have arrived.
        waitUntil { list.childCount > 1 }
        // Each header triple from groceryHeaders is checked, with its food as the failure message.
        groceryHeaders(list).forEach { (food, shown, expected) -> assertEquals(food, expected, shown) }
        // Rows without an ingredient TextView are skipped, so the first row that has one is the
        // item clicked.
        val item = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textView_ingredient) }.first { it != null }
        val name = item.text.toString()
        item.performClick()
        // The server records a struck item as a string ending in "|" followed by the item's name.
        waitUntil { (server.diet("elsa@example.org")["struck"] as List<*>).any { it.toString().endsWith("|$name") } }
        assertEquals("Y", server.lastRequest("saveSelection")["strike"])
        val ticked = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<CheckBox>(R.id.checkBox_ingredient) }.first()
        assertTrue(ticked.isChecked)
    }

    @Test
    fun calorieCounterFromTheFoodTable() {
        // No login or profile is needed, since the counter works from the food table alone.
        val main = start(Pro_Main_Activity::class.java)
        main.findViewById<View>(R.id.layout_countFood).performClick()
        val counter = follow(main)
        counter.findViewById<EditText>(R.id.editTextSearchInput).setText("Ban")
        val results = counter.findViewById<ListView>(R.id.listView_search)
        // Searching "Ban" narrows the list to the single entry Banana.
        assertEquals("Banana", results.adapter.getItem(0))
        assertEquals(1, results.adapter.count)
        results.performItemClick(null, 0, 0)
        turnTo(counter.findViewById(R.id.numberPickerKG), 19)
        // With Banana chosen and the wheel at item 19, the result text must read 178.
        assertEquals("178", counter.findViewById<TextView>(R.id.textView_result_calculation).text.toString())
    }

    /**
     * Every screen starts with FROM set to MAIN; setup() runs create, start and resume before
     * returning the activity.
     */
    private fun <T : Activity> start(cls: Class<T>): T =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra("FROM", "MAIN")).setup().get()

    /** The screen that this one started, built from its Intent as Android would. */
    private fun follow(from: Activity): Activity {
        // The Intent the previous screen started, as returned by started().
        val intent = started()
        // The class named in the Intent is loaded by reflection, so any screen can be built
        // without knowing its type here.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Clicks the screen's next button and builds the screen it starts. */
    private fun next(from: Activity): Activity {
        from.findViewById<View>(R.id.v21_button_next).performClick()
        return follow(from)
    }

    private fun confirm() {
        // This throws if no dialog has been shown, so callers use it only after a click that opens
        // one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs whatever the click posted to the main looper before the test reads the next
        // Intent.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Turns the wheel to the item as a finger does: touch, scroll, release (Robolectric's Paint has
     * no font metrics, so the distance of a drag can't be counted in items here).
     */
    private fun turnTo(wheel: WheelView, item: Int) {
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // currentItem is set between a down and an up event, so the wheel's own touch handling
        // runs around the change.
        wheel.currentItem = item
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    /** Moves the seek bar of the activity in that row by steps of 15 minutes, with the arrow key. */
    private fun slide(screen: Activity, row: Int, steps: Int) {
        // Activity rows are addressed by their position in scrollView_content.
        val bar = screen.findViewById<LinearLayout>(R.id.scrollView_content).getChildAt(row).findViewById<SeekBar>(R.id.seekbar)
        repeat(steps) { bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
    }

    /** Logs in on the login screen, as the device's user did before the screens under test. */
    private fun logIn(email: String, password: String) {
        // Uses the real login screen, so the preferences hold the account's userUUID just as after
        // a user's login.
        val login = start(Ins00_Login_Activity::class.java)
        login.findViewById<EditText>(R.id.ins00_editTextEmail).setText(email)
        login.findViewById<EditText>(R.id.ins00_editTextPass).setText(password)
        login.findViewById<View>(R.id.v21_button_next).performClick()
        // The login finishes only after the server accepts the credentials.
        waitUntil { login.isFinishing }
    }

    /**
     * Flattens a Bundle's values depth first, descending into nested Bundles; Bundle.get is
     * deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun values(b: Bundle): List<Any?> = b.keySet().flatMap { b.get(it).let { v -> if (v is Bundle) values(v) else listOf(v) } }

    /**
     * Null until some AlertDialog has been shown in this test, otherwise the latest dialog's
     * message.
     */
    private fun alertMessage() = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() }

    /** An account with its diet, made with the older screens' createProfile; returns its userUUID. */
    private fun createProfile(email: String, password: String, daysAgo: Long = 0): String {
        // Names, gender and birth date are fixed; only the email, alias and password vary.
        val user = mapOf("userEmail" to email, "userAlias" to email, "userPWD" to password, "userFirstName" to "Carla",
            "userLastName" to "Neri", "userGender" to 2, "userDoB" to "1985-06-20", "geoCountry" to "IT")
        val diet = mapOf("dietType" to "IT", "weight" to 70, "height" to 168, "targetWeight" to 64,
            "actDay1" to 480, "actDay3" to 480, "actDay7" to 60)
        // Shifting the server clock back dates the profile daysAgo days in the past, and the clock
        // is restored right after.
        server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-daysAgo)))
        val reply = legacyPost("diets.php", "createProfile", mapOf("userArray" to user, "dietArray" to diet))
        server.setClock(Clock.systemDefaultZone())
        // Gson reads the JSON number as a double, so success is 0.0.
        assertEquals(0.0, reply["errorCode"])
        // The new account's userUUID comes back under data.value.
        return (reply["data"] as Map<*, *>)["value"] as String
    }

    private fun legacyPost(path: String, act: String, data: Map<String, Any?>): Map<*, *> {
        // The query carries the language, app version and platform, and the action with its data
        // travels as JSON in the POST body.
        val connection = URL(server.baseUrl() + "$path?lang=IT&appVersion=4.4.11&sc=and").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(Gson().toJson(mapOf("act" to act, "data" to data)).toByteArray()) }
        // Reading inputStream completes the request and waits for the reply, which is parsed into
        // a plain Map.
        return Gson().fromJson(connection.inputStream.reader().readText(), Map::class.java)
    }
}
