package unnamed

import java.util.concurrent.Executors

/**
 * Work off and back on the main thread.
 */
object ThreadUtils {

    /**
     * One thread, so blocks handed to runAsync run one at a time, in the order given.
     */
    private val background = Executors.newSingleThreadExecutor()

    /** Runs block on a background thread; the work is not cancelled with scope. */
    @JvmStatic
    fun runAsync(scope: Any?, block: () -> Unit) {
        background.execute(block)
    }

    /** Runs block on the main thread, at once when already there. */
    @JvmStatic
    fun runOnMain(block: () -> Unit) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(block)
    }
}
