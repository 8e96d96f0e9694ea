/*
 * Extends LastToAPopup with a fixed title and a vTime label that adds 夜醒 after the chosen time, so
 * hour "23" and mins "15" show "23:15夜醒".
 */
package com.brarotia.diary.dialog.record

import android.content.Context

class SleepBreakTimeAddSelectPopup(
    context: Context,
    val initHour: WheelTimeSelectBean?,
    val initMins: WheelTimeSelectBean?
) : LastToAPopup(context, initHour, initMins) {

    override fun updateSelection(hour: WheelTimeSelectBean, mins: WheelTimeSelectBean) {
        super.updateSelection(hour, mins)
        getVTime()?.text = "${hour.time}:${mins.time}夜醒"
    }

    override fun onCreate() {
        super.onCreate()
        getVPopTitleView()?.vPopTitle?.text = "夜醒时间"
    }

}
