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

    /**
     * base url of the correct environment
     */
    internal fun getBaseUrl(): String {
        return "${BASE_URL}/dietservices/"
    }

    internal fun getPlatform(): String {
        return PLATFORM_GOOGLE
    }
}
