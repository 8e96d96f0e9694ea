/*
 * Draws one night as a timeline bar with going-to-bed and getting-up labels at the ends and an
 * inner band for the time asleep, carrying its own sleep and wake labels. setData fills the end
 * labels at once and posts the rest to the inner layout, where updateTimeLine sizes the band from
 * the outer layout's width and the record's four times. A record with no positive sleep time
 * paints the background yellow and hides the band instead.
 */
package com.brarotia.diary.view.record

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarotia.diary.R
import com.brarotia.diary.beans.DateTimeInfo
import com.brarotia.diary.db.rerecod.RecordEntity
import unnamed.ActivityTracker
import com.haibin.calendarview.Calendar
import unnamed.NumberUtils
import unnamed.TimeUtils

class CellSleepStepView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    //记录布局相关的View
    var toBedText: TextView? = null  //上床
    var sleepText: TextView? = null  //睡着
    var sleepDivText: TextView? = null //入睡时长
    var weakUpText: TextView? = null //醒来
    var weakUpDivText: TextView? = null //醒来时长
    var getUpText: TextView? = null //起床
    var sleepBgView: View? = null
    var sleepFgView: View? = null
    var outLayout: View? = null  //时间线
    var innerLayout: View? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.recordtab_adapter_view_record_data_time, this, true)
        toBedText = view.findViewById(R.id.vTimeLineToBed)
        sleepText = view.findViewById(R.id.vTimeLineSleep)
        sleepDivText = view.findViewById(R.id.vTimeLineSleepDiv)
        weakUpText = view.findViewById(R.id.vTimeLineWeakUp)
        weakUpDivText = view.findViewById(R.id.vTimeLineWeakUpDiv)
        getUpText = view.findViewById(R.id.vTimeLineGetUp)
        sleepBgView = view.findViewById(R.id.vTimeLineBg)
        sleepFgView = view.findViewById(R.id.vTimeLineFg)
        outLayout = view.findViewById(R.id.vTimeLineOutLayout)
        innerLayout = view.findViewById(R.id.vTimeLineInrLayout)
    }

    /**
     * Works on the view passed in rather than on this, and needs outLayout laid out because its
     * width comes from right minus left; it is reached only through the post in setData.
     */
    private fun updateTimeLine(sleepDuration: Long, view: CellSleepStepView, bedDuration: Long, recordEntity: RecordEntity) {
        if (sleepDuration <= 0) {//异常处理
            view.sleepBgView?.setBackgroundColor(ActivityTracker.getColor(R.color.yellow))
            view.innerLayout?.visibility = View.GONE
        } else {
            view.sleepBgView?.setBackgroundColor(ActivityTracker.getColor(R.color.blue_alpha_10))
            view.innerLayout?.visibility = View.VISIBLE
            val totalWidth = view.outLayout!!.right - view.outLayout!!.left
            // Pixels per minute of bed time, e.g. a 900 px bar over 480 minutes gives 1.875.
            val ratio = totalWidth.toFloat() / bedDuration

            //上床到入睡的时间
            val preDuration = TimeUtils.getDuration(recordEntity.tobed_time, recordEntity.sleep_time)
            // Minutes from going to bed to falling asleep become the band's left margin, so the
            // band starts where sleep starts.
            val fromMin = preDuration.first * 60 + preDuration.second

            //醒来到起床的时长
            val lastDuration = TimeUtils.getDuration(recordEntity.wake_time, recordEntity.getup_time)
            // Minutes from waking to getting up become the right margin, trimming the band's end
            // back to the wake time.
            val toMin = lastDuration.first * 60 + lastDuration.second

            val innerView = view.innerLayout
            if (innerView != null) {
                val rlLayoutParams: RelativeLayout.LayoutParams =
                    view.innerLayout?.getLayoutParams() as RelativeLayout.LayoutParams
                // e.g. at 1.875 px per minute, 30 minutes before sleep give a 56 px left margin
                // and 15 minutes after waking a 28 px right margin; toInt drops the fraction.
                rlLayoutParams.leftMargin = (ratio * fromMin).toInt()
                rlLayoutParams.rightMargin = (ratio * toMin).toInt()
                view.innerLayout?.setLayoutParams(rlLayoutParams)
            }

            // The sleep and wake labels are filled only in this branch, so a night with no sleep
            // keeps whatever they showed before.
            val sleepDateTimeInfo: DateTimeInfo = TimeUtils.toDateTimeInfo(recordEntity.sleep_time)
            view.sleepText?.setText(
                "" + NumberUtils.twoDigits(sleepDateTimeInfo.hour) + ":" + NumberUtils.twoDigits(
                    sleepDateTimeInfo.minute
                ) + "睡着"
            )

            val weakDateTimeInfo: DateTimeInfo = TimeUtils.toDateTimeInfo(recordEntity.wake_time)
            view.weakUpText?.setText(
                "" + NumberUtils.twoDigits(
                    weakDateTimeInfo.hour
                ) + ":" + NumberUtils.twoDigits(weakDateTimeInfo.minute) + "醒来"
            )

        }
    }

    fun setData(date: Calendar?, record: RecordEntity?) {
        if(record == null) {
            return
        }
        // Both spans come back as hour and minute pairs and are flattened to minutes below, e.g. 7
        // h 30 min to 450.
        val sleepDuration = TimeUtils.getDuration(record.sleep_time, record.wake_time)
        val bedDuration = TimeUtils.getDuration(record.tobed_time, record.getup_time)

        val sleepDurationValue = sleepDuration.first * 60 + sleepDuration.second
        val bedDurationValue = bedDuration.first * 60 + bedDuration.second

        var dateTimeInfo = TimeUtils.toDateTimeInfo(record.tobed_time)
        toBedText?.setText(
            "" + NumberUtils.twoDigits(dateTimeInfo.hour) + ":" + NumberUtils.twoDigits(
                dateTimeInfo.minute
            ) + "上床"
        )

        dateTimeInfo = TimeUtils.toDateTimeInfo(record.getup_time)
        getUpText?.setText(
            "" + NumberUtils.twoDigits(dateTimeInfo.hour) + ":" + NumberUtils.twoDigits(
                dateTimeInfo.minute
            ) + "起床"
        )

        // Posting to innerLayout defers the timeline until the view's queue runs, so the width
        // read in updateTimeLine comes from a laid-out bar; the durations and record are captured
        // now.
        innerLayout?.post { updateTimeLine(sleepDurationValue.toLong(), this, bedDurationValue.toLong(), record) }
    }


}
