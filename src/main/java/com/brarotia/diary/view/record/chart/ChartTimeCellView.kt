/*
 * Draws one day's column of a sleep timeline: a dashed one-hour grid, a bed block from to-bed to
 * get-up time, and a sleep block from sleep to wake time. It also draws thin connector bars with
 * duration labels and the date in the bottom row. setCurrentBean stores the bean and invalidates.
 * onDraw then derives rowHeight from the view height and the row count of
 * ChartTimeRightView.timeRows(), calls drawBed, and passes its returned bottom to drawSleep. Times
 * become y offsets measured in hours and minutes since 18:00 on the day before the bean's date,
 * one rowHeight per hour, shifted down one row.
 */
package com.brarotia.diary.view.record.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.brarotia.diary.R
import com.brarotia.diary.beans.ChartBean

import com.brarotia.diary.view.record.ChartTimeRightView
import unnamed.ChartSize
import unnamed.ActivityTracker
import unnamed.DebugLog
import unnamed.RecordType
import unnamed.TimeUtils

class ChartTimeCellView(context: Context?,attributeSet: AttributeSet?) :View(context,attributeSet){

    /**
     * Set from ChartSize in onMeasure. Text is centred on this value, while blocks and bars use
     * getWidth().
     */
    private var width:Int = 0

    //当前整体日期
    private var currentBean : ChartBean? = null

    //所有点线
    private var dashPaint : Paint = Paint().apply {
        color = Color.GRAY
        strokeWidth = 1f
        style = Paint.Style.STROKE
        // Dashes are 10px long with 5px gaps, used for the grid lines.
        pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
    }

    //床填充
    private val bedFillPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = ActivityTracker.getColor(R.color.blue_alpha_30)
        style = Paint.Style.FILL
    }

    //睡眠填充
    private val sleepFillPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = ActivityTracker.getColor(R.color.blue_alpha_50)
        style = Paint.Style.FILL
    }

    private val datePaint: Paint = Paint().apply {
        color = Color.GRAY
        textSize = 25f
        isAntiAlias = true
    }

    //床文本
    private val bedTextPaint : Paint = Paint().apply {
        color = ActivityTracker.getColor(R.color.blue_alpha_30)
        textSize = 22f
        isAntiAlias = true
    }

    //睡眠文本
    private val sleepTextPaint : Paint = Paint().apply {
        color = ActivityTracker.getColor(R.color.blue_alpha_50)
        textSize = 22f
        isAntiAlias = true
    }

    /**
     * Pixels per one-hour row. onDraw sets it on every pass before calling drawBed and drawSleep,
     * which both scale minutes by rowHeight / 60.
     */
    private var rowHeight = 0f

    /**
     * Stores the bean and invalidates, so onDraw repaints this cell with it. ChartTimeView's
     * adapter calls this for each bound item.
     */
    fun setCurrentBean(list: List<ChartBean>, currentBean: ChartBean) {
        DebugLog.log("currentBeanInfo=${currentBean}")
        this.currentBean = currentBean
        invalidate()
    }

    /**
     * Draws the sleep block below the bed block. bedBottom is the bed bottom that drawBed returns.
     */
    private fun drawSleep(canvas: Canvas,bedBottom :Float) {
        // Same guards as drawBed: with no bean or a non-full record, nothing is drawn here.
        if(currentBean == null){
            return
        }
        if (currentBean?.recordEntity?.record_type != RecordType.FullRecord.value) {
            return
        }
        // The block spans the middle 60% of the view's width, the same as the bed block.
        val beanLeft = getWidth() * 0.2f
        val beanRight = getWidth() * 0.8f
        var top:Float
        val startYear = currentBean!!.timeInfo.year
        val startMonth = currentBean!!.timeInfo.month
        val startDay = currentBean!!.timeInfo.day

        // The origin is 18:00 on the bean's date, moved back one day, which matches the origin
        // drawBed uses.
        var sDate = TimeUtils.toMillis(startYear,startMonth,startDay,18,0,0)
        val sTime = TimeUtils.minusDays(sDate,1L)

        var eDate = currentBean?.recordEntity!!.sleep_time
        // With no sleep time, the sleep block is skipped and top stays at bedBottom, so the
        // connector and labels start at the bed block's bottom.
        if(eDate <= 0L) {
            //没有记录入睡时间
            top = bedBottom
        }else {
            val beforeBedTimePair = TimeUtils.getDuration(sTime,eDate)

            var beforeBedHour = beforeBedTimePair.first
            // Only the hour part is clamped; the minutes are used as returned.
            if (beforeBedHour < 0) {
                beforeBedHour = 0
            }
            val beforeBedMin = beforeBedTimePair.second
            DebugLog.log("betweenPair day=${currentBean?.recordEntity?.tobed_time_des}" +
                    " hour=${beforeBedTimePair.first},mins=${beforeBedTimePair.second}")

            // Each hour is one rowHeight. With rowHeight 40, falling asleep at 00:15 is 6h15m
            // after 18:00, so sleepTop = 240 + 10 + 40 = 290, the last term being the one-row
            // offset.
            val topByHour = (beforeBedHour * 60 * (rowHeight / 60)).toFloat()
            val topByMin = (beforeBedMin * (rowHeight / 60)).toFloat()
            val sleepTop = topByHour + topByMin + rowHeight


            //计算出醒来时间
            sDate = currentBean?.recordEntity!!.sleep_time
            eDate = currentBean?.recordEntity!!.wake_time

            val wakeTimePair = TimeUtils.getDuration(sDate,eDate)

            var wakeHours = wakeTimePair.first
            if (wakeHours < 0) {
                wakeHours = 0
            }
            val wakeMins = wakeTimePair.second
            var wakeTimeTop =
                (wakeHours * 60 * (rowHeight / 60)).toFloat() + (wakeMins * (rowHeight / 60))
            // sleepTop is truncated to whole pixels before the sleep span is added. Sleeping 7h30m
            // at rowHeight 40 gives top = 290 + 300 = 590, the block's bottom.
            top = sleepTop.toInt() + wakeTimeTop

            //画睡眠时间
            canvas.drawRect(
                beanLeft,
                sleepTop,
                beanRight,
                top,
                sleepFillPaint
            )
        }

        //如果存在，优先使用,否则，就用startV
        //画中心桥接线
        val bridgeBottom = bedBottom - top + top + 60
        // The top terms cancel, so the bridge always ends 60px below bedBottom.
        canvas.drawRect(
            getWidth() * 0.49f,
            top,
            getWidth() * 0.51f,
            bridgeBottom,
            sleepFillPaint
        )

        val sleepText = "睡眠"
        val textWidth = sleepTextPaint.measureText(sleepText)
        // The text height is the font's full extent, bottom minus top, and is used to stack the
        // two labels below the bridge.
        val textHeight = sleepTextPaint.fontMetrics.bottom - sleepTextPaint.fontMetrics.top

        sDate = currentBean?.recordEntity!!.sleep_time
        eDate = currentBean?.recordEntity!!.wake_time
        val deepSleepTimePair = TimeUtils.getDuration(sDate, eDate)
        // The label shows only hours when the minute part of the duration is zero.
        val deepSleepText = if(deepSleepTimePair.second == 0) "${deepSleepTimePair.first}小时" else "${deepSleepTimePair.first}小时${deepSleepTimePair.second}分钟"
        val deepSleepWidth = sleepTextPaint.measureText(deepSleepText)
        val deepSleepHeight = sleepTextPaint.fontMetrics.bottom - sleepTextPaint.fontMetrics.top
        // Both labels are centred on width and placed below bridgeBottom. The first baseline is
        // one text height down, and the duration sits one more text height below.
        canvas.drawText(sleepText, (width - textWidth) / 2, bridgeBottom + textHeight , sleepTextPaint)
        canvas.drawText(deepSleepText, (width - deepSleepWidth) / 2, bridgeBottom + textHeight + deepSleepHeight, sleepTextPaint)
    }


    /**
     * Returns the pixel bottom of the bed block, which onDraw hands to drawSleep, or 0f when there
     * is no full record to draw.
     */
    private fun drawBed(canvas: Canvas): Float {
        if(currentBean == null){
            return 0f
        }
        if (currentBean?.recordEntity?.record_type != RecordType.FullRecord.value) {
            return 0f
        }
        var top: Float
        var bottom: Float


        val beanLeft = getWidth() * 0.2f
        val beanRight = getWidth() * 0.8f

        var sDate: Long
        var eDate: Long

        val startYear = currentBean!!.timeInfo.year
        val startMonth = currentBean!!.timeInfo.month
        val startDay = currentBean!!.timeInfo.day


        // Bed times are offset from 18:00 on the previous day, matching drawSleep, so both blocks
        // share one scale.
        val sTime = TimeUtils.toMillis(startYear,startMonth,startDay,18,0,0)

        //计算出上床时间
        sDate = TimeUtils.minusDays(sTime,1L)
        eDate = currentBean?.recordEntity!!.tobed_time
        val beforeBedTimePair = TimeUtils.getDuration(sDate,eDate)

        val beforeBedHour = beforeBedTimePair.first
        val beforeBedMin = beforeBedTimePair.second
        DebugLog.log("betweenPair day=${currentBean?.recordEntity?.tobed_time_des} hour=${beforeBedTimePair.first},mins=${beforeBedTimePair.second}")

        val topByHour = (beforeBedHour * 60 * (rowHeight / 60)).toFloat()
        val topByMin = (beforeBedMin * (rowHeight / 60)).toFloat()
        // With rowHeight 40 and going to bed at 23:30, the pair is 5h30m, so top = 200 + 20 + 40 =
        // 260.
        top = topByHour + topByMin + rowHeight

        //计算出起床时间
        sDate = currentBean?.recordEntity!!.tobed_time
        eDate = currentBean?.recordEntity!!.getup_time

        val wakeTimePair = TimeUtils.getDuration(sDate,eDate)

        val wakeHours = wakeTimePair.first
        val wakeMins = wakeTimePair.second
        // The bottom adds the to-bed to get-up span to the truncated top: 8h at rowHeight 40 gives
        // 260 + 320 = 580.
        bottom =
            top.toInt() + ((wakeHours * 60 * (rowHeight / 60)).toFloat() + (wakeMins * (rowHeight / 60)))



        //画上床时间
        canvas.drawRect(beanLeft, top, beanRight, bottom, bedFillPaint)
        //画中心桥接线
        canvas.drawRect(
            getWidth() * 0.49f,
            top - 60,
            getWidth() * 0.51f,
            top,
            bedFillPaint
        )

        val bedText = "卧床"
        val bedTextWidth = bedTextPaint.measureText(bedText)
        val bedTextHeight = bedTextPaint.fontMetrics.bottom - bedTextPaint.fontMetrics.top
        val wakeText = if(wakeTimePair.second == 0) "${wakeTimePair.first}小时" else "${wakeTimePair.first}小时${wakeTimePair.second}分钟"
        val wakeWidth = bedTextPaint.measureText(wakeText)
        val wakeHeight = bedTextPaint.fontMetrics.bottom - bedTextPaint.fontMetrics.top
        // The bed labels sit above the 60px bridge that ends at the block's top. The duration
        // baseline is one text height above the bridge, and the bed label is one more text height
        // above that.
        canvas.drawText(bedText, (width - bedTextWidth) / 2, top - 60 - bedTextHeight - wakeHeight, bedTextPaint)
        canvas.drawText(wakeText, (width - wakeWidth) / 2, top - 60 - wakeHeight, bedTextPaint)
        return bottom
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width comes from ChartSize, not from the measure spec, so every cell is the same
        // width. Height is taken from the spec.
        width = ChartSize.width()
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, heightSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = getHeight()
        // The row count comes from ChartTimeRightView.timeRows(), so this grid lines up with that
        // view's rows. rowHeight must be set here before drawBed and drawSleep run below.
        rowHeight = height.toFloat() / ChartTimeRightView.timeRows().size

        //画虚线
        for (i in 0 until ChartTimeRightView.timeRows().size) {
            val dashPath = Path()
            dashPath.moveTo(0f, rowHeight * i)
            dashPath.lineTo(width.toFloat(), rowHeight * i)
            canvas.drawPath(dashPath, dashPaint)
            // The short vertical line at x = 1 along each row forms the cell's left border.
            canvas.drawLine(1f, rowHeight * i, 1f, rowHeight * i + rowHeight, dashPaint)
        }

        // drawBed must run first, because its returned bottom is where drawSleep's connector
        // begins.
        var sleepShiftTop = drawBed(canvas)
        drawSleep(canvas,sleepShiftTop)

        var dateText = "${currentBean?.timeInfo?.month}.${currentBean?.timeInfo?.day}"
        var dateWidth = datePaint.measureText(dateText)
        var dateHeight = datePaint.fontMetrics.bottom - datePaint.fontMetrics.top
        // The date labels sit in the last row: month.day first, then the formatted date 25px
        // lower.
        canvas.drawText(dateText, (width - dateWidth) / 2,height - rowHeight + dateHeight - 5, datePaint)
        dateText = TimeUtils.format(currentBean!!.timeInfo.year,
            currentBean!!.timeInfo.month,currentBean!!.timeInfo.day)
        dateWidth = datePaint.measureText(dateText)
        canvas.drawText(dateText, (width - dateWidth) / 2,height - rowHeight + dateHeight - 5 + 25, datePaint)
    }
}
