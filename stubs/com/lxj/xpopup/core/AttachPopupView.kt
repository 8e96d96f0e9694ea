// Stands in for com.lxj.xpopup.core.AttachPopupView (XPopup library): a popup placed just below the view it is attached to,
// from its left edge, or, for a view in the right half of the screen, up to its right edge.
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.ViewGroup

abstract class AttachPopupView(context: Context) : BasePopupView(context) {
    override fun contentLayoutParams(): LayoutParams {
        val lp = LayoutParams(
            if (getPopupWidth() > 0) getPopupWidth() else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.START
        )
        popupInfo.atView?.let { at ->
            val r = Rect()
            at.getGlobalVisibleRect(r)
            val screenWidth = resources.displayMetrics.widthPixels
            if (r.centerX() < screenWidth / 2) {
                lp.leftMargin = maxOf(0, r.left + popupInfo.offsetX)
            } else {
                lp.gravity = Gravity.TOP or Gravity.END
                lp.rightMargin = maxOf(0, screenWidth - r.right + popupInfo.offsetX)
            }
            // Always below here; XPopup puts the popup above the view when there is no room below.
            lp.topMargin = r.bottom + popupInfo.offsetY
        }
        return lp
    }
}
