/*
 * Pairs a chart position index with its DateTimeInfo and an optional RecordEntity, which may be
 * null; all three fields stay mutable.
 */
package com.brarotia.diary.beans

import androidx.annotation.Keep
import com.brarotia.diary.db.rerecod.RecordEntity

@Keep
class ChartBean(@JvmField var index: Int, @JvmField var timeInfo: DateTimeInfo, @JvmField var recordEntity: RecordEntity?) {

    override fun toString(): String {
        return "ChartRecordDataPair(index=$index, timeInfo=$timeInfo, recordEntity=$recordEntity)"
    }

}
