/*
 * Shows the sleep-efficiency chart as a horizontal list of day columns. On construction it
 * inflates its layout and asks RecordRepository for records over a 14-day span. The callback wraps
 * the result in an adapter, attaches it to the RecyclerView and scrolls to the last day. Each
 * bound cell receives the whole list, so it can find its neighbours, and the shared column width.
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
 * 睡眠统计一行数据
 */
class ChartEfficiencyView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val spanDays: Long = 14
    var recyclerView: RecyclerView? = null
    /**
     * Computed once per view instance, on the first bind, from the screen width.
     */
    private val itemWidth by lazy(EfficiencyCellWidth)
    private var adapter: CVSleepEfficiencyAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_sleep_efficiency, this, true)
        recyclerView = findViewById(R.id.efficiency_rv)
        val today = System.currentTimeMillis()
        RecordRepository.qryRecordInDuration(today, spanDays) { list -> onDataLoaded(list) }
    }

    private fun onDataLoaded(data: ArrayList<ChartBean>) {
        adapter = CVSleepEfficiencyAdapter(data)
        adapter?.bindToRecyclerView(recyclerView)
        // Posting defers the scroll until after this callback returns, once the newly attached
        // adapter is in place.
        recyclerView?.post {
            scrollToLatest()
        }
    }

    inner class CVSleepEfficiencyAdapter(val beans: List<ChartBean>) :
        BaseQuickAdapter<ChartBean, BaseViewHolder>(
            R.layout.adapter_efficiency_item,
            beans
        ) {

        override fun convert(helper: BaseViewHolder, item: ChartBean) {
            val cellView = helper.getView<ChartEfficiencyCellView>(R.id.vCVSleepEfficiencyCEView)
            // bind comes first, then the width setter requests layout so the cell measures at the
            // new width.
            cellView.bind(beans, item)
            cellView.fixedWidth = itemWidth
        }
    }

    private fun scrollToLatest() {
        recyclerView?.smoothScrollToPosition(adapter?.itemCount!! - 1)
    }

}
