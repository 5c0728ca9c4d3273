/*
 * Drives the app's first screens through Robolectric: the router in MainActivity, the welcome
 * screen with its language menu, the login screen with its password, Facebook and
 * password-recovery paths, and InfoActivity. start builds each screen from an Intent carrying FROM
 * "MAIN". The tests then check the next Intent fired, the stored preferences, the latest alert
 * dialog or what the test server recorded. Accounts are made first by posting createProfile to
 * diets.php, so that logging in finds an existing profile. For Facebook the server is also given a
 * linked token through post.
 */
package cx.grapho.melarossa

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.facebook.FacebookSdk
import com.google.gson.Gson
import cx.grapho.melarossa.util.APP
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * Version 4's start (routing, welcome, log in, Facebook log in, recover a password) and
 * InfoActivity, each from an Intent to the screen as Android sends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class Version4StartTest : AppTest() {

    /**
     * Getters, so every use reads the current test's application and myPrefs file.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

    @Test
    fun withoutAccountMainActivityOpensTheWelcome() {
        start(MainActivity::class.java)
        val next = started()
        // With no userUUID stored, the router opens the welcome screen and marks where the user
        // came from with FROM "MAIN".
        assertEquals(A01_WelcomeActivity::class.java.name, next.component!!.className)
        assertEquals("MAIN", next.getStringExtra("FROM"))

        // The fired Intent is reused, so the welcome screen sees the same extras it would get in
        // the app.
        val welcome = Robolectric.buildActivity(A01_WelcomeActivity::class.java, next).setup().get()
        // The two strings are expected joined by one space within a single text view.
        assertTrue(texts(welcome).contains(app.getString(R.string.WELCOME_PAGE_EXISTING_ACC) + " " +
            app.getString(R.string.WELCOME_PAGE_EXISTING_ACCESS)))
        // The application is version 4's AppGlobal too: its onCreate pointed APP at the stand-in.
        assertEquals(server.baseUrl(), APP.RESTAppHost + APP.RESTAppPath + "/")
    }

    @Test
    fun storedAccountOpensTheDietAndRestartOpensTheFirstStep() {
        // the maintenance flag in the oldest screens' text form
        prefs.edit().putString("userUUID", "0b7d6a40-4f7e-4d7a-9d4b-2a4f1c3e5d60").putString("MANTENIMENTO", "mantenimento").commit()
        // A stored userUUID sends the router to the diet screen, which also empties updateMode and
        // rewrites the text maintenance flag as "1".
        start(MainActivity::class.java)
        assertEquals(DrawerMain_Activity_IAB_Impl::class.java.name, started().component!!.className)
        assertEquals("", prefs.getString("updateMode", null))
        assertEquals("1", prefs.getString("MANTENIMENTO", null))

        // updateMode RESTART sends the user back to the first step instead of the diet.
        prefs.edit().putString("updateMode", "RESTART").commit()
        start(MainActivity::class.java)
        val next = started()
        assertEquals(B01_GetAgeSexActivity::class.java.name, next.component!!.className)
        // Masking with the two flags checks that both are set while letting any other flags
        // through.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK,
            next.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @Test
    fun welcomeLeadsToTheFirstStepOrToTheLogin() {
        var welcome = start(A01_WelcomeActivity::class.java)
        // start returns the controller here, so views are reached through get().
        welcome.get().findViewById<View>(R.id.v21_button_next).performClick()
        val first = started()
        assertEquals(B01_GetAgeSexActivity::class.java.name, first.component!!.className)
        // Both exits from the welcome screen carry FROM "INS00_WELCOME", so the next screen knows
        // it came from there.
        assertEquals("INS00_WELCOME", first.getStringExtra("FROM"))
        assertTrue(welcome.get().isFinishing)

        welcome = start(A01_WelcomeActivity::class.java)
        welcome.get().findViewById<View>(R.id.txt_account_access).performClick()
        val login = started()
        assertEquals(A02_LoginActivity::class.java.name, login.component!!.className)
        assertEquals("INS00_WELCOME", login.getStringExtra("FROM"))
    }

    @Test
    fun languageMenuOnlyWhileCreating() {
        val welcome = start(A01_WelcomeActivity::class.java).get()
        val toggle = welcome.findViewById<View>(R.id.button_lang_menu)
        toggle.performClick()
        // Outside account creation the toggle only hides itself and no menu opens.
        assertEquals(View.INVISIBLE, toggle.visibility)

        // CREATE opens the menu; PRIVACY0 is set to "1" so that its reset below can be seen.
        prefs.edit().putString("updateMode", "CREATE").putString("PRIVACY0", "1").commit()
        val creating = start(A01_WelcomeActivity::class.java)
        creating.get().findViewById<View>(R.id.button_lang_menu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        val spanish = menu.findItem(R.id.menu_right_item_lang_es)
        assertTrue(spanish.isVisible)
        // The test item stays hidden while the Spanish one shows.
        assertFalse(menu.findItem(R.id.menu_right_item_test).isVisible)
        // The click listener is called through the shadow, as a tap on the item would call it.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick(spanish)
        // Choosing a language starts the privacy consents over and reloads the welcome screen.
        assertEquals("0", prefs.getString("PRIVACY0", null))
        assertEquals(A01_WelcomeActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun logInStoresTheProfileAndOpensTheDiet() {
        val uuid = createProfile("elena@example.org", "segreta123", "Elena")
        val login = start(A02_LoginActivity::class.java).get()
        logIn(login, "elena@example.org", "segreta123")

        waitUntil { login.isFinishing }
        val next = started()
        assertEquals(DrawerMain_Activity_IAB_Impl::class.java.name, next.component!!.className)
        assertEquals("INS00_LOGIN", next.getStringExtra("FROM"))
        // The password typed is sent unchanged in the getProfile request.
        assertEquals("segreta123", server.lastRequest("getProfile")["userPWD"])
        assertEquals(uuid, prefs.getString("userUUID", null))
        assertEquals("Elena", prefs.getString("NOME", null))
        assertEquals("72.0", prefs.getString("CHECKPESO_0", null)?.let { it.toDouble().toString() })
        assertEquals("65", prefs.getString("OBBIETTIVOPESO", null)?.substringBefore('.'))
    }

    @Test
    fun wrongPasswordOrNoPasswordGetTheScreensMessages() {
        createProfile("paolo@example.org", "segreta123", "Paolo")
        val login = start(A02_LoginActivity::class.java).get()

        // An empty password is stopped on the device: the request count stays the same and only a
        // warning dialog shows.
        val sent = server.requestCount("getProfile")
        logIn(login, "paolo@example.org", "")
        assertEquals(sent, server.requestCount("getProfile"))
        assertEquals(app.getString(R.string.ATTENZIONE), alertTitle())

        logIn(login, "paolo@example.org", "sbagliata1")
        // A wrong password does reach the server, and the screen shows the unknown-password
        // message under an error title.
        waitUntil { alertMessage() == app.getString(R.string.PASSWORD_BY_EMAIL_UNKNOWN) }
        assertEquals(app.getString(R.string.ERRORE), alertTitle())
        assertFalse(login.isFinishing)
        // The default "" stands for no account, so nothing was stored by the failed attempt.
        assertEquals("", prefs.getString("userUUID", ""))
    }

    @Test
    fun facebookLogInOpensTheLinkedAccount() {
        val uuid = createProfile("sara@example.org", "segreta123", "Sara")
        // The userUUID returned by the login act is passed as the user's token when the Facebook
        // token is linked.
        val token = (post("login", mapOf("userAlias" to "sara@example.org", "userPWD" to "segreta123"))["data"] as Map<*, *>)["userUUID"]
        post("linkOAuthCredentials", mapOf("userToken" to token, "facebookToken" to "EAAsaraFacebookToken"))
        val login = start(A02_LoginActivity::class.java).get()

        facebookLogin(login, "EAAsaraFacebookToken")
        waitUntil { login.isFinishing }
        // The profile request carries the Facebook token rather than a password.
        assertEquals("EAAsaraFacebookToken", server.lastRequest("getProfile")["facebookToken"])
        assertEquals(uuid, prefs.getString("userUUID", null))
        assertEquals(DrawerMain_Activity_IAB_Impl::class.java.name,
            started().component!!.className)
    }

    @Test
    fun recoverPasswordForKnownAndUnknownEmail() {
        createProfile("nina@example.org", "segreta123", "Nina")
        val login = start(A02_LoginActivity::class.java).get()
        val email = login.findViewById<EditText>(R.id.ins00_editTextEmail)

        email.setText("nessuno@example.org")
        // The password field is left empty here; only the address typed in the email field goes
        // with the recovery request.
        login.findViewById<View>(R.id.ins00_link_sendemail).performClick()
        waitUntil { alertMessage() == app.getString(R.string.PASSWORD_BY_EMAIL_UNKNOWN) }

        email.setText("nina@example.org")
        login.findViewById<View>(R.id.ins00_link_sendemail).performClick()
        waitUntil { alertMessage() == app.getString(R.string.PASSWORD_BY_EMAIL_SUCCESS) }
        // Only the known address leaves a reset request on the server, so one in all after both
        // taps.
        assertEquals(1, server.user("nina@example.org")["passwordResetRequests"])
        assertFalse(login.isFinishing)
    }

    @Test
    fun infoActivityShowsTitleAndInfo() {
        val intent = Intent(app, InfoActivity::class.java).putExtra("title", "Peso obiettivo")
            .putExtra("info", "Un chilo a settimana.")
        // The title and info extras go straight into the two text views, and the back image
        // finishes the screen.
        val info = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
        assertEquals("Peso obiettivo", info.findViewById<TextView>(R.id.title_view).text.toString())
        assertEquals("Un chilo a settimana.", info.findViewById<TextView>(R.id.text_view).text.toString())
        info.findViewById<View>(R.id.back_button_image_view).performClick()
        assertTrue(info.isFinishing)
    }

    /**
     * Returns the controller rather than the activity, so a test can reach both.
     */
    private fun <T : Activity> start(cls: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra("FROM", "MAIN")).setup()


    private fun logIn(login: Activity, email: String, password: String) {
        login.findViewById<EditText>(R.id.ins00_editTextEmail).setText(email)
        login.findViewById<EditText>(R.id.ins00_editTextPass).setText(password)
        login.findViewById<View>(R.id.v21_button_next).performClick()
    }

    /**
     * Gives null before any dialog has shown, so a waitUntil that polls it just keeps waiting.
     */
    private fun alertTitle() = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title.toString() }

    private fun alertMessage() = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() }

    /** An account with its diet, made as version 4's B06 makes it (createProfile); returns its userUUID. */
    private fun createProfile(email: String, password: String, firstName: String): String {
        // The same account as in the My Melarossa tests: 72 kg, 165 cm and a target of 65.
        val user = mapOf("userEmail" to email, "userAlias" to email, "userPWD" to password, "userFirstName" to firstName,
            "userLastName" to "Bianchi", "userGender" to 2, "userDoB" to "1988-03-12", "geoCountry" to "IT")
        val diet = mapOf("dietType" to "IT", "weight" to 72, "height" to 165, "targetWeight" to 65,
            "actDay1" to 480, "actDay3" to 480, "actDay7" to 60)
        val connection = URL(server.baseUrl() + "diets.php?lang=IT&appVersion=4.4.11&sc=and").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use {
            it.write(Gson().toJson(mapOf("act" to "createProfile", "data" to mapOf("userArray" to user, "dietArray" to diet))).toByteArray())
        }
        val reply = Gson().fromJson(connection.inputStream.reader().readText(), Map::class.java)
        // Gson reads numbers as Double, so success is an errorCode of 0.0.
        assertEquals(0.0, reply["errorCode"])
        return (reply["data"] as Map<*, *>)["value"] as String
    }

    /**
     * Taps A02's Facebook image and completes Facebook's login for the profile with this token,
     * as FacebookLoginTest does for version 5. The profile request to Facebook's Graph that A02
     * then makes is held back.
     */
    private fun facebookLogin(login: Activity, facebookToken: String) {
        login.findViewById<View>(R.id.fb).performClick()
        // handBack completes Facebook's login into A02; it runs while the SDK's executor is
        // swapped out.
        finishFacebookLogin(login, facebookToken) { handBack ->
            val executor = FacebookSdk.getExecutor()
            // Tasks handed to this empty executor never run, so any request A02 queues on the SDK
            // during handBack is dropped.
            FacebookSdk.setExecutor { }
            try {
                handBack()
            } finally {
                // Restored in finally, so even a failing handBack leaves the SDK's own executor in
                // place for later work.
                FacebookSdk.setExecutor(executor)
            }
        }
    }
}
