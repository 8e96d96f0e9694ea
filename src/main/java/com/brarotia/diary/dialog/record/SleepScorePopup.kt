/*
 * Shows a screen-wide bottom popup with a wheel of scores from 0 to 100 in steps of 10, and
 * reports the chosen score. onCreate binds the views and gives the wheel the nums list. It picks
 * the start position from initScore and keeps currentSelectItem and the confirm label in step with
 * the wheel. The close button only dismisses. The confirm button dismisses and then passes
 * currentSelectItem to callback, so the result reaches the caller only if callback is set before
 * the user confirms.
 */
package com.brarotia.diary.dialog.record

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.brarotia.diary.R
import com.brarotia.diary.view.PopTitleView

import unnamed.ResultConsumer
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener

@SuppressLint("ViewConstructor")
class SleepScorePopup(
    context: Context,
    val initScore: WheelTimeSelectBean?
) : BottomPopupView(context) {

    var callback: ResultConsumer<WheelTimeSelectBean?>? = null

    var vPopTitleView: PopTitleView? = null
    var vNumWheelLayout: WheelView? = null
    var vNumSet: TextView? = null

    // 取10的倍数作为分值，最后加上100
    val nums: List<WheelTimeSelectBean> by lazy {
        buildList {
            repeat(100) { index -> index.takeIf { it % 10 == 0 }?.run { this@buildList.add(this) } }
            add(100)
        }.map {
            WheelTimeSelectBean("", "$it", "分")
        }
    }
    var currentSelectItem: WheelTimeSelectBean? = null

    override fun getImplLayoutId(): Int = R.layout.popup_score
    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()
        vPopTitleView = findViewById(R.id.vPopTitleView)
        vPopTitleView?.vPopRightBtn?.setOnClickListener {
            onCloseClick(it)
        }
        vNumWheelLayout = findViewById(R.id.vNumWheelLayout)
        vNumWheelLayout?.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelSelected(view: WheelView?, position: Int) {
                // Wheel positions index nums directly because nums is the wheel's data. Each
                // change updates the stored choice and the label.
                val item = nums[position]
                currentSelectItem = item
                item.let {
                    setText(it)
                }
            }
        })
        vNumWheelLayout?.data = nums

        // initScore is matched by its time text, so only a value that appears in nums, such as
        // "30", is restored. A null initScore or an unlisted value like "35" falls to the default
        // index nums.size - 3, which is 8 of the 11 entries and shows 80.
        nums.firstOrNull { it.time == initScore?.time }?.let { target ->
            vNumWheelLayout?.apply {
                defaultPosition = nums.indexOfFirst {
                    it == target
                }
            }
        } ?: kotlin.run {
            vNumWheelLayout?.defaultPosition = nums.size - 3
        }
        vNumSet = findViewById(R.id.vNumSet)
        // Confirming without scrolling gives the score the wheel shows.
        currentSelectItem = nums[vNumWheelLayout?.currentPosition ?: 0].also { setText(it) }
        vNumSet?.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun setText(bean: WheelTimeSelectBean) {
        vNumSet?.text = "打 ${bean.time} 分"
    }

    /**
     * 关闭
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * 确认选择当前
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        callback?.accept(currentSelectItem)
    }
}
