/*
 * Holds one audio entry with bilingual group and audio names, icons, a player URL, size and
 * volume; every field has a non-null default.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespAudioBean {

    var id: Long = 0

    var resourceType: String = ""

    var groupType: String = ""
    var sort: Int = 0
    var groupNameCn: String = ""
    var groupNameEn: String = ""
    var needPay: Long = 0

    var itemSelect: Boolean = false

    var hide: Long = 0
    var audioNameCn: String = ""
    var audioNameEn: String = ""
    var audioPlayerUrl: String = ""
    var audioIcon: String = ""
    var audioIconDark: String = ""

    var audioSize: Long = 0

    var playerVolume: Float = 0.5f
}
