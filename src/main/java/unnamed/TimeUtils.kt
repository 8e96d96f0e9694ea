package unnamed

import com.brarotia.diary.beans.DateTimeInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Dates and times of the records, in millis of the device's time zone.
 */
object TimeUtils {

    private const val MINUTE = 60_000L
    /**
     * 86,400,000 ms. minusDays always subtracts exactly this much per day, whatever the calendar
     * does.
     */
    private const val DAY = 24 * 60 * MINUTE

    /** Hours and minutes from start to end, e.g. 22:30 to 06:45 gives (8, 15); negative when end is earlier, none when a time is 0 (not set). */
    @JvmStatic
    fun getDuration(start: Long, end: Long): Pair<Int, Int> {
        if (start == 0L || end == 0L) return Pair(0, 0)
        // Division truncates toward zero and seconds are dropped, e.g. -90 minutes gives (-1,
        // -30).
        val minutes = ((end - start) / MINUTE).toInt()
        return Pair(minutes / 60, minutes % 60)
    }

    @JvmStatic
    fun toDateTimeInfo(millis: Long): DateTimeInfo = DateTimeInfo(millis)

    /** Millis of the given local date and time; month runs 1 to 12. */
    @JvmStatic
    fun toMillis(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): Long {
        val calendar = Calendar.getInstance()
        // clear() also zeroes the milliseconds, so the same arguments always give the same millis.
        calendar.clear()
        calendar.set(year, month - 1, day, hour, minute, second)
        return calendar.timeInMillis
    }

    @JvmStatic
    fun minusDays(millis: Long, days: Long): Long = millis - days * DAY

    @JvmStatic
    fun plusMinutes(millis: Long, minutes: Long): Long = millis + minutes * MINUTE

    /** A record's time as text, e.g. "2024-05-01 23:30". */
    @JvmStatic
    fun formatTime(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(millis)

    /** A day as text, e.g. "5月1日"; month runs 1 to 12. */
    @JvmStatic
    fun format(year: Int, month: Int, day: Int): String = "${month}月${day}日"
}
