// Part of the stand-in for com.csdn.roundview (rounded layouts): the rounded background such a layout draws,
// from the rv_backgroundColor / rv_cornerRadius attributes of its XML.
package com.csdn.roundview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.brarotia.diary.R

internal fun roundBackground(context: Context, attrs: AttributeSet?): GradientDrawable? {
    // Reads only colour and radius; other rv_ attributes are ignored.
    val a = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout)
    try {
        if (!a.hasValue(R.styleable.RoundLayout_rv_backgroundColor)) return null
        return GradientDrawable().apply {
            setColor(a.getColor(R.styleable.RoundLayout_rv_backgroundColor, 0))
            cornerRadius = a.getDimension(R.styleable.RoundLayout_rv_cornerRadius, 0f)
        }
    } finally {
        a.recycle()
    }
}
