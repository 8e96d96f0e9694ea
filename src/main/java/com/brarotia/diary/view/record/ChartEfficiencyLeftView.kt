/*
 * Draws a single vertical axis line at the view's right edge, from 10 px above the first row
 * border to 15 px below the last, matching ChartEfficiencyRightView's axis.
 */
package com.brarotia.diary.view.record

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ChartEfficiencyLeftView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val rowCount: Int = 7
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cellHeight = height.toFloat() / rowCount
        //竖线
        val linePaint = Paint()
        linePaint.color = Color.GRAY
        linePaint.strokeWidth = 1f
        // x is width - 1 so the 1 px line stays inside the view's bounds.
        canvas.drawLine(
            width.toFloat() - 1,
            cellHeight - 10,
            width.toFloat() - 1,
            height - cellHeight + 15,
            linePaint
        )


    }


}
