/*
 * A bottom sheet that offers four wake-up body-feel choices in a list and returns the one the user
 * confirms through `callback`. `onCreate` builds the fixed choice list and binds it to the
 * adapter. Each selection re-arms the OK button with the newly chosen item. Tapping OK dismisses
 * the sheet and then passes that item on.
 */
package com.brarotia.diary.dialog.record

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import com.brarotia.diary.R
import com.brarotia.diary.adapter.GetupBodyStateAdapter
import com.brarotia.diary.beans.GetUpBodyFeelStates
import com.brarotia.diary.view.PopTitleView
import unnamed.ResultConsumer
import unnamed.GetUpBodyFeelStatesEnum

class GetUpFeelPopup(context: Context) : BottomPopupView(context) {

    private var recyclerView: RecyclerView? = null
    private var adapter: GetupBodyStateAdapter? = null
    private var popTitleView: PopTitleView? = null
    private var okView: View? = null
    var callback: ResultConsumer<GetUpBodyFeelStates>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_sleep_getup
    }

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recyclerView)
        popTitleView = findViewById(R.id.vPopTitleView)
        popTitleView?.vPopRightBtn?.setOnClickListener(this::onCloseClick)

        okView = findViewById(R.id.vOk)

        // The list order here is the order shown, from VeryGood down to VeryVeryPoor.
        val getUpBodyFeelStates = ArrayList<GetUpBodyFeelStates>()
        getUpBodyFeelStates.add(GetUpBodyFeelStates(GetUpBodyFeelStatesEnum.VeryGood))
        getUpBodyFeelStates.add(GetUpBodyFeelStates(GetUpBodyFeelStatesEnum.General))
        getUpBodyFeelStates.add(GetUpBodyFeelStates(GetUpBodyFeelStatesEnum.Poor))
        getUpBodyFeelStates.add(GetUpBodyFeelStates(GetUpBodyFeelStatesEnum.VeryVeryPoor))

        adapter = GetupBodyStateAdapter(getUpBodyFeelStates, ConvertUtils.dp2px(58f))
        adapter?.bindToRecyclerView(recyclerView)

        adapter?.setSelectListener(this::onStateSelected)
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    private fun onStateSelected(data: GetUpBodyFeelStates) {
        okView?.setBackgroundResource(R.drawable.sm_shape_gradient)
        // Each selection replaces the previous OK listener, so the last item picked is the one
        // delivered. Until something is picked, this class sets no OK listener at all.
        okView?.setOnClickListener { onOkClick(data, it) }
    }

    private fun onOkClick(data: GetUpBodyFeelStates, view: View) {
        // The sheet is dismissed before the callback runs. If `callback` is null, the choice is
        // dropped silently.
        dismiss()
        callback?.accept(data)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
