/*
 * Builds the addresses of the web pages the app shows in a WebView. The three info pages share one
 * base address and add a content key plus platform, app version and language parameters. These are
 * computed on every read, so they follow the current platform and device language. The category
 * pages are fixed addresses.
 */
package cx.grapho.melarossa.utils.webview

import cx.grapho.melarossa.managers.environment.EnvironmentManager
import cx.grapho.melarossa.utils.device.DeviceUtils

internal object WebViewURL {

    private const val WEBVIEW_BASE_URL = "https://services.dietapp.example/web/info"

    internal val privacyUrl
        get() = getWebViewUrl("privacy_policy")

    internal val conditionUrl
        get() = getWebViewUrl("terms_and_conditions")

    internal val advicesUrl
        get() = getWebViewUrl("diet_advices")

    internal val articlesUrl
        get() = "https://app.dietapp.example/category/articles"

    internal val fitnessUrl
        get() = "https://app.dietapp.example/category/fitness"

    internal val quizUrl
        get() = "https://app.dietapp.example/category/quiz"

    internal val recipesUrl
        get() = "https://app.dietapp.example/category/recipes"

    private fun getWebViewUrl(path: String): String {
        return "$WEBVIEW_BASE_URL?content=$path&" +
            "platformType=${EnvironmentManager.getPlatform()}&" +
            "appVersion=5.2.1&" +
            "userLanguage=${DeviceUtils.getDefaultLang()}"
    }
}
