/*
 * Starts the app from the launch intent that the package manager reports for it. It waits until
 * the home shows the activity-calorie text, prints every text on screen, and renders the home's
 * window into a PNG file.
 */
package cx.grapho.melarossa

import android.graphics.Bitmap
import android.graphics.Canvas
import cx.grapho.melarossa.ui.main.activities.HomeActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start under Robolectric (README): MelaApp from the manifest, the launcher activity
 * with the stand-in server running; prints what the screen shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class Start : AppTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test at once if no launcher activity is declared for the package.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // The home's texts are read only after this string is among them, so the printout and the
        // picture show the filled screen.
        waitUntil { texts(home).contains(app.getString(R.string.CONTA_CALORIE_ATTIVITA)) }

        println("${app.javaClass.simpleName} started ${home.javaClass.simpleName}; the screen shows:")
        texts(home).forEach { println("  $it") }
        val root = home.window.decorView
        // Native graphics mode makes the draw produce real pixels. The bitmap takes the decor
        // view's laid-out size, about 1233 by 2673 px for 411 by 891 dp at xxhdpi.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/home.png")
    }
}
