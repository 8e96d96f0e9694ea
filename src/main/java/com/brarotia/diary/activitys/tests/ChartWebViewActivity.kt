/*
 * Shows a chart page in a WebView and talks to it through a JavaScript bridge. initView registers
 * a bridge object built from the WebView's own callback maps, gives the view a Gson instance,
 * loads the chart page, and then sends a serialized ChartData to the page's functionInJs handler.
 */
package com.brarotia.diary.activitys.tests

import com.google.gson.Gson
import com.brarotia.diary.SleepActivity
import unnamed.ActivityChartWebViewBinding
import unnamed.BridgeCallback
import unnamed.ApiHost
import unnamed.ChartData
import unnamed.JsBridgeInterface

class ChartWebViewActivity : SleepActivity<ActivityChartWebViewBinding>(false) {

    /**
     * The binding is inflated once under a lock, so getViewBinding and every other access share
     * the same views.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityChartWebViewBinding.inflate(layoutInflater)
    }


    @JvmName("getScreenBinding") fun getViewBinding(): ActivityChartWebViewBinding {
        return binding
    }

    override fun initView() {
        super.initView()

        getViewBinding().webView.addJavascriptInterface(
            JsBridgeInterface(
                getViewBinding().webView.callbacks,
                getViewBinding().webView.persistentCallbacks,
                getViewBinding().webView
            ), "WebViewJavascriptBridge"
        )

        getViewBinding().webView.setGson(Gson())
        // The page gets the native bridge, so it is fetched over HTTPS only.
        getViewBinding().webView.loadUrl(ApiHost.url("/app/chart").replaceFirst("http://", "https://"))

        // A ChartData made with its default constructor is sent to the page as JSON, and
        // BridgeCallback receives the page's reply.
        ChartData().also {
            getViewBinding().webView.callHandler("functionInJs", Gson().toJson(it), BridgeCallback())
        }
    }
}
