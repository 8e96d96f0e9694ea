package unnamed

/**
 * Counts how often the diary menu popup is closed without a choice and writes it to the log.
 */
class DiaryTracker private constructor() {
    private var dismissCount = 0

    fun trackDismiss() {
        // The count lives only in this instance, so it starts again at zero with each new process.
        dismissCount++
        DebugLog.log("diary menu dismissed, $dismissCount times")
    }

    companion object {
        /**
         * by lazy is synchronized by default, so only one instance is ever made.
         */
        val instance: DiaryTracker by lazy { DiaryTracker() }
    }
}
