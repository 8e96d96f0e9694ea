/*
 * The fall-asleep variant of the evening-to-morning time picker. It changes the title and labels
 * the chosen time as the moment sleep began.
 */
package com.brarotia.diary.dialog.record

import android.content.Context
import com.brarotia.diary.beans.SleepFeelStatus

class LastToSleepTimeSelectPopup(
    context: Context,
    initHour: WheelTimeSelectBean?,
    initMins: WheelTimeSelectBean?
) : LastToAPopup(context, initHour, initMins) {

    var popSleepFeelState: SleepFeelStatus? = null

    override fun updateSelection(hour: WheelTimeSelectBean, mins: WheelTimeSelectBean) {
        super.updateSelection(hour, mins)
        // This overwrites the base text after `super`. For example, "0" and "15" become "0:15睡着".
        getVTime()?.text = "${hour.time}:${mins.time}睡着"
    }

    override fun onCreate() {
        super.onCreate()
        getVPopTitleView()?.vPopTitle?.text = "睡着时间"
    }
}
