package unnamed

import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * The object the page reaches as the JavaScript name WebViewJavascriptBridge: response(id, data)
 * hands a handler's answer to the waiting callback on the main thread.
 */
class JsBridgeInterface(
    private val callbacks: MutableMap<String, BridgeCallback>,
    private val persistentCallbacks: MutableMap<String, BridgeCallback>,
    private val webView: WebView
) {
    @JavascriptInterface
    fun response(callbackId: String, data: String?) {
        // JavaScript calls arrive on a WebView background thread, so the work is posted to the
        // main thread. One-shot callbacks are removed when answered, persistent ones stay, and an
        // unknown id is ignored.
        webView.post {
            (callbacks.remove(callbackId) ?: persistentCallbacks[callbackId])?.onResult(data)
        }
    }
}
