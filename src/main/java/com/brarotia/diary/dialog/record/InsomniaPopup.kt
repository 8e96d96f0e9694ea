/*
 * A bottom sheet for typing why the user could not sleep, with the text returned through
 * `callback`. A text watcher only restyles the save button as text appears or is cleared. The
 * actual rule, at least 4 characters, is checked when save is tapped. Too-short text shows a toast
 * and keeps the sheet open.
 */
package com.brarotia.diary.dialog.record

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.brarotia.diary.R
import com.brarotia.diary.view.LimitEditTextView
import com.brarotia.diary.view.PopTitleView
import unnamed.ResultConsumer
import unnamed.SimpleTextWatcher
import unnamed.ToastUtils

class InsomniaPopup(context: Context) : BottomPopupView(context) {

    private var vPopTitleView: PopTitleView? = null
    private var vLimitEditTextView: LimitEditTextView? = null
    private var save: View? = null
    var callback: ResultConsumer<String>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_insallnight
    }

    override fun onCreate() {
        super.onCreate()
        save = findViewById(R.id.vSave)
        vPopTitleView = findViewById(R.id.vPopTitleView)
        vPopTitleView?.vPopTitle?.setText("没睡着的可能原因")
        vPopTitleView?.vPopRightBtn?.setOnClickListener(this::onCloseClick)

        vLimitEditTextView = findViewById(R.id.vLimitEditTextView)
        vLimitEditTextView?.setHint("最有可能是什么原因导致没睡着呢?（4-140个字）")
        vLimitEditTextView?.textWatcher = object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Null text counts as 0, so clearing the field switches back to the disabled
                // background.
                val length = s?.length ?: 0
                if (length > 0) {
                    save?.setBackgroundResource(R.drawable.sm_shape_gradient)

                } else {
                    save?.setBackgroundResource(R.drawable.sm_shape_gradient_disable)
                }
            }
        }

        // The click listener is attached no matter which background is showing. The disabled look
        // is only visual, and `onSaveClick` does the real length check.
        save?.setOnClickListener(this::onSaveClick)
    }

    private fun onSaveClick(view: View) {
        // A missing view or null text counts as length 0, which fails the check below. Only the
        // lower bound is enforced here: 3 characters are rejected, while 200 would pass.
        val length = vLimitEditTextView?.getText()?.length ?: 0
        if (length < 4) {
            ToastUtils.show("文字太少啦，至少4个字以上哦")
            return
        }
        dismiss()
        callback?.accept(vLimitEditTextView?.getText())
    }

    private fun onCloseClick(views: View) {
        dismiss()
    }
}
