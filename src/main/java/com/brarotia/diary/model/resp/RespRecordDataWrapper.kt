package com.brarotia.diary.model.resp

import androidx.annotation.Keep

/**
 * Fixes RespWrapper's generic argument to a list of RespRecordBean so element types survive
 * deserialization.
 */
@Keep
class RespRecordDataWrapper : RespWrapper<List<RespRecordBean>>()
