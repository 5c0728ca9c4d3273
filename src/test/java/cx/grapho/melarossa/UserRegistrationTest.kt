/*
 * Walks through the two-step account registration under Robolectric, reaching it the way a user
 * does: home's profile icon, the login screen, then the clickable span in its register label, with
 * each step built from the Intent the previous one started. Step one picks gender and birth date.
 * Step two, reached through openUserData, fills names, e-mail, passwords, country and an optional
 * province through fillUserData. The tests then check what the server stored, the session status,
 * local validation messages (read and dismissed by alert), the server's refusal of an e-mail
 * already in use, and how provinces depend on the chosen country.
 */
package cx.grapho.melarossa

import android.app.Activity
import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cx.grapho.melarossa.managers.session.SessionManager
import cx.grapho.melarossa.ui.login.activities.LoginActivity
import cx.grapho.melarossa.ui.main.activities.HomeActivity
import cx.grapho.melarossa.ui.registration.user.activities.UserRegistrationActivity
import cx.grapho.melarossa.ui.registration.user.uiitems.CountryUiItem
import cx.grapho.melarossa.ui.registration.user.uiitems.StateUiItem
import java.util.Calendar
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
import org.robolectric.shadows.ShadowDialog

/** Create an account in two steps from the login screen's "REGISTER" link. */
@RunWith(RobolectricTestRunner::class)
class UserRegistrationTest : AppTest() {

    /**
     * The cast to MelaApp gives access to its sessionManager.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MelaApp

    @Test
    fun createsAccountInTwoStepsAndLogsIn() {
        val (home, login, reg) = openRegistration()
        reg.findViewById<View>(R.id.female_button_image_view).performClick()
        // DatePicker months count from zero, so 4 is May, and the stored userDoB carries month 05.
        reg.findViewById<DatePicker>(R.id.birthdate_picker).updateDate(1990, 4, 17)
        reg.findViewById<View>(R.id.next_button).performClick()
        // The second step is ready once the country spinner exists and its adapter holds items.
        waitUntil { reg.findViewById<Spinner>(R.id.country_select_spinner)?.adapter?.isEmpty == false }

        fillUserData(reg, "anna@example.org", country = "IT", province = "Milano")
        // Ticking only the third box must store isPrivacy1 as 1 and the other two as 0, as the
        // list below expects.
        reg.findViewById<CheckBox>(R.id.privacy3CheckBox).isChecked = true
        reg.findViewById<View>(R.id.nextButton).performClick()
        waitUntil { reg.isFinishing }

        val stored = server.user("anna@example.org")!!
        assertEquals(listOf("Anna", "Rossi", 2, "1990-05-17", "IT", "MI", 1, 0, 0),
            listOf("userFirstName", "userLastName", "userGender", "userDoB", "geoCountry", "geoState",
                "isPrivacy1", "isPrivacy2", "isPrivacy3").map { stored[it] })
        assertTrue(server.passwordMatches("anna@example.org", "secret123"))
        assertEquals(SessionManager.SessionStatus.VALID, app.sessionManager.sessionStatus)

        // RESULT_OK closes the login screen, and home greets the new user from the server's status.
        assertEquals(Activity.RESULT_OK, shadowOf(reg).resultCode)
        // The registration activity was built on its own, so its result is handed to the login
        // activity by hand before that activity is resumed.
        shadowOf(login.get()).receiveResult(reg.intent, Activity.RESULT_OK, null)
        login.restart().resume()
        assertTrue(login.get().isFinishing)
        home.restart().resume()
        waitUntil { texts(home.get()).contains("Anna") }
    }

    @Test
    fun birthDateMustBePastAndOfAge() {
        val reg = openRegistration().third
        val picker = reg.findViewById<DatePicker>(R.id.birthdate_picker)
        // Sets the picker to today moved back by the given years and days, then presses next; a
        // negative daysBack moves the date forward.
        fun next(yearsBack: Int, daysBack: Int) {
            val day = Calendar.getInstance().apply { add(Calendar.YEAR, -yearsBack); add(Calendar.DAY_OF_MONTH, -daysBack) }
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            reg.findViewById<View>(R.id.next_button).performClick()
        }
        // A day ahead of today is a future date, refused as an invalid birthday.
        next(0, -1)
        assertEquals(app.getString(R.string.NON_VALIDA, app.getString(R.string.PAGE_AGE_SEX_BIRTHDAY)), alert())
        // The eighteenth birthday falls tomorrow, so the user is still one day short of age.
        next(18, -1)
        assertEquals(app.getString(R.string.NON_VALIDA, app.getString(R.string.AGE_MINOR_18_POPUP)), alert())
        // Both refusals keep the first step, so the second step's spinner does not exist yet.
        assertNull(reg.findViewById<View>(R.id.country_select_spinner))

        next(18, 0)   // the 18th birthday is today
        waitUntil { reg.findViewById<Spinner>(R.id.country_select_spinner) != null }
    }

    @Test
    fun userDataFormShowsItsOwnMessagesAndSendsNothing() {
        val reg = openUserData()
        // The count is taken first so the end can show that none of the six cases sent a create
        // request.
        val sent = server.requestCount("createUser")
        val cases = listOf<Pair<() -> Unit, String>>(
            { text(reg, R.id.first_name_input_field, "") } to app.getString(R.string.INSERISCI_NOME),
            { text(reg, R.id.email_input_field, "anna@example") } to
                app.getString(R.string.NON_VALIDA, app.getString(R.string.INSERISCI_EMAIL)),
            { text(reg, R.id.password_input_field, "secretabc"); text(reg, R.id.confirm_password_input_field, "secretabc") } to
                app.getString(R.string.PASSWORD_NON_ACCETTATA),
            { text(reg, R.id.confirm_password_input_field, "secret124") } to app.getString(R.string.LE_PASSWORDS_NON_CORRISPONDONO),
            { reg.findViewById<Spinner>(R.id.country_select_spinner).setSelection(0) } to app.getString(R.string.INSERISCI_DATI),
            { reg.findViewById<CheckBox>(R.id.term_condition_checkbox).isChecked = false } to app.getString(R.string.CONDITION_MESSAGE))
        // Each case refills a valid form, breaks one field and expects that field's own message.
        // Mismatched passwords, for example, are caught by the confirm field differing in one
        // character from secret123. Each alert is dismissed before the next case.
        for ((spoil, message) in cases) {
            fillUserData(reg, "bruno@example.org", country = "IT", province = null)
            spoil()
            reg.findViewById<View>(R.id.nextButton).performClick()
            assertEquals(message, alert())
        }
        assertEquals(sent, server.requestCount("createUser"))
        assertFalse(reg.isFinishing)
    }

    @Test
    fun emailInUseIsRefusedWithTheServerMessage() {
        // The existing account has the same e-mail and a different first name, so the end can show
        // that it was not overwritten.
        post("createUser", mapOf("userFirstName" to "Carla", "userLastName" to "Bianchi",
            "userEmail" to "carla@example.org", "userPWD" to "other1234", "userGender" to 2,
            "userDoB" to "1980-01-01", "geoCountry" to "IT"))
        val reg = openUserData()
        fillUserData(reg, "carla@example.org", country = "IT", province = null)
        reg.findViewById<View>(R.id.nextButton).performClick()
        // The refusal comes back from the server, so the test waits for a showing AlertDialog
        // instead of reading one straight away.
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }

        assertEquals("An account with the e-mail carla@example.org already exists.", alert())
        assertFalse(reg.isFinishing)
        // A refused registration leaves the session INVALID; no login happens.
        assertEquals(SessionManager.SessionStatus.INVALID, app.sessionManager.sessionStatus)
        assertEquals("Carla", server.user("carla@example.org")!!["userFirstName"])
    }

    @Test
    fun provincesFollowTheChosenCountry() {
        val reg = openUserData()
        fillUserData(reg, "dario@example.org", country = "IT", province = "Agrigento")
        val countries = reg.findViewById<Spinner>(R.id.country_select_spinner)
        // Switching to FR after a province was chosen hides the province layout.
        countries.setSelection((0 until countries.count).first { (countries.getItemAtPosition(it) as CountryUiItem).code == "FR" })
        waitUntil { !reg.findViewById<View>(R.id.stateLayout).isShown }
        reg.findViewById<View>(R.id.nextButton).performClick()
        waitUntil { reg.isFinishing }

        val stored = server.user("dario@example.org")!!
        assertEquals("FR", stored["geoCountry"])
        // Nothing is stored as geoState for FR, so the earlier province choice is dropped.
        assertNull(stored["geoState"])
    }

    /** Home → profile icon → login → "REGISTER" span → the registration activity, from the Intents the app builds. */
    private fun openRegistration(): Triple<ActivityController<HomeActivity>, ActivityController<LoginActivity>, UserRegistrationActivity> {
        // The package's launch Intent builds home as a launcher would open it; the !! fails the
        // test if there is none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        home.get().findViewById<View>(R.id.a001_home_profile_icon_container).performClick()
        home.pause().stop()
        val login = Robolectric.buildActivity(LoginActivity::class.java, started()).setup()
        val label = login.get().findViewById<TextView>(R.id.a002_login_register_label_text_view)
        val text = label.text as Spanned
        // The register link is the label's only ClickableSpan, and it is clicked through its
        // onClick.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(label)
        val regIntent = started()
        login.pause().stop()
        return Triple(home, login, Robolectric.buildActivity(UserRegistrationActivity::class.java, regIntent).setup().get())
    }

    /** The registration's second step, after the first one with its preset (adult) birth date. */
    private fun openUserData(): UserRegistrationActivity {
        val reg = openRegistration().third
        // Only gender is chosen; the picker's preset date must pass the adult check.
        reg.findViewById<View>(R.id.male_button_image_view).performClick()
        reg.findViewById<View>(R.id.next_button).performClick()
        waitUntil { reg.findViewById<Spinner>(R.id.country_select_spinner)?.adapter?.isEmpty == false }
        return reg
    }

    private fun fillUserData(reg: Activity, email: String, country: String, province: String?) {
        text(reg, R.id.first_name_input_field, "Anna")
        text(reg, R.id.last_name_input_field, "Rossi")
        text(reg, R.id.email_input_field, email)
        text(reg, R.id.password_input_field, "secret123")
        text(reg, R.id.confirm_password_input_field, "secret123")
        // The screen first asks for the device's own country's provinces: let that reply land before another country is chosen.
        Thread.sleep(500)
        // An always-true waitUntil after the sleep lets that reply be handled before the country
        // is changed.
        waitUntil { true }
        val countries = reg.findViewById<Spinner>(R.id.country_select_spinner)
        // first() fails the test if no country has this code.
        countries.setSelection((0 until countries.count).first { (countries.getItemAtPosition(it) as CountryUiItem).code == country })
        if (province != null) {
            val states = reg.findViewById<Spinner>(R.id.state_select_spinner)
            // A count above one shows that the chosen country's provinces have arrived, not just
            // one item.
            waitUntil { states.isShown && states.count > 1 }
            states.setSelection((0 until states.count).first { (states.getItemAtPosition(it) as StateUiItem).name == province })
        }
        reg.findViewById<CheckBox>(R.id.term_condition_checkbox).isChecked = true
    }

    private fun text(reg: Activity, id: Int, value: String) = reg.findViewById<EditText>(id).setText(value)

    /** The message of the alert on screen, which is then closed with its OK button. */
    private fun alert(): String {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return message
    }
}
