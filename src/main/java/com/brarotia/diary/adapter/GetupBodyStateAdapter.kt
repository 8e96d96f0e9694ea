/*
 * Shows GetUpBodyFeelStates items as single-choice buttons of one fixed height. The select flag on
 * each item is the only selection state. A click clears that flag on every item in the shared
 * list, sets it on the clicked item and redraws all rows. Only then is the optional listener from
 * setSelectListener told which item was chosen.
 */
package com.brarotia.diary.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarotia.diary.R
import com.brarotia.diary.beans.GetUpBodyFeelStates
import unnamed.ActivityTracker
import unnamed.ResultConsumer

/**
 * states is the same list handed to the base adapter, so clearing flags here changes the rows the
 * adapter draws.
 */
class GetupBodyStateAdapter(private val states: List<GetUpBodyFeelStates>, private val cellHeight: Int) :
    BaseQuickAdapter<GetUpBodyFeelStates, BaseViewHolder>(
        R.layout.view_felling_radio_button,
        states
    ) {
    public override fun convert(helper: BaseViewHolder, item: GetUpBodyFeelStates) {
        // When the row's params are RecyclerView.LayoutParams, cellHeight replaces the layout's
        // height, so every cell gets the same height.
        helper.itemView.layoutParams =
            (helper.itemView.layoutParams as? RecyclerView.LayoutParams)?.apply { height = cellHeight }

        val vIcon: ImageView = helper.getView(R.id.vIcon)
        vIcon.setImageResource(item.icon)

        val vTitle: TextView = helper.getView(R.id.vTitle)
        vTitle.text = item.text

        // A selected item gets a full-opacity icon, secondary-coloured title and pressed
        // background; others get 0.3 alpha, gray text and the normal background.
        if (item.select) {
            vIcon.setAlpha(1f)
            vTitle.setTextColor(ActivityTracker.getColor(R.color.color_app_secondary))
        } else {
            vIcon.setAlpha(0.3f)
            vTitle.setTextColor(ActivityTracker.getColor(R.color.gray_alpha_30))
        }

        helper.itemView.setOnClickListener { v -> onItemClicked(item, v) }
        helper.setBackgroundRes(
            R.id.vItem,
            if (item.select) R.drawable.sm_feel_button_bg_pressed else R.drawable.sm_feel_button_bg_normal
        )
    }

    /**
     * Clearing every flag first keeps at most one item selected, even if the clicked item was
     * already selected.
     */
    private fun onItemClicked(item: GetUpBodyFeelStates, v: View?) {
        for (state in states) {
            state.select = false
        }

        item.select = true
        // A full refresh is needed because the previously selected row, wherever it is, must also
        // be redrawn.
        notifyDataSetChanged()
        // The listener is called after the flags are updated, so it sees the new selection.
        if (selectListener != null) {
            selectListener!!.accept(item)
        }
    }

    fun setSelectListener(selectListener: ResultConsumer<GetUpBodyFeelStates>?) {
        this.selectListener = selectListener
    }

    private var selectListener: ResultConsumer<GetUpBodyFeelStates>? = null
}
