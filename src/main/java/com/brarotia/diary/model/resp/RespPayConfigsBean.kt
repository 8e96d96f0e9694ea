/*
 * Payment channel and membership prices; the prices start at quarter 38, year 98, lifetime 198.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespPayConfigsBean {
    var payChannel: Int = 0
    @JvmField
    var vipPriceQuarter: Float = 38f//季度会员价格
    @JvmField
    var vipPriceYear: Float = 98f//年度会员价格
    @JvmField
    var vipPriceLifetime: Float = 198f//永久会员价格
}
