package unnamed

import android.view.View

/**
 * Binds one click action to [view]; [target] is the view handed to the action.
 */
object ViewClickBinder {
    fun bind(view: View?, target: View?, action: (View?) -> Unit) {
        // A null view binds nothing. target is captured now, not looked up at click time.
        view?.setOnClickListener { action(target) }
    }
}
