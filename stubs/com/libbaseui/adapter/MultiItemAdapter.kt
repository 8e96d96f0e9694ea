// Stands in for com.libbaseui.adapter.MultiItemAdapter (the maker's base UI library): a list adapter whose
// rows are drawn by the delegate registered for each item's type.
package com.libbaseui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class MultiItemAdapter<T : MultiItemEntity, C>(list: MutableList<T>, context: C) :
    BaseQuickAdapter<T, BaseViewHolder>(list) {

    private val delegates: Map<Int, MultiItemDelegate<T, C>> by lazy {
        createDelegates().onEach { it.hostContext = context }.associateBy { it.viewType }
    }

    abstract fun createDelegates(): List<MultiItemDelegate<T, C>>

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun getLayoutId(viewType: Int): Int = delegates.getValue(viewType).layoutId

    override fun convert(helper: BaseViewHolder, item: T) {
        delegates.getValue(item.itemType).convert(helper, item)
    }
}
