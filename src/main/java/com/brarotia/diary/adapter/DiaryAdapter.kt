/*
 * Binds RecordEntity items into diary list rows that show the date as year, month and day with
 * Chinese unit suffixes, plus the diary text. An entry with no text shows a grey placeholder.
 */
package com.brarotia.diary.adapter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.libbaseui.adapter.SingleItemAdapter
import com.brarotia.diary.R
import com.brarotia.diary.db.rerecod.RecordEntity
import unnamed.ActivityTracker

class DiaryAdapter(list: List<RecordEntity>) :
    SingleItemAdapter<RecordEntity>(R.layout.diary_list_item, list) {
    public override fun convert(holder: BaseViewHolder, item: RecordEntity) {
        super.convert(holder, item)
        holder.setText(R.id.vDay, "${item.year}年${item.month}月${item.day}日")
        // StringUtils.isEmpty treats both null and zero-length text as empty, so both show "未记录"
        // in gray_alpha_30; otherwise the text shows in black.
        if (StringUtils.isEmpty(item.diary_text)) {
            holder.setText(R.id.vText, "未记录")
            holder.setTextColor(R.id.vText, ActivityTracker.getColor(R.color.gray_alpha_30))
        } else {
            holder.setText(R.id.vText, item.diary_text)
            holder.setTextColor(R.id.vText, ActivityTracker.getColor(R.color.black))
        }
    }
}
