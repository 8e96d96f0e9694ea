package com.brarotia.diary.dialog.record

import android.content.Context
import com.brarotia.diary.beans.SleepFeelStatus

class LastToSleepTimeSelectPopup(
    context: Context,
    initHour: WheelTimeSelectBean?,
    initMins: WheelTimeSelectBean?
) : LastToAPopup(context, initHour, initMins) {

    var popSleepFeelState: SleepFeelStatus? = null

    /**
     * The parent runs first, then its vTime text is replaced with a "fell asleep" suffix, e.g.
     * "0:45睡着".
     */
    override fun onTimeSelected(hour: WheelTimeSelectBean, mins: WheelTimeSelectBean) {
        super.onTimeSelected(hour, mins)
        vTime?.text = "${hour.time}:${mins.time}睡着"
    }

    override fun onCreate() {
        super.onCreate()
        vPopTitleView?.vPopTitle?.text = "睡着时间"
    }
}
