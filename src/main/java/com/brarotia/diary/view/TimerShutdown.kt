/*
 * Offers a list of preset timer lengths and, once one is picked, swaps to a countdown panel; when
 * the countdown ends it posts an AudioPlayerTimerDoneEvent through the event bus helper. The list
 * and the panel are shown one at a time: an item click hides the list, the cancel button brings it
 * back, and detaching the view stops any running countdown.
 */
package com.brarotia.diary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brarotia.diary.R
import com.brarotia.diary.event.AudioPlayerTimerDoneEvent
import unnamed.EventBusHelper

class TimerShutdown : FrameLayout {

    private var timerRecyclerView: RecyclerView? = null

    //设置闹钟 View
    private var timerLayout: View? = null
    //闹钟 View
    private var countdownView: CountdownView? = null
    //取消闹钟
    private var cancelButton: View? = null
    private var timesAdapter: TimesAdapter? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_timer_shutdown, this, true)
        timerRecyclerView = findViewById(R.id.vTimerRecyclerView)
        timerLayout = findViewById(R.id.vTimerLayout)
        // The countdown panel starts hidden so only the preset list shows until an item is picked.
        timerLayout?.visibility = View.GONE
        countdownView = findViewById(R.id.vTimerView)
        cancelButton = findViewById(R.id.vTimerCancel)
        cancelButton?.setOnClickListener { onCancelClick(it) }
        val defaultTimes = TimersBean.createDefaultTimes()
        timesAdapter = TimesAdapter(defaultTimes)
        timesAdapter!!.bindToRecyclerView(timerRecyclerView)
        timesAdapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun onCancelClick(view: View) {
        countdownView?.stop()
        timerRecyclerView?.visibility = View.VISIBLE
        timerLayout?.visibility = View.GONE
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        timerRecyclerView?.visibility = View.GONE
        timerLayout?.visibility = View.VISIBLE
        val bean = adapter.data[position] as TimersBean
        // Stopping first ends any countdown from an earlier pick before the new duration is passed
        // in, e.g. 1,800,000 ms for the 30-minute item.
        countdownView?.stop()
        countdownView?.f(bean.durationMillis)
        // Reaching the end only posts the event; the panel stays visible until cancel is pressed.
        countdownView?.setOnCountdownEndListener { onCountdownEnd(it) }
    }

    private fun onCountdownEnd(view: CountdownView) {
        EventBusHelper.post(AudioPlayerTimerDoneEvent())
    }

    override fun onDetachedFromWindow() {
        countdownView?.stop()
        super.onDetachedFromWindow()
    }
}
