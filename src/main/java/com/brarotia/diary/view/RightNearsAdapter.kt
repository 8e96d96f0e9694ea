/*
 * Binds added drug entries to done-item rows: name and dose come from the nested info bean, which
 * may be null, and eat time and amount come from the entry; icons and the remove control are
 * turned off.
 */
package com.brarotia.diary.view

import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarotia.diary.R
import com.brarotia.diary.beans.DrugsAddItem

class RightNearsAdapter constructor(list : List<DrugsAddItem>) :
    BaseQuickAdapter<DrugsAddItem, BaseViewHolder>(
        R.layout.activity_drugs_done_item,
        list
    ) {

    override fun convert(helper: BaseViewHolder, item: DrugsAddItem) {
        val info = item.respDrugsInfoBean

        val drugName = if (!StringUtils.isEmpty(info?.brandNameEnTitle)) info?.drugNameCnSubTitle + "(" + info?.brandNameEnTitle + ")" else info?.drugNameCnSubTitle
        helper.setText(R.id.name, drugName)

        // Unlike RightDrugsAdapter, mgNum prints as stored, not as a float.
        helper.setText(R.id.name2, info?.drugNameCnSubTitle + " ${info?.mgNum}" + info?.mgUnit + "/" + "${info?.doseUnit}" )

        helper.setText(R.id.time, item.eatTime)
        helper.setText(R.id.unit, item.eatNumInfo())

        // The zeros clear all four compound drawables on the time and amount views.
        helper.getView<TextView>(R.id.time)?.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0)
        helper.getView<TextView>(R.id.unit)?.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0)
        helper.setVisible(R.id.remove, false)
    }

}
