/*
 * Response envelope carrying one RespOrderInfoBean as its data payload.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespOrderInfoBeanWrapper : RespWrapper<RespOrderInfoBean>()
