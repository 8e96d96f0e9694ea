/*
 * Binds each timer preset to one item cell, writing its minutes with the unit on a second line and
 * coloring the cell yellow when the preset's selected flag is set and gray otherwise.
 */
package com.brarotia.diary.view

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.libbaseui.adapter.SingleItemAdapter
import com.brarotia.diary.R
import unnamed.ActivityTracker

class TimesAdapter(list: List<TimersBean>) : SingleItemAdapter<TimersBean>(
    R.layout.view_timer_item,
    list
) {
    override fun convert(holder: BaseViewHolder, item: TimersBean) {
        super.convert(holder, item)
        val view: TextView = holder.getView(R.id.vTime)
        // e.g. a 30-minute preset shows 30 above the unit.
        view.text = "${item.minutes}\n分钟"
        if (item.selected) {
            view.setBackgroundColor(ActivityTracker.getColor(R.color.yellow))
        } else {
            view.setBackgroundColor(ActivityTracker.getColor(R.color.gray))
        }
    }
}
