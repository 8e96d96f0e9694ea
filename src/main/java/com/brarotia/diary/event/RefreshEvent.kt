/*
 * Carries a string type tag and an untyped payload, both mutable and null by default. The
 * companion constants list the tag values, and what obj holds depends on which tag is set, so a
 * receiver must check type before casting obj.
 */
package com.brarotia.diary.event

import androidx.annotation.Keep

@Keep
class RefreshEvent(
    var type: String? = null,
    var obj: Any? = null,
) {
    companion object {
        const val TYPE_ToggleSwitchWeekly = "ToggleSwitchWeekly"
        const val TYPE_ToggleSwitchHideColorLayout = "ToggleSwitchHideColorLayout"
        const val TYPE_DeleteRecord = "DeleteRecord"
        const val TYPE_AddNewRecord = "AddNewRecord"
        const val TYPE_UpdateRecord = "UpdateRecord"
        const val TYPE_ClearRecord = "ClearRecord"
        const val TYPE_YearMonthClick = "YearMonthClick"
        const val TYPE_ColorChange = "ColorChange"
        const val TYPE_SystemTimeChange = "SystemTimeChange"
    }
}
