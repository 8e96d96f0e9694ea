/*
 * Shows the sleep-time chart as a horizontal list of day columns. The constructor inflates the
 * layout and requests records over a 14-day span from RecordRepository. The callback builds an
 * adapter, attaches it and scrolls to the newest day. Each cell gets the full list for neighbour
 * lookup and one shared width.
 */
package com.brarotia.diary.view.record

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarotia.diary.R
import com.brarotia.diary.beans.ChartBean

import unnamed.RecordRepository

/**
 * 睡眠时间统计一行数据
 */
class ChartTimeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val spanDays: Long = 14
    var recyclerView: RecyclerView? = null
    /**
     * Evaluated once per view instance, on the first bind.
     */
    private val itemWidth by lazy(TimeCellWidth)
    private var adapter: TimeAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_sleep_time, this, true)
        recyclerView = findViewById(R.id.time_rv)
        val today = System.currentTimeMillis()
        RecordRepository.qryRecordInDuration(today, spanDays) { list -> onDataLoaded(list) }
    }

    private fun onDataLoaded(data: ArrayList<ChartBean>) {
        adapter = TimeAdapter(data)
        adapter?.bindToRecyclerView(recyclerView)
        // The scroll is posted so it runs after this callback, once the adapter is attached.
        recyclerView?.post {
            scrollToLatest()
        }
    }

    inner class TimeAdapter(val beans: List<ChartBean>) :
        BaseQuickAdapter<ChartBean, BaseViewHolder>(
            R.layout.adapter_time_item,
            beans
        ) {

        override fun convert(helper: BaseViewHolder, item: ChartBean) {
            val cellView = helper.getView<ChartTimeCellView>(R.id.vChartTimeCellView)
            cellView.bind(beans, item)
            cellView.fixedWidth = itemWidth
        }
    }

    private fun scrollToLatest() {
        recyclerView?.smoothScrollToPosition(adapter?.itemCount!! - 1)
    }

}
