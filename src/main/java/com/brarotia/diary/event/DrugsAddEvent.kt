/*
 * Bundles an intake description with hour and minute wheel selections into one immutable event.
 */
package com.brarotia.diary.event

import androidx.annotation.Keep
import com.brarotia.diary.dialog.record.WheelTimeSelectBean

@Keep
class DrugsAddEvent(
    val eatInfo: String,
    val hour: WheelTimeSelectBean,
    val mins: WheelTimeSelectBean
)
