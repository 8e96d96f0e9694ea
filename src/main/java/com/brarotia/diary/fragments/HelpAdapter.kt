/*
 * Binds each resource group as a titled section with a nested list of its cells. The separator
 * view is hidden for the first section only. Every bind builds a new CellAdapter for the group's
 * list.
 */
package com.brarotia.diary.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.libbaseui.adapter.SingleItemAdapter
import com.brarotia.diary.R
import com.brarotia.diary.model.resp.RespStaticResourceGroup

class HelpAdapter(list: List<RespStaticResourceGroup>) :
    SingleItemAdapter<RespStaticResourceGroup>(R.layout.helptab_adapter_item, list) {

    override fun convert(holder: BaseViewHolder, item: RespStaticResourceGroup) {
        super.convert(holder, item)
        holder.getView<TextView>(R.id.vTitle).text = item.groupTitle
        val spanView = holder.getView<View>(R.id.vSpan)
        if (holder.bindingAdapterPosition == 0) {
            spanView?.visibility = View.GONE
        } else {
            spanView?.visibility = View.VISIBLE
        }

        var rcv = holder.getView<RecyclerView>(R.id.itemRecycleView)
        // A recycled row gets a fresh adapter here, which drops the previous group's cells and
        // binds this group's list.
        CellAdapter(item.groupList).bindToRecyclerView(rcv)
    }
}
