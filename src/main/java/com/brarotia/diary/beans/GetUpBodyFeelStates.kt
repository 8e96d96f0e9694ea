/*
 * Copies status, text and icon from a GetUpBodyFeelStatesEnum once at construction and adds a
 * mutable select flag that starts false.
 */
package com.brarotia.diary.beans

import androidx.annotation.Keep
import unnamed.GetUpBodyFeelStatesEnum

@Keep
class GetUpBodyFeelStates(getUpBodyFeelStatesEnum: GetUpBodyFeelStatesEnum) {

    val status: Int = getUpBodyFeelStatesEnum.status
    val text: String = getUpBodyFeelStatesEnum.text
    val icon: Int = getUpBodyFeelStatesEnum.icon
    var select: Boolean = false

}
