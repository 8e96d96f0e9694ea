/*
 * Draws the time-of-day axis beside the sleep-time cells: one full-height vertical line and, for
 * each of the 15 rows, a tick and a label at the row's centre. The first and last rows have empty
 * labels, so they show only a tick, which pads the 12:00-to-12:00 span by half a row at each end.
 */
package com.brarotia.diary.view.record

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import unnamed.DebugLog

class ChartTimeRightView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val tag = "CVSleepEfficiencyKDView"
    /**
     * A getter rather than a stored value, because timeLabels is declared below and an initializer
     * here would read it before it is set.
     */
    val rowCount: Int
        get() = timeLabels.size
    private val timeLabels = timeRows()

    companion object {
        private val rows = listOf(
            "", "12:00", "14:00", "16:00", "18:00", "20:00", "22:00",
            "00:00", "02:00", "04:00", "06:00", "08:00", "10:00", "12:00", ""
        )

        /** The time axis rows, top to bottom; ChartTimeCellView splits its height into as many. */
        @JvmStatic
        fun timeRows(): List<String> = rows
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cellHeight = height.toFloat() / rowCount
        DebugLog.log("ChartTimeRightView cellHeight=$cellHeight")

        val linePaint = Paint()
        linePaint.color = Color.GRAY
        linePaint.strokeWidth = 1f

        val textPaint = Paint()
        textPaint.color = Color.GRAY
        textPaint.textSize = 30f
        textPaint.isAntiAlias = true

        //准备画线
        //竖线
        canvas.drawLine(0f, 0f, 0f, height.toFloat(), linePaint)
        //刻度线
        for (i in 0 until rowCount) {
            DebugLog.log("drawText=${timeLabels[i]}")

            // Ticks sit at band centres, like ChartTimeCellView's dashed lines, so the two line up
            // when both views share a height.
            canvas.drawLine(0f, i * cellHeight + cellHeight / 2, 20f, i * cellHeight + cellHeight / 2, linePaint)
            //画文字

            canvas.drawText(
                timeLabels[i],
                30f,
                i * cellHeight + cellHeight / 2 + 10,
                textPaint
            )

        }
    }


}
