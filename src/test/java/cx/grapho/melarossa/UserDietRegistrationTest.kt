/*
 * Drives the two diet registration flows screen by screen and checks what the server stores. A tap
 * on the diet card while logged out opens UserDietRegistrationActivity, which goes from gender and
 * birth date through the diet steps to the user data. A tap while logged in without a diet opens
 * DietRegistrationActivity, which starts from the user's last measurements. dietSteps walks the
 * four diet screens in order for both flows, waiting for each one to appear.
 * dietStepsRefuseWhatTheirRulesForbid checks the alert that each step raises. The top-level
 * startHome, logInFromHome and postDiet are shared with the other test classes.
 */
package cx.grapho.melarossa

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.gson.Gson
import cx.grapho.melarossa.managers.session.SessionManager
import cx.grapho.melarossa.ui.login.activities.LoginActivity
import cx.grapho.melarossa.ui.main.activities.HomeActivity
import cx.grapho.melarossa.ui.registration.diet.activities.DietRegistrationActivity
import cx.grapho.melarossa.ui.registration.user.uiitems.CountryUiItem
import cx.grapho.melarossa.ui.registration.userdiet.activities.UserDietRegistrationActivity
import cx.grapho.melarossa.ui.subscription.fragments.SubscriptionFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Register a new user together with a new diet (home diet card, nobody logged in), and create
 * a diet (home diet card, logged in without a diet). Both go through the same diet steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UserDietRegistrationTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication() as MelaApp

    @Test
    fun registersUserAndDietInSixStepsThenOffersTheSubscription() {
        // The home controller is kept so that the registration's result can be handed back to it
        // at the end.
        val (home, reg) = openUserDietRegistration()
        reg.findViewById<View>(R.id.male_button_image_view).performClick()
        // DatePicker months count from 0, so month 2 is March, which the server stores as
        // "1985-03-10".
        reg.findViewById<DatePicker>(R.id.birthdate_picker).updateDate(1985, 2, 10)
        reg.findViewById<View>(R.id.next_button).performClick()
        dietSteps(reg, weight = 80f, height = 175f, target = 72f)
        // The country list fills after the diet steps, so its adapter is awaited before the form
        // is filled.
        waitUntil { reg.findViewById<Spinner>(R.id.country_select_spinner)?.adapter?.isEmpty == false }
        fillUserData(reg, "elena@example.org")
        reg.findViewById<View>(R.id.nextButton).performClick()
        // The activity finishes only once the user and the diet are both stored.
        waitUntil { reg.isFinishing }

        val user = server.user("elena@example.org")!!
        assertEquals(listOf("Elena", 1, "1985-03-10", "IT"), listOf("userFirstName", "userGender", "userDoB", "geoCountry").map { user[it] })
        val diet = server.diet("elena@example.org")!!
        // The values are Italian cuisine, not vegetarian, a normal lunch (isFoodLunch 0), and
        // foodExclude1 1 from the exclusion tapped in dietSteps. Target weight comes back as an
        // integer, while weight and height come back as decimals.
        assertEquals(listOf("it", 0, 0, 1, 72, 80.0, 175.0), listOf("cuisine", "isVegetarian", "isFoodLunch", "foodExclude1",
            "targetWeight", "weight", "height").map { diet[it] })
        // Activity keys are the row index plus one: row 0 gives actDay1 480, row 2 gives actDay3
        // 480, and row 6 gives actDay7 60.
        assertEquals(mapOf("actDay1" to 480, "actDay3" to 480, "actDay7" to 60), (diet["activities"] as Map<*, *>).filterKeys { "$it".startsWith("actDay") })
        // Mifflin-St Jeor for a man of 80 kg, 175 cm, times the day's average MET (8 h sleeping, 8 h at a desk,
        // 1 h walking, the rest at rest) and 1.1; the diet 600 kcal below it.
        val age = Period.between(LocalDate.of(1985, 3, 10), LocalDate.now()).years
        // The MET average is 1890/1440 = 1.3125 over the day's 1440 minutes, where 420 is what
        // remains after 1020 minutes of activities. At age 40 the basal value is 1698.75, so
        // 1698.75 × 1.3125 × 1.1 = 2452.6, which rounds to 2450. The diet is then (2450 − 600) /
        // 50 × 50 = 1850, because integer division floors to a multiple of 50.
        val kcalDay = ((10 * 80 + 6.25 * 175 - 5 * age + 5) * (480 * 0.95 + 480 * 1.5 + 60 * 3.5 + 420 * 1.2) / 1440 * 1.1 / 10).roundToInt() * 10
        assertEquals(listOf(kcalDay, (kcalDay - 600) / 50 * 50), listOf(diet["kcalDay"], diet["kcalDiet"]))
        // The first ten characters of dateCreated are the ISO date, so the diet must be dated
        // today.
        assertEquals(LocalDate.now().toString(), "${diet["dateCreated"]}".take(10))
        assertEquals(SessionManager.SessionStatus.VALID, app.sessionManager.sessionStatus)

        // Back on the home: the status says an active diet and no subscription, so the subscription screen opens.
        assertEquals(Activity.RESULT_OK, shadowOf(reg).resultCode)
        // The registration was built as a separate activity, so its result is delivered to the
        // resumed home by hand.
        home.resume()
        shadowOf(home.get()).receiveResult(reg.intent, Activity.RESULT_OK, null)
        waitUntil { currentFragment(home.get()) is SubscriptionFragment }
        assertEquals(false, app.sessionManager.userStatus!!.data.isSubscribed)
    }

    @Test
    fun dietStepsRefuseWhatTheirRulesForbid() {
        val reg = openUserDietRegistration().second
        // Gender and birth date are left at their defaults and the step is passed.
        reg.findViewById<View>(R.id.next_button).performClick()
        waitUntil { reg.findViewById<View>(R.id.reg_diet_target_next_button) != null }

        // Target weight: within BMI 18.5-25 for the height, different from the weight; the expected date follows.
        slider(reg, R.id.reg_height_slider, 160f)
        val target = reg.findViewById<Slider>(R.id.reg_target_weight_slider)
        // At 160 cm the height squared is 2.56 m², so BMI 18.5 gives 47.36 and BMI 25 gives 64,
        // which the slider holds as 47 and 64.
        assertEquals(listOf(47f, 64f), listOf(target.valueFrom, target.valueTo))
        // A new height keeps the target's offset from the minimum: 50 (47 + 3) becomes 56 (53 + 3).
        slider(reg, R.id.reg_target_weight_slider, 50f)
        slider(reg, R.id.reg_height_slider, 170f)
        assertEquals(56f, target.value)
        // The height goes back to 160 cm so that the target range is again 47 to 64 for the checks
        // below.
        slider(reg, R.id.reg_height_slider, 160f)
        slider(reg, R.id.reg_weight_slider, 60f)
        // The target is equal to the weight, which the next tap refuses.
        slider(reg, R.id.reg_target_weight_slider, 60f)
        reg.findViewById<View>(R.id.reg_diet_target_next_button).performClick()
        assertEquals(app.getString(R.string.OBBIETTIVO_PESO_NON_VALIDO), alert())
        // A weight of 64 against a target of 60 is a 4 kg loss, for which the info shows the date
        // 28 days ahead.
        slider(reg, R.id.reg_weight_slider, 64f)
        val date = LocalDate.now().plusDays(28)
        // The info text is the fixed string, a newline, the day of the month, and the full month
        // name in the default locale.
        assertEquals(app.getString(R.string.EXPECTED_WEIGHT_INFO) + "\n" + date.dayOfMonth + " " +
            date.format(DateTimeFormatter.ofPattern("MMMM", Locale.getDefault())),
            reg.findViewById<TextView>(R.id.reg_diet_target_info_text_view).text.toString())
        reg.findViewById<View>(R.id.reg_diet_target_next_button).performClick()

        // Activities: at least three daily ones, at most 24 hours in all.
        waitUntil { reg.findViewById<RecyclerView>(R.id.dailyActivitiesView)?.findViewHolderForAdapterPosition(8) != null }
        // Only two daily activities are set, which is below the minimum of three.
        dailyMinutes(reg, 0 to 480, 2 to 480)
        reg.findViewById<View>(R.id.nextButton).performClick()
        assertEquals(app.getString(R.string.AT_LEAST_THREE_ACTIVITIES), alert())
        // The rows add up to 720 + 720 + 60 = 1500 minutes, which is more than the 1440 in a day.
        dailyMinutes(reg, 0 to 720, 2 to 720, 6 to 60)
        reg.findViewById<View>(R.id.nextButton).performClick()
        assertEquals(app.getString(R.string.TROPPI_MINUTI), alert())
        // Row 6 keeps its 60 minutes, so the total is 1020 minutes across three activities and the
        // step passes.
        dailyMinutes(reg, 0 to 480, 2 to 480)
        reg.findViewById<View>(R.id.nextButton).performClick()

        // Diet type and lunch must both be chosen.
        waitUntil { reg.findViewById<Spinner>(R.id.cuisine_list)?.adapter?.isEmpty == false }
        // Choosing vegetarian leaves the sandwich option disabled, and the step still moves on to
        // the food preferences.
        reg.findViewById<View>(R.id.vegetarian_container).performClick()
        assertFalse(reg.findViewById<View>(R.id.sandwich_container).isEnabled)
        reg.findViewById<View>(R.id.next_button).performClick()
        waitUntil { reg.findViewById<View>(R.id.food_preferences_recycler_view) != null }
    }

    @Test
    fun createsADietFromTheHomeWhenLoggedInWithoutOne() {
        post("createUser", mapOf("userFirstName" to "Paolo", "userLastName" to "Neri", "userEmail" to "paolo@example.org",
            "userPWD" to "segreta123", "userGender" to 1, "userDoB" to "1970-06-01", "geoCountry" to "IT", "isPrivacy1" to 1))
        val token = (post("login", mapOf("userAlias" to "paolo@example.org", "userPWD" to "segreta123"))["data"] as Map<*, *>)["userUUID"]
        // These last measurements are what DietRegistrationActivity shows on its sliders when it
        // opens.
        post("updateLastMeasurements", mapOf("userToken" to token, "lastWeight" to 91.5, "lastHeight" to 182))
        val reg = openDietRegistration("paolo@example.org")
        waitUntil { reg.findViewById<Slider>(R.id.reg_weight_slider)?.value == 91.5f }
        assertEquals(182f, reg.findViewById<Slider>(R.id.reg_height_slider).value)

        // With no exclusion tapped, the server stores foodExclude1 as 0.
        dietSteps(reg, weight = 91.5f, height = 182f, target = 80f, exclusion = false)
        waitUntil { reg.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(reg).resultCode)
        val diet = server.diet("paolo@example.org")!!
        assertEquals(listOf(80, 91.5, 0), listOf(diet["targetWeight"], diet["weight"], diet["foodExclude1"]))
        // The newDiet request carries the session's userUUID as its userToken.
        assertEquals(app.sessionManager.userInfo!!.data.userUUID, server.lastRequest("newDiet")!!["userToken"])
        // After the diet is made, the session status names it as the active diet.
        assertEquals(diet["dietUUID"], app.sessionManager.userStatus!!.data.activeDiet)
    }

    @Test
    fun refusedDietShowsTheServerMessageAndStays() {
        post("createUser", mapOf("userFirstName" to "Rita", "userLastName" to "Neri", "userEmail" to "rita@example.org",
            "userPWD" to "segreta123", "userGender" to 2, "userDoB" to "1975-06-01", "geoCountry" to "IT", "isPrivacy1" to 1))
        val reg = openDietRegistration("rita@example.org")
        // Meanwhile a diet is made for the account on another device.
        val token = (post("login", mapOf("userAlias" to "rita@example.org", "userPWD" to "segreta123"))["data"] as Map<*, *>)["userUUID"]
        // The diet is made after the registration opened, so the app still believes the account
        // has none until the server refuses the new one.
        postDiet(token, targetWeight = 73)

        dietSteps(reg, weight = 70f, height = 165f, target = 62f, exclusion = false)
        // The check is for an AlertDialog in particular, not just any dialog that is showing.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals("You already have an active diet.", alert())
        assertFalse(reg.isFinishing)
        // The diet made elsewhere, with its target of 73, is left in place.
        assertEquals(73, server.diet("rita@example.org")!!["targetWeight"])
    }

    /** Starts the program and taps the diet card; opens the registration the home asked for. */
    private fun openUserDietRegistration(): Pair<ActivityController<HomeActivity>, UserDietRegistrationActivity> {
        val home = startHome()
        home.get().findViewById<View>(R.id.a001_home_go_to_diet_card_container).performClick()
        // started() gives the intent the home launched; the test builds that activity itself from
        // the intent.
        val intent = started()
        assertEquals(UserDietRegistrationActivity::class.java.name, intent.component!!.className)
        // The home is paused and stopped, as it would be behind the new activity, so it can be
        // resumed later.
        home.pause().stop()
        return home to Robolectric.buildActivity(UserDietRegistrationActivity::class.java, intent).setup().get()
    }

    /** Starts the program, logs in from the profile icon, and taps the diet card once the status is in. */
    private fun openDietRegistration(email: String): DietRegistrationActivity {
        val home = logInFromHome(email)
        home.get().findViewById<View>(R.id.a001_home_go_to_diet_card_container).performClick()
        val intent = started()
        assertEquals(DietRegistrationActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(DietRegistrationActivity::class.java, intent).setup().get()
    }

    /** Target weight, three daily activities, Italian omnivore diet with a normal lunch, and the food exclusions. */
    private fun dietSteps(reg: Activity, weight: Float, height: Float, target: Float, exclusion: Boolean = true) {
        // Each step appears after the previous one has been accepted, so every step waits for its
        // own view before it is used.
        waitUntil { reg.findViewById<View>(R.id.reg_diet_target_next_button) != null }
        slider(reg, R.id.reg_weight_slider, weight)
        slider(reg, R.id.reg_height_slider, height)
        slider(reg, R.id.reg_target_weight_slider, target)
        reg.findViewById<View>(R.id.reg_diet_target_next_button).performClick()

        // Row 6 must be laid out, since dailyMinutes sets it.
        waitUntil { reg.findViewById<RecyclerView>(R.id.dailyActivitiesView)?.findViewHolderForAdapterPosition(6) != null }
        dailyMinutes(reg, 0 to 480, 2 to 480, 6 to 60)
        reg.findViewById<View>(R.id.nextButton).performClick()

        waitUntil { reg.findViewById<Spinner>(R.id.cuisine_list)?.adapter?.isEmpty == false }
        reg.findViewById<View>(R.id.all_food_container).performClick()
        reg.findViewById<View>(R.id.eat_normal_container).performClick()
        reg.findViewById<View>(R.id.next_button).performClick()

        waitUntil { reg.findViewById<RecyclerView>(R.id.food_preferences_recycler_view)?.findViewHolderForAdapterPosition(1) != null }
        val foods = reg.findViewById<RecyclerView>(R.id.food_preferences_recycler_view)
        // Row 1's absolute-exclusion button gives foodExclude1 1 on the server.
        if (exclusion) foods.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.food_prefs_absolute_button).performClick()
        // The next button only turns up once the list is scrolled to its last item, hence the
        // scroll and then the wait.
        foods.scrollToPosition(foods.adapter!!.itemCount - 1)
        waitUntil { reg.findViewById<View>(R.id.food_prefs_next_button) != null }
        reg.findViewById<View>(R.id.food_prefs_next_button).performClick()
    }

    private fun slider(reg: Activity, id: Int, value: Float) {
        // Setting the value runs the slider's change listeners with fromUser false.
        reg.findViewById<Slider>(id).value = value
    }

    /** Moves the daily activity sliders at the given rows to the given minutes (15-minute steps). */
    private fun dailyMinutes(reg: Activity, vararg rows: Pair<Int, Int>) {
        val list = reg.findViewById<RecyclerView>(R.id.dailyActivitiesView)
        for ((row, minutes) in rows)
            // Slider values count 15-minute steps: 480 minutes is 32, and 60 minutes is 4.
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<Slider>(R.id.slider).value = minutes / 15f
    }

    private fun fillUserData(reg: Activity, email: String) {
        reg.findViewById<EditText>(R.id.first_name_input_field).setText("Elena")
        reg.findViewById<EditText>(R.id.last_name_input_field).setText("Verdi")
        reg.findViewById<EditText>(R.id.email_input_field).setText(email)
        reg.findViewById<EditText>(R.id.password_input_field).setText("secret123")
        reg.findViewById<EditText>(R.id.confirm_password_input_field).setText("secret123")
        val countries = reg.findViewById<Spinner>(R.id.country_select_spinner)
        // first() throws if the list has no entry with code IT.
        countries.setSelection((0 until countries.count).first { (countries.getItemAtPosition(it) as CountryUiItem).code == "IT" })
        reg.findViewById<CheckBox>(R.id.term_condition_checkbox).isChecked = true
    }

    /**
     * The first fragment is the navigation host, and its primary navigation fragment is the screen
     * currently shown.
     */
    private fun currentFragment(home: HomeActivity) =
        home.supportFragmentManager.fragments.first().childFragmentManager.primaryNavigationFragment

    /** The message of the alert on screen, which is then closed with its OK button. */
    private fun alert(): String {
        // The cast fails if the latest dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // Tapping OK closes the alert, so the next check starts with no alert on screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return message
    }
}

/** Starts the program as its launcher does. */
fun startHome(): ActivityController<HomeActivity> {
    val app = RuntimeEnvironment.getApplication()
    // setup() takes the home through create, start and resume, and makes it visible.
    return Robolectric.buildActivity(HomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
}

/** Starts the program and logs in from the profile icon (password "segreta123"); back on the home with the status in. */
fun AppTest.logInFromHome(email: String): ActivityController<HomeActivity> {
    val home = startHome()
    // The profile icon launches the login screen, and the home then steps back as it would behind
    // it.
    home.get().findViewById<View>(R.id.a001_home_profile_icon_container).performClick()
    home.pause().stop()
    val login = Robolectric.buildActivity(LoginActivity::class.java, started()).setup().get()
    login.findViewById<EditText>(R.id.a002_login_email_edit_text).setText(email)
    login.findViewById<EditText>(R.id.a002_login_password_edit_text).setText("segreta123")
    login.findViewById<View>(R.id.a002_login_next_button).performClick()
    waitUntil { login.isFinishing }
    // After the login finishes, the home comes back, and the caller gets it only once the
    // session's status has loaded.
    home.restart().resume()
    waitUntil { (RuntimeEnvironment.getApplication() as MelaApp).sessionManager.userStatus != null }
    return home
}

/** A diet made through diets.php for the session token, as another device would. */
fun postDiet(token: Any?, targetWeight: Int) {
    // The request posts a JSON body of the form {"act": "newDiet", "data": {...}} to diets.php on
    // the server's base URL. The weight, height and three daily activities are fixed; only the
    // target weight varies.
    val connection = URL(AppTest.server.baseUrl() + "diets.php").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.outputStream.use { it.write(Gson().toJson(mapOf("act" to "newDiet", "data" to mapOf("userToken" to token,
        "cuisine" to "it", "weight" to 70, "height" to 165, "targetWeight" to targetWeight, "actDay1" to 480, "actDay3" to 480,
        "actDay7" to 60))).toByteArray()) }
    // Success is read as "errorCode":0 appearing in the reply text.
    assertTrue(connection.inputStream.reader().readText().contains("\"errorCode\":0"))
}
