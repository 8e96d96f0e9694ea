/*
 * Holds one drug record with bilingual brand and drug names, ids, a dose unit and a BigDecimal
 * milligram amount; every field is nullable and starts null.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
class RespDrugsInfoBean {
    // 品牌中文名称
    var brandNameCnTitle: String? = null

    // 剂量单位
    var doseUnit: String? = null

    // 药物Id
    var drugId: Int? = null

    // 药物中文名
    var drugNameCnSubTitle: String? = null

    // 药物英文名
    var drugNameEnSubTitle: String? = null

    var id: Int? = null

    // mg数量
    var mgNum: BigDecimal? = null

    // mg单位
    var mgUnit: String? = null

    // 品牌英文名称
    var brandNameEnTitle: String? = null

    /**
     * Lists brandNameEnTitle before id, unlike the declaration order, and prints any null field as
     * the text null.
     */
    override fun toString(): String {
        return "RespDrugsInfoBean(brandNameCnTitle=$brandNameCnTitle, doseUnit=$doseUnit, drugId=$drugId, drugNameCnSubTitle=$drugNameCnSubTitle, drugNameEnSubTitle=$drugNameEnSubTitle, brandNameEnTitle=$brandNameEnTitle, id=$id, mgNum=$mgNum, mgUnit=$mgUnit)"
    }
}
