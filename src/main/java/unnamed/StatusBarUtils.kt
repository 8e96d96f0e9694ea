package unnamed

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

/**
 * Status bar set-up for a screen that draws under it.
 */
object StatusBarUtils {

    /** Makes the status bar transparent with dark icons; the screen pads its top itself. */
    @JvmStatic
    fun init(activity: Activity) {
        BarUtils.transparentStatusBar(activity)
        // Light mode gives dark icons; the screen behind the transparent bar shows through.
        BarUtils.setStatusBarLightMode(activity, true)
    }
}
