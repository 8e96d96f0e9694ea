/*
 * Response envelope carrying one RespPublicKeyBean as its data payload.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespPublicKeyBeanWrapper : RespWrapper<RespPublicKeyBean>()
