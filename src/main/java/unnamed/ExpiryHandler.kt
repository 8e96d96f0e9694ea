package unnamed

import android.app.Activity
import android.view.View
import com.brarotia.diary.R

/** The pay screen's offer countdown has run out: its countdown view is hidden. */
object ExpiryHandler {
    @JvmStatic
    fun handleExpired(activity: Activity) {
        // If this activity has no countdown view, the call does nothing.
        activity.findViewById<View>(R.id.vCountdownView)?.visibility = View.GONE
    }
}
