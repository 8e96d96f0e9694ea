/*
 * Attach popup that offers a delete item for the given calendar day. The item becomes visible and
 * clickable only when SchemeManager returns a record for that day; otherwise it keeps its layout
 * visibility. A tap only forwards to clickCallback and does not dismiss the popup.
 */
package com.brarotia.diary.dialog.record

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.brarotia.diary.R
import com.haibin.calendarview.Calendar
import unnamed.SchemeManager

class DeleteRecordPopup(context: Context?, private val calendar: Calendar?) :
    AttachPopupView(context!!) {

    var clickCallback: ClickCallback? = null

    interface ClickCallback {
        fun onClick()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_attach_popup2
    }

    override fun onCreate() {
        super.onCreate()

        val vMenuDelView = findViewById<View>(R.id.vMenuDel)
        val record = SchemeManager.getRecordsOf(calendar)
        if (record != null) {
            vMenuDelView.visibility = VISIBLE
            vMenuDelView.setOnClickListener(this::onDeleteClick)
        }
    }


    private fun onDeleteClick(root: View) {
        clickCallback?.onClick()
    }
}
