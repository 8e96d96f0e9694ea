/*
 * Attached popup of timer choices in which ItemClickBinder gives every child of vTimes a click
 * handler. The vTimerCancel view is shown only when timeViewIsVisible is true.
 */
package com.brarotia.diary.dialog.record

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.lxj.xpopup.core.AttachPopupView
import com.brarotia.diary.R
import unnamed.ConfirmCallback
import unnamed.ResultConsumer

class AudioTimerSetPopup(context: Context?, private val timeViewIsVisible: Boolean) :
    AttachPopupView(context!!) {

    var itemClickCallback: ResultConsumer<Int>? = null
    var timerCancelCallback: ConfirmCallback? = null

    override fun getImplLayoutId(): Int {
        return R.layout.custom_audio_timer_set_pop
    }

    override fun onCreate() {
        super.onCreate()
        val timesLayout: LinearLayout = findViewById(R.id.vTimes)
        // repeat passes each index from 0 to childCount - 1 to the binder.
        repeat(timesLayout.childCount, ItemClickBinder(timesLayout, this))
        findViewById<View>(R.id.vTimerCancel)?.visibility = if (timeViewIsVisible) View.VISIBLE else View.GONE
    }
}
