package unnamed

import com.brarotia.diary.dialog.record.WheelTimeSelectBean
import com.haibin.calendarview.Calendar

/**
 * Turns a picked hour and minute into millis against a record's day (the morning the night ends).
 * Hours labelled "昨晚" fall on the evening before; the others ("凌晨", "上午", unlabelled) on the
 * day itself.
 */
object RecordTimeUtil {

    /** 0 when the day, hour or minute is missing, so callers' "> 0" checks treat the time as unset. */
    @JvmStatic
    fun toMillis(calendar: Calendar?, hour: WheelTimeSelectBean?, mins: WheelTimeSelectBean?, tag: String): Long {
        if (calendar == null || hour == null || mins == null) {
            DebugLog.d("$tag: time not set")
            return 0L
        }
        val day = TimeUtils.toMillis(
            calendar.year, calendar.month, calendar.day,
            NumberUtils.parseInt(hour.time), NumberUtils.parseInt(mins.time), 0
        )
        // The label is trimmed before comparing. Example: hour 23 labelled "昨晚" on day D gives
        // 23:00 of D - 1.
        return if (hour.prefix.trim() == "昨晚") TimeUtils.minusDays(day, 1) else day
    }
}
