package com.brarotia.diary.model.resp

import androidx.annotation.Keep
import unnamed.ExpiredState

/**
 * Membership state; expired_state defaults to ExpiredState.None until the server sends a value.
 */
@Keep
class RespMembersBean {
    var members_type: String = ""

    var expired_state: Int = ExpiredState.None.value()

    //过期时间文本描述
    var expired_time_des: String = ""

    //过期时间
    var expired_time: Long = 0
}
