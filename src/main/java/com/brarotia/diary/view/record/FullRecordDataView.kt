/*
 * Renders a finished full sleep record as a card: the constructor inflates one layout into this
 * FrameLayout and caches its child views, and bindData fills them from a RecordEntity each time
 * the card is bound. The drugs, sleep feel, body feel and diary rows are filled directly, while
 * the sleep circle and sleep step views get the callback's selected date plus the record. Click
 * handlers sit in the companion object and receive the callback or this view as arguments. The
 * diary and rewrite handlers read the selected date at click time and open screens through
 * Navigator, while the drugs row shows an XPopup dialog with text captured during binding.
 */
package com.brarotia.diary.view.record

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.allen.library.SuperTextView
import com.blankj.utilcode.util.StringUtils
import com.brarotia.diary.R
import com.brarotia.diary.db.rerecod.RecordEntity

import unnamed.GetUpBodyFeelStatesEnum
import unnamed.SpUtils
import unnamed.Navigator
import com.lxj.xpopup.XPopup
import unnamed.RecordTabCallback
import unnamed.SleepFeelStatusEnum

/**
 * Each child field stays null if the layout lacks its id, and every later use goes through a safe
 * call, so a missing view is skipped rather than dereferenced.
 */
class FullRecordDataView @JvmOverloads constructor(context: Context,attrs: AttributeSet?,): FrameLayout(context, attrs) {
    var sleepCircleView :CellSleepCircleView? = null
    var sleepStepView : CellSleepStepView? = null
    var rewriteView : View? = null
    var drugsInfoView : SuperTextView? = null
    var sleepFeelView : SuperTextView? = null
    var bodyFeelView : SuperTextView? = null
    var diaryView : SuperTextView? = null
    var sleepReportView : View? = null


    /**
     * Holds the record from the most recent bindData call, which buildTodayReportKey reads, so the
     * key follows whichever record was bound last.
     */
    var record : RecordEntity? = null
    init {
        val root = LayoutInflater.from(context).inflate(R.layout.recordtab_adapter_view_maincell_full_record_data,this, true)
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the children just added to it.
        if (root != null) {
            sleepCircleView = root.findViewById(R.id.vCellSleepCircleView)
            sleepStepView = root.findViewById(R.id.vCellSleepStepView)
            rewriteView = root.findViewById(R.id.vRewrite)
            drugsInfoView = root.findViewById(R.id.vDrugsInfo)
            sleepFeelView = root.findViewById(R.id.vSleepFeel)
            bodyFeelView = root.findViewById(R.id.vBodyFeel)
            diaryView = root.findViewById(R.id.vDiary)
            sleepReportView = root.findViewById(R.id.vSleepReportToday)
        }
    }

    /**
     * May run again for a recycled card, so the drugs listener is cleared first and only
     * reattached when drug info exists, and every other row is rewritten on each call.
     */
    fun bindData(tabCallback: RecordTabCallback, record: RecordEntity?) {
        this.record =record
        // 服药描述
        //服药信息
        // 去除点击
        drugsInfoView?.setOnClickListener(null)
        // 添加省略号
        drugsInfoView?.rightTextView?.ellipsize = TextUtils.TruncateAt.END
        // 单行显示
        drugsInfoView?.rightTextView?.isSingleLine = true
        // 最长10个汉字宽度
        drugsInfoView?.rightTextView?.maxEms = 10
        // StringUtils.isEmpty treats null and an empty string alike, so a null record also lands
        // on the placeholder branch.
        if(StringUtils.isEmpty(record?.eat_drugs_info)){
            drugsInfoView?.setRightString("无")
        }else{
            // The time description and drug info are joined around the 服用: separator; the same
            // string fills the row, cut to one line of about ten ems, and the dialog, which shows
            // it in full.
            val drugsShowStr = "${record?.eat_drugs_time_des}服用:${record?.eat_drugs_info}"
            drugsInfoView?.setRightString(drugsShowStr)
            drugsInfoView?.setOnClickListener {
                showDrugsDialog(this, drugsShowStr, it)
            }
        }
        // A null status goes straight to SleepFeelStatusEnum.from, so what an unset status looks like
        // depends on that mapping.
        val sleepFeelStatus = SleepFeelStatusEnum.from(record?.sleep_feel_status)
        sleepFeelView?.setRightString(sleepFeelStatus.text)
        sleepFeelView?.setRightIcon(sleepFeelStatus.iconRes())
        //起床后身体感受
        val getUpBodyStatus = GetUpBodyFeelStatesEnum.from(record?.getup_body_feel_status)
        bodyFeelView?.setRightString(getUpBodyStatus.text)
        bodyFeelView?.setRightIcon(getUpBodyStatus.iconRes())
        //当天日记
        diaryView?.rightTextView?.ellipsize = TextUtils.TruncateAt.END
        // 单行显示
        diaryView?.rightTextView?.isSingleLine = true
        // 最长10个汉字宽度
        diaryView?.rightTextView?.maxEms = 10

        // Same truncation rules as the drugs row; null or empty diary text shows a prompt to add
        // one.
        if(StringUtils.isEmpty(record?.diary_text)){
            diaryView?.setRightString("无-快去补充吧")
        }else{
            val recordDiary = record?.diary_text ?:""
            diaryView?.setRightString(recordDiary)
        }
        // Unlike the drugs row, this listener is set whether or not diary text exists, so an empty
        // diary can also be opened.
        diaryView?.setOnClickListener { onDiaryClick(tabCallback,it) }
        //睡眠环状图
        sleepCircleView?.setData(tabCallback.getSelectedDate(),record)
        //睡眠阶段
        sleepStepView?.setData(tabCallback.getSelectedDate(),record)
        //今日睡眠报告
        sleepReportView?.setOnClickListener { onSleepReportClick(it) }
        //click_today_report_ + 日期
        SpUtils.getBoolean(buildTodayReportKey())
        //重写
        rewriteView?.setOnClickListener {onRewriteClick(tabCallback,it)  }

    }

    /**
     * Joins the fixed prefix with the record's date formatted using an underscore separator,
     * giving one key per record date.
     */
    fun buildTodayReportKey(): String {
        return  "click_today_report_" + record?.getTimeYMDString("_")
    }

    /**
     * Handlers take the callback or view as parameters instead of capturing state, so each click
     * acts on values passed at that moment.
     */
    companion object {
        fun onSleepReportClick(view: View) {
            // 暂无操作
        }

        /**
         * Reads the selected date when clicked, not when bound, so it follows the callback's
         * current date.
         */
        fun onDiaryClick(tabCallback: RecordTabCallback, view: View){
            // 查看、编辑或者添加日记
            Navigator.openDiary(tabCallback.getSelectedDate(), 1)
        }

        /**
         * Passes true to openFullRecord, whereas the first-time full entry in WaitingRecordView
         * passes false for the same kind of date.
         */
        fun onRewriteClick(tabCallback: RecordTabCallback, view: View){

            // 重写
            Navigator.openFullRecord(tabCallback.getSelectedDate(),true)
        }

        /**
         * isDestroyOnDismiss(true) drops the popup after it closes, so each click builds a new
         * one; the confirm listener does nothing and the cancel listener is null, so the dialog
         * only displays the text.
         */
        fun showDrugsDialog(dataView: FullRecordDataView, showStr: String, view: View){
            XPopup.Builder(dataView.getContext())
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "药物服用",
                    showStr,
                    "取消",
                    "确定",
                    {onEmptyClick() },
                    null,
                    true
                )
                .show()
        }

        fun onEmptyClick(){
            //do nothing
        }

    }
}
