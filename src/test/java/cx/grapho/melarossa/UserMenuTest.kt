/*
 * Drives the logged-in user's personal menu under Robolectric against the server object inherited
 * from AppTest, checking each menu entry end to end: profile editing, disabling the account,
 * changing the password, linking and unlinking Facebook, privacy consents, the terms page, the
 * contact link and logout. Every test begins with openMenu, which creates an account through post,
 * logs in from home's profile icon, restarts home and builds UserMenuActivity from the Intent the
 * icon starts. The helpers tap, select, span, dialogMessage and button act on live views. Each
 * action is followed by waitUntil so that replies land before the next assertion. The spinner
 * property set before each test is cleared after it, so it never leaks into other test classes.
 */
package cx.grapho.melarossa

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import cx.grapho.melarossa.ui.common.activities.WebViewActivity
import cx.grapho.melarossa.ui.login.activities.LoginActivity
import cx.grapho.melarossa.ui.main.activities.HomeActivity
import cx.grapho.melarossa.ui.menu.activities.UserMenuActivity
import cx.grapho.melarossa.ui.registration.user.uiitems.CountryUiItem
import cx.grapho.melarossa.ui.registration.user.uiitems.StateUiItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The personal menu, from the home's profile icon with a logged-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UserMenuTest : AppTest() {

    /**
     * A getter with no backing field, so each read returns the application of the Robolectric
     * environment that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Spinners report a selection as a device's do (on layout, never for no item), not at once. */
    @Before
    fun realSpinners() { System.setProperty("robolectric.useRealSpinnerSelection", "true") }

    /**
     * Clearing the property restores Robolectric's default spinner behaviour for whatever runs
     * next, so the real-selection mode applies only inside this class.
     */
    @After
    fun shadowSpinners() { System.clearProperty("robolectric.useRealSpinnerSelection") }

    @Test
    fun menuShowsTheUserAndItsEntries() {
        // openMenu turns the address's local part into a capitalised first name and always uses
        // the last name Rossi, which gives the full-name line expected below.
        val (_, menu) = openMenu("giulia@example.org")
        // The list fixes both the content and the order of texts(): the header, the full name, the
        // e-mail, then the six entries with logout last.
        assertEquals(listOf("Il mio profilo", "Giulia Rossi", "giulia@example.org",
            app.getString(R.string.USER_PM_PERSONAL_DATA), app.getString(R.string.MANAGE_CREDENTIALS),
            app.getString(R.string.USER_PM_CHANGE_PRIVACY), app.getString(R.string.USER_PM_TERMS_AND_CONDITIONS),
            app.getString(R.string.USER_PM_CONTACT_US), app.getString(R.string.USER_PM_DISCONNECT)), texts(menu))
        val picture = menu.findViewById<ImageView>(R.id.user_gender_image_view)
        // openMenu registers userGender 2, and this ties that value to the pink picture resource.
        assertEquals(R.drawable.user_pink, shadowOf(picture.drawable).createdFromResId)
    }

    @Test
    fun editPersonalDataIsStoredAndTheMenuShowsIt() {
        val (_, menu) = openMenu("paolo@example.org")
        tap(menu, R.string.USER_PM_PERSONAL_DATA)
        val name = menu.findViewById<EditText>(R.id.edit_data_name_edit_text)
        val provinces = menu.findViewById<Spinner>(R.id.edit_data_province_spinner)
        // The province spinner is the last field to settle on the stored code RM, so waiting for
        // it means the form has been filled from the user data before it is read.
        waitUntil { (provinces.selectedItem as? StateUiItem)?.code == "RM" }
        assertEquals("Paolo", name.text.toString())
        assertEquals("paolo@example.org", menu.findViewById<EditText>(R.id.edit_data_email_edit_text).text.toString())
        assertEquals("IT", (menu.findViewById<Spinner>(R.id.edit_data_country_spinner).selectedItem as CountryUiItem).code)

        name.setText("Pietro")
        menu.findViewById<EditText>(R.id.edit_data_last_name_edit_text).setText("Bianchi")
        // Choosing ES reloads the province list, so select waits until a matching item is present
        // before setting it.
        select(menu.findViewById(R.id.edit_data_country_spinner)) { (it as CountryUiItem).code == "ES" }
        select(provinces) { (it as StateUiItem).name == "Albacete" }
        menu.findViewById<View>(R.id.edit_data_save_image_view).performClick()

        // The new full name appears in the menu only after the save has completed and the menu has
        // returned to its list.
        waitUntil { texts(menu).contains("Pietro Bianchi") }
        val stored = server.user("paolo@example.org")!!
        // The province is stored by code, so choosing the one named Albacete must reach the server
        // as 02.
        assertEquals(listOf("Pietro", "Bianchi", "ES", "02"),
            listOf(stored["userFirstName"], stored["userLastName"], stored["geoCountry"], stored["geoState"]))
    }

    @Test
    fun disableAccountEndsTheSessionAndTheAccount() {
        val (home, menu) = openMenu("sara@example.org")
        tap(menu, R.string.USER_PM_PERSONAL_DATA)
        val link = menu.findViewById<TextView>(R.id.delete_user_text_view)
        // The delete link is shown only once the personal-data screen is up, so it is waited for
        // before it is clicked.
        waitUntil { link.isShown }
        // The link is a ClickableSpan inside the text, so its onClick is called directly instead
        // of clicking the view.
        span(link).onClick(link)
        assertEquals(app.getString(R.string.CONFIRM_USER_DISABLE), dialogMessage())
        button(DialogInterface.BUTTON_POSITIVE)

        // The menu finishing marks the end of the disable flow. The server flag and the cleared
        // session are checked only after that.
        waitUntil { menu.isFinishing }
        assertEquals(true, server.user("sara@example.org")!!["disabled"])
        assertNull(MelaApp.instance.sessionManager.userInfo)
        // Logging in again with the old password must now end in the server's not-registered
        // message, shown in a dialog.
        val login = openLogin(home)
        logIn(login, "sara@example.org", "segreta123")
        waitUntil { dialogMessage() == "No account is registered with the e-mail sara@example.org." }
    }

    @Test
    fun changePasswordChecksTheOldOneAndTheNewOneLogsIn() {
        val (_, menu) = openMenu("luca@example.org")
        tap(menu, R.string.MANAGE_CREDENTIALS)
        val current = menu.findViewById<EditText>(R.id.current_password_input_field)
        waitUntil { current.isShown }
        // A wrong current password goes first so that the server's rejection dialog is seen and
        // dismissed before the retry.
        current.setText("sbagliata1")
        menu.findViewById<EditText>(R.id.new_password_input_field).setText("nuova1234")
        menu.findViewById<EditText>(R.id.confirm_password_input_field).setText("nuova1234")
        menu.findViewById<View>(R.id.edit_password_next_button).performClick()
        waitUntil { dialogMessage() == "The current password is wrong." }
        button(DialogInterface.BUTTON_POSITIVE)

        // The new and confirm fields keep their text, so only the current password is corrected
        // before sending again.
        current.setText("segreta123")
        menu.findViewById<View>(R.id.edit_password_next_button).performClick()
        waitUntil { texts(menu).contains("Luca Rossi") }
        // Direct login calls check the change on the server: the new password gets the success
        // code 0.0 and the old one now gets 20.0.
        assertEquals(0.0, post("login", mapOf("userAlias" to "luca@example.org", "userPWD" to "nuova1234"))["errorCode"])
        assertEquals(20.0, post("login", mapOf("userAlias" to "luca@example.org", "userPWD" to "segreta123"))["errorCode"])
    }

    @Test
    fun linkAndUnlinkFacebook() {
        val (_, menu) = openMenu("franco@example.org")
        tap(menu, R.string.MANAGE_CREDENTIALS)
        val link = menu.findViewById<View>(R.id.fb_login_image)
        // The image shows before the credentials come in; its tap is wired when they do.
        waitUntil { link.isShown && link.hasOnClickListeners() }
        link.performClick()
        // After the tap, finishFacebookLogin is handed this token, which the server is then
        // expected to hold as the account's facebookToken.
        finishFacebookLogin(menu, "EAAfrancoToken")

        val unlink = menu.findViewById<View>(R.id.fb_disconnect_text)
        waitUntil { unlink.isShown }
        assertEquals("EAAfrancoToken", server.user("franco@example.org")!!["facebookToken"])
        unlink.performClick()
        // Unlinking shows the connect image again, and the server no longer holds any token for
        // the account.
        waitUntil { link.isShown }
        assertNull(server.user("franco@example.org")!!["facebookToken"])
    }

    @Test
    fun accountWithoutPasswordCanNotUnlinkUntilItSetsOne() {
        // With a null e-mail, openMenu registers the account through createUserOAuth with only the
        // token, so it has no password.
        val (_, menu) = openMenu(null, "EAAsoloFacebook")
        tap(menu, R.string.MANAGE_CREDENTIALS)
        val unlink = menu.findViewById<View>(R.id.fb_disconnect_text)
        waitUntil { unlink.isShown }
        // Without a password the current-password field is hidden.
        assertFalse(menu.findViewById<View>(R.id.current_password_input_field).isShown)
        unlink.performClick()
        waitUntil { dialogMessage() == app.getString(R.string.UNLINKING_BLOCKED) }
        button(DialogInterface.BUTTON_POSITIVE)
        // The blocking dialog appears without any unlink request reaching the server.
        assertEquals(0, server.requestCount("unlinkOAuthCredentials"))

        // With no password, a new one needs no current one.
        menu.findViewById<EditText>(R.id.new_password_input_field).setText("nuova1234")
        menu.findViewById<EditText>(R.id.confirm_password_input_field).setText("nuova1234")
        menu.findViewById<View>(R.id.edit_password_next_button).performClick()
        waitUntil { texts(menu).contains(app.getString(R.string.USER_PM_DISCONNECT)) }
        // The new password is sent with an empty currentPWD, because the form had no field to fill
        // it from.
        assertEquals("", server.lastRequest("editPassword")["currentPWD"])
        tap(menu, R.string.MANAGE_CREDENTIALS)
        val unlinkNow = menu.findViewById<View>(R.id.fb_disconnect_text)
        waitUntil { unlinkNow.isShown }
        // Once a password exists, the current-password field is shown, and unlinking is then
        // allowed.
        assertTrue(menu.findViewById<View>(R.id.current_password_input_field).isShown)
        unlinkNow.performClick()
        waitUntil { menu.findViewById<View>(R.id.fb_login_image).isShown }
        // The account has no e-mail, so it is found as the single stored user that has a password
        // and no userEmail; single fails if there are none or several.
        assertNull(server.users().single { it["hasPassword"] == true && it["userEmail"] == null }["facebookToken"])
    }

    @Test
    fun privacyConsentsAreStoredAndShownNextTime() {
        val (_, menu) = openMenu("elena@example.org")
        tap(menu, R.string.USER_PM_CHANGE_PRIVACY)
        val boxes = listOf(R.id.privacy1_checkbox, R.id.privacy2_checkbox, R.id.privacy3_checkbox).map { menu.findViewById<CheckBox>(it) }
        waitUntil { boxes[0].isShown }
        // Stored: isPrivacy1 (e-mail) only; the screen lists phone, SMS, e-mail.
        assertEquals(listOf(false, false, true), boxes.map { it.isChecked })
        boxes[0].isChecked = true
        boxes[2].isChecked = false
        menu.findViewById<View>(R.id.edit_privacy_next_button).performClick()
        waitUntil { texts(menu).contains(app.getString(R.string.USER_PM_DISCONNECT)) }
        val stored = server.user("elena@example.org")!!
        // Ticking box 0 and clearing box 2 therefore stores isPrivacy3 as 1 and isPrivacy1 as 0,
        // which gives the list 0, 0, 1.
        assertEquals(listOf(0, 0, 1), listOf(stored["isPrivacy1"], stored["isPrivacy2"], stored["isPrivacy3"]))

        tap(menu, R.string.USER_PM_CHANGE_PRIVACY)
        val again = menu.findViewById<CheckBox>(R.id.privacy1_checkbox)
        waitUntil { again.isShown }
        // Reopening the entry reads the stored values back, so the boxes show the change made
        // above.
        assertEquals(listOf(true, false, false),
            listOf(R.id.privacy1_checkbox, R.id.privacy2_checkbox, R.id.privacy3_checkbox).map { menu.findViewById<CheckBox>(it).isChecked })
    }

    @Test
    fun termsOpenTheWebPageTheCodeBuilds() {
        val (_, menu) = openMenu("marta@example.org")
        tap(menu, R.string.USER_PM_TERMS_AND_CONDITIONS)
        // The Intent the tap started is taken with started() and built into the web page activity,
        // which lets its title and URL be read.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, started()).setup().get()
        assertEquals(app.getString(R.string.AVVERTENZE_PRIVACY), page.findViewById<TextView>(R.id.web_view_act_title_text_view).text)
        // The expected URL fixes the whole query the app builds: the content key, the platform
        // type, the app version and the user's language.
        assertEquals("https://services.dietapp.example/web/info?content=terms_and_conditions&platformType=gps&appVersion=5.2.1&userLanguage=it",
            shadowOf(page.findViewById<WebView>(R.id.web_view_act_web_view)).lastLoadedUrl)
    }

    @Test
    fun contactEmailLinkWritesAnEmail() {
        val (_, menu) = openMenu("nina@example.org")
        tap(menu, R.string.USER_PM_CONTACT_US)
        val message = menu.findViewById<TextView>(R.id.contacts_message_text_view)
        waitUntil { message.isShown }
        // The message must name the contact address, because the span's mail is checked below
        // against that same address.
        assertEquals("Hai domande o suggerimenti? Scrivici a app@mailbox.example: ti risponderemo al più presto.", message.text.toString())
        // Clicking the span starts a chooser that wraps an ACTION_SENDTO mailto Intent, with the
        // address as the scheme-specific part.
        span(message).onClick(message)
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("app@mailbox.example", mail.data!!.schemeSpecificPart)
    }

    @Test
    fun logoutEndsTheTokenAndHomeShowsNobody() {
        val (home, menu) = openMenu("ugo@example.org")
        // The value read here is sent below as userToken. It is kept so the test can show that the
        // server no longer accepts it after logout.
        val token = MelaApp.instance.sessionManager.userInfo!!.getUserId()
        tap(menu, R.string.USER_PM_DISCONNECT)
        waitUntil { menu.isFinishing }
        assertNull(MelaApp.instance.sessionManager.userInfo)
        // After logout, getUserData answers the old token with errorCode 10.0.
        assertEquals(10.0, post("getUserData", mapOf("userToken" to token))["errorCode"])
        // Restarting home makes it read the now-empty session again, after which the user's first
        // name no longer appears.
        home.restart().resume()
        waitUntil { !texts(home.get()).contains("Ugo") }
        // With nobody logged in, the profile icon leads to the login screen instead of the menu.
        assertEquals(LoginActivity::class.java.name, openLogin(home).componentName.className)
    }

    /**
     * Registers the account on the stand-in (by e-mail, or by Facebook and finalised), starts the
     * program, logs in from the home's profile icon and taps the icon again: the personal menu.
     */
    private fun openMenu(email: String?, facebookToken: String? = null): Pair<ActivityController<HomeActivity>, UserMenuActivity> {
        // For an e-mail account the first name is the local part with its first letter
        // upper-cased, so a local part of paolo becomes Paolo. Gender 2, country IT, province RM
        // and only the first consent are what the other tests read back.
        val reply = if (email != null) post("createUser", mapOf("userFirstName" to email.substringBefore('@').replaceFirstChar { it.uppercase() },
            "userLastName" to "Rossi", "userEmail" to email, "userPWD" to "segreta123", "userGender" to 2, "userDoB" to "1990-05-01",
            "geoCountry" to "IT", "geoState" to "RM", "isPrivacy1" to 1, "isPrivacy2" to 0, "isPrivacy3" to 0))
        else post("createUserOAuth", mapOf("facebookToken" to facebookToken, "userGender" to 1, "userDoB" to "1985-03-03"))
        // errorCode 0.0 marks a successful create; any other value stops the test here.
        assertEquals(0.0, reply["errorCode"])
        // An account made by token is finalised next, passing its userUUID as userToken together
        // with a country and the first consent.
        if (email == null) post("finalizeUser", mapOf("userToken" to (reply["data"] as Map<*, *>)["userUUID"], "geoCountry" to "IT", "isPrivacy1" to 1))
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val login = openLogin(home)
        if (email != null) logIn(login, email, "segreta123") else {
            login.findViewById<View>(R.id.a002_login_fb_login_image_view).performClick()
            finishFacebookLogin(login, facebookToken!!)
        }
        // Home is restarted only after the login screen finishes, so that it reads the new
        // session; userData being set marks the point where the menu can be opened.
        waitUntil { login.isFinishing }
        home.restart().resume()
        waitUntil { MelaApp.instance.sessionManager.userData != null }

        home.get().findViewById<View>(R.id.a001_home_profile_icon_container).performClick()
        val toMenu = started()
        assertEquals(UserMenuActivity::class.java.name, toMenu.component!!.className)
        // Home is paused and stopped, as it would be when another activity covers it; callers
        // restart it later.
        home.pause().stop()
        val menu = Robolectric.buildActivity(UserMenuActivity::class.java, toMenu).setup().get()
        // Waiting for the logout entry makes sure the menu list has been built before any tap.
        waitUntil { texts(menu).contains(app.getString(R.string.USER_PM_DISCONNECT)) }
        return home to menu
    }


    /**
     * Taps the profile icon and builds whatever activity the resulting Intent names. With nobody
     * logged in that is the login screen, and home is stopped in the meantime.
     */
    private fun openLogin(home: ActivityController<HomeActivity>): LoginActivity {
        home.get().findViewById<View>(R.id.a001_home_profile_icon_container).performClick()
        val toLogin = started()
        home.pause().stop()
        return Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
    }

    /**
     * Only fills the fields and presses next; callers wait for the outcome themselves.
     */
    private fun logIn(login: Activity, email: String, password: String) {
        login.findViewById<EditText>(R.id.a002_login_email_edit_text).setText(email)
        login.findViewById<EditText>(R.id.a002_login_password_edit_text).setText(password)
        login.findViewById<View>(R.id.a002_login_next_button).performClick()
    }

    /** Taps the menu entry with this text. */
    private fun tap(menu: Activity, text: Int) {
        // Only rows the RecyclerView has laid out are searched, so the entry must already be
        // drawn. first() fails the test if no such row exists.
        waitUntil { texts(menu).contains(app.getString(text)) }
        val list = menu.findViewById<RecyclerView>(R.id.user_menu_recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.user_menu_item_text_view).text == app.getString(text) }.performClick()
        // An always-true waitUntil lets the work queued by the click run before the caller
        // continues.
        waitUntil { true }
    }

    /** Picks the first item that matches, once the spinner shows its items, as a user does. */
    private fun select(spinner: Spinner, which: (Any) -> Boolean) {
        // With real spinner selection, a choice is reported on layout. So the first wait needs the
        // layout done and a matching item present, and the second lets the selection be reported.
        waitUntil { !spinner.isLayoutRequested && (0 until spinner.count).any { which(spinner.getItemAtPosition(it)) } }
        spinner.setSelection((0 until spinner.count).first { which(spinner.getItemAtPosition(it)) })
        waitUntil { !spinner.isLayoutRequested }
    }

    /**
     * single() fails the test unless the text carries exactly one ClickableSpan.
     */
    private fun span(view: TextView) = (view.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }

    /**
     * Yields null while no AlertDialog is showing, so it can be polled inside waitUntil until the
     * expected message appears.
     */
    private fun dialogMessage() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Unlike dialogMessage, this casts the latest dialog to AlertDialog without a check, so it
     * fails if another kind of dialog is on top.
     */
    private fun button(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        waitUntil { true }
    }
}
