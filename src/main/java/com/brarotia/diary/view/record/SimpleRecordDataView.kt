/*
 * Shows a compact card for a simple record: a status icon and sentence derived from the sleep feel
 * status, an optional drugs row and a rewrite button. bindData maps the stored status through
 * SleepFeelStatusEnum, picks the sentence by that status, shows or hides the drugs row by whether
 * drug info is present, and wires rewrite to a SimpleRecordPopup for the callback's selected date.
 */
package com.brarotia.diary.view.record

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.brarotia.diary.R
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.dialog.record.SimpleRecordPopup

import com.lxj.xpopup.XPopup
import unnamed.RecordTabCallback
import unnamed.SleepFeelStatusEnum

class SimpleRecordDataView @JvmOverloads constructor( context: Context,attrs: AttributeSet?):FrameLayout(context, attrs) {

    var rewriteView : View? = null
    var statusIcon : ImageView? = null
    var statusText : TextView? = null
    var drugsLayout : View? = null
    var drugsInfoText : TextView? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.recordtab_adapter_view_maincell_simple_record_data,this, true)
        rewriteView = root.findViewById(R.id.vRewrite)
        statusIcon = root.findViewById(R.id.vIvStatus)
        statusText = root.findViewById(R.id.vTvStatus)
        drugsLayout = root.findViewById(R.id.vDrugsLayout)
        drugsInfoText = root.findViewById(R.id.vDrugsInfo)
    }

    fun bindData(tabCallback: RecordTabCallback, entity: RecordEntity?) {
        // A null entity and a null status both fall back to 3 before mapping, so the icon and
        // title always have a status to read.
        val status = SleepFeelStatusEnum.from(entity?.sleep_feel_status ?: 3)
        statusIcon?.setImageResource(status.iconRes())
        // Example: month 5, day 12 and status text X give 5月12日睡眠状态:(X), to which one of the two
        // suffixes below is appended.
        val title = "${entity?.month}月${entity?.day}日睡眠状态:(${status.text})"
        // Only Good and VeryGood get the keep-it-up suffix on the same line; every other status
        // adds a second line pointing to sleep tips.
        when (status) {
            SleepFeelStatusEnum.Good,
            SleepFeelStatusEnum.VeryGood->{
                statusText?.text = "${title}请继续保持哦~"
            }
            else->{
                statusText?.text = "${title}\n点击睡眠妙招，提升睡眠质量~"
            }

        }
        // Visibility is set in both branches, so a rebound card never keeps the drugs row from an
        // earlier record.
        if(!StringUtils.isEmpty(entity?.eat_drugs_info)){
            drugsLayout?.visibility = View.VISIBLE
            drugsInfoText?.text = entity?.eat_drugs_info ?: ""
        }else{
            drugsLayout?.visibility = View.GONE
        }

        rewriteView?.setOnClickListener {
            showRecordPopup(tabCallback, it)
        }
    }

    companion object{

        /**
         * The popup receives only the activity and the selected date, not the bound entity.
         */
        fun showRecordPopup(tabCallback: RecordTabCallback, view: View) {
            XPopup.Builder(tabCallback.requireFragmentActivity())
                .isDestroyOnDismiss(true)
                .asCustom(SimpleRecordPopup(tabCallback.requireFragmentActivity(), tabCallback.getSelectedDate()))
                .show()
        }
    }
}
