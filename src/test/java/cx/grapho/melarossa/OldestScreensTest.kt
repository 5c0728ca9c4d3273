/*
 * Drives the app's oldest screens under Robolectric, one user journey per test. The server speaks
 * an XML protocol and records each request by kind, such as "xml:register" or "xml:query:diet".
 * Screens are chained by building the activity named in the last started Intent. Questionnaire
 * steps advance through their butCancella button, and confirmations and refusals are read from the
 * latest AlertDialog. questionnaireDone and registered seed "myPrefs" so later screens find a
 * finished questionnaire and a registered account. Before each test the app's GearService binding
 * is pointed at a real service instance, and after each test the watch is switched off.
 */
package cx.grapho.melarossa

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import com.samsung.gear.GearWatch
import cx.grapho.melarossa.widget.WheelView
import java.net.URL
import java.net.URLEncoder
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * The oldest screens (Italian names), each job from an Intent to its first screen, with the
 * stand-in server's XML protocol.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OldestScreensTest : AppTest() {

    /**
     * Read on each use rather than stored, so every access sees the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The preferences file the screens share, opened afresh on each access.
     */
    private val prefs get() = app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

    /**
     * Android binds the app's own GearService; Robolectric needs to be told which binder it hands out,
     * and, as on Android, not to report an unbind as a disconnection.
     */
    @Before
    fun bindGearService() {
        // The service is created through its lifecycle so that onBind returns the binder the app
        // will receive.
        val service = Robolectric.setupService(GearService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, GearService::class.java), service.onBind(null))
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
    }

    /**
     * Runs after every test, including those that never switch the watch on.
     */
    @After
    fun watchOff() = GearWatch.switchOff()

    @Test
    fun splashStoresTheLanguageAndOpensTheQuestionnaire() {
        val start = open(StartActivity::class.java)
        // Opening the splash stores the language "it" before any click.
        assertEquals("it", prefs.getString("language", null))
        start.findViewById<View>(R.id.imageView).performClick()
        assertEquals(EtaActivity::class.java.name, started().component!!.className)

        // The second splash screen leads to the same age step.
        val we = open(We_StartActivity::class.java)
        we.findViewById<View>(R.id.imageView).performClick()
        assertEquals(EtaActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun stepGoalReachesTheWatch() {
        val step1 = open(We_Step1Activity::class.java)
        // The step's button is found by its android:onClick handler name rather than by an id.
        clickOnClick(step1, "onClickParmigiano")
        assertTrue(step1.isFinishing)
        // The controller is kept so this screen can be paused, stopped and resumed later.
        val screen = Robolectric.buildActivity(We_Step2Activity::class.java, started()).setup()
        val step2 = screen.get()

        step2.findViewById<View>(R.id.iniziaButton).performClick()
        // With every field empty, the height is the first field refused.
        assertEquals("L'altezza è obbligatoria", alertMessage())
        step2.findViewById<EditText>(R.id.altezza).setText("175")
        step2.findViewById<EditText>(R.id.peso).setText("70")
        step2.findViewById<EditText>(R.id.eta).setText("40")
        step2.findViewById<RadioButton>(R.id.sessoM).isChecked = true
        step2.findViewById<RadioButton>(R.id.passoM).isChecked = true
        // No watch in range: the failure is shown and the button works again.
        step2.findViewById<View>(R.id.iniziaButton).performClick()
        // Three seconds of looper time lets the delayed work of the send attempt run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("Impossibile connettersi al Watch", alertMessage())
        assertTrue(step2.findViewById<View>(R.id.iniziaButton).isEnabled)

        // Back on the screen after leaving it, the service is bound again.
        screen.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // The watch is switched on only after the screen is back, so this send reaches it.
        val watch = GearWatch.switchOn()
        step2.findViewById<View>(R.id.iniziaButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // 100 kcal for prize 0, 70 kg, medium step (70 cm): 10,000,000 / 3,430 steps
        assertEquals(listOf("{\"step\": \"2915\",\"prize\": \"0\"}"), watch.received())
        assertEquals(We_Step3Activity::class.java.name, started().component!!.className)

        // Left within the two seconds of a send, the screen sends and opens nothing more.
        val again = Robolectric.buildActivity(We_Step2Activity::class.java, Intent(app, We_Step2Activity::class.java)).setup()
        // Idled once so the service binding completes before the click.
        shadowOf(Looper.getMainLooper()).idle()
        again.get().findViewById<View>(R.id.iniziaButton).performClick()
        // Destroyed right after the click, before the delayed send would run.
        again.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The watch still holds only the earlier message, and no screen was started.
        assertEquals(1, watch.received().size)
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun questionnaireRegistersANewAccount() {
        // screen holds each step in turn, and the casts below fail the test if a step leads
        // elsewhere.
        var screen: Activity = open(EtaActivity::class.java)
        // The birth date's own check: under 16 is refused
        screen.findViewById<DatePicker>(R.id.datePicker).updateDate(2015, 0, 1)
        // follow = false because a refused step starts nothing.
        next(screen, follow = false)
        // A 2015 birth date is too young, and the refusal message names the limit of 16.
        assertTrue(alertMessage()!!.contains("16"))
        screen.findViewById<DatePicker>(R.id.datePicker).updateDate(1980, 5, 15)
        screen = next(screen) as SessoActivity
        next(screen, follow = false)
        assertEquals(app.getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE), alertMessage())
        screen.findViewById<View>(R.id.but_femmina).performClick()
        screen = next(screen) as PesoAltezzaActivity
        screen.findViewById<WheelView>(R.id.numberpicker1).currentItem = 50   // 80 kg
        screen.findViewById<WheelView>(R.id.numberpicker2).currentItem = 45   // 165 cm
        screen = next(screen) as IMCActivity
        // 80 / 1.65² = 80 / 2.7225 ≈ 29.38, shown as 29.4.
        assertTrue(texts(screen).any { it.contains("29.4") })
        screen = next(screen) as VitaFianchiActivity
        screen = next(screen) as ValutazioneActivity
        screen = next(screen) as SomatotipoActivity
        screen = next(screen) as ObbiettivoActivity
        // The target step asks a question that is answered yes before the activities step opens.
        screen = next(screen, confirm = true) as AttivitaActivity
        // at least 12 hours a day
        next(screen, follow = false)
        assertEquals(app.getString(R.string.SPECIFICARE_ALMENO_N_ORE), alertMessage())
        drag(screen, 0, 32)       // sleeping, 8 h
        // Two rows of 32 quarters make 16 hours, enough for the weekday step.
        drag(screen, 2, 32)       // office work, 8 h
        // The second AttivitaActivity is the holiday step.
        screen = next(screen, confirm = true) as AttivitaActivity
        drag(screen, 0, 36)
        drag(screen, 1, 32)
        // the holidays start from the weekdays' minutes: now 25 hours, refused
        next(screen, follow = false)
        assertEquals(app.getString(R.string.TROPPI_MINUTI), alertMessage())
        // Setting row 2 to 0 removes the 8 inherited hours: 9 + 8 = 17 hours, which is accepted.
        drag(screen, 2, 0)
        screen = next(screen, confirm = true) as FabbisognoActivity
        screen = next(screen) as ValutazioneFabbisognoActivity
        screen = next(screen) as VegetarianoActivity
        // On these steps the option is clicked through the view with id but_maschio.
        screen.findViewById<View>(R.id.but_maschio).performClick()
        screen = next(screen) as PaninoActivity
        screen.findViewById<View>(R.id.but_maschio).performClick()
        screen = next(screen) as PreferenzeActivity
        // The preferences step appears twice, and both are passed unchanged.
        screen = next(screen) as PreferenzeActivity
        screen = next(screen) as RiassuntoActivity
        screen = next(screen) as PrivacyActivity
        next(screen, follow = false)
        assertEquals(app.getString(R.string.CONFERMA_OBBLIGATORIA_PRIVACY), alertMessage())
        val checks = screen.findViewById<LinearLayout>(R.id.contentView)
        // Every row's butinfo is clicked so all privacy confirmations are given.
        for (i in 0 until checks.childCount) checks.getChildAt(i).findViewById<View>(R.id.butinfo).performClick()
        screen = next(screen) as DisclaimerActivity
        screen = next(screen) as UltimiDatiActivity
        screen.findViewById<EditText>(R.id.editText1).setText("Giulia")
        screen.findViewById<EditText>(R.id.editText2).setText("Bianchi")
        screen.findViewById<EditText>(R.id.editText3).setText("giulia.bianchi")
        next(screen, follow = false)
        // The refusal puts the e-mail field's label, without its asterisk, into NON_VALIDA.
        assertEquals(String.format(app.getString(R.string.NON_VALIDA), app.getString(R.string.CAMPO_MAIL).replace("*", "")), alertMessage())
        screen.findViewById<EditText>(R.id.editText3).setText("giulia@example.org")
        screen.findViewById<View>(R.id.butProvincia).performClick()
        // The province dialog's default choice is accepted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        next(screen, follow = false)

        // The screen finishes once the server has answered the register request.
        waitUntil { screen.isFinishing }
        assertEquals(DownloadActivity::class.java.name, started().component!!.className)
        // The test expects the app itself to store "registrato" in USERCODE after registering.
        assertEquals("registrato", prefs.getString("USERCODE", null))
        val sent = server.lastRequest("xml:register")
        // The userid sent in the account element is the one the app stored as USERID.
        assertEquals(prefs.getString("USERID", null), (sent["account"] as Map<*, *>)["userid"])
        val user = server.user("giulia@example.org")
        assertEquals("Giulia", user["userFirstName"])
        assertEquals(2, user["userGender"])
        // The diet's weight comes from the wheel: 80 kg.
        assertEquals(80.0, (server.diet("giulia@example.org")["weight"] as Number).toDouble(), 0.01)
    }

    @Test
    fun downloadsTheDietAndTheShoppingList() {
        // A registered account with a finished questionnaire, set up without going through the
        // screens.
        registered("anna_android_1", "anna@example.org")
        val download = open(DownloadActivity::class.java)
        waitUntil { download.isFinishing }
        val next = started()
        // The diet is opened with DIETA "1", while the list below is opened with "0".
        assertEquals("1", next.getStringExtra("DIETA"))
        // One query each for the diet and the shopping list.
        assertEquals(1, server.requestCount("xml:query:diet"))
        assertEquals(1, server.requestCount("xml:query:list"))

        val diet = Robolectric.buildActivity(HTMLActivity::class.java, next).setup().get()
        val page = shadowOf(diet.findViewById<WebView>(R.id.webView1)).lastLoadDataWithBaseURL.data
        // The page shows the server's kcalDiet, compared without its decimals.
        assertTrue(page.contains(server.diet("anna@example.org")["kcalDiet"].toString().substringBefore('.')))
        assertTrue(page.contains("AndroidFunction."))
        val list = Robolectric.buildActivity(HTMLActivity::class.java, Intent(app, HTMLActivity::class.java).putExtra("DIETA", "0")).setup().get()
        assertTrue(shadowOf(list.findViewById<WebView>(R.id.webView1)).lastLoadDataWithBaseURL.data.contains("<li"))

        // Refused again and again, the download waits until back leaves it, and then opens nothing.
        prefs.edit().putString("PASSWORD", "wrong").commit()
        val refused = open(DownloadActivity::class.java)
        // More than two diet queries show that the download retried.
        waitUntil { server.requestCount("xml:query:diet") > 2 }
        // Back on the latest dialog ends the waiting download.
        ShadowDialog.getLatestDialog().onBackPressed()
        waitUntil { refused.isFinishing }
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun weeklyWeightIsSentAndCharted() {
        registered("bruno_android_2", "bruno@example.org")
        // registered a week ago: the weekly check is due; the last weight is the picker's top, 150 kg
        prefs.edit().putString("DATAREGISTRAZIONE", (System.currentTimeMillis() - 7 * 86_400_000L).toString())
            .putString("PESO", "150").commit()
        // The server clock moves a week forward to match, and the finally block restores it even
        // if an assertion fails.
        server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(7)))
        try {
            val peso = open(PesoActivity::class.java)
            assertEquals("Ultimo check: " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                peso.findViewById<TextView>(R.id.textView1).text.toString())
            // The wheel counts from 30 kg, so item 120 is 150 kg and item 48 is 78 kg.
            assertEquals(120, peso.findViewById<WheelView>(R.id.numberpicker1).currentItem)   // 150 kg
            peso.findViewById<WheelView>(R.id.numberpicker1).currentItem = 48   // 78 kg
            peso.findViewById<View>(R.id.butinvia).performClick()
            waitUntil { alertMessage()?.contains("seguendo correttamente la dieta") == true }
            // The XML update sends the weight with one decimal, "78.0", while PESO keeps "78".
            assertEquals("78.0", (server.lastRequest("xml:update")["infopers"] as Map<*, *>)["weight"])
            assertEquals("78", prefs.getString("PESO", null))

            peso.findViewById<View>(R.id.butgrafico).performClick()
            val chart = follow(peso) as GraficoActivity
            // Focus is delivered by hand, as when the chart appears on a device.
            chart.onWindowFocusChanged(true)
            // the check is kept under the current week; the chart shows the weeks before it
            assertEquals("78.0", prefs.getString("CHECKPESO_2", null))
            assertEquals(listOf("80.0", "80.0", "Inizio"), texts(chart).take(3))
        } finally {
            server.setClock(Clock.systemDefaultZone())
        }
    }

    @Test
    fun deletingTheAccountRestartsAndTheServerRefusesIt() {
        registered("carla_android_3", "carla@example.org")
        val settings = open(ImpostazioniActivity::class.java)
        settings.findViewById<View>(R.id.ImageView2).performClick()
        // The deletion asks for confirmation, and yes is chosen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { settings.isFinishing }
        val next = started()
        assertEquals(StartActivity::class.java.name, next.component!!.className)
        // StartActivity is opened with RESET "1".
        assertEquals("1", next.getStringExtra("RESET"))
        // Exactly one destroy request reaches the server.
        assertEquals(1, server.requestCount("xml:destroy"))

        val peso = open(PesoActivity::class.java)
        peso.findViewById<View>(R.id.butinvia).performClick()
        // The server no longer knows the account, so a weight send is refused with
        // ACCOUNT_NON_REGISTRATO.
        waitUntil { alertMessage() == app.getString(R.string.ACCOUNT_NON_REGISTRATO) }
    }

    @Test
    fun calorieCounterSubstitutionsAndInfoFromTheDatabaseAndAssets() {
        // Only the preferences are needed here, not a server account.
        questionnaireDone()
        val altro = open(AltroActivity::class.java)
        altro.findViewById<View>(R.id.ImageView02).performClick()
        val counter = follow(altro) as MotoreActivity
        // Searching "mela" must list at least one food, and clicking it must give a positive whole
        // number of kcal.
        counter.findViewById<EditText>(R.id.editText1).setText("mela")
        val list = counter.findViewById<ListView>(R.id.listView1)
        assertTrue(list.adapter.count > 0)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        val kcal = counter.findViewById<TextView>(R.id.textViewRisultato).text.toString()
        assertTrue(kcal.matches(Regex("\\d+")) && kcal != "0")

        val altro2 = open(AltroActivity::class.java)
        altro2.findViewById<View>(R.id.ImageView04).performClick()
        val dishes = follow(altro2) as MotoreActivity
        // "a" matches many dishes, and the first is chosen before asking for substitutions.
        dishes.findViewById<EditText>(R.id.editText1).setText("a")
        val dishList = dishes.findViewById<ListView>(R.id.listView1)
        dishList.performItemClick(dishList.adapter.getView(0, null, dishList), 0, 0)
        dishes.findViewById<View>(R.id.butinvia).performClick()
        // The counter stays open under the substitutions screen, so finishes = false.
        val substitutions = follow(dishes, finishes = false) as SostituzioniActivity
        assertTrue(texts(substitutions).any { it.startsWith("Sostituzioni disponibili per:") })

        val altro3 = open(AltroActivity::class.java)
        altro3.findViewById<View>(R.id.ImageView05).performClick()
        val info = follow(altro3) as InformazioniActivity
        // The information page is loaded by URL from the app's assets.
        assertEquals("file:///android_asset/info.htm", shadowOf(info.findViewById<WebView>(R.id.webView1)).lastLoadedUrl)
    }

    @Test
    fun buyProFindsNoStoreAndStaysUnpaid() {
        registered("dario_android_4", "dario@example.org")
        // A dieta.html file is written to the app's private files before the settings screen
        // opens.
        app.openFileOutput("dieta.html", Context.MODE_PRIVATE).use { it.write("<html><body>dieta</body></html>".toByteArray()) }
        val settings = open(ImpostazioniActivity::class.java)
        settings.findViewById<View>(R.id.ImageView4).performClick()
        val pro = follow(settings) as HTMLActivity
        // With no store found, the pro screen shows g1_pro_non_disponibile, ABBONATO stays "0" and
        // the subscription layout stays visible.
        assertEquals(app.getString(R.string.g1_pro_non_disponibile), alertMessage())
        assertEquals("0", prefs.getString("ABBONATO", null))
        assertEquals(View.VISIBLE, pro.findViewById<View>(R.id.abbonamentolayout).visibility)
    }

    // ---------------------------------------------------------------------------------------

    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, Intent(app, cls)).setup().get()


    /** Starts the screen the activity started, as Android would. */
    private fun follow(activity: Activity, finishes: Boolean = true): Activity {
        // Screens that hand over finish themselves; the check is skipped where the screen stays
        // open under the new one.
        if (finishes) assertTrue(activity.isFinishing)
        val intent = started()
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** A questionnaire step's next button; confirm answers its question with yes. */
    private fun next(screen: Activity, confirm: Boolean = false, follow: Boolean = true): Activity? {
        // butCancella is the next button on every questionnaire step.
        screen.findViewById<View>(R.id.butCancella).performClick()
        // The first idle lets a confirmation dialog appear; the second runs what the yes click
        // posted.
        shadowOf(Looper.getMainLooper()).idle()
        if (confirm) ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Returns null when following is off, which is used for steps the screen should refuse.
        return if (follow) follow(screen) else null
    }

    /** A user's drag of an activity's slider to the given number of quarter hours. */
    private fun drag(screen: Activity, row: Int, quarters: Int) {
        val rows = screen.findViewById<LinearLayout>(R.id.contentView)
        val bar = rows.getChildAt(row).findViewById<SeekBar>(R.id.seekbar)
        // Setting progress in code reports fromUser as false, so the listener is also called with
        // true, as a user's drag would report it.
        bar.progress = quarters
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, quarters, true)
    }

    /** The view whose android:onClick names the handler. */
    private fun clickOnClick(activity: Activity, handler: String) {
        val views = mutableListOf<View>()
        // Walks the view tree depth first from the decor view, collecting every view.
        fun all(v: View) { views.add(v); if (v is android.view.ViewGroup) (0 until v.childCount).forEach { all(v.getChildAt(it)) } }
        all(activity.window.decorView)
        // first throws if no view's handler matches, which fails the test.
        views.first { it.hasOnClickListeners() && handlerOf(it) == handler }.performClick()
    }

    /**
     * Reads by reflection the method name kept by the listener that android:onClick installs; a
     * missing method or field gives null.
     */
    private fun handlerOf(v: View): String? = runCatching {
        val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(v)
        val listener = info.javaClass.getDeclaredField("mOnClickListener").apply { isAccessible = true }.get(info)
        listener.javaClass.getDeclaredField("mMethodName").apply { isAccessible = true }.get(listener) as String
    }.getOrNull()

    /**
     * Null until a dialog has been shown, or when the dialog has no message.
     */
    private fun alertMessage() = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    /** What the questionnaire leaves in the preferences of a woman of 80 kg, 165 cm, aiming at 70 kg. */
    private fun questionnaireDone(userid: String = "user_android_0") {
        // Every value is stored as a string; CHECKPESO_0 holds the starting 80.0, and
        // DATAREGISTRAZIONE and LASTCHECK are set to now.
        prefs.edit().putString("language", "it").putString("ABBONATO", "0").putString("SESSO", "1")
            .putString("DATANASCITA", "329000000000").putString("PESO", "80").putString("PESOETTI", "0")
            .putString("STATURA", "165").putString("OBBIETTIVOPESO", "70").putString("MANTENIMENTO", "0")
            .putString("USERID", userid).putString("PASSWORD", "123456789")
            .putString("DATAREGISTRAZIONE", System.currentTimeMillis().toString()).putString("CHECKPESO_0", "80.0")
            .putString("LASTCHECK", System.currentTimeMillis().toString()).commit()
    }

    /** A user whose questionnaire the stand-in registered, as UltimiDatiActivity sends it. */
    private fun registered(userid: String, email: String) {
        questionnaireDone(userid)
        // The same register request the questionnaire sends, with the userid and email taken from
        // the arguments.
        val xml = "<melarossa version='1.0'><mymela><user action='register'><account userid='$userid' password='123456789'/>" +
            "<infopers age='45' sex='F' weight='80.0' height='165' hips='110' waist='85' target='70'/>" +
            "<infoday att_1_fr='480' att_3_fr='480'/><infoday att_1_fs='540' att_2_fs='480'/>" +
            "<infofood veg='N' outsnack='N' avoid1='0' avoid2='0'/><infopers name='Test' last='Utente' born='19800615'/>" +
            "<infoaddr province='MI'/><infomail email='$email' freq='7' list='Y'/><infomkt level0='Y' level1='Y' level2='Y'/>" +
            "</user></mymela></melarossa>"
        // Sent as a GET with the XML URL-encoded in the xml parameter; readText performs the
        // request.
        val reply = URL(server.baseUrl() + "melarossa.php?xml=" + URLEncoder.encode(xml, "UTF-8")).readText()
        // The registration must have been accepted with code='0'; otherwise the reply becomes the
        // failure message.
        assertTrue(reply, reply.contains("code='0'"))
        // USERCODE is set by hand, because here the app never runs its own register step.
        prefs.edit().putString("USERCODE", "registrato").commit()
    }
}
