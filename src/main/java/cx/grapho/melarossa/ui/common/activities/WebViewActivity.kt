/*
 * Shows a web page, or a fallback message, inside an in-app WebView configured from a serialized
 * WebViewUiItem passed in the intent under EXTRAS_UI_ITEM. onCreate reads the item and then
 * setupView applies margins, title, icon and the page load. Lifecycle callbacks pause and resume
 * the WebView timers, and back navigation walks the page history before destroying the view. Pages
 * can hand a URL to an external app through the JavaScript bridge.
 */
package cx.grapho.melarossa.ui.common.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivityWebviewBinding
import cx.grapho.melarossa.ui.base.BaseActivity
import cx.grapho.melarossa.ui.common.uiitems.WebViewUiItem
import cx.grapho.melarossa.utils.internet.Internet

class WebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityWebviewBinding

    private var webViewUiItem : WebViewUiItem? = null


        override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)


        // The item must be read before setupView, which uses it; a missing extra makes this cast
        // throw.
        webViewUiItem = intent?.getSerializableExtra(EXTRAS_UI_ITEM) as WebViewUiItem

        setupView()
    }


    override fun onResume() {
        super.onResume()
        binding.webViewActWebView.resumeTimers()

    }


    override fun onPause() {
        super.onPause()
        // pauseTimers acts on all WebViews in the process, not just this one, so it must stay
        // paired with resumeTimers in onResume.
        binding.webViewActWebView.pauseTimers()
    }


    /**
     * The toolbar button also lands here. Each press goes back one page, and only when no history
     * is left is the WebView destroyed and the activity finished.
     */
    override fun onBackPressed() {
        if (binding.webViewActWebView.canGoBack()) {
            binding.webViewActWebView.goBack()
        } else {
            binding.webViewActWebView.destroy()
            finish()
        }
    }

    //--------------
    // SETUP VIEW
    //--------------


    private fun setupView() {
        binding.webViewActBackButton.setOnClickListener {
            onBackPressed()
        }

        webViewUiItem?.let {
            // Only the start and end margins are cleared. If the params are not
            // MarginLayoutParams, the as? cast gives null and nothing changes.
            if (it.notMargins) {
                // layout params to ViewGroup.MarginLayoutParams.
                val params =
                    binding.webViewActWebView.layoutParams as? ViewGroup.MarginLayoutParams

                if (params != null) {
                    // Set new margins to the LayoutParams
                    params.marginStart = 0
                    params.marginEnd = 0

                    // Set the layout parameters to the web view
                    binding.webViewActWebView.layoutParams = params
                }
            }
        }

        webViewUiItem?.let {
            it.title?.let { title ->
                binding.webViewActTitleTextView.text = title
            }
        }

        webViewUiItem?.let {
            it.iconResId?.let { iconResId ->
                binding.webViewActLogoImageView.setImageResource(iconResId)
                binding.webViewActLogoImageView.visibility = View.VISIBLE
            }
        }

        binding.webViewActWebView.setBackgroundColor(Color.TRANSPARENT)
        webViewUiItem?.let {
            it.url?.let { url ->
                binding.webViewActWebView.webViewClient = WebViewClient()
                binding.webViewActWebView.settings.javaScriptEnabled = true

                // Bridge dell'interfaccia JavaScript
                binding.webViewActWebView.addJavascriptInterface(WebViewJsInterface(this), "JSNative")

                // Scale 1 together with overview mode and a wide viewport starts the page zoomed
                // out to fit the screen width.
                binding.webViewActWebView.setInitialScale(1)
                binding.webViewActWebView.settings.loadWithOverviewMode = true
                binding.webViewActWebView.settings.useWideViewPort = true

                // Without a network, the NO_REACHABILITY string is rendered as inline HTML, and
                // nothing reloads the URL later.
                if (Internet.isNetworkAvailable(binding.webViewActWebView.context)) {
                    binding.webViewActWebView.loadUrl(url)
                } else {
                    binding.webViewActWebView.loadData(
                        getString(R.string.NO_REACHABILITY),
                        "text/html; charset=utf-8",
                        "UTF-8"
                    )
                }
            }
        }

    }

    private class WebViewJsInterface(
        val context: Context
    ) {
        @JavascriptInterface
        fun openExternalLink(url : String) {
            // The BROWSABLE category plus the cleared component and selector limit resolution to
            // activities that accept browsable VIEW intents.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            browserIntent.component = null
            browserIntent.selector = null
            context.startActivity(browserIntent)
        }
    }

    companion object {
        const val EXTRAS_UI_ITEM = "web_view_activity_ui_item"
    }
}
