/*
 * Binds LeftItem rows for a side list, painting each row as selected or not from its select flag
 * and setting its title.
 */
package com.brarotia.diary.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarotia.diary.R
import com.blankj.utilcode.util.ColorUtils

class LeftAdapter constructor(list : List<LeftItem>) :
    BaseQuickAdapter<LeftItem, BaseViewHolder>(
        R.layout.activity_drugs_left_item,
        list
    ) {

    /**
     * Both branches set all three colors, so a recycled holder never keeps the previous row's
     * highlight; selection lives only in LeftItem.select, so the caller flips flags and refreshes
     * the list.
     */
    override fun convert(helper: BaseViewHolder, item: LeftItem) {
        if (item.select) {
            helper.setBackgroundColor(R.id.leftItemLayout, ColorUtils.getColor(R.color.white))
            helper.setBackgroundColor(R.id.leftItemColor, ColorUtils.getColor(R.color.blue_alpha_50))
            helper.setTextColor(R.id.leftItemText, ColorUtils.getColor(R.color.black))
        } else {
            helper.setBackgroundColor(R.id.leftItemLayout, ColorUtils.getColor(R.color.transparent))
            helper.setBackgroundColor(R.id.leftItemColor, ColorUtils.getColor(R.color.transparent))
            helper.setTextColor(R.id.leftItemText, ColorUtils.getColor(R.color.gray))
        }
        helper.setText(R.id.leftItemText, item.title)
    }

}
