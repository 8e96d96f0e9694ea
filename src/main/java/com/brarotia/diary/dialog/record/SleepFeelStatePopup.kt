/*
 * A bottom sheet that lists the states from SleepFeelStatusEnum.all() in a RecyclerView and
 * returns the picked one through callback. The OK view gets no click listener here until the
 * adapter reports a selection. Each selection restyles OK and rebinds its click to the newly
 * chosen state, so only the latest pick is delivered. The title's right button dismisses without
 * calling back.
 */
package com.brarotia.diary.dialog.record

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import com.brarotia.diary.R
import com.brarotia.diary.adapter.SleepFeelStateAdapter
import com.brarotia.diary.beans.SleepFeelStatus
import com.brarotia.diary.view.PopTitleView
import unnamed.ResultConsumer
import unnamed.SleepFeelStatusEnum

class SleepFeelStatePopup(context: Context) : BottomPopupView(context) {
    private var recyclerView: RecyclerView? = null
    private var vPopTitleView: PopTitleView? = null
    private var vOk: View? = null
    private var adapter: SleepFeelStateAdapter? = null
    var callback: ResultConsumer<SleepFeelStatus>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_sleep_feel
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
        val items = SleepFeelStatusEnum.all()
        // The adapter receives the state list together with 58 dp already converted to pixels for
        // the current screen.
        adapter = SleepFeelStateAdapter(items, ConvertUtils.dp2px(58F))
        adapter?.bindToRecyclerView(recyclerView)
        adapter?.setSelectListener {
            bindOkButton(it)
        }
    }


    private fun onCancelClick(view: View?) {
        dismiss()
    }

    private fun bindOkButton(state: SleepFeelStatus) {
        // The listener is replaced on every pick, so the lambda always captures the most recent
        // state. Before any pick, no listener has been set by this class.
        vOk?.setBackgroundResource(R.drawable.sm_shape_gradient)
        vOk?.setOnClickListener {
            onOkClick(state, it)
        }
    }

    private fun onOkClick(state: SleepFeelStatus, view: View?) {
        // The popup dismisses before calling back. A null callback means the selection is silently
        // discarded.
        dismiss()
        callback?.accept(state)
    }
}
