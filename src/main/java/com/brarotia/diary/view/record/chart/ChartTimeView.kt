/*
 * Shows a scrollable row of sleep timeline cells, one ChartTimeCellView per bean. loadData fetches
 * beans for a day range from RecordRepository, starting one day before now. bindData swaps in a
 * new TimeAdapter and scrolls to the newest entry, and each cell receives the full list along with
 * its own bean.
 */
package com.brarotia.diary.view.record.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarotia.diary.R
import com.brarotia.diary.beans.ChartBean

import unnamed.RecordRepository
import unnamed.TimeUtils

class ChartTimeView(context: Context, attrs: AttributeSet?) :
    ChartEfficiencyBaseView(context, attrs) {


    /**
     * Initializers run in declaration order, so inflating here lets the findViewById below find
     * time_rv.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_sleep_time, this)
    }

    private var recyclerView: RecyclerView? = findViewById(R.id.time_rv)
    private var adapter: TimeAdapter? = null

    private fun bindData(data: ArrayList<ChartBean>) {
        adapter = TimeAdapter(data)
        adapter?.bindToRecyclerView(recyclerView)
        // The scroll waits for the next layout pass, so the new items exist when it runs.
        recyclerView?.post { scrollToLatest() }
    }

    private fun scrollToLatest() {
        recyclerView?.smoothScrollToPosition(adapter?.itemCount!! - 1)
    }

    override fun loadData(days: Long) {
        RecordRepository.qryRecordInDuration(TimeUtils.minusDays(System.currentTimeMillis(), 1L), days, {
            bindData(it)
        })
    }

    inner class TimeAdapter(list: List<ChartBean>) : BaseQuickAdapter<ChartBean, BaseViewHolder>(R.layout.adapter_time_item, list) {
        private val items = list
        /**
         * The item layout's root view must be a ChartTimeCellView for this cast to hold.
         */
        override fun convert(holder: BaseViewHolder, chartBean: ChartBean) {
            (holder.itemView as ChartTimeCellView).setCurrentBean(items, chartBean)
        }
    }
}
