/*
 * Checks completion of a profile made by createUserOAuth with only gender and birth date. For such
 * an account the status carries REQUIRES_DATA_USAGE_PERMISSION, so the diet card and the service
 * cards lead first to UserFinalRegistrationActivity. startHomeAs makes the account, writes its
 * token into "myPrefs" before the home starts, and waits for the flagged status. openFinalization
 * builds the activity from the intent the home started. A completed form returns result 4311,
 * which the home handles by loading the status again; it also has to close its loading dialog when
 * that cannot be done.
 */
package cx.grapho.melarossa

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cx.grapho.melarossa.models.enums.status.StatusFlag
import cx.grapho.melarossa.models.enums.status.has
import cx.grapho.melarossa.ui.main.activities.HomeActivity
import cx.grapho.melarossa.ui.registration.diet.activities.DietRegistrationActivity
import cx.grapho.melarossa.ui.registration.user.uiitems.CountryUiItem
import cx.grapho.melarossa.ui.registration.userfinal.activities.UserFinalRegistrationActivity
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
 * Complete the profile. The account was made with Facebook (createUserOAuth: gender and birth
 * date only) and its session is the one version 4 left in its preferences, which the home takes over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UserFinalizationTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication() as MelaApp

    @Test
    fun dietCardCompletesTheProfileFirstThenGoesOn() {
        // This account has no diet, so once finalized the diet card leads to diet creation.
        val home = startHomeAs("EAAmarioToken")
        home.get().findViewById<View>(R.id.a001_home_go_to_diet_card_container).performClick()
        val final = openFinalization(home)

        // Gender and birth date are known, so the info step leads straight to the data step.
        final.findViewById<View>(R.id.next_button).performClick()
        waitUntil { final.findViewById<Spinner>(R.id.country_select_spinner)?.adapter?.isEmpty == false }
        select(final, "IT")
        // Here the form is filled with the country, the terms and the third privacy box; without
        // the terms it is refused, as the second test shows.
        final.findViewById<CheckBox>(R.id.term_condition_checkbox).isChecked = true
        final.findViewById<CheckBox>(R.id.privacy3CheckBox).isChecked = true
        final.findViewById<View>(R.id.next_button).performClick()
        waitUntil { final.isFinishing }
        // 4311 is the result the finished form returns, which the home is handed below.
        assertEquals(4311, shadowOf(final).resultCode)
        // single() requires exactly one stored user with this token.
        val user = server.users().single { it["facebookToken"] == "EAAmarioToken" }
        // Gender and birth date are kept from the OAuth account; country and privacy come from the
        // form.
        assertEquals(listOf("IT", 1, 1, "1980-02-03"), listOf("geoCountry", "isPrivacy1", "userGender", "userDoB").map { user[it] })

        // The home refreshes the status (the flag is gone) and runs the pending action: no diet yet, so diet creation.
        home.resume()
        shadowOf(home.get()).receiveResult(final.intent, 4311, null)
        assertEquals(DietRegistrationActivity::class.java.name, started().component!!.className)
        assertFalse(app.sessionManager.userStatus!!.data.flags.has(StatusFlag.REQUIRES_DATA_USAGE_PERMISSION))
    }

    @Test
    fun serviceCardsAskForTheProfileAndTheFormNeedsCountryAndTerms() {
        // withDiet also makes a diet for the account, and the home's service cards are then
        // awaited by title.
        val home = startHomeAs("EAAlinaToken", withDiet = true)
        waitUntil { textView(home.get(), app.getString(R.string.VALUTAZIONE_IMC)) != null }
        // Each of the three cards must lead to the finalization, and each loop pass reads the
        // intent that card started.
        for (card in listOf(R.string.VALUTAZIONE_IMC, R.string.NEEDS_BUTTON_TITLE, R.string.SOMATOTYPE_BUTTON_TITLE)) {
            clickCard(home.get(), app.getString(card))
            assertEquals(UserFinalRegistrationActivity::class.java.name,
                started().component!!.className)
        }

        // The same controller is returned after its diet card is tapped, so openFinalization reads
        // the intent from that tap.
        val final = openFinalization(home.apply { get().findViewById<View>(R.id.a001_home_go_to_diet_card_container).performClick() })
        final.findViewById<View>(R.id.next_button).performClick()
        waitUntil { final.findViewById<Spinner>(R.id.country_select_spinner)?.adapter?.isEmpty == false }
        // Position 0 is not accepted as a country, and the next tap raises INSERISCI_DATI.
        final.findViewById<Spinner>(R.id.country_select_spinner).setSelection(0)
        final.findViewById<View>(R.id.next_button).performClick()
        assertEquals(app.getString(R.string.INSERISCI_DATI), alert())
        // A valid country with the terms left unchecked raises CONDITION_MESSAGE.
        select(final, "FR")
        final.findViewById<View>(R.id.next_button).performClick()
        assertEquals(app.getString(R.string.CONDITION_MESSAGE), alert())
        // Neither refusal sends a finalizeUser request.
        assertEquals(0, server.requestCount("finalizeUser"))
        assertFalse(final.isFinishing)
    }

    @Test
    fun finalizationResultOfflineWithoutAStatusClosesTheLoading() {
        val home = startHomeAs("EAAnoraToken")
        home.get().findViewById<View>(R.id.a001_home_go_to_diet_card_container).performClick()
        val intent = started()
        // The result comes back offline, with no status kept to replay: the loading closes.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
        app.sessionManager.userStatus = null
        shadowOf(home.get()).receiveResult(intent, 4311, null)
        waitUntil { true }
        // The home's loading dialog must not be left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** An account made with Facebook, whose session version 4 left in "myPrefs"; starts the program. */
    private fun startHomeAs(facebookToken: String, withDiet: Boolean = false): ActivityController<HomeActivity> {
        // createUserOAuth is given only the token, gender and birth date, which leaves the profile
        // unfinished.
        val token = (post("createUserOAuth", mapOf("facebookToken" to facebookToken, "userGender" to 1,
            "userDoB" to "1980-02-03"))["data"] as Map<*, *>)["userUUID"] as String
        if (withDiet) postDiet(token, targetWeight = 62)
        // commit() writes synchronously, so the token is in the preferences before the home starts
        // and reads them.
        app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putString("userUUID", token).commit()
        val home = startHome()
        // Returns only once the loaded status carries the flag that demands the missing data.
        waitUntil { app.sessionManager.userStatus?.data?.flags.has(StatusFlag.REQUIRES_DATA_USAGE_PERMISSION) }
        return home
    }

    private fun openFinalization(home: ActivityController<HomeActivity>): UserFinalRegistrationActivity {
        val intent = started()
        assertEquals(UserFinalRegistrationActivity::class.java.name, intent.component!!.className)
        // The home is paused and stopped as it would be behind the form, so it can be resumed with
        // the result.
        home.pause().stop()
        return Robolectric.buildActivity(UserFinalRegistrationActivity::class.java, intent).setup().get()
    }

    private fun select(final: UserFinalRegistrationActivity, country: String) {
        val countries = final.findViewById<Spinner>(R.id.country_select_spinner)
        // first() throws if no entry has the given country code.
        countries.setSelection((0 until countries.count).first { (countries.getItemAtPosition(it) as CountryUiItem).code == country })
    }

    /** Taps the card that shows this title. */
    private fun clickCard(home: HomeActivity, title: String) {
        // !! fails if no visible text view has this title.
        var view: View = textView(home, title)!!
        // The search climbs to the first ancestor that has a click listener; at the root the cast
        // fails if none has one.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun textView(view: View, text: String): TextView? = when {
        // The text must match exactly and the view must be shown, so hidden views with the same
        // title are skipped.
        view is TextView && view.text.toString() == text && view.isShown -> view
        // Searches depth first through the children in order and returns the first match found.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    private fun textView(home: HomeActivity, text: String) = textView(home.window.decorView, text)

    /** The message of the alert on screen, which is then closed with its OK button. */
    private fun alert(): String {
        // The cast fails if the latest dialog is not an AlertDialog; tapping OK then closes the
        // alert.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return message
    }
}
