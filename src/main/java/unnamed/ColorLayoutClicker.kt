package unnamed

import android.content.Intent

/**
 * A tap on the record tab's colour legend: opens the status colours screen (ColorsSettingActivity).
 */
object ColorLayoutClicker {
    fun click() {
        Navigator.start(Intent().setClassName(Navigator.context(), "com.brarotia.diary.activitys.ColorsSettingActivity"))
    }
}
