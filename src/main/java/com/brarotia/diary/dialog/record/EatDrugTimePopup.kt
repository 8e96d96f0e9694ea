/*
 * Medication-time picker that supplies the hour list, titles the sheet and writes the chosen time
 * into the time text on every selection, for example 23 and 30 give 23:30服药.
 */
package com.brarotia.diary.dialog.record

import android.content.Context

/**
 * 服药时间
 */
class EatDrugTimePopup(context: Context, initHour: WheelTimeSelectBean?, initMins: WheelTimeSelectBean?) : BaseTimeSelectPopup(context, initHour, initMins) {
    override fun getHoursList(): List<WheelTimeSelectBean> {
        val list = arrayListOf<WheelTimeSelectBean>()
        // Evening hours come before early-morning ones, so the wheel runs from 18 across midnight
        // to 6. The ranges do not overlap, so each of the 13 hours is added once, labelled 昨晚 or
        // 凌晨.
        val hours = listOf(18, 19, 20, 21, 22, 23, 0, 1, 2, 3, 4, 5, 6)
        hours.forEach {
            if (it in 18..23) {
                list.add(WheelTimeSelectBean("昨晚", it.toString(), "点"))
            }
            if (it in 0..6) {
                list.add(WheelTimeSelectBean("凌晨", it.toString(), "点"))
            }
        }
        return list
    }

    override fun onCreate() {
        // Runs after the base onCreate, which binds the title view.
        super.onCreate()
        getVPopTitleView()?.vPopTitle?.text = "服药时间"
    }

    override fun updateSelection(hour: WheelTimeSelectBean, mins: WheelTimeSelectBean) {
        super.updateSelection(hour, mins)
        getVTime()?.text = "${hour.time}:${mins.time}服药"
    }
}
