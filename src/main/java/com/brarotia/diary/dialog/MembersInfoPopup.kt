/*
 * Shows a full-width bottom sheet with fixed content, closed only through the title bar's right
 * button.
 */
package com.brarotia.diary.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import com.brarotia.diary.R
import com.brarotia.diary.view.PopTitleView

class MembersInfoPopup(context: Context?) : BottomPopupView(context!!) {

    private var titleView: PopTitleView? = null

    override fun getImplLayoutId(): Int = R.layout.popup_members_info

    override fun getPopupWidth(): Int = ScreenUtils.getScreenWidth()

    override fun onCreate() {
        super.onCreate()

        // Bottom padding equal to the navigation bar height keeps the content above the system
        // bar.
        findViewById<View>(R.id.pop_layout)?.setPadding(0, 0, 0, BarUtils.getNavBarHeight())

        titleView = findViewById(R.id.vPopTitleView)
        // INVISIBLE keeps the left button's space, so the title layout does not shift.
        titleView?.vPopLeftBtn?.visibility = View.INVISIBLE
        titleView?.vPopRightBtn?.setOnClickListener {
            dismiss()
        }
    }

}
