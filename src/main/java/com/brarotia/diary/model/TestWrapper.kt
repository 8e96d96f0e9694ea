/*
 * Response envelope whose data payload is left untyped as Any.
 */
package com.brarotia.diary.model

import androidx.annotation.Keep
import com.brarotia.diary.model.resp.RespWrapper

@Keep
class TestWrapper : RespWrapper<Any>()
