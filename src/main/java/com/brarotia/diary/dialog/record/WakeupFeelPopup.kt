/*
 * A bottom sheet showing four fixed get-up body-feeling states in a RecyclerView and returning the
 * chosen one through callback. The OK view only gains a click listener once the adapter reports a
 * selection. From then on every new pick restyles it and rebinds the click to that state, so only
 * the last choice is sent. The title's right button closes the sheet without calling back.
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

class WakeupFeelPopup(context: Context) :
        BottomPopupView(context) {

    private var recyclerView: RecyclerView? = null
    private var vPopTitleView: PopTitleView? = null
    private var vOk: View? = null
    private var adapter: GetupBodyStateAdapter? = null
    var callback: ResultConsumer<GetUpBodyFeelStates>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_sleep_wakeup
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recyclerView)
        vPopTitleView = findViewById(R.id.vPopTitleView)
        vPopTitleView?.vPopRightBtn?.setOnClickListener(this::onCancelClick)
        vOk = findViewById(R.id.vOk)
        // The list is built in the order VeryGood, General, Poor, VeryVeryPoor, and this order is
        // what the adapter receives. Adding or removing a state means changing these lines.
        val items = mutableListOf<GetUpBodyFeelStates>()
        items.add(GetUpBodyFeelStates(GetUpBodyFeelStatesEnum.VeryGood))
        items.add(GetUpBodyFeelStates(GetUpBodyFeelStatesEnum.General))
        items.add(GetUpBodyFeelStates(GetUpBodyFeelStatesEnum.Poor))
        items.add(GetUpBodyFeelStates(GetUpBodyFeelStatesEnum.VeryVeryPoor))
        // Along with the items, the adapter gets 58 dp converted to pixels for the current screen
        // density.
        adapter = GetupBodyStateAdapter(items, ConvertUtils.dp2px(58F))
        adapter?.bindToRecyclerView(recyclerView)
        adapter?.setSelectListener {
            bindOkButton(it)
        }
    }


    private fun onCancelClick(view: View?) {
        dismiss()
    }

    private fun bindOkButton(state: GetUpBodyFeelStates) {
        vOk?.setBackgroundResource(R.drawable.sm_shape_gradient)
        // Each selection overwrites the previous listener, so a tap on OK delivers the state
        // captured by the most recent pick.
        vOk?.setOnClickListener {
            onOkClick(state, it)
        }
    }

    private fun onOkClick(state: GetUpBodyFeelStates, view: View?) {
        // The popup dismisses before calling back. A null callback means the chosen state is
        // dropped.
        dismiss()
        callback?.accept(state)
    }
}
