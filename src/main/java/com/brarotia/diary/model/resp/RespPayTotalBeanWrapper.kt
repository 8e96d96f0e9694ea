/*
 * Fixes RespWrapper's type parameter to RespTotalBean and its count and amount totals.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespPayTotalBeanWrapper : RespWrapper<RespTotalBean>()
