package unnamed

import android.content.Intent
import com.brarotia.diary.activitys.ColorsSettingActivity

/**
 * A tap on the record tab's colour legend: opens the status colours screen (ColorsSettingActivity).
 */
object ColorLayoutClicker {
    fun click() {
        Navigator.start(Intent(Navigator.context(), ColorsSettingActivity::class.java))
    }
}
