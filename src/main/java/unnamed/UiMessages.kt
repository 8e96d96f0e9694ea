package unnamed

/**
 * Short messages of the record tab: [showMessage] for a refused action, [showTip] for a hint about
 * membership. Both are toasts.
 */
object UiMessages {
    /**
     * Both go through ToastUtils, so null or empty text shows nothing.
     */
    fun showMessage(message: CharSequence?) = ToastUtils.show(message)

    fun showTip(message: CharSequence?) = ToastUtils.show(message)
}
