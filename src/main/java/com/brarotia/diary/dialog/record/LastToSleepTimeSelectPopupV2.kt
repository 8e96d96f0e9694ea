/*
 * Bottom popup for picking a minute count from ten fixed values between 5 and 120, each with the
 * suffix 分钟. onCreate binds the wheel, loads the list and sets the start index found from
 * initMins. Each selection puts the entry's compact text into vTime. Tapping vTime closes the
 * popup and passes the selected bean to timeSelectCallback, with null as the first argument.
 */
package com.brarotia.diary.dialog.record

import android.content.Context
import android.widget.TextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.brarotia.diary.R
import com.brarotia.diary.view.PopTitleView
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import unnamed.TimeSelectCallback

class LastToSleepTimeSelectPopupV2(
    val initMins: Int,
    context: Context
) :
    BottomPopupView(context) {

    /**
     * Built lazily once; the wheel and indexOfMins both read this same list through minutes.
     */
    private val minutesList by lazy {
        (listOf(5, 10, 15, 20, 25, 30, 45, 60, 90, 120)).map {
            WheelTimeSelectBean(
                "",
                it.toString(),
                "分钟"
            )
        }
    }

    val minutes: List<WheelTimeSelectBean>
        get() = minutesList

    private var wheelView: WheelView? = null
    var timeSelectCallback: TimeSelectCallback? = null
    private var titleView: PopTitleView? = null
    private var timeText: TextView? = null


    override fun getImplLayoutId(): Int {
        return R.layout.popup_time_minus_select
    }

    override fun onCreate() {
        super.onCreate()
        timeText = findViewById(R.id.vTime)
        titleView = findViewById(R.id.vPopTitleView)
        titleView?.vPopRightBtn?.setOnClickListener { dismissOnClick() }
        wheelView = findViewById(R.id.vMiusWheelLayout)
        wheelView?.setFormatter { (it as WheelTimeSelectBean).let { "${it.prefix} ${it.time} ${it.suffix}" } }
        wheelView?.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelSelected(view: WheelView, position: Int) {
                timeText?.text = minutes[position].toStringPure()
            }
        })
        wheelView?.setData(minutes)
        wheelView?.setDefaultPosition(indexOfMins(initMins))
        timeText?.setOnClickListener {
            this.dismiss()
            // currentPosition is read after dismiss; the !! needs onCreate to have found the
            // wheel.
            timeSelectCallback?.onTimeSelected(null,minutes[wheelView!!.currentPosition])
        }
    }
    /**
     * Matches on the time text, so initMins 45 gives index 6, and a value that is not listed, such
     * as 40, falls back to 0, the 5-minute entry.
     */
    fun indexOfMins(mins: Int): Int {
        return minutes.firstOrNull{it.time==mins.toString()}?.let {
            this@LastToSleepTimeSelectPopupV2.minutes.indexOf(it)
        }?:0
    }

    private fun dismissOnClick() {
        this.dismiss()
    }

}
