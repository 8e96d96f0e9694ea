/*
 * Shows the empty-state card for a date with no sleep record and offers simple or full recording.
 * The constructor inflates the layout and styles both button labels once; bindData sets the title
 * by comparing the callback's selected date with today and attaches the button listeners. Both
 * click handlers first require a logged-in UserSession user, then either open the full record
 * screen or show a SimpleRecordPopup for the selected date.
 */
package com.brarotia.diary.view.record

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.brarotia.diary.R
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.dialog.record.SimpleRecordPopup

import unnamed.Navigator
import com.lxj.xpopup.XPopup
import unnamed.RecordTabCallback
import unnamed.UserSession

class WaitingRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    var titleText : TextView? = null
    var subtitleText : TextView? = null
    var simpleRecordButton : TextView? = null
    var fullRecordButton : TextView? = null
    init {
        val root = LayoutInflater.from(context).inflate(R.layout.recordtab_adapter_view_maincell_waiting_record,this, true)
        titleText = root.findViewById<TextView>(R.id.vNoDataTitle)
        subtitleText = root.findViewById<TextView>(R.id.vNoDataSubTitle)

        simpleRecordButton = root.findViewById<TextView>(R.id.vNoDataStartRecordSimple)
        simpleRecordButton?.let {
            val simpleRecordString = SpannableStringBuilder("简单记(写感受)")
            // The label is 8 characters long, so the span covers indices 3 to 8: the bracketed
            // hint shrinks to 60% while the first three characters keep full size.
            simpleRecordString.setSpan(RelativeSizeSpan(0.6F), 3, simpleRecordString.length,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = simpleRecordString
        }
        fullRecordButton = root.findViewById<TextView>(R.id.vNoDataStartRecordFull)
        fullRecordButton?.let {
            val fullRecordString = SpannableStringBuilder("完整记(更详细)")
            // Same 3-to-8 span on this 8-character label, shrinking only the bracketed hint.
            fullRecordString.setSpan(RelativeSizeSpan(0.6F), 3, fullRecordString.length,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = fullRecordString
        }
    }

    /**
     * A null callback returns at once, leaving the title and button listeners from any earlier
     * bind in place.
     */
    fun bindData(tabCallback: RecordTabCallback?, entity: RecordEntity?) {
        //记录时间
        tabCallback?:return
        val selectedDate = tabCallback.getSelectedDate()
        val today = tabCallback.getToday()
        // When the selected date equals today the title asks about last night; otherwise it
        // interpolates the selected date's month and day fields as they are.
        if(today.equals(selectedDate)) {
            titleText?.text = "昨晚睡得好么？"
        }else{
            titleText?.text = "${selectedDate.month}月${selectedDate.day}睡得好么？快去记录吧!"
        }
        //点击记录 full
        fullRecordButton?.setOnClickListener { onFullRecordClick(tabCallback, it) }
        //点击记录 simple
        simpleRecordButton?.setOnClickListener { onSimpleRecordClick(tabCallback, it) }
    }

    companion object {
        private fun onFullRecordClick(tabCallback: RecordTabCallback, view: View) {
            // The login check runs at click time, so a user who logs in after binding can record
            // without the card being rebound.
            if (UserSession.getLoginUser() == null) {
                Navigator.showToast("登录后才能记录哦~")
                return
            }
            // false here, whereas the rewrite button in FullRecordDataView passes true.
            Navigator.openFullRecord(tabCallback.getSelectedDate(), false)
        }

        private fun onSimpleRecordClick(tabCallback: RecordTabCallback, view: View) {
            if (UserSession.getLoginUser() == null) {
                Navigator.showToast("登录后才能记录哦~")
                return
            }
            // Builds the same popup with the same settings as
            // SimpleRecordDataView.showRecordPopup, but only after the login check passes.
            XPopup.Builder(tabCallback.requireFragmentActivity())
                .isDestroyOnDismiss(true)
                .asCustom(SimpleRecordPopup(tabCallback.requireFragmentActivity(), tabCallback.getSelectedDate()))
                .show()
        }
    }
}
