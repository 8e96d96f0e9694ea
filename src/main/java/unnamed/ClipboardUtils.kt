package unnamed

import android.content.Context

/**
 * Copies text to the clipboard.
 */
object ClipboardUtils {

    @JvmStatic
    fun copy(context: Context?, text: CharSequence?) {
        // Null text copies an empty string.
        com.blankj.utilcode.util.ClipboardUtils.copyText(text ?: "")
    }
}
