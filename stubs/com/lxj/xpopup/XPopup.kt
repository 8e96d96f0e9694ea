// Stands in for com.lxj.xpopup.XPopup (XPopup library): its Builder gathers a popup's settings and hands
// them to the popup it builds.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Here isViewMode(false) does nothing and true only drops the background shade, whereas XPopup's
 * own option shows the popup as a view instead of a dialog.
 */
class XPopup {
    class Builder(private val context: Context?) {
        private val info = PopupInfo()

        fun dismissOnTouchOutside(value: Boolean) = apply { info.dismissOnTouchOutside = value }
        fun hasShadowBg(value: Boolean) = apply { info.hasShadowBg = value }
        fun isDestroyOnDismiss(value: Boolean) = apply { info.isDestroyOnDismiss = value }
        fun enableDrag(value: Boolean) = apply { info.enableDrag = value }
        /** isViewMode: the popup is only looked at, so the screen behind gets no shade. */
        fun isViewMode(value: Boolean) = apply { if (value) info.hasShadowBg = false }
        fun popupAnimation(animation: PopupAnimation?) = apply { info.popupAnimation = animation }
        fun setPopupCallback(callback: SimpleCallback?) = apply { info.callback = callback }
        fun atView(view: View?) = apply { info.atView = view }
        fun offsetX(x: Int) = apply { info.offsetX = x }

        fun <T : BasePopupView> asCustom(popup: T): T = popup.also { it.popupInfo = info }

        fun asConfirm(
            title: CharSequence?, content: CharSequence?, cancelText: CharSequence?, confirmText: CharSequence?,
            onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?, isHideCancel: Boolean
        ): ConfirmPopupView = asCustom(
            ConfirmPopupView(context!!, title, content, cancelText, confirmText, onConfirm, onCancel, isHideCancel)
        )

        fun asLoading(title: CharSequence?, style: LoadingPopupView.Style): LoadingPopupView =
            asCustom(LoadingPopupView(context!!, title, style))
    }
}
