/*
 * A serializable wheel entry made of a prefix, a value and a suffix. toString joins the three as
 * they are, toStringPure trims the outer two, and time2HM zero-pads values below ten.
 */
package com.brarotia.diary.dialog.record

import androidx.annotation.Keep
import java.io.Serializable

@Keep
open class WheelTimeSelectBean(val prefix: String, val time: String, val suffix: String): Serializable {

    fun time2HM(): String {
        // time must parse as an integer or toInt throws. For example, "7" becomes "07" and "12"
        // stays "12".
        return if (time.toInt() < 10) { "0$time" } else {
            "$time"
        }
    }


    override fun toString(): String {
        return "$prefix$time$suffix"
    }

    fun toStringPure(): String {
        return "${prefix.trim()}$time${suffix.trim()}"
    }

    companion object
}
