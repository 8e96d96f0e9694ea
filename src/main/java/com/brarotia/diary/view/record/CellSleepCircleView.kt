/*
 * Shows one night's record as two duration labels, time asleep and time in bed, and a ring whose
 * value is the share of bed time spent asleep. setData reads the four times from the record
 * through TimeUtils.getDuration, whose pair is used as hours and minutes, then sets the labels and
 * the ring; a null record leaves the view as it was.
 */
package com.brarotia.diary.view.record

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import at.grabner.circleprogress.CircleProgressView
import com.brarotia.diary.R
import com.brarotia.diary.db.rerecod.RecordEntity
import com.haibin.calendarview.Calendar
import unnamed.NumberUtils
import unnamed.TimeUtils

class CellSleepCircleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    lateinit var progressView : CircleProgressView
    lateinit var progressText : TextView
    lateinit var progressHint : TextView

    lateinit var stayHourText : TextView
    lateinit var sleepHourText : TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.recordtab_adapter_view_record_cirlce_view, this, true)
        progressView = view.findViewById(R.id.circleProgressView)
        progressText = view.findViewById(R.id.circleProgressText)
        progressHint = view.findViewById(R.id.circleProgressHint)

        sleepHourText = view.findViewById(R.id.tvSleepHour)
        stayHourText = view.findViewById(R.id.tvStayHour)
    }

    fun setData(date: Calendar?, recordEntity: RecordEntity?) {
        if(recordEntity == null) {
            return
        }

        val sleepTime = TimeUtils.getDuration(recordEntity.sleep_time, recordEntity.wake_time)
        // Whole hours drop the minutes part, so 7 h 0 min shows as 7小时 and 7 h 30 min as 7小时30分钟.
        if(sleepTime.second.toInt() == 0) {
            sleepHourText.text = sleepTime.first.toString() + "小时"
        }else {
            sleepHourText.text = sleepTime.first.toString() + "小时" + sleepTime.second.toString() + "分钟"
        }
        val bedTime = TimeUtils.getDuration(recordEntity.tobed_time, recordEntity.getup_time)
        if(bedTime.second.toInt() == 0) {
            stayHourText.text = bedTime.first.toString() + "小时"
        }else{
            stayHourText.text = bedTime.first.toString() + "小时" + bedTime.second.toString() + "分钟"
        }
        var sleepDuration = sleepTime.first * 60 + sleepTime.second
        var bedDuration = bedTime.first * 60 + bedTime.second
        if(sleepDuration.toInt() <= 0) {
            //错误处理
            progressText.text = "0" + "%"
            progressView.setValueAnimated(0.0f)

        }else if(sleepDuration > 0 && bedDuration > 0 && bedDuration >= sleepDuration) {
            //正常处理
            val percentage = NumberUtils.roundDecimal(sleepDuration.toFloat() / bedDuration.toFloat(), 4)

            // Worked example: 390 minutes asleep over 480 in bed gives 0.8125 to four places, so
            // the text reads 81% and the ring gets 81; a sleep span longer than the bed span
            // matches neither branch and leaves the earlier text and ring value in place.
            val percent = (percentage * 100).toInt()
            progressText.text = percent.toString() + "%"
            progressView.setValueAnimated(percent.toFloat())
        }
    }
}
