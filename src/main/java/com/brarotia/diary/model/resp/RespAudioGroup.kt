/*
 * Holds a bilingual group name and its audio entries, whose list starts empty.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class RespAudioGroup {
    var groupNameCn: String = ""
    var groupNameEn: String = ""
    var groupAudioList: List<RespAudioBean> = ArrayList()
}
