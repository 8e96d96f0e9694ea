// Stands in for com.kyleduo.switchbutton.SwitchButton (an animated switch library, not served here):
// a SwitchCompat whose state can also be set without the thumb animation.
package com.kyleduo.switchbutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    /** Sets the state at once, without the thumb animation; listeners are told as by setChecked. */
    fun setCheckedImmediately(checked: Boolean) {
        isChecked = checked
        jumpDrawablesToCurrentState()
    }
}
