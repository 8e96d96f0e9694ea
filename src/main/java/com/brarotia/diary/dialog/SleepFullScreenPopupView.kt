/*
 * Base full-screen popup that provides a shared frame, pads it clear of the status and navigation
 * bars, and inflates each subclass's body layout from getBodyLayoutId into vPopFrameLayout.
 */
package com.brarotia.diary.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brarotia.diary.R

/**
 * 基类Pop
 */
abstract class SleepFullScreenPopupView(context: Context) : FullScreenPopupView(context) {

    var contentLayout: FrameLayout? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_base_full_pop
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.vPopLinearLayout)?.setPadding(0, BarUtils.getStatusBarHeight(), 0, BarUtils.getNavBarHeight())

        // If the layout has no such frame, this is null and no body is added.
        contentLayout = findViewById<FrameLayout>(R.id.vPopFrameLayout)
        // 子类内容
        contentLayout?.addView(LayoutInflater.from(context).inflate(getBodyLayoutId(), contentLayout, false))
    }

    abstract fun getBodyLayoutId() :Int
}
