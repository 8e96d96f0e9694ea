// Stand-in for com.haibin.calendarview.Calendar (the calendar library's day value, not served here):
// a serializable year/month/day (month 1-based) with an optional scheme (text and colour) marking the day.
package com.haibin.calendarview;

import org.threeten.bp.LocalDate;

import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.Locale;

import cn.hutool.core.date.ChineseDate;

public final class Calendar implements Serializable, Comparable<Calendar> {
    private static final long serialVersionUID = 141315161718191143L;

    private int year;
    /** 1..12 */
    private int month;
    private int day;
    /** Scheme text drawn under the day number; empty or null means no text. */
    private String scheme;
    /** Scheme colour (ARGB) filling the day's mark; 0 means no mark. */
    private int schemeColor;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    /** The lunar (Chinese calendar) day, e.g. 初五, or the month name (e.g. 三月) on a lunar month's first day. */
    public String getLunar() {
        try {
            ChineseDate c = new ChineseDate(new GregorianCalendar(year, month - 1, day).getTime());
            return c.getDay() == 1 ? c.getChineseMonthName() : c.getChineseDay();
        } catch (RuntimeException e) {
            return "";
        }
    }

    public boolean hasScheme() {
        // Here a colour with no text counts as a scheme; the library's hasScheme looks only at the
        // scheme text and the schemes list.
        return schemeColor != 0 || (scheme != null && !scheme.isEmpty());
    }

    public boolean isCurrentDay() {
        LocalDate now = LocalDate.now();
        return year == now.getYear() && month == now.getMonthValue() && day == now.getDayOfMonth();
    }

    /** Days since the epoch, the key the calendar view marks days by. */
    long epochDay() {
        return LocalDate.of(year, month, day).toEpochDay();
    }

    static Calendar of(LocalDate date) {
        Calendar c = new Calendar();
        c.year = date.getYear();
        c.month = date.getMonthValue();
        c.day = date.getDayOfMonth();
        return c;
    }

    @Override
    public int compareTo(Calendar other) {
        return toString().compareTo(other.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** yyyyMMdd, the key form of the scheme maps, e.g. 20240503. */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
