/*
 * A wake-up-time picker built on the 0 to 12 hour list. Each selection lets the base update first,
 * then replaces the time view's text, and onCreate retitles the popup after the base has built it.
 */
package com.brarotia.diary.dialog.record

import android.content.Context

class TodayTimeUpPopup(context: Context,
                       initHour: WheelTimeSelectBean?,
                       initMins: WheelTimeSelectBean?): TodayAPopup(context, initHour, initMins) {
    override fun updateSelection(hour: WheelTimeSelectBean, mins: WheelTimeSelectBean) {
        super.updateSelection(hour, mins)
        // This runs after super so that this text overrides the base's. The values are unpadded,
        // so hour "7" shows as 7 and not 07.
        getVTime()?.text = "${hour.time}:${mins.time}起床"
    }

    override fun onCreate() {
        super.onCreate()
        getVPopTitleView()?.vPopTitle?.text = "起床时间"
    }
}
