/*
 * Full-screen popup offering two save choices. Each tap closes the popup, then reports 0 or 1
 * through saveAction so the caller decides what to save.
 */
package com.brarotia.diary.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brarotia.diary.R
import unnamed.ResultConsumer

/**
 * 中间数据选择弹窗
 */
@SuppressLint("ViewConstructor")
class CenterDataPopup(context: Activity): FullScreenPopupView(context) {

    val activity: Activity = context

    /**
     * Gets 0 for the vSaveAlbum row and 1 for vSaveAlbumPureWhite; if null, a tap only closes the
     * popup.
     */
    var saveAction : ResultConsumer<Int>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_data_list
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.vSaveAlbum).setOnClickListener {
            dismiss()
            saveAction?.accept(0)
        }
        findViewById<View>(R.id.vSaveAlbumPureWhite).setOnClickListener {
            dismiss()
            saveAction?.accept(1)
        }

    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }
}
