/*
 * Holds one drug entry being added: the chosen drug's details, the time it was taken and two dose
 * fields, and builds display text from them.
 */
package com.brarotia.diary.beans

import androidx.annotation.Keep
import com.brarotia.diary.dialog.record.WheelTimeSelectBean
import com.brarotia.diary.model.resp.RespDrugsInfoBean
import unnamed.formatNum

/**
 * 药物item
 */
@Keep
class DrugsAddItem {

    var respDrugsInfoBean : RespDrugsInfoBean? = null

    // 时间
    var eatTime :String = ""
    var selectTimeHour : WheelTimeSelectBean? = null
    var selectTimeMins : WheelTimeSelectBean? = null

    // 服用数量
    var eatNum1 :String = ""
    /**
     * Second dose amount, shown in brackets with the drug's mg unit by both dose text methods.
     */
    var eatNum2 :String = ""

    /**
     * 获取药物说明
     */
    fun drugInfo() :String {
        // 镇静催眠-催眠药 唑吡坦(8mg/片)
        return "${respDrugsInfoBean?.drugNameCnSubTitle} ${respDrugsInfoBean?.mgNum?.toString().formatNum()}${respDrugsInfoBean?.mgUnit}/${respDrugsInfoBean?.doseUnit}"
    }

    /**
     * 获取服用数量详情
     */
    fun eatNumInfo() :String{
        // Builds eatNum1 plus dose unit, then the formatted eatNum2 plus mg unit in brackets; with
        // no drug set, each null-safe unit template prints the text null.
        return "$eatNum1${respDrugsInfoBean?.doseUnit}(${eatNum2.formatNum()}${respDrugsInfoBean?.mgUnit})"
    }

    /**
     * Same text as eatNumInfo with the drug subtitle placed directly in front, with no separator.
     */
    fun eatNumInfoWithDrugName() :String{
        return "${respDrugsInfoBean?.drugNameCnSubTitle}$eatNum1${respDrugsInfoBean?.doseUnit}(${eatNum2.formatNum()}${respDrugsInfoBean?.mgUnit})"
    }

    override fun toString(): String {
        return "DrugsAddItem(respDrugsInfoBean=$respDrugsInfoBean, eatTime='$eatTime', eatNum1='$eatNum1', eatNum2='$eatNum2')"
    }


}
