/*
 * Holds Int counts and Float amounts for quarter, year, lifetime and total, all zero by default;
 * @JvmField makes each a plain public field without accessors.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespTotalBean {
    @JvmField
    var quarterCount: Int = 0
    @JvmField
    var yearCountAmount: Float = 0f
    @JvmField
    var payCount: Int = 0
    @JvmField
    var totalAmount: Float = 0f
    @JvmField
    var lifetimeCount: Int = 0
    @JvmField
    var quarterCountAmount: Float = 0f
    @JvmField
    var lifetimeCountAmount: Float = 0f
    @JvmField
    var yearCount: Int = 0
}
