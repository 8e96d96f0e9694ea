/*
 * Plain mutable holder for one waking episode: start and end times as numbers and as display text,
 * plus a length in minutes.
 */
package com.brarotia.diary.beans

import androidx.annotation.Keep

/**
 * 惊醒详情
 */
@Keep
class BreakTimeInfo {

    var start_time :Long = 0
    var start_time_des :String = ""
    /**
     * Stored as set by the caller; nothing here derives it from the two times.
     */
    var minutes :Int = 0
    var end_time :Long = 0
    var end_time_des :String = ""

    override fun toString(): String {
        return "BreakTimeInfo(start_time=$start_time, start_time_des='$start_time_des', minutes=$minutes, end_time=$end_time, end_time_des='$end_time_des')"
    }

}
