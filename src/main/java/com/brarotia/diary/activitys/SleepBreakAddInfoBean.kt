/*
 * Holds one night waking: start hour and minute selections plus its length in minutes.
 */
package com.brarotia.diary.activitys

import androidx.annotation.Keep
import com.brarotia.diary.dialog.record.WheelTimeSelectBean

@Keep
class SleepBreakAddInfoBean(
    val hour: WheelTimeSelectBean?,
    val mins: WheelTimeSelectBean?,
    val count: WheelTimeSelectBean
)
