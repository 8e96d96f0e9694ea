/*
 * Draws one day's column of the sleep-time chart. It divides its height into 15 bands, the same
 * number as ChartTimeRightView's rows. Through each band's centre it draws a dashed horizontal
 * line, and it draws a dashed line down the left edge and a filled blue bar. bind stores the day
 * and its neighbours the same way ChartEfficiencyCellView does, and onMeasure takes the width from
 * fixedWidth.
 */
package com.brarotia.diary.view.record

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.brarotia.diary.beans.ChartBean

import unnamed.DebugLog

class ChartTimeCellView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var currentBean: ChartBean? = null
    private var previousBean: ChartBean? = null
    private var nextBean: ChartBean? = null
    private var currentIndex: Int = 0

    /**
     * Defaults to 154 px. The adapter overwrites it, and the setter requests layout since
     * onMeasure returns this value.
     */
    var fixedWidth: Int = 110 * 7 / 5
        set(value) {
            field = value
            requestLayout()
        }

    fun bind(beans: List<ChartBean>, currentBean: ChartBean) {
        DebugLog.log("currentBeanInfo=$currentBean")
        this.currentBean = currentBean
        currentIndex = beans.indexOf(currentBean)

        previousBean = try {
            beans[currentIndex - 1]
        } catch (e: Exception) {
            null
        }
        nextBean = try {
            beans[currentIndex + 1]
        } catch (e: Exception) {
            null
        }

        invalidate()
    }

    /**
     * Must equal ChartTimeRightView's row count so the dashed lines meet its ticks at band
     * centres.
     */
    private val cellCount: Int = 15

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cellHeight = height / cellCount.toFloat()

        //画线条
        val paint = Paint()
        paint.color = Color.GRAY
        paint.strokeWidth = 1f
        paint.style = Paint.Style.STROKE // 设置轮廓样式为描边
        paint.pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f) // 设置虚线效果

        //画水平虚线与竖线
       for (i in 0 until cellCount) {
            val path = Path() // 创建路径对象
            // Lines sit at band centres, not borders: with height 1500, cellHeight is 100 and the
            // lines fall at 50, 150 … 1450.
            path.moveTo(0f, i * cellHeight + cellHeight/2) // 设置路径的起点
            path.lineTo(fixedWidth.toFloat(), i * cellHeight+ cellHeight/2) // 画一条水平线
            canvas.drawPath(path, paint) // 绘制路径


            //竖线
             // A dashed segment at the left edge runs from this band's centre to the next one. The
             // 15 pieces form one line from the first centre down past the bottom.
             canvas.drawLine(1f, i * cellHeight+ cellHeight/2, 1f, i * cellHeight + cellHeight/2+cellHeight, paint)

        }

        //画柱状图
        val barPaint = Paint()
        barPaint.isAntiAlias=true
        barPaint.color=Color.BLUE
        barPaint.style=Paint.Style.FILL

        // The bar spans fixed fractions of the view: at width 154 and height 1500 it covers x 30.8
        // to 123.2 and y 600 to 1200.
        canvas.drawRect(
            width*0.2f, height*0.4f,
            width*0.8f, height*0.8f,
            barPaint
        )
    }

    /**
     * Width is always fixedWidth; height is whatever size the parent's spec gives.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val newWidth = fixedWidth
        setMeasuredDimension(newWidth, height)
    }


}
