/*
 * Left column of the efficiency chart; its onDraw adds nothing to View's default drawing, and it
 * holds a gray 1px axis paint.
 */
package com.brarotia.diary.view.record.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 效率情况 左边
 */
class ChartEfficiencyLeftView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    @JvmField
    val axisPaint = Paint().also {
        it.color = Color.GRAY
        it.strokeWidth = 1F
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

    }

}
