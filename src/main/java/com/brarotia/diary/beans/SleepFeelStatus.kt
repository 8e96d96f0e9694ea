/*
 * Copies status, text and icon from a SleepFeelStatusEnum at construction and keeps them next to a
 * mutable colorHex string and a select flag that starts false.
 */
package com.brarotia.diary.beans

import androidx.annotation.Keep
import unnamed.SleepFeelStatusEnum

@Keep
class SleepFeelStatus(var colorHex: String, sleepFeelStatusEnum: SleepFeelStatusEnum) {
    val status: Int = sleepFeelStatusEnum.status
    val text: String = sleepFeelStatusEnum.text
    val icon: Int = sleepFeelStatusEnum.icon
    var select = false

    override fun toString(): String {
        return "ColorStateBean(colorHex='$colorHex', feelStatus=$status, select=$select, feelStatusText='$text', feelStatusIcon=$icon)"
    }
}
