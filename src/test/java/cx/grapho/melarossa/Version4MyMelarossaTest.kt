/*
 * Drives the My Melarossa screen and the tools it opens through Robolectric. Each test first
 * creates an account over HTTP on the test server and logs in through the login screen, so the
 * shared preferences hold a profile. Screens are built from Intents by start. The tests then check
 * views, preferences, the Intent a screen fired, and what the server recorded or stored. Several
 * tests move the server's clock a week ahead so a weight check falls due, and resetClock puts it
 * back after every test. legacy posts raw acts to diets.php, both to set up accounts and to ask
 * the server for the answer a screen should show.
 */
package cx.grapho.melarossa

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.google.gson.Gson
import cx.grapho.melarossa.util.FxUtils
import java.net.HttpURLConnection
import java.net.URL
import java.time.Clock
import java.time.Duration
import java.util.TimeZone
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Version 4's My Melarossa and the screens it opens: weight check, weight graph, BMI,
 * somatotype, nutritional needs; each from an Intent to the screen, after a
 * log in through A02 has stored the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class Version4MyMelarossaTest : AppTest() {

    /**
     * Read through getters, so each use fetches the current test's application and its myPrefs
     * file rather than one captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

    /**
     * Runs after every test, because tests that move the server's clock a week on would otherwise
     * leave the next test with a check already due.
     */
    @After
    fun resetClock() = server.setClock(Clock.systemDefaultZone())

    @Test
    fun myMelarossaShowsWeightAndKcalAndOpensTheTools() {
        // The account starts at 72 kg and 165 cm, which is where the 72.0 kg label and the PESO
        // and STATURA extras below come from.
        logIn("marta@example.org")
        val m00 = start(M00_MyMelarossa::class.java, Intent().putExtra("FROM", "DRAWER"))
        val check = m00.findViewById<TextView>(R.id.m00WightCheckLabel)
        // The label changes only once the server's answer has arrived, so the assertions below
        // wait for that text rather than for the screen's creation.
        waitUntil { check.text.startsWith("Prossimo check dal") }
        assertEquals("72.0 kg", m00.findViewById<TextView>(R.id.m00KgLabel).text.toString())
        // the date has a view of its own: the caption above it takes none
        assertEquals("Iscritto dal ", m00.findViewById<TextView>(R.id.m00UltimoLabel).text.toString())
        // The kcal figure is read back from the diet the server holds, so the test follows
        // whatever value the server computed when the profile was made.
        assertEquals("Dieta da ${server.diet("marta@example.org")!!["kcalDiet"]} kcal",
            m00.findViewById<TextView>(R.id.m00KcalLabel).text.toString())

        m00.findViewById<View>(R.id.m00ImcButton).performClick()
        val bmi = started()
        assertEquals(C03_IMCCalculateActivity::class.java.name, bmi.component!!.className)
        // Height and weight go on as Double extras; the 0.0 defaults make these asserts fail if
        // either extra is missing.
        assertEquals(72.0, bmi.getDoubleExtra("PESO", 0.0), 0.01)
        assertEquals(165.0, bmi.getDoubleExtra("STATURA", 0.0), 0.01)
        // The BMI screen replaces My Melarossa rather than stacking on top of it.
        assertTrue(m00.isFinishing)
    }

    @Test
    fun weightCheckButtonOpensWhenTheServerSaysDueAndStaysShutInMaintenance() {
        logIn("lia@example.org")
        // With the server's clock a week on, the label turns into the check button's title and
        // becomes clickable.
        server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(7)))
        var m00 = start(M00_MyMelarossa::class.java)
        val check = m00.findViewById<TextView>(R.id.m00WightCheckLabel)
        waitUntil { check.text == app.getString(R.string.WEIGHT_BUTTON_TITLE) }
        check.performClick()
        assertEquals(C01_WeightCheckActivity::class.java.name, started().component!!.className)

        // commit rather than apply, so the flag is written before the next screen reads it.
        prefs.edit().putString("MANTENIMENTO", "1").commit()
        // The request count taken before and compared after shows that in maintenance the screen
        // sets its labels without asking the server for the next check date.
        val asked = server.requestCount("getNextCheckPesoDate")
        m00 = start(M00_MyMelarossa::class.java)
        assertEquals("In mantenimento", m00.findViewById<TextView>(R.id.m00WightCheckLabel).text.toString())
        assertEquals("Obiettivo raggiunto il ", m00.findViewById<TextView>(R.id.m00UltimoLabel).text.toString())
        assertEquals(asked, server.requestCount("getNextCheckPesoDate"))
    }

    @Test
    fun weightCheckStoresTheNewWeight() {
        logIn("irene@example.org")
        server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(7)))
        // A week on for the phone too, so its own rule also says the check is due.
        val weekAgo = (System.currentTimeMillis() - 7 * 86_400_000L).toString()
        prefs.edit().putString("DATAREGISTRAZIONE", weekAgo).putString("LASTCHECK", weekAgo).commit()
        val c01 = start(C01_WeightCheckActivity::class.java)
        waitUntil { c01.findViewById<View>(R.id.updateLayout).visibility == View.VISIBLE }
        assertTrue(c01.findViewById<TextView>(R.id.labelCommentsLast).text.startsWith(app.getString(R.string.ULTIMO_CHECK).substringBefore('%')))
        // Each tap removes 0.1 kg, so five taps take 72.0 kg down to 71.5 kg.
        repeat(5) { c01.findViewById<View>(R.id.decrementWeightValue).performClick() }
        assertEquals("71.5 kg", c01.findViewById<TextView>(R.id.weightValueView).text.toString())
        c01.findViewById<View>(R.id.buttonCheck).performClick()

        waitUntil { c01.findViewById<View>(R.id.messageLayout).visibility == View.VISIBLE }
        // The server must hold exactly one weight check, and it must carry the new weight.
        assertEquals(listOf(71.5), (server.diet("irene@example.org")!!["weightChecks"] as List<*>).map { (it as Map<*, *>)["weight"] })
        assertTrue(c01.findViewById<TextView>(R.id.labelResponseValue).text.startsWith("Bene,"))
        // The new weight is also kept locally as text under PESO.
        assertEquals("71.5", prefs.getString("PESO", null))
    }

    @Test
    fun weightCheckNotDueReachingTheTargetAndMaintenance() {
        logIn("carla@example.org")
        var c01 = start(C01_WeightCheckActivity::class.java)
        // Without a clock shift the check is not due; the wait needs both the server request and
        // the message, so the disabled button is checked after the answer and not before.
        waitUntil { server.requestCount("getNextCheckPesoDate") > 0 && c01.findViewById<View>(R.id.messageLayout).visibility == View.VISIBLE }
        assertFalse(c01.findViewById<View>(R.id.buttonCheck).isEnabled)
        assertTrue(c01.findViewById<TextView>(R.id.labelCommentsNext).text.startsWith(app.getString(R.string.NEXT_CHECK_ANDROID)))

        server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(7)))
        c01 = start(C01_WeightCheckActivity::class.java)
        waitUntil { c01.findViewById<View>(R.id.updateLayout).visibility == View.VISIBLE }
        // Seventy taps of 0.1 kg take 72.0 kg down to 65.0, the targetWeight given at
        // createProfile, so the goal is reached.
        repeat(70) { c01.findViewById<View>(R.id.decrementWeightValue).performClick() }
        c01.findViewById<View>(R.id.buttonCheck).performClick()
        waitUntil { c01.findViewById<TextView>(R.id.labelResponseValue).text.contains("Complimenti!") }
        // Reaching the target sets the maintenance flag locally as "1" and isFollowup to 1 in the
        // server's diet.
        assertEquals("1", prefs.getString("MANTENIMENTO", null))
        assertEquals(1, server.diet("carla@example.org")!!["isFollowup"])

        // As on My Melarossa, in maintenance the screen shows the goal message without a new date
        // request.
        val asked = server.requestCount("getNextCheckPesoDate")
        c01 = start(C01_WeightCheckActivity::class.java)
        assertEquals(app.getString(R.string.OBBIETTIVO_RAGGIUNTO), c01.findViewById<TextView>(R.id.labelResponseValue).text.toString())
        assertEquals(asked, server.requestCount("getNextCheckPesoDate"))
    }

    @Test
    fun weightCheckDayCountsHoldAcrossSummerTimeAndKeepTheLocalZone() {
        // The JDK and Joda default zones are both process-wide, so both are saved here and
        // restored in finally to keep them from leaking into later tests.
        val zone = TimeZone.getDefault()
        val joda = DateTimeZone.getDefault()
        val rome = TimeZone.getTimeZone("Europe/Rome")
        try {
            TimeZone.setDefault(rome)
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(rome))
            // 29 March 2026 has 23 hours in Rome.
            assertEquals(2, FxUtils.getDaysDiff("2026-03-28", "2026-03-30"))
            assertEquals("2026-03-30", FxUtils.addDaysToDate("2026-03-28", 2))
            // The date helpers must leave Joda's default zone as set above.
            assertEquals(DateTimeZone.forTimeZone(rome), DateTimeZone.getDefault())
        } finally {
            TimeZone.setDefault(zone)
            DateTimeZone.setDefault(joda)
        }
    }

    @Test
    fun weightGraphShowsTheServersHistogram() {
        val uuid = logIn("giada@example.org")
        server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(7)))
        // The check is sent straight to the server, as from another device, so the graph gets a
        // second point the phone never recorded.
        legacy("checkPeso", mapOf("userUUID" to uuid, "weight" to "70.5"))
        val graph = Robolectric.buildActivity(C01B_WeightGraphActivity::class.java, Intent(app, C01B_WeightGraphActivity::class.java)).setup()
        // Focus is delivered by hand, since setup alone does not give the window focus, and the
        // test relies on it to make the graph load.
        graph.windowFocusChanged(true)
        waitUntil { prefs.getString("histogram_weight_1", "") != "" }
        // substringBefore('.') lets the start weight match whether it is stored as 72 or as 72.0.
        assertEquals("72", prefs.getString("histogram_weight_0", null)?.substringBefore('.'))
        assertEquals("70.5", prefs.getString("histogram_weight_1", null))
        assertTrue(texts(graph.get()).contains("kg\n70.5"))
        // Without a stored start weight the bars are drawn all the same.
        prefs.edit().remove("CHECKPESO_0").commit()
        // A fresh activity, so the graph is rebuilt from preferences that now lack CHECKPESO_0.
        val again = Robolectric.buildActivity(C01B_WeightGraphActivity::class.java, Intent(app, C01B_WeightGraphActivity::class.java)).setup()
        again.windowFocusChanged(true)
        waitUntil { texts(again.get()).contains("kg\n70.5") }
    }

    @Test
    fun bmiShowsTheValueAndCommentThenTheEvaluation() {
        logIn("vera@example.org")
        val c03 = start(C03_IMCCalculateActivity::class.java, Intent().putExtra("PESO", 72.0).putExtra("STATURA", 165.0))
        // 72 / (1.65 × 1.65) is about 26.45, shown to one decimal as 26.4.
        assertEquals("26.4", c03.findViewById<TextView>(R.id.imcValueLabel).text.toString())
        assertEquals("Sovrappeso. Il tuo peso forma è tra 50 e 68 kg: per raggiungerlo dovresti perdere 4 kg.",
            c03.findViewById<TextView>(R.id.commentLabel).text.toString())
        // The BMI is also kept in preferences as text.
        assertEquals("26.4", prefs.getString("IMC", null))

        c03.findViewById<View>(R.id.evaluationButton).performClick()
        val next = started()
        assertEquals(C03B_IMCEvaluationActivity::class.java.name, next.component!!.className)
        // The Intent the button fired is used unchanged, so the evaluation screen gets whatever
        // extras the BMI screen passed on.
        val c03b = start(C03B_IMCEvaluationActivity::class.java, next)
        assertEquals("Sei in sovrappeso e il grasso si concentra sul girovita: è la distribuzione più a rischio.",
            c03b.findViewById<TextView>(R.id.commentLabel).text.toString())
    }

    @Test
    fun bmiLimitsOfATeenagerComeFromIMCRagazzi() {
        logIn("bea@example.org")
        // 15 × 366 days is 5,490 days, which is more than any 15 years (at most 5,479 days) and
        // less than 16, so the user is exactly 15.
        prefs.edit().putString("DATANASCITA", (System.currentTimeMillis() - 15L * 366 * 86_400_000).toString()).commit()
        start(C03_IMCCalculateActivity::class.java, Intent().putExtra("PESO", 50.0).putExtra("STATURA", 165.0))
        // 16.7 × 2.7225 ≈ 45.47 rounds to 45 kg, and 23.9 × 2.7225 ≈ 65.07 rounds to 65 kg.
        assertEquals(Math.round(16.7 * 1.65 * 1.65).toString(), prefs.getString("MINIMO", null))
        assertEquals(Math.round(23.9 * 1.65 * 1.65).toString(), prefs.getString("MASSIMO", null))
    }

    @Test
    fun somatotypeFromWaistAndHips() {
        logIn("dora@example.org")
        val c04 = start(C04_GetHipWaistActivity::class.java, Intent().putExtra("SESSO", 1).putExtra("PESO", 72.0).putExtra("STATURA", 165.0))
        val waist = c04.findViewById<SeekBar>(R.id.vitaSeekBar)
        // Two D-pad right presses move the waist bar as a keyboard user would; the value shown is
        // then read back rather than assumed.
        repeat(2) { waist.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        // The label holds "cm " followed by the whole number.
        val vita = c04.findViewById<TextView>(R.id.vitaValueLabel).text.toString().removePrefix("cm ").toInt()
        c04.findViewById<View>(R.id.confirmValueButton).performClick()
        val next = started()
        assertEquals(M02_Somatotype_Activity::class.java.name, next.component!!.className)
        assertEquals(vita, next.getIntExtra("VITA", 0))

        val m02 = start(M02_Somatotype_Activity::class.java, next)
        // Waits until the server has been asked and at least one of the two end icons has dimmed
        // below full alpha, which means the result has been applied.
        waitUntil { server.requestCount("getSomatotype") > 0 && m02.findViewById<View>(R.id.somaM1Icon).alpha + m02.findViewById<View>(R.id.somaM6Icon).alpha < 2f }
        val sent = server.lastRequest("getSomatotype")!!
        // The waist is compared as a Double, the form the recorded request holds it in.
        assertEquals(listOf(vita.toDouble(), "f"), listOf(sent["waist"], sent["gender"]))
        // The same request is replayed to the server to get the index and comment the screen ought
        // to show.
        val expected = legacy("getSomatotype", sent)["data"] as Map<*, *>
        // The first fully opaque icon gives a 1-based index; with none opaque, indexOfFirst's -1
        // becomes 0 and the assert fails.
        val shown = listOf(R.id.somaM1Icon, R.id.somaM2Icon, R.id.somaM3Icon, R.id.somaM4Icon, R.id.somaM5Icon, R.id.somaM6Icon)
            .indexOfFirst { m02.findViewById<View>(it).alpha == 1f } + 1
        // The server's index is text, so the shown number is compared as a string.
        assertEquals(expected["index"], shown.toString())
        m02.findViewById<View>(R.id.infoButton).performClick()
        val info = started()
        assertEquals(InfoActivity::class.java.name, info.component!!.className)
        assertEquals(expected["comment"], info.getStringExtra("info"))
    }

    @Test
    fun nutritionalNeedsListTheDetailsAndTheAssessment() {
        val uuid = logIn("sofia@example.org")
        // KCALDAY is set both in preferences and as an extra, so the list reads the same figure
        // either way.
        prefs.edit().putString("KCALDAY", "2000").commit()
        val m01 = start(M01_VitaminsListActivity::class.java, Intent().putExtra("KCALDAY", 2000).putExtra("PESO", 72.0))
        val rows = m01.findViewById<LinearLayout>(R.id.vListContentView)
        // The list fills in after the server replies; 14 is the full row count this test waits
        // for.
        waitUntil { rows.childCount == 14 }
        // The MB stored locally must match the server's own calculateEnergia answer for this user.
        assertEquals((legacy("calculateEnergia", mapOf("userUUID" to uuid))["data"] as Map<*, *>)["MB"].toString(), prefs.getString("MB", null))
        // Some figures use a dot and others a comma as decimal separator; all are matched as plain
        // text.
        assertTrue(texts(m01).containsAll(listOf("2000", "64.8", "1000,0", "18,0")))

        rows.getChildAt(3).findViewById<View>(R.id.vItemInfoIcon).performClick()
        val details = started()
        // Row 3 passes its position as a String extra, which leads the details screen to the FERRO
        // entry.
        assertEquals("3", details.getStringExtra("INDEX"))
        val m01b = start(M01B_VitaminDetailsActivity::class.java, details)
        assertEquals(app.getString(R.string.FERRO), m01b.findViewById<TextView>(R.id.vdNameLabel).text.toString())

        m01.findViewById<View>(R.id.vListM01bButton).performClick()
        val m01c = start(M01C_VitaminsAssessmentActivity::class.java, started())
        // For example, with MB 1400, 2000 / 1400 ≈ 1.43 is below 1.6, so the first assessment text
        // is expected.
        val ratio = 2000f / prefs.getString("MB", null)!!.toInt()
        assertTrue(texts(m01c).contains(app.getString(if (ratio < 1.6) R.string.VALUTAZIONE_FABBISOGNO_1 else R.string.VALUTAZIONE_FABBISOGNO_2)))
    }

    /**
     * setClass fills in the component, so an Intent built without one, or one taken from another
     * screen, still opens cls.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /** An account made on the server (createProfile), logged in through A02 as the user does; its userUUID. */
    private fun logIn(email: String, firstName: String = "Marta"): String {
        // The password is fixed for every account; createProfile gives back the new userUUID.
        val uuid = createProfile(email, "segreta123", firstName)
        val login = start(A02_LoginActivity::class.java)
        login.findViewById<EditText>(R.id.ins00_editTextEmail).setText(email)
        login.findViewById<EditText>(R.id.ins00_editTextPass).setText("segreta123")
        login.findViewById<View>(R.id.v21_button_next).performClick()
        // Waiting for the login screen to finish lets callers read the stored profile at once.
        waitUntil { login.isFinishing }
        return uuid
    }

    /** Sends a version-4 act to diets.php, as another device of the user would. */
    private fun legacy(act: String, data: Map<String, Any?>): Map<*, *> {
        // The query fixes the language, app version and platform the server sees; the body is one
        // JSON object of act and data.
        val connection = URL(server.baseUrl() + "diets.php?lang=IT&appVersion=4.4.11&sc=and").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(Gson().toJson(mapOf("act" to act, "data" to data)).toByteArray()) }
        // Gson read into a plain Map turns every JSON number into a Double, which the callers'
        // casts and comparisons allow for.
        return Gson().fromJson(connection.inputStream.reader().readText(), Map::class.java)
    }

    private fun createProfile(email: String, password: String, firstName: String): String {
        val user = mapOf("userEmail" to email, "userAlias" to email, "userPWD" to password, "userFirstName" to firstName,
            "userLastName" to "Bianchi", "userGender" to 2, "userDoB" to "1988-03-12", "geoCountry" to "IT")
        val diet = mapOf("dietType" to "IT", "weight" to 72, "height" to 165, "targetWeight" to 65,
            "actDay1" to 480, "actDay3" to 480, "actDay7" to 60)
        val reply = legacy("createProfile", mapOf("userArray" to user, "dietArray" to diet))
        // The reply's data.value is the new account's userUUID.
        return (reply["data"] as Map<*, *>)["value"] as String
    }
}
