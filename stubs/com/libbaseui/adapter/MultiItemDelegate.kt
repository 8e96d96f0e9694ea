// Stands in for com.libbaseui.adapter.MultiItemDelegate (the maker's base UI library): draws the rows of one
// item type (its layoutId) for a MultiItemAdapter, with the adapter's shared context at hand.
package com.libbaseui.adapter

import com.chad.library.adapter.base.BaseViewHolder

abstract class MultiItemDelegate<T, C> {
    abstract val layoutId: Int
    abstract val viewType: Int

    internal var hostContext: C? = null

    fun getContext(): C? = hostContext

    open fun convert(helper: BaseViewHolder, item: T) {}
}
