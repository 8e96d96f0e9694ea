/*
 * Response envelope carrying one RespLoginBean as its data payload.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespLoginBeanWrapper : RespWrapper<RespLoginBean>()
