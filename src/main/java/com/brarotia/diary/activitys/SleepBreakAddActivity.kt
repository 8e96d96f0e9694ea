/*
 * Collects up to five night-waking intervals between a sleep time and a wake-up time passed in by
 * the caller, then posts them as a SleepBreakAddEvent and closes. Each entry takes two popups in
 * turn. First a time picker whose isValid checks the start against the sleep time, the wake time
 * and the entries already added. Then a minutes picker whose interceptor rejects lengths reaching
 * the wake time, and whose callback appends to breakInfos. Dismissing either popup rebuilds the
 * list of rows and enables the save button once an entry exists. Saving turns each entry into
 * millisecond start and end times.
 */
package com.brarotia.diary.activitys

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.haibin.calendarview.Calendar
import com.lxj.xpopup.core.BasePopupView
import com.brarotia.diary.R
import com.brarotia.diary.SleepActivity
import com.brarotia.diary.beans.BreakTimeInfo
import com.brarotia.diary.beans.TimeTriple
import com.brarotia.diary.dialog.record.SleepBreakMinsAddPopup
import com.brarotia.diary.dialog.record.SleepBreakTimeAddSelectPopup
import com.brarotia.diary.dialog.record.WheelTimeSelectBean
import com.brarotia.diary.event.SleepBreakAddEvent
import unnamed.ActivitySleepBreakAddBinding
import unnamed.TimeUtils
import unnamed.EventBusHelper
import unnamed.InterceptFunction
import unnamed.DebugLog
import unnamed.NumberUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import unnamed.RecordTimeUtil
import unnamed.TimeSelectCallback
import unnamed.TimeSelectSupplier
import unnamed.ToastUtils
import unnamed.ResultConsumer

class SleepBreakAddActivity : SleepActivity<ActivitySleepBreakAddBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySleepBreakAddBinding.inflate(layoutInflater)
    }

    /**
     * Millisecond form of the sleepTime extra; a new break must start strictly after it.
     */
    @JvmField
    var sleepTimeMillis: Long = 0
    @JvmField
    var sleepTime: TimeTriple? = null

    /**
     * Millisecond form of the wake-up extra; a break's start and its end must both fall strictly
     * before it.
     */
    @JvmField
    var weakUpTimeMillis: Long = 0
    @JvmField
    var weakUpTime: TimeTriple? = null

    /**
     * Day taken from the extras; every break's hour and minute are turned into millis against this
     * day.
     */
    @JvmField
    var calendar: Calendar? = null

    /**
     * Entries in the order they were added; the overlap check in isValid forces that order to be
     * chronological as well.
     */
    val breakInfos: MutableList<SleepBreakAddInfoBean> = mutableListOf()

    /**
     * All three extras must be present: each cast is to a non-null type, so a missing one throws
     * here before the screen is built.
     */
    override fun readIntentExtras() {
        super.readIntentExtras()
        val sleepTime = intent?.extras?.getSerializable("sleepTime") as TimeTriple
        sleepTimeMillis = RecordTimeUtil.toMillis(sleepTime.calendar, sleepTime.hour, sleepTime.mins, "sleepTime")

        this.sleepTime = sleepTime
        val weakUpTime = intent?.extras?.getSerializable("weakUpTime") as TimeTriple
        weakUpTimeMillis = RecordTimeUtil.toMillis(weakUpTime.calendar, weakUpTime.hour, weakUpTime.mins, "weakUpTime")
        this.weakUpTime = weakUpTime
        calendar = intent?.extras?.getSerializable("calendar") as Calendar
    }

    override fun initView() {
        super.initView()
        toolbar.toolBarTitle.text = "夜醒添加"
        binding.addButton.setOnClickListener { onAddClick(it) }
        // The first time picker opens as soon as the screen is built, without waiting for the add
        // button.
        showTimePicker()
    }

    /**
     * Runs on every popup dismissal, including ones that added nothing, so it rebuilds all rows
     * from breakInfos each time. With an empty list it detaches the save listener and shows the
     * disabled background, returning before the row container is touched.
     */
    fun refreshBreakItemViews() {
        if (breakInfos.isEmpty()) {
            binding.actionButton.setOnClickListener(null)
            binding.actionButton.setBackgroundResource(R.drawable.sm_shape_gradient_disable_corners_24)
            return
        }
        binding.breakItemsLayout.removeAllViews()
        breakInfos.forEachIndexed { index, addInfoBean ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.view_break_add_item, binding.breakItemsLayout, false) as TextView
            // Rows are numbered from one, so the entry at index 1 is shown as the second waking.
            view.text = "第${index + 1}次夜醒 ${addInfoBean.hour?.toStringPure()}${addInfoBean.mins?.toStringPure()} - 醒来约${addInfoBean.count.toStringPure()}"
            binding.breakItemsLayout.addView(view)
        }
        binding.actionButton.setOnClickListener { onSaveClick(it) }
        binding.actionButton.setBackgroundResource(R.drawable.sm_shape_gradient_corners_24)
    }

    /**
     * Each entry's start is its hour and minute on calendar, and its end adds the chosen minutes:
     * 02:10 with 15 minutes gives an end of 02:25. The minutes field is parsed separately from the
     * same time string.
     */
    fun buildBreakTimeInfos(): List<BreakTimeInfo> {
        val bkTimes = mutableListOf<BreakTimeInfo>()
        breakInfos.forEach {
            val bkStartTime = RecordTimeUtil.toMillis(calendar, it.hour, it.mins, "夜醒时间.交集判断")
            val bkEndTime = TimeUtils.plusMinutes(bkStartTime, it.count!!.time.toLong())
            BreakTimeInfo().apply {
                start_time = bkStartTime
                start_time_des = TimeUtils.formatTime(bkStartTime)
                minutes = NumberUtils.parseInt(it.count!!.time)
                end_time = bkEndTime
                end_time_des = TimeUtils.formatTime(bkEndTime)
            }.also { bk ->
                bkTimes.add(bk)
            }
        }
        return bkTimes
    }

    /**
     * This listener is attached only while breakInfos is non-empty, so the posted list holds at
     * least one interval. The list is logged, handed to SleepBreakAddEvent subscribers, and the
     * screen closes.
     */
    private fun onSaveClick(view: View) {
        val bkTimes = buildBreakTimeInfos()
        bkTimes.forEach {
            DebugLog.d("bkTime = $it")
        }
        EventBusHelper.post(SleepBreakAddEvent(bkTimes))
        finish()
    }

    private fun onAddClick(view: View) {
        // Five entries is the cap; the check runs before the picker opens, so no picker opens for
        // a sixth.
        if (breakInfos.size >= 5) {
            ToastUtils.show("最多支持添加5次夜醒时间")
            return
        }
        showTimePicker()
    }

    private fun addBreakInfo(
        hour: WheelTimeSelectBean?,
        mins: WheelTimeSelectBean?,
        count: WheelTimeSelectBean
    ) {
        breakInfos.add(
            SleepBreakAddInfoBean(
                hour,
                mins,
                count
            )
        )
    }

    /**
     * Second step of adding an entry, given the start chosen in showTimePicker.
     */
    fun showMinutePicker(
        hour: WheelTimeSelectBean?,
        mins: WheelTimeSelectBean?
    ) {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    refreshBreakItemViews()
                }
            })
            .asCustom(
                SleepBreakMinsAddPopup(this).also { popup ->
                    popup.interceptor = (object : InterceptFunction<WheelTimeSelectBean?, Boolean> {
                        // Returning true rejects the selected duration
                        override fun apply(t: WheelTimeSelectBean?): Boolean {
                            // Recomputes the start from the captured hour and minute and adds the
                            // candidate length; a null selection counts as zero minutes. With a
                            // wake time of 07:00, a start of 06:50 and 10 minutes, the end equals
                            // the wake time and is rejected, as is any end past it.
                            val bkStartTime = RecordTimeUtil.toMillis(calendar, hour, mins, "夜醒时间.交集判断")
                            val bkEndTime = TimeUtils.plusMinutes(bkStartTime, t?.time?.toLong() ?: 0)
                            if (bkEndTime >= weakUpTimeMillis) {
                                ToastUtils.show("新添加夜醒时间接近醒来时间，不允许添加")
                                return true
                            }
                            return false
                        }
                    })
                    // This callback is where an entry joins breakInfos; the list is redrawn by the
                    // dismiss callback above. The selection is asserted non-null.
                    popup.callback = ResultConsumer {
                        addBreakInfo(hour, mins, it!!)
                    }
                })
            .show()
    }

    fun showTimePicker() {
        // The wheels start at the last entry's time, or at the sleep time for the first entry.
        val hour: WheelTimeSelectBean?
        val mins: WheelTimeSelectBean?
        if (breakInfos.isNotEmpty()) {
            hour = breakInfos.last().hour
            mins = breakInfos.last().mins
        } else {
            hour = sleepTime?.hour
            mins = sleepTime?.mins
        }
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    refreshBreakItemViews()
                }
            })
            .asCustom(
                SleepBreakTimeAddSelectPopup(this, hour, mins).also { popup ->
                    popup.setTimeSelectSupplier(object : TimeSelectSupplier {
                        override fun onTimeChanged(
                            hour: WheelTimeSelectBean?,
                            mins: WheelTimeSelectBean?
                        ) {
                            // Only defers to the interface's default; no state is kept while the
                            // wheels move.
                            super.onTimeChanged(hour, mins)
                        }

                        override fun isValid(
                            hour: WheelTimeSelectBean?,
                            mins: WheelTimeSelectBean?
                        ): Boolean {
                            val bkStartTime = RecordTimeUtil.toMillis(calendar, hour, mins, "夜醒时间")
                            val sleepTimeStr = "${sleepTime?.hour?.toStringPure()}${sleepTime?.mins?.toStringPure()}"
                            val weakUpTimeStr = "${weakUpTime?.hour?.toStringPure()}${weakUpTime?.mins?.toStringPure()}"
                            // Both bounds are strict: a start equal to the sleep time or the wake
                            // time is rejected.
                            if (bkStartTime <= sleepTimeMillis) {
                                ToastUtils.show("夜醒时间只能处于\n【睡着时间:${sleepTimeStr}】之后")
                                return false
                            }
                            if (bkStartTime >= weakUpTimeMillis) {
                                ToastUtils.show("夜醒时间只能处于\n【醒来时间:${weakUpTimeStr}】之前")
                                return false
                            }
                            // Rejects any start at or before the end of any existing entry, so
                            // entries must be added in time order. With a break from 02:10 to
                            // 02:25 saved, 02:25 and 01:00 are both refused while 02:26 passes.
                            for (info in breakInfos) {
                                val startTime = RecordTimeUtil.toMillis(calendar, info.hour, info.mins, "夜醒时间.交集判断")
                                val endTime = TimeUtils.plusMinutes(startTime, info.count!!.time.toLong())
                                if (bkStartTime <= endTime) {
                                    ToastUtils.show("时间与前一段夜醒时间冲突，不允许添加")
                                    return false
                                }
                            }
                            return true
                        }
                    })
                    popup.setTimeSelectCallback(object : TimeSelectCallback {
                        // Picking a start moves on to choosing the length; the dismissal of this
                        // time popup still triggers a refresh.
                        override fun onTimeSelected(hour: WheelTimeSelectBean?, mins: WheelTimeSelectBean?) {
                            showMinutePicker(hour, mins)
                        }
                    })
                }
            ).show()
    }

}
