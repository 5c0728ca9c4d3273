package cx.grapho.melarossa

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.AccessToken
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    /** The texts that the shown views hold, in screen order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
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
}
