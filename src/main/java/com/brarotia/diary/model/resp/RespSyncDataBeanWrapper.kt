/*
 * Response envelope carrying one RespSyncDataBean as its data payload.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespSyncDataBeanWrapper : RespWrapper<RespSyncDataBean>()
