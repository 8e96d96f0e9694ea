// Stands in for com.csdn.roundview.RoundLinearLayout (rounded layouts): a LinearLayout with a rounded
// background whose border colour and width can be changed.
package com.csdn.roundview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout

class RoundLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val shape: GradientDrawable = roundBackground(context, attrs) ?: GradientDrawable()
    private var strokeWidthPx = 0

    var strokeColor: Int = 0
        set(value) {
            field = value
            shape.setStroke(strokeWidthPx, value)
        }

    init {
        background = shape
    }

    fun setStrokeWidth(width: Float) {
        strokeWidthPx = width.toInt()
        shape.setStroke(strokeWidthPx, strokeColor)
    }
}
