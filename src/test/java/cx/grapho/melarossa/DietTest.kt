package cx.grapho.melarossa

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import cx.grapho.melarossa.ui.common.activities.InfoActivity
import cx.grapho.melarossa.ui.common.activities.YouTubeActivity
import cx.grapho.melarossa.ui.common.uiitems.YoutubeUiItem
import cx.grapho.melarossa.ui.diet.activities.DietActivity
import cx.grapho.melarossa.ui.diet.activities.DietWeeklyActivity
import cx.grapho.melarossa.ui.diet.activities.SubstitutionsListActivity
import cx.grapho.melarossa.ui.diet.activities.WeightCheckActivity
import cx.grapho.melarossa.ui.login.activities.LoginActivity
import cx.grapho.melarossa.ui.main.activities.HomeActivity
import java.text.SimpleDateFormat
import java.time.Clock
import java.time.Duration
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A10–A17: the diet area, from the home's diet card of a logged-in, subscribed user with a diet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DietTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun resetClock() = server.setClock(Clock.systemDefaultZone())

    @Test
    fun dailyDietShowsTodayWithHintAndReloads() {
        val diet = openDiet("a10@example.org")
        val page = page(diet)
        assertEquals(day(0), page.findViewById<TextView>(R.id.date_text_view).text)
        val kcal = server.diet("a10@example.org")!!["kcalDiet"]
        assertEquals("($kcal kcal)", page.findViewById<TextView>(R.id.kcal_text_view).text)
        assertTrue(texts(diet).containsAll(listOf("Breakfast", "Morning snack", "Lunch")))
        assertEquals("Drink at least eight glasses of water a day, more when it is hot or you train.",
            diet.findViewById<TextView>(R.id.hint_text_view).text)
        assertEquals(R.drawable.hint_wate, shadowOf(diet.findViewById<ImageView>(R.id.hint_icon_image_view).drawable).createdFromResId)

        val loads = server.requestCount("getDietDayJson")
        diet.findViewById<View>(R.id.reload_button_image_view).performClick()
        waitUntil { server.requestCount("getDietDayJson") == loads + 1 }
        waitUntil { page(diet).findViewById<TextView>(R.id.date_text_view).text == day(0) }
    }

    @Test
    fun calendarDayMovesThePager() {
        val diet = openDiet("a11@example.org")
        diet.findViewById<View>(R.id.calendar_button_image_view).performClick()
        val intent = shadowOf(diet).nextStartedActivityForResult.intent
        assertEquals(DietWeeklyActivity::class.java.name, intent.component!!.className)
        val weekly = Robolectric.buildActivity(DietWeeklyActivity::class.java, intent).setup().get()
        waitUntil { true }
        val target = (1..6).map { plusDays(it) }.first { d -> cells(weekly).any { it.text == weekDay(d) } }
        cells(weekly).first { it.text == weekDay(target) }.performClick()
        assertTrue(weekly.isFinishing)
        shadowOf(diet).receiveResult(intent, shadowOf(weekly).resultCode, shadowOf(weekly).resultIntent)
        waitUntil { page(diet).findViewById<TextView>(R.id.date_text_view).text == SimpleDateFormat("dd MMMM yyyy").format(target) }
    }

    private fun openDiet(email: String): DietActivity {
        val reply = post("createUserAndDiet", mapOf("userData" to mapOf("userFirstName" to "Paola", "userLastName" to "Rossi",
            "userEmail" to email, "userPWD" to "segreta123", "userGender" to 2, "userDoB" to "1985-03-10",
            "geoCountry" to "IT", "geoState" to "RM", "isPrivacy1" to 1, "isPrivacy2" to 0, "isPrivacy3" to 0),
            "cuisine" to "it", "isVegetarian" to 0, "isFoodLunch" to 0, "foodExclude1" to 0, "foodExclude2" to 0,
            "weight" to 70, "height" to 165, "targetWeight" to 64, "actDay1" to 480, "actDay3" to 480, "actDay7" to 60), "diets.php")
        assertEquals(0.0, reply["errorCode"])
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(HomeActivity::class.java, launch).setup()
        home.get().findViewById<View>(R.id.a001_home_profile_icon_container).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
        login.findViewById<EditText>(R.id.a002_login_email_edit_text).setText(email)
        login.findViewById<EditText>(R.id.a002_login_password_edit_text).setText("segreta123")
        login.findViewById<View>(R.id.a002_login_next_button).performClick()
        waitUntil { login.isFinishing }
        home.pause().stop().restart().resume()
        waitUntil { MelaApp.instance.sessionManager.userStatus?.data?.isSubscribed == false }
        BillingClient.ownForTest("dietamelarossa_2", "token-$email")
        home.get().findViewById<View>(R.id.a001_home_go_to_diet_card_container).performClick()
        waitUntil { shadowOf(home.get()).peekNextStartedActivity() != null }
        assertEquals("token-$email", server.user(email)!!["subReceipt"])
        val intent = shadowOf(home.get()).nextStartedActivity
        assertEquals(DietActivity::class.java.name, intent.component!!.className)
        val diet = Robolectric.buildActivity(DietActivity::class.java, intent).setup().get()
        waitUntil { pageOrNull(diet) != null }
        return diet
    }

    private fun pageOrNull(diet: Activity): View? {
        val pager = diet.findViewById<ViewPager2>(R.id.diet_daily_pager)
        return (pager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(pager.currentItem)
            ?.takeIf { (it.findViewById<TextView>(R.id.date_text_view)?.text?.length ?: 0) > 0 }
    }

    private fun page(diet: Activity) = pageOrNull(diet)!!

    private fun plusDays(n: Int) = Date(System.currentTimeMillis() + n * 86_400_000L)

    private fun day(n: Int) = SimpleDateFormat("dd MMMM yyyy").format(plusDays(n))

    private fun weekDay(d: Date) = SimpleDateFormat("EEEE dd MMM").format(d)

    private fun cells(weekly: Activity): List<TextView> = listOf(R.id.day_1_text_view, R.id.day_2_text_view, R.id.day_3_text_view,
        R.id.day_4_text_view, R.id.day_5_text_view, R.id.day_6_text_view, R.id.day_7_text_view)
        .flatMap { id -> all(weekly.window.decorView).filter { it.id == id && it.isShown } }.map { it as TextView }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}
