/*
 * Bottom sheet that explains sleep efficiency by reading an HTML file from the app assets and
 * loading it into a web view; vCancel closes it.
 */
package com.brarotia.diary.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import com.brarotia.diary.R
import im.delight.android.webview.AdvancedWebView
import unnamed.App
import unnamed.AssetFileReader

/**
 * 睡眠效率提示
 */
class SleepEfficiencyTipPopup(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_sleep_efficiency_tip
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()
        // The asset is read in full on each onCreate, through the application context's assets
        // rather than the popup's own context.
        findViewById<AdvancedWebView>(R.id.advancedWebView)
            .loadHtml(
                AssetFileReader.readString(
                    App.getContext().assets,
                    "markdown/sleep_efficiency.html"
                )
            )


        findViewById<View>(R.id.vCancel).setOnClickListener {
            dismiss()
        }
    }
}
