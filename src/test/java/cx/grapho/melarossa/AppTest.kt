package cx.grapho.melarossa

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.CustomTabMainActivity
import com.facebook.FacebookActivity
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * Base of the app's tests: the stand-in server runs on 127.0.0.1 and the app is pointed at it.
 */
abstract class AppTest {

    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
            System.setProperty("melarossa.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /**
     * Starts the manifest's content providers (e.g. the Facebook SDK's initializer), as a device
     * does when the process starts; Robolectric creates them only when one is first resolved.
     */
    @Before
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // Nobody is logged in to Facebook, as on a new install: the SDK keeps its current token in
        // memory for the whole JVM, and with one a Facebook login button logs out instead.
        AccessToken.setCurrentAccessToken(null)
    }

    /** Runs the main looper until the condition holds, as the app's server calls come back. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(20)
        }
    }

    /**
     * The start that the last steps made, once the app has made it (some start after a reply).
     * Robolectric records every start of the app on one stack, which a read takes from the top
     * and leaves the rest: taking one clears what is left, so the next read sees only starts made
     * after it, never one that an earlier step left.
     */
    fun started(): Intent {
        val starts = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { starts.peekNextStartedActivity() != null }
        return starts.nextStartedActivity.also { starts.clearNextStartedActivities() }
    }

    /** The texts that the shown views hold, in screen order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Each item of a version-4 grocery list (its rows in scrollView_content) with the family header
     * shown above it, and the header its food's family in foods.csv has on version 4's screens.
     */
    fun groceryHeaders(list: ViewGroup): List<Triple<String, String, String?>> {
        val labels = mapOf("fv" to "FRUTTA, VERDURA, PATATE", "bc" to "PANE, PASTA, RISO, CEREALI", "mf" to "CARNE, PESCE, UOVA",
            "dc" to "LATTE, FORMAGGI", "pl" to "LEGUMI, DERIVATI", "pa" to "CONDIMENTI, AROMI, SPEZIE")
        val families = java.io.File("stubs/server/data/foods.csv").readLines().drop(2).associate { it.split(",").let { f -> f[1] to f[4] } }
        var header = ""
        return (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { row ->
            row.findViewById<TextView>(R.id.textView_family)?.let { header = it.text.toString() }
            row.findViewById<TextView>(R.id.textView_ingredient)?.text?.toString()?.let { Triple(it, header, labels[families[it]]) }
        }
    }

    /** Sends an act to users.php (or another endpoint) of the stand-in server, as another device would; returns its reply. */
    fun post(act: String, data: Map<String, Any?>, endpoint: String = "users.php"): Map<*, *> {
        val connection = URL(server.baseUrl() + endpoint).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(Gson().toJson(mapOf("act" to act, "data" to data)).toByteArray()) }
        return Gson().fromJson(connection.inputStream.reader().readText(), Map::class.java)
    }

    /**
     * Completes the Facebook login that a tap in `caller` started, for the profile with this token.
     * Without the Facebook app the SDK logs in in a browser tab (CustomTabMainActivity) on
     * m.facebook.com, not reachable here: its page ends by sending the browser to redirect_uri with
     * the token, the profile in signed_request and the state it was given, and Android's part is
     * played as Android does. `handBack` runs the hand-back of the result to the caller (a test may
     * hold work back around it). Returns the login page's address.
     */
    fun finishFacebookLogin(caller: Activity, facebookToken: String, handBack: (() -> Unit) -> Unit = { it() }): Uri {
        val toFacebook = started()
        assertEquals(FacebookActivity::class.java.name, toFacebook.component!!.className)
        val facebook = startForResult(FacebookActivity::class.java, toFacebook, caller).get()
        val toTab = started()
        val tab = startForResult(CustomTabMainActivity::class.java, toTab, facebook)
        val page = started().data!!
        assertEquals("m.facebook.com", page.host)

        val profile = Base64.encodeToString("{\"user_id\":\"1000042\"}".toByteArray(), Base64.NO_WRAP or Base64.NO_PADDING)
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(page.getQueryParameter("redirect_uri") +
            "#access_token=$facebookToken&expires_in=5183999&signed_request=sig.$profile" +
            "&granted_scopes=email%2Cpublic_profile&denied_scopes=&state=" + Uri.encode(page.getQueryParameter("state"))))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val receiver = RuntimeEnvironment.getApplication().packageManager.resolveActivity(redirect, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val redirected = Robolectric.buildActivity(Class.forName(receiver) as Class<out Activity>,
            redirect.setClassName(RuntimeEnvironment.getApplication(), receiver)).setup().get()
        tab.newIntent(started())
        shadowOf(facebook).receiveResult(toTab, shadowOf(tab.get()).resultCode, shadowOf(tab.get()).resultIntent)
        assertTrue(facebook.isFinishing)
        handBack { shadowOf(caller).receiveResult(toFacebook, shadowOf(facebook).resultCode, shadowOf(facebook).resultIntent) }
        return page
    }

    /** Builds the activity as started for a result by `caller`, up to resumed. */
    fun <T : Activity> startForResult(cls: Class<T>, intent: Intent, caller: Activity): ActivityController<T> {
        val controller = Robolectric.buildActivity(cls, intent)
        shadowOf(controller.get()).setCallingActivity(caller.componentName)
        return controller.setup()
    }
}
