/*
 * Attach popup for a day's diary entry. Tapping the vAll view dismisses the popup and records that
 * with DiaryTracker. Tapping the delete item dismisses the popup, then runs delCallback.
 */
package com.brarotia.diary.dialog.record

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.AttachPopupView
import com.brarotia.diary.R
import com.haibin.calendarview.Calendar
import unnamed.ConfirmCallback
import unnamed.DiaryTracker
import unnamed.SchemeManager

class DiaryWritePopup(context: Context?, private val calendar: Calendar) :
    AttachPopupView(context!!) {

    var delCallback: ConfirmCallback? = null

    override fun getImplLayoutId(): Int {
        return R.layout.custom_attach_diarty_write
    }

    override fun onCreate() {
        super.onCreate()

        val vMenuDelView = findViewById<View>(R.id.vDel)

        val record = SchemeManager.getRecordsOf(calendar)
        // When a record exists, the delete item is shown only if diary_text is non-empty and is
        // hidden otherwise; with no record, its layout visibility is left as it is.
        if (record != null) {
            if (!StringUtils.isEmpty(record.diary_text)) {
                vMenuDelView.visibility = VISIBLE
                vMenuDelView.setOnClickListener(this::onDelClick)
            } else {
                vMenuDelView.visibility = GONE
            }
        }

        findViewById<View>(R.id.vAll).setOnClickListener(this::onDismissClick)
    }

    private fun onDismissClick(root: View) {
        dismiss()
        DiaryTracker.instance.trackDismiss()
    }

    private fun onDelClick(root: View) {
        dismiss()
        delCallback?.run()
    }
}
