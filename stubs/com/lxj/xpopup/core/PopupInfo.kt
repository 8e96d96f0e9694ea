// Stands in for com.lxj.xpopup.core.PopupInfo (XPopup library): the settings a builder gives a popup.
package com.lxj.xpopup.core

import android.view.View
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback

class PopupInfo {
    var dismissOnTouchOutside: Boolean = true
    var hasShadowBg: Boolean = true
    var isDestroyOnDismiss: Boolean = false
    var enableDrag: Boolean = true
    var popupAnimation: PopupAnimation? = null
    var atView: View? = null
    var offsetX: Int = 0
    var offsetY: Int = 0
    var callback: SimpleCallback? = null
}
