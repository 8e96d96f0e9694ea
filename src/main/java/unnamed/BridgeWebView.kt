package unnamed

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.google.gson.Gson

/**
 * A WebView that calls JavaScript handlers of its page by name through the page's
 * window.WebViewJavascriptBridge, and gets their answers back through JsBridgeInterface.
 */
class BridgeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    /** Callbacks waiting for one answer, by callback id. */
    val callbacks = HashMap<String, BridgeCallback>()

    /** Callbacks that stay registered for every answer under their id. */
    val persistentCallbacks = HashMap<String, BridgeCallback>()

    private var gson = Gson()
    private var nextId = 0

    init {
        // Without JavaScript, neither the page's handlers nor the bridge can run.
        settings.javaScriptEnabled = true
    }

    fun setGson(gson: Gson) {
        this.gson = gson
    }

    /** Calls the page's handler [name] with [data]; its answer goes to [callback]. */
    fun callHandler(name: String, data: String?, callback: BridgeCallback) {
        // The counter keeps ids distinct within this view, even for two calls in the same
        // millisecond.
        val id = "cb_${++nextId}_${System.currentTimeMillis()}"
        callbacks[id] = callback
        val message = gson.toJson(mapOf("handlerName" to name, "data" to data, "callbackId" to id))
        // When the page has no bridge object, the expression stops at the first operand and no
        // answer comes.
        evaluateJavascript("window.WebViewJavascriptBridge && WebViewJavascriptBridge._handleMessageFromNative($message)", null)
    }
}
