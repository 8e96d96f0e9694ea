/*
 * Fixes RespWrapper's type parameter to RespEmptyBean, which holds no fields.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespEmptyBeanWrapper : RespWrapper<RespEmptyBean>()
