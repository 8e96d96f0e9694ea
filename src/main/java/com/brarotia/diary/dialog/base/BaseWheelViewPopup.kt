package com.brarotia.diary.dialog.base

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import unnamed.WheelViewClickCallback
import unnamed.InterceptFunction

/**
 * Base for bottom wheel pickers; subclasses read wheelViewClickCallback when the confirm button is
 * pressed.
 */
abstract class BaseWheelViewPopup(context: Context) : BottomPopupView(context) {

    // Interception is not supported: the getter always yields null and the setter ignores its value.
    var wheelViewInterceptor: InterceptFunction<WheelViewItem, Boolean>?
        get() = null
        set(value) {}
    var wheelViewClickCallback: WheelViewClickCallback? = null

}
