/*
 * Draws one day's column of a sleep-efficiency line chart. setChartData stores the day and its
 * list neighbors, and onDraw uses them to place the day's dot and two half-segments. Those
 * segments meet the neighbors' segments at shared column edges, so adjacent cells form one
 * continuous line. The number of rows comes from ChartEfficiencyRightView.items(); the bottom row
 * holds the date below a solid zero line. Days with no record or a simple record show text instead
 * of a dot.
 */
package com.brarotia.diary.view.record.chart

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
import com.brarotia.diary.view.record.ChartEfficiencyRightView
import kotlin.math.abs
import unnamed.ChartSize
import unnamed.TimeUtils
import unnamed.DebugLog
import unnamed.RecordType

/**
 * 效率情况 中间 一天格子
 */
class ChartEfficiencyCellView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    // 当前时间
    @JvmField
    var currentBean: ChartBean? = null
    /**
     * These are the neighbor days, null at the list ends; onDraw reads their efficiency to aim the
     * connecting segments.
     */
    @JvmField
    var prevBean: ChartBean? = null
    @JvmField
    var nextBean: ChartBean? = null

    // View总宽度
    @JvmField
    var viewWidth = 0

    /**
     * The index comes from indexOf, so the first equal element wins, and an out-of-range read
     * throws and is caught as null. If current is absent, indexOf gives -1, so prevBean is null
     * and nextBean is the first element.
     */
    fun setChartData(dataList: List<ChartBean>, current: ChartBean) {
        currentBean = current
        currentIndex = dataList.indexOf(current)
        prevBean = try {
            dataList[currentIndex - 1]
        } catch (e: Exception) {
            null
        }
        nextBean = try {
            dataList[currentIndex + 1]
        } catch (e: Exception) {
            null
        }
        invalidate()
    }

    // 当前时间的索引
    @JvmField
    var currentIndex = 0

    /**
     * Dashed pattern of 10px on and 5px off, used for the row lines.
     */
    @JvmField
    var dashPaint = Paint().also {
        it.color = Color.GRAY
        it.strokeWidth = 1f
        it.style = Paint.Style.STROKE
        it.pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f) // 设置虚线的长度和间隔
    }

    @JvmField
    var linePaint = Paint().also {
        it.color = Color.GRAY
        it.strokeWidth = 1f
    }

    /**
     * Shared by the status labels and both date lines; the text size is 25 raw pixels, not scaled
     * by density.
     */
    @JvmField
    var textPaint = Paint().also {
        it.color = Color.GRAY
        it.textSize = 25f
        it.isAntiAlias = true
    }

    // 绘图
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isTargetDate()) {
            DebugLog.d("debugDay")
        }

        // Each row is height divided by the row count; with height 700 and 7 rows, itemHeight is
        // 100, which the examples below use.
        val itemHeight = height.toFloat() / ChartEfficiencyRightView.items().size
        val cellWidth = viewWidth.toFloat()
        val currentDayRecord = currentBean?.recordEntity
        // 当前是否有记录
        if (currentDayRecord == null) {
            // Without a record, only this label is drawn above the zero line, with no dot or
            // segments.
            val des = "未记录"

            // 获取文本的宽度
            val textWidth = textPaint.measureText(des)
            // 获取文本的高度
            val textHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
            // 设置文本的绘制位置
            val x = (cellWidth - textWidth) / 2
            // The baseline sits textHeight - 12 above the zero line at height - itemHeight.
            val y = height - itemHeight - textHeight + 12

            canvas.drawText(des, x, y, textPaint)

        } else {
            // 是否是简单记录
            if (currentDayRecord.record_type == RecordType.SimpleRecord.value) {
                // Simple records show their sleep feel text in the same spot instead of a dot.
                val des = currentDayRecord.sleep_feel_status_des

                // 获取文本的宽度
                val textWidth = textPaint.measureText(des)
                // 获取文本的高度
                val textHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
                // 设置文本的绘制位置
                val x = (cellWidth - textWidth) / 2
                val y = height - itemHeight - textHeight + 12


                canvas.drawText(des, x, y, textPaint)
            } else {

                val paint = Paint().also {
                    it.color = Color.GRAY
                    it.style = Paint.Style.FILL
                }
                val connectPaint = Paint().also {
                    it.color = Color.GRAY
                    it.strokeWidth = 1f
                }

                // Efficiency maps linearly onto the band from the zero line at height - itemHeight
                // (0) to the top row line at itemHeight (100), a span of height - 2 * itemHeight.
                val totalHeight = height - 2 * itemHeight
                val startHeight = height - 2 * itemHeight
                val end = cellWidth
                // 当前效率
                val currentDayProgress = RecordEntity.calculateSleepEfficiency(currentDayRecord)
                // 如果有大于0条记录， 获取效率.
                var currentDayCircleY = 0f
                var currentDayCircleX = 0f

                if (currentDayProgress > 0) {
                    val currentDayEfficiencyFloat = currentDayProgress / 100f
                    DebugLog.d("onDrawDay = $currentDayRecord, currentDayEfficiencyFloat=$currentDayEfficiencyFloat" + ",currentDayProgress=$currentDayProgress")
                    // 当前效率
                    val currentDayCircleCX = cellWidth / 2
                    // Worked example: with height 700, itemHeight 100 and totalHeight 500, a value
                    // of 80 gives 700 - 200 - 400 + 100 = 200.
                    val currentDayCircleCY =
                        height - 2 * itemHeight - totalHeight * currentDayEfficiencyFloat + itemHeight

                    currentDayCircleY = currentDayCircleCY
                    currentDayCircleX = currentDayCircleCX

                    canvas.drawCircle(currentDayCircleCX, currentDayCircleCY, 5f, paint)
                }

                // 画线：开始到圆心。

                // 取出前一天高度的差值，用于辅助画线，需要连接到0点
                val prevDayProgress = RecordEntity.calculateSleepEfficiency(prevBean?.recordEntity)
                // This is half the vertical gap between this dot and where the previous day's dot
                // sits under the same mapping; values not above 0 are placed on the zero line.
                val prevHalfHeight = abs(
                    currentDayCircleY - (startHeight - totalHeight * ((prevDayProgress / 100f).let {
                        if (it > 0) {
                            it
                        } else {
                            0f
                        }
                    }) + itemHeight)
                ) / 2


                // 是否需要连接到0点， 如果前一天的高度高于当天
                val line1Y = if (prevDayProgress > currentDayProgress) {
                    // The segment starts at the left edge, midway between the two dots, which is
                    // where the previous cell's right segment ends. With this dot at 200 and a
                    // previous value of 40 at 400, half the gap is 100; since 40 < 80, the start
                    // is at 300.
                    currentDayCircleY - prevHalfHeight
                } else {
                    currentDayCircleY + prevHalfHeight
                }
                // Without a dot (efficiency 0) these lines are left out; the branch below draws
                // the day at the bottom.
                if (currentDayProgress > 0) {
                    canvas.drawLine(0f, line1Y, currentDayCircleX, currentDayCircleY, connectPaint)
                }

                // 画线：圆心到结束。
                // 取出后一天高度的差值，用于辅助画线，需要连接到0点
                val nextDayProgress = RecordEntity.calculateSleepEfficiency(nextBean?.recordEntity)
                val nextDayEfficiencyFloat = nextDayProgress / 100f
                // 后一天是简单记录时不画这条线
                if (currentDayProgress > 0 && nextBean?.recordEntity?.record_type != RecordType.SimpleRecord.value) {
                    val nextHalfHeight = abs(
                        currentDayCircleY - (startHeight - totalHeight *
                                (if (nextDayEfficiencyFloat > 0) {
                                    nextDayEfficiencyFloat
                                } else {
                                    0f
                                }) + itemHeight)
                    ) / 2

                    val line2Y = if (nextDayProgress > currentDayProgress) {
                        currentDayCircleY - nextHalfHeight
                    } else {
                        currentDayCircleY + nextHalfHeight
                    }
                    canvas.drawLine(currentDayCircleX, currentDayCircleY, cellWidth, line2Y, connectPaint)
                }


                // 当前效率总值为 0 时，添加一条直线
                if (currentDayProgress == 0) {
                    // At zero efficiency the dot sits on the zero line, and segments run from its
                    // center to the midpoints at both edges.
                    val halfWidth = cellWidth / 2
                    val startAt0Y = height - itemHeight
                    val endAtHalf0Y = height - itemHeight
                    canvas.drawCircle(cellWidth / 2, startAt0Y, 5f, paint)

                    // 开始到圆心。
                    val prevHalfHeight =
                        abs(
                            endAtHalf0Y - (startHeight - totalHeight * (if ((prevDayProgress / 100f) > 0) {
                                (prevDayProgress / 100f)
                            } else {
                                0f
                            }) + itemHeight)
                        ) / 2

                    // prevHalfHeight is 0 when the previous day is also at or below zero, so both
                    // branches give the zero line.
                    val line1Y = if (prevDayProgress > 0) {
                        endAtHalf0Y - prevHalfHeight
                    } else {
                        endAtHalf0Y + prevHalfHeight
                    }

                    canvas.drawLine(0f, line1Y, halfWidth, endAtHalf0Y, connectPaint)

                    // 圆心到结束。
                    val nextHalfHeight = abs(endAtHalf0Y - (startHeight - totalHeight *
                            (if (nextDayEfficiencyFloat > 0) {
                                nextDayEfficiencyFloat
                            } else {
                                0f
                            }) + itemHeight)) / 2

                    val line2Y = if (nextDayProgress > 0) {
                        endAtHalf0Y - nextHalfHeight
                    } else {
                        endAtHalf0Y + nextHalfHeight
                    }

                    canvas.drawLine(halfWidth, endAtHalf0Y, end, line2Y, connectPaint)
                }
            }
        }

        // 画除了底色外所有的线
        repeat(ChartEfficiencyRightView.items().size) {
            // One dashed line is drawn per row at it * itemHeight, starting from the top edge; the
            // last one, at height - itemHeight, is overdrawn by the solid zero line.
            val path = Path()
            val leftHeight = it * itemHeight
            path.moveTo(0f, leftHeight)
            path.lineTo(cellWidth, leftHeight)
            canvas.drawPath(path, dashPaint)
        }
        // 画底色下的线
        canvas.drawLine(0f, height - itemHeight, cellWidth, height - itemHeight, linePaint)
        // The tick at the left edge splits the date row between days; the first cell has no day to
        // its left.
        if (0 != currentIndex) { //第一个没有左边的
            canvas.drawLine(0f, height - itemHeight, 0f, height.toFloat(), linePaint)
        }

        // 画日期文字
        val desc = "${currentBean?.timeInfo?.month}.${currentBean?.timeInfo?.day}"
        // 获取文本的宽度
        val textWidth = textPaint.measureText(desc)
        // 获取文本的高度
        val textHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
        // 设置文本的绘制位置
        val x = (cellWidth - textWidth) / 2
        // The month.day baseline sits textHeight - 5 below the zero line, and the full date from
        // TimeUtils.format goes 25px lower.
        val y = height.toFloat() - itemHeight + textHeight - 5

        canvas.drawText(desc, x, y, textPaint)
        // This needs setChartData to have set a bean with timeInfo; otherwise the !! throws while
        // drawing.
        canvas.drawText(TimeUtils.format(currentBean!!.timeInfo!!.year, currentBean!!.timeInfo!!.month, currentBean!!.timeInfo!!.day), x, y+25, textPaint)
    }

    // 判断是否是调试用的日期
    fun isTargetDate(): Boolean {
        // Compares against one fixed month and day; only onDraw's debug log uses the result.
        return currentBean?.timeInfo?.month == 7 && currentBean?.timeInfo?.day == 28
    }

    //  测量 view宽高
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width ignores widthMeasureSpec and comes from ChartSize.width(), cached in viewWidth for
        // onDraw; viewWidth is 0 before the first measure.
        viewWidth = ChartSize.width()
        val width = ChartSize.width()
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
