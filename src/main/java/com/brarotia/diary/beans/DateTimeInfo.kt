package com.brarotia.diary.beans

import java.util.Calendar

/**
 * The local date and time of one moment, split into fields; month runs 1 to 12.
 */
class DateTimeInfo(millis: Long) {
    @JvmField var year: Int
    @JvmField var month: Int
    @JvmField var day: Int
    @JvmField var hour: Int
    @JvmField var minute: Int

    /** The date as "yyyy-MM-dd". */
    val ymdTime: String
        get() = String.format("%04d-%02d-%02d", year, month, day)

    init {
        // Uses the device's default time zone, so the same millis can give different fields on
        // another device.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so January becomes 1 here.
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DAY_OF_MONTH)
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        minute = calendar.get(Calendar.MINUTE)
    }
}
