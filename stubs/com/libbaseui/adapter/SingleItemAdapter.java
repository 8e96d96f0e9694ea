// Stands in for com.libbaseui.adapter.SingleItemAdapter (the maker's base UI library): a list adapter with
// one row layout for every item, over BaseQuickAdapter.
package com.libbaseui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class SingleItemAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public SingleItemAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** Rows are drawn by the subclass; this base part draws nothing. */
    @Override
    protected void convert(BaseViewHolder helper, T item) {
    }
}
