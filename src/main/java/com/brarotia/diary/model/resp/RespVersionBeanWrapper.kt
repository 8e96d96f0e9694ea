/*
 * Response envelope carrying one RespVersionBean as its data payload.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespVersionBeanWrapper : RespWrapper<RespVersionBean>()
