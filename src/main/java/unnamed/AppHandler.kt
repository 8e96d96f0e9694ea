package unnamed

import android.os.Handler
import android.os.Looper

/**
 * The main thread's handler, for delayed work on the UI.
 */
object AppHandler {

    /**
     * Bound to the main looper, so work posted here runs on the UI thread.
     */
    @JvmStatic
    val handler: Handler = Handler(Looper.getMainLooper())
}
