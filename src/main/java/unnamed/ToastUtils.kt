/*
 * Shows short toasts over the application context and skips null or empty text; toast() forwards
 * to show().
 */
package unnamed

import android.widget.Toast

/**
 * Short toasts over the application context.
 */
object ToastUtils {

    @JvmStatic
    fun show(message: CharSequence?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show()
    }
}

fun toast(message: CharSequence?) = ToastUtils.show(message)
