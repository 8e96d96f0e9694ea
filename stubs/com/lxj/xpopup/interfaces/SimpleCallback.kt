// Stands in for com.lxj.xpopup.interfaces.SimpleCallback (XPopup library): hooks called when a popup shows and dismisses.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

open class SimpleCallback {
    open fun onShow(popupView: BasePopupView?) {}

    open fun onDismiss(popupView: BasePopupView?) {}
}
