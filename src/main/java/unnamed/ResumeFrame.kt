/*
 * Stores up to n pairs of a resumer and a value, then resumes every stored resumer with its own
 * value, last pushed first.
 */
package unnamed

internal class ResumeFrame(val context : ExecutionContext, n: Int) {
    private var size = 0
    /**
     * Parallel to resumers: slot i holds the value handed to resumers[i].
     */
    private val values = Array<Any?>(n, { _ -> null })
    private val resumers = Array<(Resumable<Any?>)?>(n, { _ -> null })
    /**
     * Capacity is fixed at n, so the (n+1)th push goes past the array end and throws.
     */
    internal fun push(x: Resumable<*>, y: Any?) {
        resumers[size] = x as Resumable<Any?>
        values[size] = y
        size += 1
    }

    // 按压入的逆序依次恢复
    internal fun resumeAll(context: ExecutionContext) {
        // From size-1 down to 0: with three pushes, slots 2, 1 and 0 resume in that order; if
        // nothing was pushed, nothing runs.
        for (i in size - 1 downTo 0) {
            resumers[i]!!.resumeIn(context, values[i])
        }
    }
}
