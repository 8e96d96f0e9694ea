/*
 * A bottom sheet where the user picks a night-waking count from 1 to 6 on a wheel and confirms by
 * tapping the count label. onCreate finds the views, fills the wheel from nums and seeds
 * currentSelectItem with the first entry, so confirming without scrolling still returns a value.
 * Each wheel selection replaces currentSelectItem and rewrites the label. The title's right button
 * only dismisses and never calls back.
 */
package com.brarotia.diary.dialog.record

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.brarotia.diary.R
import com.brarotia.diary.view.PopTitleView
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import unnamed.ResultConsumer

class SleepBreakPopup(context: Context) : BottomPopupView(context) {
    var vNumWheelLayout: WheelView? = null
    var vPopTitleView: PopTitleView? = null
    var vNumSet: TextView?  = null

    var callback: ResultConsumer<WheelTimeSelectBean>? = null
    var currentSelectItem: WheelTimeSelectBean? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_break
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    /**
     * This list is built once per popup, on first access. Wheel positions index straight into it,
     * so its order must stay the same as the list passed to setData.
     */
    val nums by lazy(NumsFactory)

    private object NumsFactory: () -> MutableList<WheelTimeSelectBean> {
        override fun invoke(): MutableList<WheelTimeSelectBean> {
            val result = mutableListOf<WheelTimeSelectBean>()
            // There are six entries, so position 0 holds time "1" and position 5 holds time "6".
            // The prefix is empty here and the suffix is ignored by setText.
            listOf(1, 2, 3, 4, 5, 6).forEach {
                result.add(WheelTimeSelectBean("", it.toString(), "次"))
            }
            return result
        }

    }

    override fun onCreate() {
        super.onCreate()
        vNumWheelLayout = findViewById(R.id.vNumWheelLayout)
        vPopTitleView = findViewById(R.id.vPopTitleView)
        vNumSet = findViewById(R.id.vNumSet)
        vPopTitleView?.vPopRightBtn?.setOnClickListener(this::onCancelClick)
        vNumWheelLayout?.setOnWheelChangedListener(object: OnWheelChangedListener {
            override fun onWheelSelected(view: WheelView?, position: Int) {
                val item = nums[position]
                currentSelectItem = item
                updateSelectedText(item)
            }
        })
        // This is set before the wheel gets its data so that the label and the confirm result hold
        // the first count even if no selection event ever fires.
        currentSelectItem = nums[0]
        setText(currentSelectItem!!)
        vNumWheelLayout?.setData(nums)
        vNumWheelLayout?.setDefaultPosition(0)
        vNumSet?.setOnClickListener(this::onConfirmClick)
    }

    private fun updateSelectedText(timeSelectBean: WheelTimeSelectBean) {
        setText(timeSelectBean)
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    private fun onConfirmClick(view: View?) {
        // The popup dismisses first and then delivers currentSelectItem. If callback is null, the
        // choice is dropped.
        dismiss()
        callback?.accept(currentSelectItem)
    }

    private fun setText(item: WheelTimeSelectBean) {
        // Only item.time is shown, so position 3 renders the count 4 between the fixed words.
        vNumSet?.text = "夜醒" +   " " + "${item.time}" + " 次"
    }
}
