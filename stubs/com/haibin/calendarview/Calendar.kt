// Stand-in for com.haibin.calendarview.Calendar (the calendar library's day value, not served here):
// a serializable year/month/day (month 1-based) with an optional scheme (text and colour) marking the day.
package com.haibin.calendarview

import cn.hutool.core.date.ChineseDate
import org.threeten.bp.LocalDate
import java.io.Serializable
import java.util.GregorianCalendar

class Calendar : Serializable, Comparable<Calendar> {
    var year: Int = 0
    /** 1..12 */
    var month: Int = 0
    var day: Int = 0
    /** Scheme text drawn under the day number; empty or null means no text. */
    var scheme: String? = null
    /** Scheme colour (ARGB) filling the day's mark; 0 means no mark. */
    var schemeColor: Int = 0

    /** The lunar (Chinese calendar) day, e.g. 初五, or the month name (e.g. 三月) on a lunar month's first day. */
    val lunar: String
        get() = runCatching {
            val c = ChineseDate(GregorianCalendar(year, month - 1, day).time)
            if (c.day == 1) c.chineseMonthName else c.chineseDay
        }.getOrDefault("")

    fun hasScheme(): Boolean = schemeColor != 0 || !scheme.isNullOrEmpty()

    fun isCurrentDay(): Boolean {
        val now = LocalDate.now()
        return year == now.year && month == now.monthValue && day == now.dayOfMonth
    }

    /** Days since the epoch, used to order and step through days. */
    internal fun epochDay(): Long = LocalDate.of(year, month, day).toEpochDay()

    override fun compareTo(other: Calendar): Int = toString().compareTo(other.toString())

    override fun equals(other: Any?): Boolean =
        other is Calendar && other.year == year && other.month == month && other.day == day

    override fun hashCode(): Int = (year * 100 + month) * 100 + day

    /** yyyyMMdd, the key form of the scheme maps, e.g. 20240503. */
    override fun toString(): String = String.format("%04d%02d%02d", year, month, day)

    companion object {
        private const val serialVersionUID = 141315161718191143L

        internal fun of(date: LocalDate): Calendar = Calendar().apply {
            year = date.year; month = date.monthValue; day = date.dayOfMonth
        }
    }
}
