/*
 * Lets the overscroll library apply its bounce effect to a WebView, judging the ends from the
 * WebView's own scroll range. The start is reached when it can no longer scroll up (-1) and the
 * end when it can no longer scroll down (1).
 */
package cx.grapho.melarossa.views.decorators

import android.view.View
import android.webkit.WebView
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter

/**
 * WebView decorator adapter with overscroll effect
 */
class WebViewOverScrollDecorAdapter(private val webView: WebView) : IOverScrollDecoratorAdapter {

    override fun getView(): View {
        return webView
    }

    override fun isInAbsoluteStart(): Boolean {
        return !webView.canScrollVertically(-1)
    }

    override fun isInAbsoluteEnd(): Boolean {
        return !webView.canScrollVertically(1)
    }
}
