// Stand-in for im.delight.android.webview.AdvancedWebView (Android-AdvancedWebView, not served here):
// an android.webkit.WebView with JavaScript on and loadHtml for showing an HTML string.
package im.delight.android.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
open class AdvancedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    /** Shows the given HTML page (UTF-8, no base URL). */
    fun loadHtml(html: String?) {
        loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)
    }
}
