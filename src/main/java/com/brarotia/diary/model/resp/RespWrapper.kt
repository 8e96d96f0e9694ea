/*
 * Generic envelope of code, message and nullable data; success means code exactly 200.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
open class RespWrapper<T> {
    var code: Int = 0
    var msg: String = ""
    var data: T? = null

    val isSuccess: Boolean
        get() = code == 200
}
