/*
 * Shows a bottom sheet with one wheel of WheelViewItem entries, starts it on initItem and hands
 * the confirmed entry to wheelViewClickCallback. Subclasses supply wheelViewItems, which is read
 * once, cached, and used for the wheel data, the labels and the lookups. onCreate sets the
 * formatter and change listener before the data and default position, and each selection writes
 * the entry's toStringPure into the OK button.
 */
package com.brarotia.diary.dialog.base

import android.content.Context
import android.widget.TextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.brarotia.diary.R
import com.brarotia.diary.view.PopTitleView
import unnamed.DebugLog
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener

abstract class SingleWheelViewPopup(context: Context, val initItem: WheelViewItem?) :
    BaseWheelViewPopup(context) {

    /**
     * Captures the subclass list on first access, so the subclass property must be ready by
     * onCreate; later changes to it are not seen.
     */
    private val itemList by lazy {
        wheelViewItems
    }

    abstract val wheelViewItems: List<WheelViewItem>

    private val wheelViewItemList: List<WheelViewItem>
        get() = itemList

    private var wheelView: WheelView? = null
    private var titleView: PopTitleView? = null
    private var buttonOk: TextView? = null
    fun setTitle(title: String) {
        this.titleView?.vPopTitle?.text = title
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_base_single_wheelview
    }

    override fun onCreate() {
        super.onCreate()
        buttonOk = findViewById(R.id.vButtonOk)
        titleView = findViewById(R.id.vTitleView)
        titleView?.vPopTitle?.text = ""
        titleView?.vPopRightBtn?.setOnClickListener { dismissOnClick() }
        wheelView = findViewById(R.id.vSingleWheelLayout)
        wheelView?.setFormatter { (it as WheelViewItem).let { "${it.prefix} ${it.value} ${it.suffix}" } }
        wheelView?.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelSelected(view: WheelView, position: Int) {
                buttonOk?.text = wheelViewItemList[position].toStringPure()
            }
        })
        wheelView?.setData(wheelViewItemList)
        wheelView?.setDefaultPosition(indexOfItem(initItem))
        buttonOk?.setOnClickListener {
            // The interceptor is read but never consulted.
            wheelViewInterceptor
            this.dismiss()
            // The popup closes before the callback runs; wheelView must already be set by
            // onCreate, or the !! throws.
            wheelViewClickCallback?.onClick(wheelViewItemList[wheelView!!.currentPosition])
        }
    }

    /**
     * Compares toStringPure forms, so entries that differ only in whitespace around prefix or
     * suffix are equal; a null item or no match both give position 0.
     */
    fun indexOfItem(item: WheelViewItem?): Int {
        if (item == null) return 0
        wheelViewItemList.forEachIndexed { index, wheelViewItem ->
            DebugLog.log("indexOfItem wheelViewItem=${wheelViewItem.toStringPure()},item=${item.toStringPure()}")
            if (wheelViewItem.toStringPure() == item.toStringPure()) {
                return index
            }
        }
        return 0
    }

    private fun dismissOnClick() {
        this.dismiss()
    }


}
