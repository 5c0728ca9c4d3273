/*
 * Helpers that read sizes and resource ids from an Activity or the app. The navigation bar height
 * comes from display metrics and the status bar height from the system dimension. Dimension
 * conversions and drawable ids looked up by name through reflection are also here. Each size
 * getter returns 0 when its source is absent.
 */
package cx.grapho.melarossa.utils.resources

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.R

@Suppress("unused")
object ResourcesUtils {

    @SuppressLint("NewApi")
    internal fun getSoftNavigationBarSize(activity: Activity): Int {
        val display =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.display
            } else {
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay
            }

        return if (display == null) {
            0
        } else {
            val realMetrics = DisplayMetrics()
            display.getRealMetrics(realMetrics)

            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)

            // Real metrics count the whole screen, and plain metrics count only the app area. The
            // difference is the height taken by system bars outside the app, e.g. 2340 minus 2200
            // gives 140 px.
            realMetrics.heightPixels - displayMetrics.heightPixels
        }
    }

    internal fun getStatusBarHeight(activity: Activity): Int {
        val resourceId: Int = activity.resources
                .getIdentifier("status_bar_height", "dimen", "android")

        // getIdentifier returns 0 when the name isn't found, so only a positive id is read.
        return if (resourceId > 0) {
            activity.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * Dividing the pixel size by the density gives dp, e.g. 48 px at density 2.0 gives 24.0.
     */
    internal fun MelaApp.dp(dimen: Int): Float = px(dimen) / resources.displayMetrics.density

    // Reads a static int field by name via reflection; -1 when it can't be found
    fun <T : Class<*>> T.getId(resourceName: String?) =
        try {
            resourceName
                ?.let {
                    getDeclaredField(it).let { field -> field.getInt(field) }
                } ?: -1
        } catch (e: Exception) {
            -1
        }

    /**
     * Id of the app drawable with this name, e.g. "icon_energy"; null when there is none.
     */
    internal fun loadResource(name: String): Int? =
        R.drawable::class.java.getId(name).takeIf { it != -1 }

    internal fun MelaApp.px(dimen: Int): Int = resources.getDimension(dimen).toInt()
}
