/*
 * A time picker whose hour wheel runs from 0 to 12, with one period prefix for 0 to 5 and another
 * for 6 to 12. The minutes, views and selection handling come from BaseTimeSelectPopup, and
 * subclasses only relabel the popup.
 */
package com.brarotia.diary.dialog.record

import android.content.Context

open class TodayAPopup(context: Context,
                            initHour: WheelTimeSelectBean?,
                            initMins: WheelTimeSelectBean?) : BaseTimeSelectPopup(context, initHour, initMins) {
    override fun getHoursList(): MutableList<WheelTimeSelectBean> {
        val hours = mutableListOf<WheelTimeSelectBean>()
        listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12).forEach {
            // For example, 5 gets the early-morning prefix and 6 gets the forenoon prefix. Every
            // entry carries the same hour suffix.
            if (it in 0..5) {
                hours.add(WheelTimeSelectBean("凌晨", "$it", "点"))
            }  else {
                hours.add(WheelTimeSelectBean("上午", "$it", "点"))
            }
        }
        return hours
    }
}
