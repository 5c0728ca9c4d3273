/*
 * Drives the onboarding screens and the edit flows of the update menu under Robolectric at a fixed
 * screen size, tapping buttons, typing into fields and dragging seek bars the way a user would,
 * then checks what reached the test server and the shared preferences. Each test builds its first
 * activity from an Intent with open, and next opens whatever activity the previous screen started,
 * so screens chain through their Intents rather than through a real back stack. The helpers row,
 * drag and fill reach views inside RecyclerView rows and seek bars after idling the main looper.
 * createProfile posts an account straight to the server as JSON, and logIn then signs it in
 * through the login screen. OnboardingNav is reset before every test because it is process-wide
 * state.
 */
package cx.grapho.melarossa

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import cx.grapho.melarossa.util.OnboardingNav
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * Version 4's onboarding (B01 → B06, createProfile) and the edit flows started from C02
 * (OnboardingNav → BEdit_SummaryActivity → updateProfile), each from an Intent to its first screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OnboardingTest : AppTest() {

    /**
     * A getter, so every access asks Robolectric for the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The same preferences file the screens write, so the assertions can read userUUID,
     * IS_VAL_INS01, updateMode and the diet choices from it.
     */
    private val prefs get() = app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

    /** OnboardingNav is one object for the process: no flow is left over from another test. */
    @Before
    fun noFlow() = OnboardingNav.Instance.resetOnboardingNav()

    @Test
    fun onboardingCreatesTheAccountAndItsDiet() {
        val b01 = open(Intent(app, B01_GetAgeSexActivity::class.java).putExtra("FROM", "INS00_WELCOME"))
        // DatePicker months are zero-based, so month 4 is May and the server is expected to store
        // "1990-05-10".
        b01.findViewById<DatePicker>(R.id.datePicker).updateDate(1990, 4, 10)
        b01.findViewById<View>(R.id.button_female).performClick()
        b01.findViewById<View>(R.id.v21_button_next).performClick()

        val b02 = next(b01)
        // Only the target is moved; the 70.0 weight and 165.0 height checked at the end are the
        // values the screen starts with, and progress 8 must read 58 on the label and arrive as
        // targetWeight 58.
        drag(b02.findViewById(R.id.seekbar_target_weight), 8)
        assertEquals("58", b02.findViewById<TextView>(R.id.textview_target_weight).text.toString())
        b02.findViewById<View>(R.id.v21_button_next).performClick()

        val b03 = next(b02)
        val daily = b03.findViewById<ViewGroup>(R.id.dailyListLayout)
        // The activity rows appear only after the screen has filled its list, so the seek bars
        // cannot be reached before this.
        waitUntil { daily.childCount > 0 }
        assertTrue(texts(b03).containsAll(listOf("Sleeping", "Main sport", "Running")))
        // The first three rows at progress 32 each are what arrive as actDay1 to actDay3 with 480
        // minutes each.
        for (i in 0 until 3) drag(daily.getChildAt(i).findViewById(R.id.seekbar), 32)
        b03.findViewById<View>(R.id.v21_button_next).performClick()

        val b04 = next(b03)
        // These two choices end up as isVegetarian 0 and isFoodLunch 0 in the stored diet.
        b04.findViewById<View>(R.id.txt_all_foods).performClick()
        b04.findViewById<View>(R.id.txt_eat_regulary).performClick()
        b04.findViewById<View>(R.id.v21_button_next).performClick()

        val b05 = next(b04)
        // Choosing img_absolutely on the CARNI_ROSSE row is what arrives as foodExclude1 = 2.
        row(b05, app.getString(R.string.CARNI_ROSSE)).findViewById<View>(R.id.img_absolutely).performClick()
        // On this screen the next button sits inside a RecyclerView row, so it has to be scrolled
        // into view through row before it can be clicked.
        row(b05, R.id.v21_button_next).findViewById<View>(R.id.v21_button_next).performClick()

        val b06 = next(b05)
        fill(b06, "Giulia", "Rossi", "giulia@example.org", "segreta123")
        // Without this box the form refuses with ins06_privacy_required, as the account form test
        // shows.
        row(b06, R.id.ins06_privacy2).findViewById<View>(R.id.ins06_privacy2).performClick()
        row(b06, R.id.v21_button_next).findViewById<View>(R.id.v21_button_next).performClick()

        // The account is created over the network, so the started Intent is read only once B06 has
        // finished.
        waitUntil { b06.isFinishing }
        val drawer = started()
        assertEquals(DrawerMain_Activity_IAB_Impl::class.java.name, drawer.component!!.className)
        assertEquals("INS06", drawer.getStringExtra("FROM"))
        val user = server.user("giulia@example.org")
        // The userUUID the server assigned must be the one kept locally.
        assertEquals(user["userUUID"], prefs.getString("userUUID", null))
        assertEquals(listOf("Giulia", "Rossi", 2, "1990-05-10", 1), listOf(user["userFirstName"], user["userLastName"],
            user["userGender"], user["userDoB"], user["isPrivacy3"]))
        // The password is checked against the server's record rather than read back.
        assertTrue(server.passwordMatches("giulia@example.org", "segreta123"))
        val diet = server.diet("giulia@example.org")
        assertEquals(listOf(70.0, 58, 165.0, 0, 0, 2), listOf(diet["weight"], diet["targetWeight"], diet["height"],
            diet["isVegetarian"], diet["isFoodLunch"], diet["foodExclude1"]))
        assertEquals(mapOf("actDay1" to 480, "actDay2" to 480, "actDay3" to 480, "actMod1" to 101, "actMod2" to 101), diet["activities"])
    }

    @Test
    fun birthDateMustGiveAnAgeFromEtaMinTo99() {
        val b01 = open(Intent(app, B01_GetAgeSexActivity::class.java).putExtra("FROM", "INS00_WELCOME"))
        // With no date touched, the screen answers with a toast, not an alert.
        b01.findViewById<View>(R.id.v21_button_next).performClick()
        assertEquals(app.getString(R.string.PROMPT_INSERT_BIRTHDATE), ShadowToast.getTextOfLatestToast())

        val picker = b01.findViewById<DatePicker>(R.id.datePicker)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // January 1st of seventeen years ago gives an age of 16 or 17 depending on today, below 18
        // either way; the alert text is formatted with that minimum of 18.
        picker.updateDate(year - 17, 0, 1)
        b01.findViewById<View>(R.id.v21_button_next).performClick()
        assertEquals(app.getString(R.string.DATA_TROPPO_NUOVA).format(18), alertMessage())

        // Here the age is 100 or 101, past 99.
        picker.updateDate(year - 101, 0, 1)
        b01.findViewById<View>(R.id.v21_button_next).performClick()
        assertEquals(app.getString(R.string.DATA_TROPPO_VECCHIA), alertMessage())
        assertNull(shadowOf(b01).nextStartedActivity)
        // Neither refused date may start a screen or mark B01 as valid.
        assertEquals("", prefs.getString("IS_VAL_INS01", ""))

        // On the 18th birthday the age is 18.
        val today = Calendar.getInstance()
        // Exactly 18 today is accepted, so the minimum age is inclusive.
        picker.updateDate(year - 18, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        b01.findViewById<View>(R.id.v21_button_next).performClick()
        assertEquals(B02_WeightHeightTargetActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun targetMustDifferFromTheWeightAndActivitiesMustFitADay() {
        // Stored values from an earlier pass; the following click still has to be refused with the
        // weight-and-height prompt.
        prefs.edit().putString("PESO", "60").putString("STATURA", "165").commit()
        val b02 = open(Intent(app, B02_WeightHeightTargetActivity::class.java))
        b02.findViewById<View>(R.id.v21_button_next).performClick()
        assertEquals(app.getString(R.string.PROMPT_INSERT_WEIGHTHEIGHT), ShadowToast.getTextOfLatestToast())
        // With the weight at 60, progress 10 puts the target where this screen refuses it with an
        // alert instead of going on.
        drag(b02.findViewById(R.id.seekbar_target_weight), 10)
        b02.findViewById<View>(R.id.v21_button_next).performClick()
        assertEquals(app.getString(R.string.OBBIETTIVO_PESO_NON_VALIDO), alertMessage())
        assertNull(shadowOf(b02).nextStartedActivity)

        // B03 is opened on its own, not from B02's Intent.
        val b03 = open(Intent(app, B03_ActivitiesListActivity::class.java))
        val daily = b03.findViewById<ViewGroup>(R.id.dailyListLayout)
        waitUntil { daily.childCount > 0 }
        for (i in 0 until 2) drag(daily.getChildAt(i).findViewById(R.id.seekbar), 40)
        b03.findViewById<View>(R.id.v21_button_next).performClick()
        // Two activities are refused: at least three are needed.
        assertEquals(app.getString(R.string.AT_LEAST_THREE_ACTIVITIES), alertMessage())
        drag(daily.getChildAt(2).findViewById(R.id.seekbar), 40)
        b03.findViewById<View>(R.id.v21_button_next).performClick()
        // Three rows at 32 (3 × 480 = 1440 minutes, a whole day) passed in the onboarding test;
        // three rows at the larger 40 do not fit.
        assertEquals(app.getString(R.string.TROPPI_MINUTI), alertMessage())
        assertNull(shadowOf(b03).nextStartedActivity)
    }

    @Test
    fun dietOptionsMustBeChosen() {
        val b04 = open(Intent(app, B04_DietOptionsActivity::class.java))
        // With nothing chosen, the refusal is an alert.
        b04.findViewById<View>(R.id.v21_button_next).performClick()
        assertEquals(app.getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE), alertMessage())
        b04.findViewById<View>(R.id.txt_all_foods).performClick()
        b04.findViewById<View>(R.id.v21_button_next).performClick()
        // One choice out of two is refused with a toast, so the toast is checked because the
        // latest alert is still the earlier one.
        assertEquals(app.getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(b04).nextStartedActivity)
        // A vegetarian diet has no packed lunch: it goes on at once.
        b04.findViewById<View>(R.id.txt_vegetable).performClick()
        b04.findViewById<View>(R.id.v21_button_next).performClick()
        assertEquals(B05_FoodPreferencesActivity::class.java.name, started().component!!.className)
        // The choices are kept as strings in the preferences: VEGETARIANO "1", PANINO "0" and
        // dietType "IT".
        assertEquals(listOf("1", "0", "IT"), listOf("VEGETARIANO", "PANINO", "dietType").map { prefs.getString(it, null) })
    }

    @Test
    fun accountFormChecksItsFieldsAndTheServerRefusesAUsedEmail() {
        // The email is taken before the form is filled, so the last submission must fail on the
        // server.
        createProfile("marta@example.org", "Marta")
        val b06 = open(Intent(app, B06_RegisterProfileActivity::class.java))
        // Counts taken first, so the test can show that field checks send nothing and a refused
        // account adds nothing.
        val accounts = server.users().size
        val sent = server.requestCount("createProfile")
        val cases = listOf(
            listOf("", "Neri", "marta.neri@example.org", "segreta123") to R.string.ins06_missing_name,
            listOf("Marta", "Neri", "marta.neri@example", "segreta123") to R.string.ins06_bad_email,
            listOf("Marta", "Neri", "marta.neri@example.org", "corta") to R.string.ins06_short_password,
            listOf("Marta", "Neri", "marta.neri@example.org", "segreta123") to R.string.ins06_privacy_required)
        // Every case rewrites all four fields, so no earlier case's input is left over; only the
        // last case has all fields right and privacy unticked.
        for ((fields, message) in cases) {
            fill(b06, fields[0], fields[1], fields[2], fields[3])
            row(b06, R.id.v21_button_next).findViewById<View>(R.id.v21_button_next).performClick()
            assertEquals(app.getString(message), alertMessage())
        }
        // None of the local refusals sent a createProfile request.
        assertEquals(sent, server.requestCount("createProfile"))

        fill(b06, "Marta", "Neri", "marta@example.org", "segreta123")
        row(b06, R.id.ins06_privacy2).findViewById<View>(R.id.ins06_privacy2).performClick()
        row(b06, R.id.v21_button_next).findViewById<View>(R.id.v21_button_next).performClick()
        // The server's refusal arrives later than the click, hence the wait for its alert.
        waitUntil { alertMessage() == app.getString(R.string.REGISTRAZIONE_FALLITA) }
        assertEquals(accounts, server.users().size)
        // After a failed registration the form stays open for another try.
        assertFalse(b06.isFinishing)
    }

    @Test
    fun editProfileFromTheUpdateMenuSavesIt() {
        val uuid = logIn("luca@example.org", "Luca")
        // Kept to show that a profile edit leaves the diet untouched.
        val dietBefore = server.diet("luca@example.org")["dietUUID"]
        val c02 = open(Intent(app, C02_Update_Menu_Activity::class.java))
        // This opens B06 in edit mode, with the account fields filled from the logged-in user.
        c02.findViewById<View>(R.id.updateProfileButton).performClick()

        val b06 = next(c02)
        val fields = row(b06, R.id.ins06_name)
        assertEquals("Luca", fields.findViewById<EditText>(R.id.ins06_name).text.toString())
        // In edit mode the password field is hidden.
        assertEquals(View.GONE, fields.findViewById<View>(R.id.ins06_password).visibility)
        fields.findViewById<EditText>(R.id.ins06_surname).setText("Verdi")
        row(b06, R.id.v21_button_next).findViewById<View>(R.id.v21_button_next).performClick()

        // Offline when the summary opens: its confirm button sends the edit once back online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Saved so the network can be put back after going offline.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // With no active network, the summary opens with ERRORE_GENERICO_SCONOSCIUTO.
        val edit = next(b06)
        assertEquals(app.getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), alertMessage())
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Back online, the confirm button sends the edit that failed to go out when the summary
        // opened.
        edit.findViewById<View>(R.id.sumConfirmButton).performClick()
        waitUntil { edit.isFinishing }
        val drawer = started()
        assertEquals(DrawerMain_Activity_IAB_Impl::class.java.name, drawer.component!!.className)
        assertEquals("EDIT", drawer.getStringExtra("FROM"))
        // The updateProfile request names the logged-in user by userUUID inside userArray.
        assertEquals(uuid, server.lastRequest("updateProfile")["userArray"].let { (it as Map<*, *>)["userUUID"] })
        assertEquals("Verdi", server.user("luca@example.org")["userLastName"])
        assertEquals(dietBefore, server.diet("luca@example.org")["dietUUID"])
        // A finished edit clears updateMode to an empty string and leaves OnboardingNav out of
        // update mode.
        assertEquals("", prefs.getString("updateMode", null))
        assertFalse(OnboardingNav.Instance.inUpdate())
    }

    @Test
    fun dietPreferencesChangeTheDietInPlaceAndRestartMakesANewOne() {
        logIn("sofia@example.org", "Sofia")
        val diet = server.diet("sofia@example.org")["dietUUID"]
        var c02 = open(Intent(app, C02_Update_Menu_Activity::class.java))
        c02.findViewById<View>(R.id.updatePreferencesButton).performClick()
        val b04 = next(c02)
        b04.findViewById<View>(R.id.txt_vegetable).performClick()
        b04.findViewById<View>(R.id.v21_button_next).performClick()
        val b05 = next(b04)
        // A RISO row with img_preferbly chosen arrives as foodExclude2 = 18.
        row(b05, app.getString(R.string.RISO)).findViewById<View>(R.id.img_preferbly).performClick()
        row(b05, R.id.v21_button_next).findViewById<View>(R.id.v21_button_next).performClick()
        val edit = next(b05)
        waitUntil { edit.isFinishing }
        // dietCreate "N" goes with keeping the same dietUUID, as checked next.
        assertEquals("N", (server.lastRequest("updateProfile")["dietArray"] as Map<*, *>)["dietCreate"])
        var stored = server.diet("sofia@example.org")
        assertEquals(listOf(diet, 1, 18), listOf(stored["dietUUID"], stored["isVegetarian"], stored["foodExclude2"]))

        c02 = open(Intent(app, C02_Update_Menu_Activity::class.java))
        c02.findViewById<View>(R.id.resetDietButton).performClick()
        // The reset asks for confirmation first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the dialog's click before updateMode and the started screen are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("RESTART", prefs.getString("updateMode", null))
        var screen = next(c02)
        // In RESTART mode the flow runs from B01 through B04 with nothing changed, pressing next
        // on each screen.
        for (page in listOf(B01_GetAgeSexActivity::class, B02_WeightHeightTargetActivity::class,
                B03_ActivitiesListActivity::class, B04_DietOptionsActivity::class)) {
            assertEquals(page.java, screen.javaClass)
            // B03 fills its list later, as in onboarding, so its rows are awaited before next.
            if (screen is B03_ActivitiesListActivity) waitUntil { screen.findViewById<ViewGroup>(R.id.dailyListLayout).childCount > 0 }
            screen.findViewById<View>(R.id.v21_button_next).performClick()
            screen = next(screen)
        }
        row(screen, R.id.v21_button_next).findViewById<View>(R.id.v21_button_next).performClick()
        val restart = next(screen)
        waitUntil { restart.isFinishing }
        // dietCreate "Y" makes a new diet with a new dietUUID.
        assertEquals("Y", (server.lastRequest("updateProfile")["dietArray"] as Map<*, *>)["dietCreate"])
        stored = server.diet("sofia@example.org")
        assertNotEquals(diet, stored["dietUUID"])
        // The new diet keeps isVegetarian 1 from the earlier edit and the 72 weight and 65 target
        // that createProfile sent.
        assertEquals(listOf(1, 72.0, 65), listOf(stored["isVegetarian"], stored["weight"], stored["targetWeight"]))
    }

    @Test
    fun activitiesAreRefusedInMaintenanceAndBackLeavesTheFlow() {
        // With MANTENIMENTO "1", the activities button only shows DIET_IN_MAINTENANCE and starts
        // nothing.
        prefs.edit().putString("MANTENIMENTO", "1").commit()
        val c02 = open(Intent(app, C02_Update_Menu_Activity::class.java))
        c02.findViewById<View>(R.id.updateActivityButton).performClick()
        assertEquals(app.getString(R.string.DIET_IN_MAINTENANCE), alertMessage())
        assertNull(shadowOf(c02).nextStartedActivity)

        prefs.edit().putString("MANTENIMENTO", "0").commit()
        c02.findViewById<View>(R.id.updateActivityButton).performClick()
        val b03 = next(c02)
        assertEquals(B03_ActivitiesListActivity::class.java, b03.javaClass)
        // Back from B03 in an update flow returns to C02 and ends update mode.
        b03.findViewById<View>(R.id.v21_button_back).performClick()
        assertEquals(C02_Update_Menu_Activity::class.java.name, started().component!!.className)
        assertFalse(OnboardingNav.Instance.inUpdate())
    }

    /**
     * The Intent must name its component, or the !! throws; setup() takes the activity through
     * create, start and resume so its views are laid out.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The screen that this one started, opened from its Intent. */
    private fun next(from: Activity): Activity {
        // When no screen was started, the failure message carries the latest alert, which usually
        // says why the screen refused to go on.
        val intent = checkNotNull(started()) { "no screen started; alert: " + alertMessage() }
        return open(intent)
    }

    /**
     * Null when no dialog has been shown; otherwise the most recent one, even if the last action
     * showed none.
     */
    private fun alertMessage() = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() }

    /** A tap on the seek bar where this progress lies, as a finger makes it. */
    private fun drag(bar: SeekBar, progress: Int) {
        // Runs posted work first so the bar's width and padding are settled before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // For example, width 400, padding 16 on each side, max 100 and progress 8 give x = 16 +
        // 368 × 8 / 100 = 45.44.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * progress / bar.max.toFloat()
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        // Down and up at the same point, 50 ms apart, at half the bar's height.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        // Fails at once if rounding of x lands on a neighbouring progress.
        check(bar.progress == progress) { "progress ${bar.progress}, not $progress" }
    }

    /** The list row showing this text, scrolled into view. */
    private fun row(activity: Activity, text: String): View =
        row(activity) { it.findViewById<TextView>(R.id.txt_chose)?.text == text }

    /** The list row holding the view with this id, scrolled into view. */
    private fun row(activity: Activity, id: Int): View = row(activity) { it.findViewById<View>(id) != null }

    /**
     * Looks at every adapter position in order and returns the first bound row that matches; it
     * fails if none does.
     */
    private fun row(activity: Activity, match: (View) -> Boolean): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            // Idling lets the scroll bind the holder at this position.
            shadowOf(Looper.getMainLooper()).idle()
            // Positions with no bound holder are skipped, not matched.
            val view = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (match(view)) return view
        }
        error("no such row")
    }

    /** B06's account fields, typed in. */
    private fun fill(b06: Activity, name: String, surname: String, email: String, password: String) {
        // All four account inputs sit in one row, found through the name field.
        val fields = row(b06, R.id.ins06_name)
        fields.findViewById<EditText>(R.id.ins06_name).setText(name)
        fields.findViewById<EditText>(R.id.ins06_surname).setText(surname)
        fields.findViewById<EditText>(R.id.ins06_email).setText(email)
        fields.findViewById<EditText>(R.id.ins06_password).setText(password)
    }

    /** An account made elsewhere (createProfile, as version 4 sends it), logged in on A02; returns its userUUID. */
    private fun logIn(email: String, firstName: String): String {
        // The account is made straight on the server, so login is the only screen this helper
        // drives.
        val uuid = createProfile(email, firstName)
        val login = open(Intent(app, A02_LoginActivity::class.java).putExtra("FROM", "INS00_WELCOME"))
        login.findViewById<EditText>(R.id.ins00_editTextEmail).setText(email)
        login.findViewById<EditText>(R.id.ins00_editTextPass).setText("segreta123")
        login.findViewById<View>(R.id.v21_button_next).performClick()
        waitUntil { login.isFinishing }
        // A successful login finishes A02 and starts the drawer, and it keeps the same userUUID
        // that createProfile gave.
        assertEquals(DrawerMain_Activity_IAB_Impl::class.java.name, started().component!!.className)
        assertEquals(uuid, prefs.getString("userUUID", null))
        return uuid
    }

    /**
     * Sends createProfile as one JSON body of userArray and dietArray, with the password that
     * logIn types.
     */
    private fun createProfile(email: String, firstName: String): String {
        val user = mapOf("userEmail" to email, "userPWD" to "segreta123", "userFirstName" to firstName,
            "userLastName" to "Bianchi", "userGender" to 2, "userDoB" to "1988-03-12", "geoCountry" to "IT", "isPrivacy1" to 1, "isPrivacy3" to 1)
        val diet = mapOf("dietType" to "IT", "weight" to 72, "height" to 165, "targetWeight" to 65,
            "actDay1" to 480, "actDay3" to 480, "actDay7" to 60)
        // Query parameters for language, app version and platform go on the diets.php URL, and the
        // action goes in the body.
        val connection = URL(server.baseUrl() + "diets.php?lang=it&appVersion=4.4.11&sc=and").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use {
            it.write(Gson().toJson(mapOf("act" to "createProfile", "data" to mapOf("userArray" to user, "dietArray" to diet))).toByteArray())
        }
        // Gson reads the reply into a plain Map, and the created account's userUUID is under
        // data.value.
        val reply = Gson().fromJson(connection.inputStream.reader().readText(), Map::class.java)
        return (reply["data"] as Map<*, *>)["value"] as String
    }
}
