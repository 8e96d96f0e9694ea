/*
 * Binds drug info beans to list rows, showing a display name, the plain name and a dose-per-unit
 * line.
 */
package com.brarotia.diary.view

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarotia.diary.R
import com.brarotia.diary.model.resp.RespDrugsInfoBean

class RightDrugsAdapter constructor(list : List<RespDrugsInfoBean>) :
    BaseQuickAdapter<RespDrugsInfoBean, BaseViewHolder>(
        R.layout.activity_drugs_right_item,
        list
    ) {

    override fun convert(helper: BaseViewHolder, item: RespDrugsInfoBean) {
        // The brand name is appended in parentheses only when StringUtils.isEmpty finds it neither
        // null nor empty.
        helper.setText(
            R.id.vDrugsNameA,
            if (!StringUtils.isEmpty(item.brandNameEnTitle)) item.drugNameCnSubTitle + "(" + item.brandNameEnTitle + ")" else item.drugNameCnSubTitle
        )
        helper.setText(R.id.vDrugsNameB, item.drugNameCnSubTitle)
        // mgNum is shown as a float, so 5 prints as 5.0, followed by mgUnit/doseUnit.
        helper.setText(R.id.vDrugsUnitInfo, "${item.mgNum?.toFloat()}" + "${item.mgUnit}/${item.doseUnit}")
    }

}
