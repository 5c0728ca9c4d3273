package cx.grapho.melarossa

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cx.grapho.melarossa.ui.caloriecounter.activities.CalorieCounterActivity
import cx.grapho.melarossa.ui.common.activities.WebViewActivity
import cx.grapho.melarossa.ui.main.activities.HomeActivity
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

/** A19–A22: the home's calorie counters, diet advice and news cards. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeServicesTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun activityCounterGivesMinutesTimesTheServersFactor() {
        val counter = openCounter(R.string.CONTA_CALORIE_ATTIVITA)
        pick(counter, "tenn", "Tennis")
        turnWheel(counter, 3)   // 1:00 h
        // Tennis: 7.3 MET at the server's 70 kg reference is 8.52 kcal a minute.
        assertEquals("511\nkcal", counter.findViewById<TextView>(R.id.calorie_counter_value_text).text.toString())
        assertEquals(1, server.requestCount("getKcalActivitiesList"))
    }

    @Test
    fun foodCounterGivesGramsOverHundredTimesKcal() {
        val counter = openCounter(R.string.CONTA_CALORIE_ALIMENTI)
        pick(counter, "ban", "Banana")
        turnWheel(counter, 14)  // 150 g
        assertEquals("134\nkcal", counter.findViewById<TextView>(R.id.calorie_counter_value_text).text.toString())
        assertEquals(1, server.requestCount("getKcalFoodList"))
    }

    @Test
    fun searchMatchesNamePrefixesForOneLetterAndAnywhereForMore() {
        val counter = openCounter(R.string.CONTA_CALORIE_ATTIVITA)
        counter.findViewById<View>(R.id.calorie_counter_search_name_text).performClick()
        waitUntil { texts(counter).contains("Aerobics") }
        val input = counter.findViewById<EditText>(R.id.search_input_field)
        input.setText("c")
        waitUntil { true }
        assertEquals(listOf("Cleaning the house", "Climbing stairs", "Cooking", "Cycling (leisure)", "Cycling (fast)"), rows(counter))
        input.setText("tv")
        waitUntil { true }
        assertEquals(listOf("Watching TV"), rows(counter))

        // The clear button drops the choice: the name field asks again and no result shows.
        clickRow(counter, "Watching TV")
        waitUntil { counter.findViewById<View>(R.id.calorie_counter_result_container)?.visibility == View.VISIBLE }
        counter.findViewById<View>(R.id.calorie_counter_search_clear_image).performClick()
        assertEquals(app.getString(R.string.INSERISCI_NOME), counter.findViewById<TextView>(R.id.calorie_counter_search_name_text).text)
        assertEquals(View.INVISIBLE, counter.findViewById<View>(R.id.calorie_counter_result_container).visibility)
    }

    @Test
    fun dietAdviceOpensTheWebPageTheCodeBuildsWithItsTitle() {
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
        assertEquals(server.baseUrl() + "live.php?id=2",
            shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view_act_web_view)).lastLoadedUrl)
    }

    @Test
    fun webPageOfflineShowsTheNoConnectionText() {
        val intent = openCard(startHome(), R.string.CONSIGLI_DIETA)
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).clearAllNetworks()
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view_act_web_view))
        assertEquals(app.getString(R.string.NO_REACHABILITY), web.lastLoadData.data)
        assertEquals(null, web.lastLoadedUrl)
    }

    private fun startHome(): Activity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
        waitUntil { texts(home).contains(app.getString(R.string.CONTA_CALORIE_ATTIVITA)) }
        return home
    }

    private fun openCounter(card: Int): Activity {
        val intent = openCard(startHome(), card)
        assertEquals(CalorieCounterActivity::class.java.name, intent.component!!.className)
        val counter = Robolectric.buildActivity(CalorieCounterActivity::class.java, intent).setup().get()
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
        assertFalse(field.isEnabled)
    }

    private fun openCard(home: Activity, text: Int) = openCard(home, app.getString(text))

    /** Taps the home card with that text and returns the Intent it started. */
    private fun openCard(home: Activity, text: String): Intent {
        clickRow(home, text)
        return shadowOf(home).nextStartedActivity
    }

    /** The texts of a shown list's rows. */
    private fun rows(activity: Activity): List<String> =
        (find(activity.window.decorView) { it is RecyclerView && it.id == R.id.search_list_view } as RecyclerView?)
            ?.let { list -> (0 until list.childCount).map { (list.getChildAt(it).findViewById<TextView>(R.id.food_name_text_view)).text.toString() } }
            ?: emptyList()

    /** Taps the list row (a RecyclerView's child) that shows the text. */
    private fun clickRow(activity: Activity, text: String) {
        waitUntil { true }
        var view = find(activity.window.decorView) { it is TextView && it.text.toString() == text }!!
        while (view.parent !is RecyclerView) view = view.parent as View
        view.performClick()
        waitUntil { true }
    }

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
        picker.value = index
        shadowOf(picker).onValueChangeListener.onValueChange(picker, old, index)
    }
}
