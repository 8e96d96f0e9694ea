/*
 * Holds one timer preset in minutes, its length in milliseconds and a selected flag the adapter
 * reads.
 */
package com.brarotia.diary.view

import java.util.concurrent.TimeUnit

class TimersBean(val minutes: Int) {

    companion object {
        fun createDefaultTimes(): List<TimersBean> {
            return ArrayList<TimersBean>().apply {
                add(TimersBean(5))
                // With the 5 above, this yields thirteen presets: 5, 10, 20 and so on up to 120.
                for (i in 10..120) {
                    if (i % 10 == 0) {
                        add(TimersBean(i))
                    }
                }
            }
        }
    }

    var selected: Boolean = false

    val durationMillis: Long
        get() = TimeUnit.MINUTES.toMillis(minutes.toLong())
}
