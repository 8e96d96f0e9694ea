/*
 * The bedtime variant of the evening-to-morning time picker. It changes the title, hides the
 * `getVIns()` view and labels the chosen time as bedtime.
 */
package com.brarotia.diary.dialog.record

import android.content.Context
import android.view.View

class LastToBedTimeSelectPopup(
    context: Context,
    initHour: WheelTimeSelectBean?,
    initMins: WheelTimeSelectBean?
) : LastToAPopup(context, initHour, initMins) {

    override fun updateSelection(hour: WheelTimeSelectBean, mins: WheelTimeSelectBean) {
        super.updateSelection(hour, mins)
        // This runs after `super` so it overwrites whatever the base wrote. For example, hour.time
        // "23" and mins.time "30" give "23:30上床".
        getVTime()?.text = "${hour.time}:${mins.time}上床"
    }

    override fun onCreate() {
        super.onCreate()
        getVPopTitleView()?.vPopTitle?.text = "上床时间"
        getVIns()?.visibility = View.GONE
    }
}
