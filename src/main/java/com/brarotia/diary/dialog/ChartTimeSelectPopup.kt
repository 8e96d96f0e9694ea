/*
 * Bottom sheet for choosing a chart range of 7, 14, 30 or 90 days. The caller sets selectDay
 * before showing it, to mark the current range, and sets selectCallback to receive the choice.
 * Each range tap dismisses the sheet and passes its day count. The title close button and vCancel
 * only dismiss and send nothing.
 */
package com.brarotia.diary.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import com.brarotia.diary.R
import com.brarotia.diary.view.PopTitleView
import unnamed.ResultConsumer

/**
 * 图表时间选择
 */
class ChartTimeSelectPopup(context: Context?) : BottomPopupView(context!!) {

    private var titleView: PopTitleView? = null
    /**
     * Read only in onCreate, so it must be set before the popup is built; any value other than 7,
     * 14, 30 or 90 highlights no option.
     */
    var selectDay = 7

    /**
     * If null, picking a range only closes the sheet.
     */
    var selectCallback : ResultConsumer<Int>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_chart_time_select
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()
        titleView = findViewById(R.id.vPopTitleView)
        val vPopTitle: TextView? = titleView?.vPopTitle
        vPopTitle?.text = "时间选择"
        titleView?.vPopRightBtn?.setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.vCancel).setOnClickListener {
            dismiss()
        }


        // Each option is kept in a local so the highlight step at the end can reach it.
        val vTime7 = findViewById<View>(R.id.vTime7)
        vTime7.setOnClickListener {
            dismiss()
            selectCallback?.accept(7)

        }
        val vTime14 = findViewById<View>(R.id.vTime14)
        vTime14.setOnClickListener {
            dismiss()
            selectCallback?.accept(14)
        }
        val vTime30 = findViewById<View>(R.id.vTime30)
        vTime30.setOnClickListener {
            dismiss()
            selectCallback?.accept(30)
        }
        val vTime90 = findViewById<View>(R.id.vTime90)
        vTime90.setOnClickListener {
            dismiss()
            selectCallback?.accept(90)
        }

        // 选中处理
        when (selectDay) {
            7 -> vTime7.setBackgroundResource(R.drawable.sm_feel_button_bg_pressed)
            14 -> vTime14.setBackgroundResource(R.drawable.sm_feel_button_bg_pressed)
            30 -> vTime30.setBackgroundResource(R.drawable.sm_feel_button_bg_pressed)
            90 -> vTime90.setBackgroundResource(R.drawable.sm_feel_button_bg_pressed)
        }
    }

}
