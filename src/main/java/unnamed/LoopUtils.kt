package unnamed

/**
 * Counted loops.
 */
object LoopUtils {

    /** Runs block with 0 until times. */
    @JvmStatic
    inline fun repeatIndexed(times: Int, block: (Int) -> Unit) {
        // A count of zero or less never runs block.
        for (index in 0 until times) block(index)
    }
}
