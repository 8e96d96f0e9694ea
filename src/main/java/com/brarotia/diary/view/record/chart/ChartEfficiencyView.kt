/*
 * Shows a scrollable row of per-day sleep-efficiency cells with a summary line under it. loadData
 * fetches beans for a day range from RecordRepository and hands them to bindData. bindData builds
 * a new adapter, scrolls to the newest item and writes the average. Each cell is a
 * ChartEfficiencyCellView that gets the whole list plus its own bean.
 */
package com.brarotia.diary.view.record.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarotia.diary.R
import com.brarotia.diary.beans.ChartBean
import com.brarotia.diary.db.rerecod.RecordEntity

import unnamed.RecordType
import unnamed.RecordRepository
import unnamed.TimeUtils

class ChartEfficiencyView(context: Context, attrs: AttributeSet?) :
    ChartEfficiencyBaseView(context, attrs) {

    /**
     * Property initializers and init blocks run in declaration order, so the layout is inflated
     * here before the findViewById calls below look up its children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_sleep_efficiency, this)
    }

    private var recyclerView: RecyclerView? = findViewById(R.id.efficiency_rv)
    private var tipsView: TextView? = findViewById(R.id.vTips)
    private var adapter: CVSleepEfficiencyAdapter? = null

    private fun bindData(days: Long, data: ArrayList<ChartBean>) {
        adapter = CVSleepEfficiencyAdapter(data)
        adapter?.bindToRecyclerView(recyclerView)
        // Posting defers the scroll until the RecyclerView has laid out the new adapter.
        recyclerView?.post { scrollToLatest() }
        // Only full records add to total, but the sum is divided by every requested day in integer
        // arithmetic: days 7 with efficiencies 80 and 90 gives 170 / 7 = 24.
        var total = 0
        for (bean in data) {
            if (bean.recordEntity?.record_type == RecordType.FullRecord.value) {
                total += RecordEntity.calculateSleepEfficiency(bean.recordEntity)
            }
        }
        tipsView?.text = "参考数据:近${days}日的平均睡眠效率为:${(total / days)}%"
    }

    private fun scrollToLatest() {
        recyclerView?.smoothScrollToPosition(adapter?.itemCount!! - 1)
    }

    override fun loadData(days: Long) {
        RecordRepository.qryRecordInDuration(TimeUtils.minusDays(System.currentTimeMillis(), 1L), days, {
            bindData(days, it)
        })
    }

    inner class CVSleepEfficiencyAdapter(list: List<ChartBean>) :
        BaseQuickAdapter<ChartBean, BaseViewHolder>(R.layout.adapter_chart_efficiency_item, list) {
        /**
         * Keeps the whole list so each cell is given every bean, not only its own.
         */
        private val items = list
        override fun convert(holder: BaseViewHolder, chartBean: ChartBean) {
            (holder.itemView as ChartEfficiencyCellView).setChartData(items, chartBean)
        }
    }
}
