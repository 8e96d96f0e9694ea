/*
 * Holds one wheel entry as prefix, value and suffix, plus a trimmed form used for matching.
 */
package com.brarotia.diary.dialog.base

import androidx.annotation.Keep

@Keep
class WheelViewItem(
    val prefix: String? = "",
    val value: String,
    val suffix: String? = ""
) {
    override fun toString(): String {
        return prefix + value + suffix
    }
    fun toStringPure() = prefix?.trim() + value + suffix?.trim()

}
