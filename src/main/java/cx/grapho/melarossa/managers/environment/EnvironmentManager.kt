package cx.grapho.melarossa.managers.environment

/**
 * Class that allows to retrieve its values based on flavor environment
 */
internal object EnvironmentManager {

    private const val PLATFORM_HUAWEI = "hms"
    private const val PLATFORM_GOOGLE = "gps"
    private const val BASE_URL = "https://services.diet.example"

    /**
     * getPlatform always returns the Google value, so this is always false.
     */
    internal fun isHuaweiFlavor(): Boolean = getPlatform() == PLATFORM_HUAWEI

    @get:JvmName("isHuaweiFlavorValue")
    internal val isHuaweiFlavor: Boolean get() = isHuaweiFlavor()

    /**
     * base url of the correct environment; the system property "melarossa.baseUrl" points runs
     * and tests at another server.
     */
    internal fun getBaseUrl(): String {
        return System.getProperty("melarossa.baseUrl") ?: "${BASE_URL}/dietservices/"
    }

    internal fun getPlatform(): String {
        return PLATFORM_GOOGLE
    }
}
