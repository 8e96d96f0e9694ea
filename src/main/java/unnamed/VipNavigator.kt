package unnamed

import android.app.Activity
import android.content.Intent
import com.brarotia.diary.activitys.PayActivity

/** Opens the VIP purchase screen (开通会员) over the top activity. */
object VipNavigator {
    @JvmStatic
    fun openVipPage() {
        val context = ActivityTracker.currentContext()
        val intent = Intent(context, PayActivity::class.java)
        if (context !is Activity) {
            // Starting an activity from a context that is not an activity needs a new task, or it
            // throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
