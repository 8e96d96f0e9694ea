package unnamed

import com.brarotia.diary.dialog.record.WheelTimeSelectBean

/** Hears a time picker's confirmed hour and minute, or its 没睡着 choice. */
interface TimeSelectCallback {
    fun onTimeSelected(hour: WheelTimeSelectBean?, minute: WheelTimeSelectBean?)

    /**
     * Empty by default; only pickers offering 没睡着 need to override it.
     */
    fun onNoSleep() {}
}
