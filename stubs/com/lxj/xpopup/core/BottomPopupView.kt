// Stands in for com.lxj.xpopup.core.BottomPopupView (XPopup library): a popup whose content sits at the bottom of the screen.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.lxj.xpopup.enums.PopupAnimation

abstract class BottomPopupView(context: Context) : BasePopupView(context) {
    /**
     * No drag to dismiss here, unlike XPopup.
     */
    override fun contentLayoutParams(): LayoutParams = LayoutParams(
        if (getPopupWidth() > 0) getPopupWidth() else ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    )

    override fun defaultAnimation() = PopupAnimation.TranslateFromBottom
}
