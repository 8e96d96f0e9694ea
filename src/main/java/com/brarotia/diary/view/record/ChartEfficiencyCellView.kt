/*
 * Draws one day's column of the sleep-efficiency chart; a RecyclerView places these columns side
 * by side. bind stores the day, its position in the list and its two neighbours, then redraws.
 * onDraw maps each efficiency percentage onto five equal bands between a top margin row and the
 * date row. It then draws the day's dot, half of the line to each neighbour, the dashed grid, the
 * baseline and the date labels. Each half line ends at the midpoint of the two days' heights on
 * the shared border, so neighbouring columns of equal size join into one polyline.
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
import com.brarotia.diary.db.rerecod.RecordEntity

import kotlin.math.abs

import unnamed.DateLabelFormatter
import unnamed.DebugLog

class ChartEfficiencyCellView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var currentBean: ChartBean? = null
    private var previousBean: ChartBean? = null
    private var nextBean: ChartBean? = null
    private var currentIndex: Int = 0
    /**
     * Seven rows: a top margin, five 20% bands and the date row. ChartEfficiencyRightView takes
     * its row count from a seven-entry list, and the two counts must match for the dots to sit
     * level with its ticks.
     */
    private val cellCount: Int = 7

    /**
     * 110 * 7 / 5 is 154 px in integer arithmetic. The adapter overwrites it with the shared
     * column width, and the setter requests layout because onMeasure reports this value as the
     * width.
     */
    var fixedWidth: Int = 110 * 7 / 5
        set(value) {
            field = value
            requestLayout()
        }

    fun bind(beans: List<ChartBean>, currentBean: ChartBean) {
        DebugLog.log("currentBeanInfo=$currentBean")
        this.currentBean = currentBean
        // Neighbours are found by position, so beans must be the same ordered list the adapter
        // shows.
        currentIndex = beans.indexOf(currentBean)

        // Indexing outside the list throws, and the catch turns that into null, so the first day
        // has no previous neighbour and the last day has no next one.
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


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cellHeight = height / cellCount.toFloat()


        //画点
        var currentPercentage = 0
        var currentY = 0f
        var currentX = 0f
        if (currentBean?.recordEntity != null) {
            //画圈圈
            val drawHeight = height - cellHeight * 2
            val paint2 = Paint()
            paint2.color = Color.GRAY
            paint2.style = Paint.Style.FILL

            currentPercentage = RecordEntity.calculateSleepEfficiency(currentBean?.recordEntity)
            if (currentPercentage > 0) {
                currentX = fixedWidth / 2f
                // With height 700, cellHeight is 100 and drawHeight is 500. Then 80% gives 500 -
                // 400 + 100 = 200, the second dashed line; 100% lands on the first line at 100,
                // and 0% on the baseline at 600.
                currentY =
                    drawHeight - currentPercentage / 100f * drawHeight + cellHeight
                canvas.drawCircle(currentX, currentY, 5f, paint2)
            }


            //画线 (only from a dot; a day at 0% or below has none)
            if (previousBean?.recordEntity != null && currentPercentage > 0) {
                val previousPercentage =
                    RecordEntity.calculateSleepEfficiency(previousBean?.recordEntity)
                var previousY =
                    drawHeight - RecordEntity.calculateSleepEfficiency(previousBean?.recordEntity) / 100f * drawHeight + cellHeight
                // Whichever branch runs, the result is the midpoint between the two heights. For
                // example, current 80% at 200 and previous 60% at 300 give 250, the same point the
                // previous column's tail reaches at its right edge.
                previousY =
                    if (previousPercentage > currentPercentage)
                        currentY - abs(currentY - previousY) / 2
                    else currentY + abs(currentY - previousY) / 2
                //起画线
                val paint3 = Paint()
                paint3.color = Color.GRAY
                paint3.strokeWidth = 1f

                canvas.drawLine(0f, previousY, currentX, currentY, paint3)
            }

            //最后
            if (nextBean?.recordEntity != null && currentPercentage > 0) {
                val nextPercentage = RecordEntity.calculateSleepEfficiency(nextBean?.recordEntity)

                var nextY =
                    drawHeight - (RecordEntity.calculateSleepEfficiency(nextBean?.recordEntity) / 100f).let {
                        // A neighbour at 0% or below is taken as 10% when the tail's midpoint is
                        // worked out.
                        if (it <= 0f) 0.1f else it
                    } * drawHeight + cellHeight
                nextY = if (nextPercentage > currentPercentage)
                    currentY - abs(currentY - nextY) / 2
                else
                    currentY + abs(currentY - nextY) / 2
                //尾巴
                val paint3 = Paint()
                paint3.color = Color.GRAY
                paint3.strokeWidth = 1f

                canvas.drawLine(currentX, currentY, fixedWidth.toFloat(), nextY, paint3)
            }
        }


        //画辅助虚线条
        val dottedPaint = Paint()
        dottedPaint.color = Color.GRAY
        dottedPaint.strokeWidth = 1f
        dottedPaint.style = Paint.Style.STROKE// 设置轮廓样式为描边
        dottedPaint.pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f) // 设置虚线效果

        for (i in 0 until cellCount) {
            // The top edge gets no line, so six dashed lines mark 100% down to 0%; the last of
            // them lies under the solid baseline.
            if (i > 0) {
                val path = Path() // 创建路径对象

                path.moveTo(0f, i * cellHeight) // 设置路径的起点
                path.lineTo(fixedWidth.toFloat(), i * cellHeight) // 画一条水平线
                canvas.drawPath(path, dottedPaint) // 绘制路径

            }
        }

        //画底部
        val paint3 = Paint()
        paint3.color = Color.GRAY
        paint3.strokeWidth = 1f

        val mY = height - cellHeight
        canvas.drawLine(0f, mY, fixedWidth.toFloat(), mY, paint3)

        //画刻度间隔线
        if (currentIndex != 0) {
            canvas.drawLine(0f, mY, 0f, mY + 15, paint3)
        }


        //画文字展示月日
        val textPaint1 = Paint()
        textPaint1.color = Color.GRAY
        textPaint1.textSize = 25f
        textPaint1.isAntiAlias = true

        val txt1 = "${currentBean?.timeInfo?.month}.${currentBean?.timeInfo?.day}"
        val txtW = textPaint1.measureText(txt1)
        val txtH = textPaint1.fontMetrics.bottom - textPaint1.fontMetrics.top
        // Both date lines start at the x that centres the month.day text, so the second line is
        // not centred on its own width.
        val startX = (fixedWidth - txtW) / 2
        val startY = mY + txtH - 5
        canvas.drawText(txt1, startX, startY, textPaint1)

        // bind must run before the first draw, because these !! throw if currentBean or its
        // timeInfo is null.
        val txt2 =
            DateLabelFormatter.format(
                currentBean!!.timeInfo!!.year,
                currentBean!!.timeInfo!!.month,
                currentBean!!.timeInfo!!.day
            )
        canvas.drawText(txt2, startX, startY + 25, textPaint1)

    }

    /**
     * Width ignores the parent's spec and is always fixedWidth; height takes the spec's size
     * whatever its mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val newWidth = fixedWidth
        setMeasuredDimension(newWidth, height)
    }


}
