/*
 * Fixes RespWrapper's type parameter to a list of RespAudioGroup entries.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespAudioBeanWrapper : RespWrapper<List<RespAudioGroup>>()
