package com.brarotia.diary.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import com.brarotia.diary.R
import com.brarotia.diary.view.PopTitleView
import unnamed.ResultConsumer
import unnamed.UserSession

/**
 * context!! throws at construction when context is null.
 */
class ClearDataPopup(context: Context?) : BottomPopupView(context!!) {

    private var titleView: PopTitleView? = null
    private var clearServerCheckBox: CheckBox? = null
    private var clearCallback: ResultConsumer<Boolean>? = null

    override fun getImplLayoutId(): Int = R.layout.popup_notification_msg

    override fun getPopupWidth(): Int = ScreenUtils.getScreenWidth()

    override fun onCreate() {
        super.onCreate()
        titleView = findViewById(R.id.vPopTitleView)
        clearServerCheckBox = findViewById(R.id.vCheckBoxClearServer)
        // Only VIP users get the checkbox made visible. Otherwise its visibility stays as the
        // layout sets it.
        if (UserSession.isVip()) {
            clearServerCheckBox?.visibility = VISIBLE
        }
        titleView?.vPopRightBtn?.setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.vCancel)?.setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.vClear)?.setOnClickListener {
            // The box is read before dismiss(), which may destroy the content, and the callback runs
            // after it. Only vClear reports, passing the checkbox state even when the box stays
            // hidden. Without a callback, the click only calls dismiss().
            val clearServer = clearServerCheckBox?.isChecked == true
            dismiss()
            clearCallback?.accept(clearServer)
        }
    }

    fun getClearCallback(): ResultConsumer<Boolean>? = clearCallback

    fun setClearCallback(callback: ResultConsumer<Boolean>?) {
        clearCallback = callback
    }

}
