/*
 * Response envelope carrying one RespMembersBean as its data payload.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespMembersBeanWrapper : RespWrapper<RespMembersBean>()
