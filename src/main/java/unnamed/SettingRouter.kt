package unnamed

import android.app.Activity
import android.content.Intent
import com.brarotia.diary.activitys.ColorsSettingActivity

/**
 * The record settings' action button: opens the status colours screen.
 */
object SettingRouter {
    fun startAction(activity: Activity) {
        // The screen is started from the given activity, so it stacks on that task.
        activity.startActivity(Intent(activity, ColorsSettingActivity::class.java))
    }
}
