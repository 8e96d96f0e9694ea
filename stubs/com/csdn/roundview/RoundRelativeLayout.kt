// Stands in for com.csdn.roundview.RoundRelativeLayout (rounded layouts): a RelativeLayout with a rounded background.
package com.csdn.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class RoundRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    init {
        roundBackground(context, attrs)?.let { background = it }
    }
}
