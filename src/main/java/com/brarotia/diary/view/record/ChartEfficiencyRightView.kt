/*
 * Draws the percentage axis beside the efficiency cells: a vertical line and, on each row border
 * after the top, a short tick with its label. The row count comes from the shared rows list, so
 * this view divides its height the same way ChartEfficiencyCellView's seven rows do, provided both
 * views share a height.
 */
package com.brarotia.diary.view.record

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import unnamed.DebugLog

class ChartEfficiencyRightView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val tag = "CVSleepEfficiencyKDView"
    private val rowCount: Int = items().size
    /**
     * Border i shows percentLabels[i - 1], so this list needs exactly one entry fewer than the row
     * count.
     */
    private val percentLabels = listOf(100, 80, 60, 40, 20, 0)

    companion object {
        /** The chart's rows, top to bottom: a top margin, the five 20% bands, the date row. */
        private val rows = listOf("", "100%", "80%", "60%", "40%", "20%", "0%")

        @JvmStatic
        fun items(): List<String> = rows
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cellHeight = height.toFloat() / rowCount
        DebugLog.log("cellHeight=$cellHeight")

        val linePaint = Paint()
        linePaint.color = Color.GRAY
        linePaint.strokeWidth = 1f

        val textPaint = Paint()
        textPaint.color = Color.GRAY
        textPaint.textSize = 30f
        textPaint.isAntiAlias = true

        //准备画线
        //竖线
        canvas.drawLine(0f, cellHeight - 10, 0f, height - cellHeight + 15, linePaint)
        //刻度线
        for (i in 0 until rowCount) {
            if (i > 0) {
                // Row borders i = 1 to 6 fall at 100, 200 … 600 for a 700 px view, matching the
                // cells' dashed lines.
                canvas.drawLine(0f, i * cellHeight, 20f, i * cellHeight, linePaint)
                //画文字
                canvas.drawText(
                    "${percentLabels[i - 1]}%",
                    30f,
                    i * cellHeight + 10,
                    textPaint
                )
            }
        }
    }


}
