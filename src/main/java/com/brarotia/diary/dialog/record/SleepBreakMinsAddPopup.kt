/*
 * Full-width bottom popup for choosing a minute value from ten fixed entries. currentSelectItem
 * follows the wheel: it starts at the first entry, and each selection replaces it and rewrites the
 * vNumSet label. Tapping vNumSet asks interceptor first; a true result keeps the popup open and
 * skips the callback. Otherwise the popup closes and callback gets the current item.
 */
package com.brarotia.diary.dialog.record

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.brarotia.diary.R
import com.brarotia.diary.view.PopTitleView
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import unnamed.ResultConsumer
import unnamed.InterceptFunction

class SleepBreakMinsAddPopup(context: Context) :
    BottomPopupView(context) {

    val nums by lazy {
        (listOf(5, 10, 15, 20, 25, 30, 45, 60, 90, 120)).map {
            WheelTimeSelectBean(
                "",
                it.toString(),
                "分钟"
            )
        }
    }

    private val numList: List<WheelTimeSelectBean>
        get() = nums


    /**
     * The value sent on confirm; it is set from numList by index, so it stays in step with the
     * wheel.
     */
    var currentSelectItem: WheelTimeSelectBean? = null

    var vNumWheelLayout: WheelView? = null
    var callback: ResultConsumer<WheelTimeSelectBean?>? = null
    var vNumSet: TextView? = null
    var vPopTitleView: PopTitleView? = null
    var interceptor: InterceptFunction<WheelTimeSelectBean?, Boolean>? = null


    override fun getImplLayoutId(): Int {
        return R.layout.popup_break_minus
    }

    /**
     * Matches the full screen width reported by ScreenUtils.
     */
    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()
        vPopTitleView = findViewById(R.id.vPopTitleView)
        vPopTitleView?.vPopRightBtn?.setOnClickListener { dismissOnClick() }
        vNumWheelLayout = findViewById(R.id.vNumWheelLayout)
        vNumWheelLayout?.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelSelected(view: WheelView, position: Int) {
                currentSelectItem = numList[position]
                (currentSelectItem!!).let(this@SleepBreakMinsAddPopup::setText)
            }
        })
        currentSelectItem = numList[0]
        setText(currentSelectItem!!)
        vNumWheelLayout?.setData(numList)
        setNumIndex(0)
        vNumSet = findViewById(R.id.vNumSet)
        vNumSet?.setOnClickListener {
            // Only a result of exactly true stops the click; a null interceptor, or a false or
            // null result, lets it go on.
            if (interceptor?.apply(currentSelectItem) == true) {
                return@setOnClickListener
            }
            this.dismiss()
            callback?.accept(currentSelectItem)
        }
    }

    /**
     * Moves only the wheel's start position. currentSelectItem is set on its own, so the two must
     * agree, as index 0 and numList[0] do here.
     */
    private fun setNumIndex(index: Int) {
        vNumWheelLayout?.setDefaultPosition(index)
    }

    private fun setText(item: WheelTimeSelectBean) {
        // For example, an item with time "15" shows "夜醒 15分钟".
        vNumSet?.text = "夜醒 ${item.time}分钟"
    }

    private fun dismissOnClick() {
        this.dismiss()
    }

}
