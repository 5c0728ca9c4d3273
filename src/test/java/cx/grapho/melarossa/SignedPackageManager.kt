package cx.grapho.melarossa

import android.app.ApplicationPackageManager
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

/**
 * The host's package manager reports the app as a signed install, as a device does (Robolectric
 * leaves PackageInfo.signatures null, which MelaApp.onCreate reads). Set in robolectric.properties.
 */
@Implements(value = ApplicationPackageManager::class, isInAndroidSdk = false)
class SignedPackageManager : ShadowApplicationPackageManager() {

    @Implementation
    override fun getPackageInfo(packageName: String, flags: Int): PackageInfo {
        val info = super.getPackageInfo(packageName, flags)!!
        if (flags and PackageManager.GET_SIGNATURES != 0 && info.signatures == null) {
            info.signatures = arrayOf(Signature(packageName.toByteArray()))
        }
        return info
    }
}
