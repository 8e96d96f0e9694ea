package unnamed

import android.view.View

/**
 * View sizing helpers.
 */
object ViewUtils {

    /** Gives a spacer view the height of a bar, e.g. the status bar. */
    @JvmStatic
    fun setSpanBar(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        // Reassigned, not only changed in place, so the view lays itself out again.
        view.layoutParams = params
    }
}
