package unnamed

import com.brarotia.diary.dialog.record.WheelTimeSelectBean
import com.haibin.calendarview.Calendar

/**
 * Timestamps of the record screens from the wheel pickers: [hour] and [minute] as picked for the
 * record of [calendar]'s day. An hour with the prefix 昨晚 lies on the evening before that day;
 * every other hour on the day itself. A missing calendar or hour gives 0; [tag] names the time in
 * the log.
 */
object TimeCalculator {
    @JvmStatic
    fun toMillis(calendar: Calendar?, hour: WheelTimeSelectBean?, minute: WheelTimeSelectBean?, tag: String): Long {
        if (calendar == null || hour == null) return 0L
        var millis = TimeUtils.toMillis(calendar.year, calendar.month, calendar.day,
            hour.time.toInt(), minute?.time?.toInt() ?: 0, 0)
        if (hour.prefix.trim() == "昨晚") millis = TimeUtils.minusDays(millis, 1)
        DebugLog.log("$tag=${TimeUtils.formatTime(millis)}")
        return millis
    }
}
