package com.brarotia.diary.activitys

import android.view.View
import com.brarotia.diary.SleepActivity
import com.brarotia.diary.dialog.ChartTimeSelectPopup
import com.brarotia.diary.dialog.SleepEfficiencyTipPopup
import unnamed.ChartsBinding
import com.lxj.xpopup.XPopup
import unnamed.RecordRepository
import unnamed.ResultConsumer
import unnamed.TimeUtils

/**
 * Passes false to SleepActivity. Shows the efficiency and sleep-time charts and the AI report for
 * the last 7, 14, 30 or 90 days (chosen with ChartTimeSelectPopup), or the empty state when the
 * range holds no record.
 */
class ChartsActivity : SleepActivity<ChartsBinding>(false) {

    override val binding by lazy {
        ChartsBinding.inflate(layoutInflater)
    }

    private var days = 7

    override fun initView() {
        super.initView()
        getTitleBar().toolBarTitle.text = "睡眠统计"
        binding.vTimeSelect.setOnClickListener {
            XPopup.Builder(this).asCustom(ChartTimeSelectPopup(this).apply {
                selectDay = days
                selectCallback = ResultConsumer { loadCharts(it) }
            }).show()
        }
        binding.vEfficiencyTip.setOnClickListener {
            XPopup.Builder(this).asCustom(SleepEfficiencyTipPopup(this)).show()
        }
        loadCharts(days)
    }

    /** The charts' range ends yesterday, as the chart views load it. */
    private fun loadCharts(days: Int) {
        this.days = days
        binding.vTimeSelect.text = "近${days}天"
        RecordRepository.qryRecordInDuration(TimeUtils.minusDays(System.currentTimeMillis(), 1L), days.toLong()) { list ->
            val empty = list.none { it.recordEntity != null }
            binding.vChartEmpty.visibility = if (empty) View.VISIBLE else View.GONE
            binding.vChartContent.visibility = if (empty) View.GONE else View.VISIBLE
            if (!empty) {
                binding.vChartEfficiency.loadData(days.toLong())
                binding.vChartTime.loadData(days.toLong())
                binding.vAIReport.requestReport(days, list)
            }
        }
    }

    override val viewBinding: ChartsBinding
        get() = binding
}
