package com.brarotia.diary.model.resp

import androidx.annotation.Keep

/**
 * Register returns the same payload as login, so it reuses RespLoginBean.
 */
@Keep
class RespRegisterBeanWrapper : RespWrapper<RespLoginBean>()
