package com.brarotia.diary.model.resp

import androidx.annotation.Keep
import unnamed.MembershipState

/**
 * Membership state; expired_state defaults to MembershipState.None until the server sends a value.
 */
@Keep
class RespMembersBean {
    var members_type: String = ""

    var expired_state: Int = MembershipState.None.value()

    //过期时间文本描述
    var expired_time_des: String = ""

    //过期时间
    var expired_time: Long = 0
}
