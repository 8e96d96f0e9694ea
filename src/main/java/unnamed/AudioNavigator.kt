package unnamed

import android.content.Intent
import com.brarotia.diary.activitys.AudioPlayerActivity
import com.brarotia.diary.model.resp.RespStaticResourceBean

/**
 * Opens the sleep-aid player and shows its tips.
 */
object AudioNavigator {

    /** Starts AudioPlayerActivity with the resource under "data", from the top activity. */
    @JvmStatic
    fun openAudio(item: RespStaticResourceBean) {
        val context = ActivityTracker.currentContext()
        val intent = Intent(context, AudioPlayerActivity::class.java).putExtra("data", item)
        // A context that is not an activity has no task to start into, so Android requires
        // NEW_TASK there.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Shows a short message, e.g. why a paid item does not play. */
    @JvmStatic
    fun showTip(message: String) = ToastUtils.show(message)
}
