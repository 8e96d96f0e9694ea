package unnamed

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * The app's popup builder over the popup library (the library's XPopup under another name). Callers
 * also reach it as ConfirmDialog, Popups and kv4 (import aliases); the one-letter members are the
 * names its obfuscated callers use.
 */
class PopupDefaults {
    companion object {
        /** a: short name for Builder(context). */
        @JvmStatic
        fun a(context: Context?) = Builder(context)
    }

    class Builder(private val context: Context?) {
        private val info = PopupInfo()

        fun dismissOnTouchOutside(value: Boolean) = apply { info.dismissOnTouchOutside = value }
        fun setCancelable(value: Boolean) = dismissOnTouchOutside(value)
        fun hasShadowBg(value: Boolean) = apply { info.hasShadowBg = value }
        /** h: short name for hasShadowBg. */
        fun h(value: Boolean) = hasShadowBg(value)
        fun destroyOnDismiss(value: Boolean) = apply { info.isDestroyOnDismiss = value }
        fun isDestroyOnDismiss(value: Boolean) = destroyOnDismiss(value)
        /** l: short name for destroyOnDismiss. */
        fun l(value: Boolean) = destroyOnDismiss(value)
        fun enableDrag(value: Boolean) = apply { info.enableDrag = value }
        /** viewMode: the popup is only looked at, so the screen behind gets no shade. */
        fun viewMode(value: Boolean) = apply { if (value) info.hasShadowBg = false }
        fun popupAnimation(animation: PopupAnimation?) = apply { info.popupAnimation = animation }
        fun animation(animation: PopupAnimation?) = popupAnimation(animation)
        fun setPopupAnimation(animation: PopupAnimation?) = popupAnimation(animation)
        /** p: short name for popupAnimation. */
        fun p(animation: PopupAnimation?) = popupAnimation(animation)
        fun popupCallback(callback: SimpleCallback?) = apply { info.callback = callback }
        /** q: short name for popupCallback. */
        fun q(callback: SimpleCallback?) = popupCallback(callback)
        fun attachTo(view: View?) = apply { info.atView = view }
        /** f: short name for attachTo. */
        fun f(view: View?) = attachTo(view)
        fun offsetX(x: Int) = apply { info.offsetX = x }
        /** o: short name for offsetX. */
        fun o(x: Int) = offsetX(x)

        fun <T : BasePopupView> asCustom(popup: T): T = popup.also { it.popupInfo = info }
        fun <T : BasePopupView> custom(popup: T): T = asCustom(popup)
        /** c: short name for asCustom. */
        fun <T : BasePopupView> c(popup: T): T = asCustom(popup)

        fun asConfirm(
            title: CharSequence?, content: CharSequence?, cancelText: CharSequence?, confirmText: CharSequence?,
            onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?, isHideCancel: Boolean
        ): ConfirmPopupView = asCustom(
            ConfirmPopupView(context!!, title, content, cancelText, confirmText, onConfirm, onCancel, isHideCancel)
        )
        fun confirm(
            title: CharSequence?, content: CharSequence?, cancelText: CharSequence?, confirmText: CharSequence?,
            onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?, isHideCancel: Boolean
        ) = asConfirm(title, content, cancelText, confirmText, onConfirm, onCancel, isHideCancel)
        /** a: short name for asConfirm. */
        fun a(
            title: CharSequence?, content: CharSequence?, cancelText: CharSequence?, confirmText: CharSequence?,
            onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?, isHideCancel: Boolean
        ) = asConfirm(title, content, cancelText, confirmText, onConfirm, onCancel, isHideCancel)

        fun asLoading(title: CharSequence?, style: LoadingPopupView.Style): LoadingPopupView =
            asCustom(LoadingPopupView(context!!, title, style))
    }
}
