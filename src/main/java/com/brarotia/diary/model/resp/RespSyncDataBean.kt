/*
 * Sync result: an entity list, empty by default, plus an error message string.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep
import com.brarotia.diary.db.rerecod.RecordEntity

@Keep
class RespSyncDataBean {
    var list: List<RecordEntity> = mutableListOf()
    var error: String = ""
}
