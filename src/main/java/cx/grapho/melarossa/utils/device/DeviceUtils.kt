/*
 * Reads the app's language code string resource once and the device's primary locale when the
 * object first loads, using the locales list on Android N and later.
 */
package cx.grapho.melarossa.utils.device

import android.os.Build
import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.R

internal object DeviceUtils {
    private val defaultLang: String
    internal val defaultLocale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Index 0 is the user's top preferred locale.
            MelaApp.instance.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            MelaApp.instance.resources.configuration.locale
        }

    init {
        defaultLang = MelaApp.instance.resources.getString(R.string.LANGUAGE_CODE)
    }

    internal fun getDefaultLang() = defaultLang
}
