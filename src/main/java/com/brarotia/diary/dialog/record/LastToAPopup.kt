/*
 * Supplies the hour wheel for `BaseTimeSelectPopup` in the bedtime and fall-asleep pickers. The
 * hours run from the previous evening past midnight into the early morning.
 */
package com.brarotia.diary.dialog.record

import android.content.Context

open class LastToAPopup(
    context: Context,
    initHour: WheelTimeSelectBean?,
    initMins: WheelTimeSelectBean?
) : BaseTimeSelectPopup(context, initHour, initMins) {

    // Hours from the previous evening (18-23) through the early morning (0-6)
    override fun getHoursList(): List<WheelTimeSelectBean> {
        val hourList = ArrayList<WheelTimeSelectBean>()
        // The list order is the wheel order, 18 to 23 and then 0 to 6, giving 13 entries. Each
        // hour falls in exactly one of the two ranges below, so no hour is added twice. For
        // example, 23 gets the evening label and 0 gets the early-morning label.
        listOf(18, 19, 20, 21, 22, 23, 0, 1, 2, 3, 4, 5, 6).forEach { hour ->

            if (hour in 18..23) {
                hourList.add(WheelTimeSelectBean("昨晚", hour.toString(), "点"))
            }

            if (hour in 0..6) {
                hourList.add(WheelTimeSelectBean("凌晨", hour.toString(), "点"))
            }
        }
        return hourList
    }
}
