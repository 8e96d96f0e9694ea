// Stands in for com.csdn.roundview.RoundLinearLayout (rounded layouts): a LinearLayout with a rounded background.
package com.csdn.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class RoundLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        roundBackground(context, attrs)?.let { background = it }
    }
}
