/*
 * Renders each audio group as a titled row that holds a three-column grid backed by a nested
 * AudioGridItemAdapter. The nested adapters are cached by layout position. A cached adapter is
 * reused and only refilled with the group's audio list. Recycling a row drops its cache entry, so
 * the next bind at that position builds a fresh adapter and layout manager.
 */
package com.brarotia.diary.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.libbaseui.adapter.SingleItemAdapter
import com.brarotia.diary.R
import com.brarotia.diary.model.resp.RespAudioGroup

class AudioGridListAdapter(
    list: MutableList<RespAudioGroup>
) :
    SingleItemAdapter<RespAudioGroup>(R.layout.dark_audio_grid_list, list) {

    /**
     * Keyed by holder layout position; an entry lives from the first bind at that position until
     * that row is recycled.
     */
    val gridAdapters = mutableMapOf<Int, AudioGridItemAdapter>()

    override fun convert(holder: BaseViewHolder, item: RespAudioGroup) {
        super.convert(holder, item)

        val gridTitle = holder.getView<TextView>(R.id.gridTitle)
        val recyclerView = holder.getView<RecyclerView>(R.id.gridRecyclerView)
        val gridAdapter = gridAdapters[holder.layoutPosition]
        if (gridAdapter == null) {
            recyclerView.layoutManager = GridLayoutManager(holder.itemView.context, 3)
            // Nested adapters always report fromSearch as false and use the group name as their
            // group title.
            val newAdapter = AudioGridItemAdapter(item.groupNameCn, mutableListOf(), false)
            newAdapter.bindToRecyclerView(recyclerView)
            gridAdapters[holder.layoutPosition] = newAdapter
        }

        gridTitle.text = item.groupNameCn
        gridAdapters[holder.layoutPosition]?.replaceData(item.groupAudioList)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        gridAdapters.remove(holder.layoutPosition)
        super.onViewRecycled(holder)
    }
}
