/*
 * Holds one user account as sent by the server; membersInfo stays null unless the response
 * supplies it.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespLoginBean {
    @JvmField
    var id: Int = 0
    @JvmField
    var membersInfo: RespMembersBean? = null
    @JvmField
    var phoneNumber: String = ""
    @JvmField
    var avatarUrl: String = ""
    @JvmField
    var role: String = ""
    @JvmField
    var createdAt: String = ""
}
