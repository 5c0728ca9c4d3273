/*
 * Drives DietActivity and the screens it starts with Robolectric against the StubServer that
 * AppTest runs, checking both what the screens show and what the server has recorded. Each test
 * begins with openDiet, which creates an account and diet on the server with its clock moved back,
 * logs in from the home screen, records a purchase and builds the DietActivity that the diet card
 * starts. Robolectric only records the activities the app starts, so each one is built by hand
 * from the intent that started() returns, and its result is handed back with receiveResult. The
 * diets list and settingsIntent carry state from openDiet and openSettings to confirm, so confirm
 * works only after both have run.
 */
package cx.grapho.melarossa

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.BillingClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.slider.Slider
import cx.grapho.melarossa.ui.common.activities.InfoActivity
import cx.grapho.melarossa.ui.common.activities.YouTubeActivity
import cx.grapho.melarossa.ui.common.uiitems.YoutubeUiItem
import cx.grapho.melarossa.ui.diet.activities.DietActivity
import cx.grapho.melarossa.ui.diet.activities.DietWeeklyActivity
import cx.grapho.melarossa.ui.diet.activities.SubstitutionsListActivity
import cx.grapho.melarossa.ui.diet.activities.WeightCheckActivity
import cx.grapho.melarossa.ui.registration.diet.activities.DietRegistrationActivity
import cx.grapho.melarossa.ui.registration.diet.uiitems.CuisinesUiItem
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

/** The diet area, from the home's diet card of a logged-in, subscribed user with a diet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DietTest : AppTest() {

    /**
     * Read on every use, so it always gives the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every DietActivity that openDiet builds, in build order; confirm hands settings results to
     * the last one.
     */
    private val diets = mutableListOf<Activity>()

    /**
     * openDiet and one settings test move the server's clock. The server is shared by the whole
     * class, so setting it back after each test keeps a shifted clock from reaching the next test.
     */
    @After
    fun resetClock() = server.setClock(Clock.systemDefaultZone())

    /**
     * Checks that the first page shows today's date, the diet's kcal as the server holds them, the
     * meal labels and the hint, which arrives later. A reload must then make exactly one more
     * getDietDayJson request and end on today again.
     */
    @Test
    fun dailyDietShowsTodayWithHintAndReloads() {
        val diet = openDiet("a10@example.org")
        val page = page(diet)
        assertEquals(day(0), page.findViewById<TextView>(R.id.date_text_view).text)
        // The expected text follows whatever kcalDiet the server computed, shown as "(N kcal)".
        val kcal = server.diet("a10@example.org")!!["kcalDiet"]
        assertEquals("($kcal kcal)", page.findViewById<TextView>(R.id.kcal_text_view).text)
        assertTrue(texts(diet).containsAll(listOf("Breakfast", "Morning snack", "Lunch")))
        val hint = diet.findViewById<TextView>(R.id.hint_text_view)
        // The hint comes from its own server reply after the page, so its text is empty until that
        // reply is handled.
        waitUntil { hint.text.isNotEmpty() }
        assertEquals("Drink at least eight glasses of water a day, more when it is hot or you train.", hint.text)
        assertEquals(R.drawable.hint_wate, shadowOf(diet.findViewById<ImageView>(R.id.hint_icon_image_view).drawable).createdFromResId)

        // Baseline count, so the check below needs exactly one new request and not just any
        // request.
        val loads = server.requestCount("getDietDayJson")
        diet.findViewById<View>(R.id.reload_button_image_view).performClick()
        waitUntil { server.requestCount("getDietDayJson") == loads + 1 }
        // The reload rebuilds the pager's pages, so the page is looked up again instead of reusing
        // the view held above.
        waitUntil { page(diet).findViewById<TextView>(R.id.date_text_view).text == day(0) }
    }

    @Test
    fun calendarDayMovesThePager() {
        // The diet starts three days back, so the weekly calendar can offer days after today.
        val diet = openDiet("a11@example.org", daysAgo = 3)
        diet.findViewById<View>(R.id.calendar_button_image_view).performClick()
        val intent = started()
        assertEquals(DietWeeklyActivity::class.java.name, intent.component!!.className)
        val weekly = Robolectric.buildActivity(DietWeeklyActivity::class.java, intent).setup().get()
        // Idles the main looper once, so work the weekly screen posted during setup runs before
        // its cells are read.
        waitUntil { true }
        // The first of the next six days whose "EEEE dd MMM" label is among the shown cells; first
        // throws if none of them is shown.
        val target = (1..6).map { plusDays(it) }.first { d -> cells(weekly).any { it.text == weekDay(d) } }
        cells(weekly).first { it.text == weekDay(target) }.performClick()
        assertTrue(weekly.isFinishing)
        // Hands the weekly screen's result to the diet as Android would for a start for result,
        // which is what moves the pager.
        shadowOf(diet).receiveResult(intent, shadowOf(weekly).resultCode, shadowOf(weekly).resultIntent)
        // Same format as day(), so the page's date text is compared to the chosen day.
        waitUntil { page(diet).findViewById<TextView>(R.id.date_text_view).text == SimpleDateFormat("dd MMMM yyyy").format(target) }
    }

    /**
     * Share item 0 mails the day and item 1 copies it. Once the session has ended on the server,
     * the share button must open nothing.
     */
    @Test
    fun shareTheDayByMailOrClipboard() {
        val diet = openDiet("a12@example.org")
        // Meal position 0 is breakfast, whose name must appear in the copied text.
        val breakfast = recipeRow(diet, 0).findViewById<TextView>(R.id.recipe_name_text_view).text
        diet.findViewById<View>(R.id.share_button_image_view).performClick()
        chooseInDialog(0)
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real mail intent in EXTRA_INTENT, so that is where its action
        // and address are checked.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.data.toString().startsWith("mailto:a12@example.org?subject="))

        diet.findViewById<View>(R.id.share_button_image_view).performClick()
        chooseInDialog(1)
        val copied = (app.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text.toString()
        // The copied text holds today's date as dd/MM/yy followed by a newline.
        assertTrue(copied.contains(SimpleDateFormat("dd/MM/yy").format(Date()) + "\n"))
        assertTrue(copied.contains("Breakfast\n-------------------\n\t $breakfast: \n"))
        // The mail's decoded address must end with the copied text as its body, so both share
        // paths send the same text.
        assertTrue(android.net.Uri.decode(mail.data.toString()).endsWith("body=" + copied))

        // Once the session has ended, a reload brings no day, and sharing does nothing.
        post("logout", mapOf("userToken" to MelaApp.instance.sessionManager.userInfo!!.data.userUUID))
        // The server no longer knows this session's token, so the reload ends in an alert instead
        // of a day.
        diet.findViewById<View>(R.id.reload_button_image_view).performClick()
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val alert = ShadowDialog.getLatestDialog()
        diet.findViewById<View>(R.id.share_button_image_view).performClick()
        // Compared by identity: a share with no day loaded must not show a new dialog, so the
        // latest dialog is still the reload's alert.
        assertTrue(ShadowDialog.getLatestDialog() === alert)
    }

    @Test
    fun readARecipe() {
        val diet = openDiet("a13@example.org")
        // Takes the first of the first three meals whose recipe container is shown; first throws
        // if none of them is.
        val row = (0..2).map { recipeRow(diet, it) }.first { it.findViewById<View>(R.id.recipe_container).isShown }
        val name = row.findViewById<TextView>(R.id.recipe_name_text_view).text.toString()
        row.findViewById<View>(R.id.recipe_container).performClick()
        val intent = started()
        assertEquals(InfoActivity::class.java.name, intent.component!!.className)
        val info = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
        assertEquals(name, info.findViewById<TextView>(R.id.title_text_view).text)
        // The info screen's content must begin with the recipe's text as stored in recipes.json,
        // looked up by the name shown in the row.
        assertTrue(info.findViewById<TextView>(R.id.content_text_view).text.startsWith(recipeText(name)))
    }

    @Test
    fun watchAVideoRecipe() {
        val diet = openDiet("a14@example.org")
        // Meal position 2 is lunch.
        val lunch = recipeRow(diet, 2)
        val name = lunch.findViewById<TextView>(R.id.recipe_name_text_view).text.toString()
        lunch.findViewById<View>(R.id.video_container).performClick()
        val intent = started()
        assertEquals(YouTubeActivity::class.java.name, intent.component!!.className)
        // The player screen gets its video as a serialized YoutubeUiItem in this extra.
        val item = intent.getSerializableExtra(YouTubeActivity.EXTRAS_UI_ITEM) as YoutubeUiItem
        assertEquals(name, item.title)
        // matches needs the whole id to fit the pattern, not just a part of it.
        assertTrue(item.videoId!!.matches(Regex("vr0000000[23][0-9]")))
        val player = Robolectric.buildActivity(YouTubeActivity::class.java, intent).setup().get()
        // The player shows the recipe's name as its action bar title.
        assertEquals(name, player.supportActionBar!!.title)
    }

    @Test
    fun substituteARecipe() {
        val diet = openDiet("a15@example.org")
        val old = recipeRow(diet, 0).findViewById<TextView>(R.id.recipe_name_text_view).text.toString()
        // The substitution entry of breakfast's row opens the list of other recipes for that meal.
        recipeRow(diet, 0).findViewById<View>(R.id.substitution_container).performClick()
        val intent = started()
        assertEquals(SubstitutionsListActivity::class.java.name, intent.component!!.className)
        val list = Robolectric.buildActivity(SubstitutionsListActivity::class.java, intent).setup().get()
        // Waits for the rows with ingredient text, which appear only after the server's reply.
        waitUntil { all(list.window.decorView).any { it.id == R.id.substitution_ingredients_text_view } }
        // The first shown option is chosen, and it must differ from the current breakfast.
        val first = all(list.window.decorView).first { it.id == R.id.substitution_container && it.isShown }
        val chosen = first.findViewById<TextView>(R.id.substitution_name_text_view).text.toString()
        assertNotEquals(old, chosen)
        first.performClick()
        waitUntil { list.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        // The server stores substitutions as a map, and after one choice it must hold exactly one
        // entry.
        assertEquals(1, (server.diet("a15@example.org")!!["substitutions"] as Map<*, *>).size)
        // The diet needs only RESULT_OK, with no data, to reload the day.
        shadowOf(diet).receiveResult(intent, Activity.RESULT_OK, null)
        waitUntil { recipeRow(diet, 0).findViewById<TextView>(R.id.recipe_name_text_view).text == chosen }
    }

    @Test
    fun groceryListTickInfoAndShare() {
        val diet = openDiet("a16@example.org")
        tab(diet, R.id.fragment_grocery)
        waitUntil { checkBoxes(diet).isNotEmpty() }
        val item = checkBoxes(diet)[0]
        val name = item.text.toString()
        item.performClick()
        // Struck entries are strings ending in "|" and the item's name; only that ending is
        // checked.
        waitUntil { (server.diet("a16@example.org")!!["struck"] as List<*>).any { (it as String).endsWith("|$name") } }
        // The list is shown again from the server's reply (new rows) before the next tap.
        waitUntil { checkBoxes(diet)[0] !== item && checkBoxes(diet)[0].isChecked }
        // Taps the new first row, since `item` belongs to the list shown before the reply.
        checkBoxes(diet)[0].performClick()
        waitUntil { (server.diet("a16@example.org")!!["struck"] as List<*>).isEmpty() }
        waitUntil { !checkBoxes(diet)[0].isChecked }

        diet.findViewById<View>(R.id.info_button_image_view).performClick()
        val info = Robolectric.buildActivity(InfoActivity::class.java, started()).setup().get()
        assertEquals(app.getString(R.string.LISTA_SPESA), info.findViewById<TextView>(R.id.title_text_view).text)

        diet.findViewById<View>(R.id.share_button_image_view).performClick()
        chooseInDialog(1)
        assertTrue(app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.contains(name))
    }

    @Test
    fun weightCheckFromTheHistogram() {
        // The diet starts seven days back, so its weight check is due today.
        val diet = openDiet("a17@example.org", daysAgo = 7)
        val check = openWeightCheck(diet)
        val button = diet.findViewById<TextView>(R.id.do_check_weight_button)
        val kg = check.findViewById<TextView>(R.id.kg_check_text_view)
        // From 70.6, 70.7 + 0.1 is 70.79999 in floats: each tap must still move one step.
        check.findViewById<Slider>(R.id.weight_check_slider).value = 70.6f
        check.findViewById<View>(R.id.weight_check_increase_image_view).performClick()
        check.findViewById<View>(R.id.weight_check_increase_image_view).performClick()
        check.findViewById<View>(R.id.weight_check_decrease_image_view).performClick()
        // 70.6 + 0.1 + 0.1 − 0.1 must show as 70.7; if a tap fails to move a step, the text is off
        // by 0.1.
        assertEquals("70.7 kg", kg.text)
        check.findViewById<View>(R.id.weight_check_confirm_button).performClick()
        val message = check.findViewById<TextView>(R.id.weight_check_info_text_view)
        waitUntil { message.isShown }
        // openDiet's diet starts at 70 kg with a target of 64: 70.7 − 70 = 0.7 away from the
        // target since the start, and 70.7 − 64 = 6.7 still to go.
        assertEquals("You have moved 0.7 kg away from your target since the last check. Don't give up: 6.7 kg to go.", message.text)
        // The next check is seven days after today's.
        assertEquals(app.getString(R.string.NEXT_CHECK, day(7)), check.findViewById<TextView>(R.id.weight_check_date_text_view).text)
        // The server stores each check with its ISO date and weight; Gson reads 70.7 back as a
        // Double.
        assertEquals(listOf(mapOf("date" to java.time.LocalDate.now().toString(), "weight" to 70.7)),
            server.diet("a17@example.org")!!["weightChecks"])

        check.findViewById<View>(R.id.weight_check_back_button).performClick()
        assertTrue(check.isFinishing)
        // check.intent is the intent the diet started it with, which is what receiveResult
        // matches.
        shadowOf(diet).receiveResult(check.intent, shadowOf(check).resultCode, null)
        waitUntil { button.text == app.getString(R.string.EDIT_WEIGHT_CHECK) }
        assertEquals("70.7 kg", diet.findViewById<TextView>(R.id.last_check_weight_text_view).text)
        // After the first check the histogram's adapter must hold exactly two items.
        assertEquals(2, diet.findViewById<RecyclerView>(R.id.histogram_recycler_view).adapter!!.itemCount)
    }

    @Test
    fun weightCheckReachingTheTargetCelebratesAndSwitchesToFollowUp() {
        val diet = openDiet("a17b@example.org", daysAgo = 7)
        val check = openWeightCheck(diet)
        // 64 equals the target set in openDiet, so this check reaches it.
        check.findViewById<Slider>(R.id.weight_check_slider).value = 64f
        check.findViewById<View>(R.id.weight_check_confirm_button).performClick()
        val message = check.findViewById<TextView>(R.id.weight_check_info_text_view)
        waitUntil { message.isShown }
        assertEquals("Well done, you have reached your target of 64 kg! From now on your diet keeps your weight where it is.", message.text)
        // Once the target is reached, no next-check date is shown.
        assertEquals(View.GONE, check.findViewById<View>(R.id.weight_check_date_text_view).visibility)
        waitUntil { check.findViewById<LottieAnimationView>(R.id.weight_check_animation).composition != null }
        // The server must switch the diet to follow-up, stored as 1.
        assertEquals(1, server.diet("a17b@example.org")!!["isFollowup"])
    }

    @Test
    fun weightCheckIsLockedUntilItsDay() {
        // A diet made two days ago is seven days from its check, which is five days from today.
        val diet = openDiet("a17c@example.org", daysAgo = 2)
        tab(diet, R.id.fragment_weight)
        val button = diet.findViewById<TextView>(R.id.do_check_weight_button)
        waitUntil { button.isShown }
        assertEquals(false, button.isEnabled)
        // The date in the button's text is lowercased, so day(5) is lowercased to match it.
        assertEquals(app.getString(R.string.WEIGHT_CHECK_AVAILABLE_FROM, day(5).lowercase()), button.text)
    }

    @Test
    fun dietSettingsChangeActivitiesThenNotAllowed() {
        val diet = openDiet("a18@example.org")
        tab(diet, R.id.fragment_edit_diet)
        val kcalDay = server.diet("a18@example.org")!!["kcalDay"]
        val energy = diet.findViewById<TextView>(R.id.edit_diet_daily_energy_text_view)
        // The label is the string resource followed by a space and the number with "kcal" and no
        // space before it.
        assertEquals(app.getString(R.string.DAILY_ENERGY_LABEL) + " ${kcalDay}kcal", energy.text.toString())
        val reg = openSettings(diet, R.id.edit_diet_modify_activity_text_view)
        // Waits for the sliders; the second one (index 1) is then set to 8.
        waitUntil { all(reg.window.decorView).any { it.id == R.id.slider && it.isShown } }
        (all(reg.window.decorView).filter { it.id == R.id.slider }[1] as com.google.android.material.slider.Slider).value = 8f
        confirm(reg, R.id.nextButton)
        // The whole activities map is compared, so an extra or missing key fails as well as a
        // wrong value.
        assertEquals(mapOf("actDay1" to 480, "actDay2" to 120, "actDay3" to 480, "actDay7" to 60, "actMod1" to 101, "actMod2" to 101), server.diet("a18@example.org")!!["activities"])
        val newKcalDay = server.diet("a18@example.org")!!["kcalDay"]
        assertNotEquals(kcalDay, newKcalDay)
        // The settings tab must pick up the new kcalDay from the server, not keep the old one.
        waitUntil { diet.findViewById<TextView>(R.id.edit_diet_daily_energy_text_view).text.toString() ==
            app.getString(R.string.DAILY_ENERGY_LABEL) + " ${newKcalDay}kcal" }

        tab(diet, R.id.fragment_diet_daily)
        tab(diet, R.id.fragment_edit_diet)
        // Switching away and back reloads the settings tab; the wait holds until at least one
        // getDiet request has been made.
        waitUntil { server.requestCount("getDiet") > 0 }
        // After the change above, this entry must show an alert instead of starting the settings
        // screen.
        diet.findViewById<View>(R.id.edit_diet_modify_type_text_view).performClick()
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(app.getString(R.string.DIET_UPDATE_NOT_ALLOWED),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text)
    }

    @Test
    fun dietSettingsExclusionsThenCuisineAndLunchAWeekLater() {
        val diet = openDiet("a18b@example.org")
        tab(diet, R.id.fragment_edit_diet)
        var reg = openSettings(diet, R.id.edit_diet_food_prefs_text_view)
        waitUntil { all(reg.window.decorView).any { it.id == R.id.food_prefs_absolute_button && it.isShown } }
        // Taps the first shown absolute-exclusion button.
        all(reg.window.decorView).first { it.id == R.id.food_prefs_absolute_button && it.isShown }.performClick()
        scrollToFoodPrefsEnd(reg)
        confirm(reg, R.id.food_prefs_next_button)
        // The exclusion is stored on the server as foodExclude1 = 1.
        assertEquals(1, server.diet("a18b@example.org")!!["foodExclude1"])

        // Seven days on, the diet allows a change again; resetClock puts the clock back after the
        // test.
        server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(7)))
        tab(diet, R.id.fragment_diet_daily)
        tab(diet, R.id.fragment_edit_diet)
        reg = openSettings(diet, R.id.edit_diet_modify_type_text_view)
        val cuisines = reg.findViewById<android.widget.Spinner>(R.id.cuisine_list)
        // Waits until the spinner holds all three cuisines from the server.
        waitUntil { cuisines.adapter?.count == 3 }
        // The index of the cuisine whose key is "es"; first throws if none of them has it.
        cuisines.setSelection((0 until 3).first { (cuisines.adapter.getItem(it) as CuisinesUiItem.Cuisine).key == "es" })
        reg.findViewById<View>(R.id.sandwich_container).performClick()
        confirm(reg, R.id.next_button)
        // Both values must come from this one confirmation.
        assertEquals(listOf("es", 1), server.diet("a18b@example.org")!!.let { listOf(it["cuisine"], it["isFoodLunch"]) })
    }

    @Test
    fun dietSettingsRestartFromZero() {
        // Reset is never gated, so it runs on a diet made today. Each step keeps its default
        // except a target of 60, and the server must end with a new diet.
        val diet = openDiet("a18c@example.org")
        val before = server.diet("a18c@example.org")!!["dietUUID"]
        tab(diet, R.id.fragment_edit_diet)
        val reg = openSettings(diet, R.id.edit_diet_reset_diet_text_view)
        waitUntil { reg.findViewById<View>(R.id.reg_target_weight_slider)?.isShown == true }
        reg.findViewById<com.google.android.material.slider.Slider>(R.id.reg_target_weight_slider).value = 60f
        // Each step's next button shows the following step; every wait makes sure that step's
        // views are there before they are used.
        reg.findViewById<View>(R.id.reg_diet_target_next_button).performClick()
        waitUntil { all(reg.window.decorView).any { it.id == R.id.slider && it.isShown } }
        reg.findViewById<View>(R.id.nextButton).performClick()
        waitUntil { (reg.findViewById<android.widget.Spinner>(R.id.cuisine_list)?.adapter?.count ?: 0) > 0 }
        reg.findViewById<View>(R.id.next_button).performClick()
        waitUntil { all(reg.window.decorView).any { it.id == R.id.food_prefs_absolute_button } }
        scrollToFoodPrefsEnd(reg)
        reg.findViewById<View>(R.id.food_prefs_next_button).performClick()
        waitUntil { reg.isFinishing }
        val after = server.diet("a18c@example.org")!!
        assertNotEquals(before, after["dietUUID"])
        // The cuisine stays the "it" that openDiet set, since its step was passed on its default.
        assertEquals(listOf(60, "it"), listOf(after["targetWeight"], after["cuisine"]))
        // Exactly one restoreDiet request means that running through the steps once saved the new
        // diet once.
        assertEquals(1, server.requestCount("restoreDiet"))
    }

    /** An account with a diet made at the stand-in daysAgo, logged in through the app and subscribed from its subscription screen. */
    private fun openDiet(email: String, daysAgo: Long = 0): DietActivity {
        // The clock is moved back only while the account and diet are made, so the diet starts
        // daysAgo days before today.
        server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-daysAgo)))
        // weight 70 and targetWeight 64 are what the weight-check tests' expected messages are
        // computed from.
        val reply = post("createUserAndDiet", mapOf("userData" to mapOf("userFirstName" to "Paola", "userLastName" to "Rossi",
            "userEmail" to email, "userPWD" to "segreta123", "userGender" to 2, "userDoB" to "1985-03-10",
            "geoCountry" to "IT", "geoState" to "RM", "isPrivacy1" to 1, "isPrivacy2" to 0, "isPrivacy3" to 0),
            "cuisine" to "it", "isVegetarian" to 0, "isFoodLunch" to 0, "foodExclude1" to 0, "foodExclude2" to 0,
            "weight" to 70, "height" to 165, "targetWeight" to 64, "actDay1" to 480, "actDay3" to 480, "actDay7" to 60), "diets.php")
        // Gson reads JSON numbers as Double, so an errorCode of 0 compares equal to 0.0.
        assertEquals(0.0, reply["errorCode"])
        // Set back before the login, so the app sees today's date from the server.
        server.setClock(Clock.systemDefaultZone())
        val home = logInFromHome(email)
        // Waits for the login's status reply to say not subscribed before the purchase is owned.
        waitUntil { MelaApp.instance.sessionManager.userStatus?.data?.isSubscribed == false }
        // The token carries the email, so the receipt check below finds this account's purchase.
        BillingClient.ownForTest("dietamelarossa_2", "token-$email")
        home.get().findViewById<View>(R.id.a001_home_go_to_diet_card_container).performClick()
        val intent = started()
        // By the time the start is seen, the server must already hold this purchase's token as the
        // user's receipt.
        assertEquals("token-$email", server.user(email)!!["subReceipt"])
        assertEquals(DietActivity::class.java.name, intent.component!!.className)
        val diet = Robolectric.buildActivity(DietActivity::class.java, intent).setup().get()
        diets.add(diet)
        // Returns only once the current page has its date text, so callers can use page() right
        // away.
        waitUntil { pageOrNull(diet) != null }
        return diet
    }

    private fun recipeRow(diet: Activity, meal: Int): View {
        val meals = page(diet).findViewById<RecyclerView>(R.id.daily_meals_view)
        // findViewByPosition gives null for a meal that isn't laid out, and then !! throws. The
        // row is the parent of the recipe name view.
        return all(meals.layoutManager!!.findViewByPosition(meal)!!).first { it.id == R.id.recipe_name_text_view }.parent as View
    }

    /**
     * Reads the recipe file from the working directory; first throws if no recipe has this name.
     */
    private fun recipeText(name: String): String = com.google.gson.JsonParser.parseString(java.io.File("stubs/server/data/recipes.json").readText())
        .asJsonObject.getAsJsonArray("recipes").map { it.asJsonObject }.first { it["name"].asString == name }["text"].asString

    private fun tab(diet: Activity, id: Int) {
        // Selecting the item switches the tab as a tap would, and the idle lets the new fragment
        // set itself up.
        diet.findViewById<BottomNavigationView>(R.id.diet_bottom_navigation_view).selectedItemId = id
        waitUntil { true }
    }

    /**
     * Only shown checkboxes, in view-tree order, so index 0 is the first one on screen.
     */
    private fun checkBoxes(diet: Activity) = all(diet.window.decorView).filter { it.id == R.id.grocery_checkbox && it.isShown }
        .map { it as android.widget.CheckBox }

    private fun chooseInDialog(index: Int) {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the item at this position of the dialog's list, with no item view passed.
        dialog.listView.performItemClick(null, index, index.toLong())
        waitUntil { true }
    }

    /** Taps a diet-settings entry and opens the DietRegistrationActivity it starts. */
    private fun openSettings(diet: Activity, entry: Int): Activity {
        val view = diet.findViewById<TextView>(entry)
        // The update entries turn from gray to black once the diet's info allows changes; reset is never gated.
        if (entry != R.id.edit_diet_reset_diet_text_view) waitUntil { view.currentTextColor == app.getColor(R.color.black) }
        view.performClick()
        val intent = started()
        assertEquals(DietRegistrationActivity::class.java.name, intent.component!!.className)
        // Kept for confirm, which must hand the result back against the same intent.
        settingsIntent = intent
        return Robolectric.buildActivity(DietRegistrationActivity::class.java, intent).setup().get()
    }

    /** The weight tab's check button, enabled, opens WeightCheckActivity. */
    private fun openWeightCheck(diet: Activity): Activity {
        tab(diet, R.id.fragment_weight)
        val button = diet.findViewById<TextView>(R.id.do_check_weight_button)
        waitUntil { button.isShown }
        // The check must be enabled on its day; a disabled button fails here instead of opening
        // nothing.
        assertTrue(button.isEnabled)
        button.performClick()
        val intent = started()
        assertEquals(WeightCheckActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(WeightCheckActivity::class.java, intent).setup().get()
    }

    private fun scrollToFoodPrefsEnd(reg: Activity) {
        val list = reg.findViewById<RecyclerView>(R.id.food_preferences_recycler_view)
        // Scrolls to the last item of the food preferences list.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The next button is found only once it is in the view tree, that is, once the scroll has
        // laid it out.
        waitUntil { reg.findViewById<View>(R.id.food_prefs_next_button) != null }
    }

    /**
     * Set by openSettings and read by confirm; null until openSettings has run.
     */
    private var settingsIntent: Intent? = null

    /** Taps the step's button, confirms the change and hands the screen's RESULT_OK back to the diet settings. */
    private fun confirm(reg: Activity, button: Int) {
        reg.findViewById<View>(button).performClick()
        // Each change asks for a confirmation in an alert, whose positive button is tapped below.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { reg.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(reg).resultCode)
        // Hands RESULT_OK, with no data, to the last DietActivity against the intent openSettings
        // saved, so the settings tab reloads.
        shadowOf(diets.last()).receiveResult(settingsIntent, Activity.RESULT_OK, null)
    }

    private fun pageOrNull(diet: Activity): View? {
        val pager = diet.findViewById<ViewPager2>(R.id.diet_daily_pager)
        // The ViewPager2's first child is the RecyclerView that holds its pages; the current
        // page's view is found by its position.
        return (pager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(pager.currentItem)
            ?.takeIf { (it.findViewById<TextView>(R.id.date_text_view)?.text?.length ?: 0) > 0 }
    }

    private fun page(diet: Activity) = pageOrNull(diet)!!

    /**
     * Adds n whole days of 86,400,000 ms to the current time; for example, plusDays(7) is
     * 604,800,000 ms ahead.
     */
    private fun plusDays(n: Int) = Date(System.currentTimeMillis() + n * 86_400_000L)

    /**
     * Formats in the default locale, the same format the page's date text is compared to.
     */
    private fun day(n: Int) = SimpleDateFormat("dd MMMM yyyy").format(plusDays(n))

    private fun weekDay(d: Date) = SimpleDateFormat("EEEE dd MMM").format(d)

    /**
     * The seven day cells in order, keeping only those shown, so a day that isn't on screen can't
     * be matched.
     */
    private fun cells(weekly: Activity): List<TextView> = listOf(R.id.day_1_text_view, R.id.day_2_text_view, R.id.day_3_text_view,
        R.id.day_4_text_view, R.id.day_5_text_view, R.id.day_6_text_view, R.id.day_7_text_view)
        .flatMap { id -> all(weekly.window.decorView).filter { it.id == id && it.isShown } }.map { it as TextView }

    /**
     * The view and all views under it, with each parent listed before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}
