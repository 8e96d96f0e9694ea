/*
 * A waking-time picker built on the 0 to 12 hour list. It replaces the time text after the base
 * updates each selection and sets its own title once the base onCreate has found the title view.
 */
package com.brarotia.diary.dialog.record

import android.content.Context

class TodayWeakPopup(context: Context,
                     initHour: WheelTimeSelectBean?,
                     initMins: WheelTimeSelectBean?): TodayAPopup(context, initHour, initMins) {
    override fun updateSelection(hour: WheelTimeSelectBean, mins: WheelTimeSelectBean) {
        super.updateSelection(hour, mins)
        // The order matters: the base call runs first, and this line then overwrites whatever text
        // the base put in the time view.
        getVTime()?.text = "${hour.time}:${mins.time}醒来"
    }

    override fun onCreate() {
        super.onCreate()
        getVPopTitleView()?.vPopTitle?.text = "醒来时间"
    }
}
