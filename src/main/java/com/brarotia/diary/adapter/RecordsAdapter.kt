/*
 * Binds each RecordEntity into a record-tab row. Empty-data items show a waiting view. Other items
 * show a data container holding either a simple or a full record view, chosen by record_type. For
 * non-VIP users, non-empty rows also show a membership tip banner whose text plays a shake
 * animation. One shakeAnimator field is shared by all rows, so only the most recently started
 * shake is tracked.
 */
package com.brarotia.diary.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.libbaseui.adapter.SingleItemAdapter
import com.brarotia.diary.R
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.view.ColorsHeaderView
import com.brarotia.diary.view.record.FullRecordDataView
import com.brarotia.diary.view.record.SimpleRecordDataView
import com.brarotia.diary.view.record.WaitingRecordView
import unnamed.DataItemType
import unnamed.MembershipState
import unnamed.RecordTabCallback
import unnamed.RecordType
import unnamed.UserSession
import unnamed.VipNavigator

class RecordsAdapter(private val tabCallback: RecordTabCallback, data: List<RecordEntity>) :
    SingleItemAdapter<RecordEntity>(R.layout.recordtab_adapter_items, data) {
    private var shakeAnimator: YoYo.YoYoString? = null

    /**
     * Rows are recycled, so every visibility is set explicitly on each bind rather than relying on
     * the inflated defaults.
     */
    public override fun convert(holder: BaseViewHolder, item: RecordEntity) {
        super.convert(holder, item)
        val vColorsHeaderView = holder.itemView.findViewById<ColorsHeaderView>(R.id.vColorsHeaderView)
        vColorsHeaderView?.initViews()

        val vVipTipsLayout = holder.getView<View>(R.id.vVipTipsLayout)
        val vWaitingRecordView: WaitingRecordView? = holder.getView(R.id.vWaitingRecordView)
        val vRecordDataView: View? = holder.getView(R.id.vRecordDataView)
        val vSimpleRecordDataView: SimpleRecordDataView? = holder.getView(R.id.vSimpleRecordDataView)
        val vFullRecordDataView: FullRecordDataView? = holder.getView(R.id.vFullRecordDataView)

        // Hiding all data views first prevents a recycled row from keeping the simple or full view
        // shown for a previous item.
        vRecordDataView?.setVisibility(View.GONE)
        vSimpleRecordDataView?.setVisibility(View.GONE)
        vFullRecordDataView?.setVisibility(View.GONE)

        // An empty-data item hides the tips and data container and lets WaitingRecordView bind the
        // item with the tab callback.
        if (item.dataItemType == DataItemType.EmptyData.value) {
            vVipTipsLayout?.visibility = View.GONE
            vWaitingRecordView?.setVisibility(View.VISIBLE)
            vWaitingRecordView?.bindData(tabCallback, item)
            vRecordDataView?.setVisibility(View.GONE)
        } else {
            // bindVipTips takes a non-null View, so each non-empty row layout must contain
            // vVipTipsLayout.
            bindVipTips(vVipTipsLayout)

            vWaitingRecordView?.setVisibility(View.GONE)
            vRecordDataView?.setVisibility(View.VISIBLE)

            val type = item.record_type

            // A record_type matching neither value leaves the data container visible with both
            // child views hidden.
            if (type == RecordType.SimpleRecord.value) {
                vSimpleRecordDataView?.setVisibility(View.VISIBLE)
                vSimpleRecordDataView?.bindData(tabCallback, item)
            } else if (type == RecordType.FullRecord.value) {
                vFullRecordDataView?.setVisibility(View.VISIBLE)
                vFullRecordDataView?.bindData(tabCallback, item)
            }
        }
    }

    /**
     * Hiding first ensures VIP users never see a banner left visible on a recycled row.
     */
    private fun bindVipTips(vVipTipsLayout: View) {
        vVipTipsLayout.setVisibility(View.GONE)

        if (!UserSession.isVip()) {
            vVipTipsLayout.setVisibility(View.VISIBLE)

            val vVipTipsTextView = vVipTipsLayout.findViewById<TextView>(R.id.vVipTipsTextView)

            // For an expired membership, the text names the membership type's title and the user's
            // expired_time_des. Any other non-VIP state gets the generic "not a member" tip.
            if (UserSession.getMembershipState() == MembershipState.Expired) {
                val state = UserSession.getMembershipType().title
                vVipTipsTextView?.text = "友情提醒：您的${state}会员VIP已过期\n过期时间：" +
                        UserSession.getLoginUser()?.membersInfo?.expired_time_des + "\n防止数据丢失，请点击续费开通"
            } else {
                vVipTipsTextView?.setText("友情提醒：您还不是会员，数据存在本地可能导致丢失，开通会员后自动保护数据，点击去开通")
            }

            // Only the tip text is clickable, not the whole banner layout.
            vVipTipsTextView?.setOnClickListener(this::onVipTipsClick)

            // Stops the shake started by an earlier bind before a new one begins, since the field
            // can hold only one animation.
            if (shakeAnimator != null && shakeAnimator!!.isRunning()) {
                shakeAnimator!!.stop(true)
            }

            // Shakes the tip text for 3000 ms, with repeat(0) meaning it plays once.
            shakeAnimator = YoYo.with(Techniques.Shake)
                .duration(3000)
                .repeat(0)
                .playOn(vVipTipsTextView)
        }
    }

    private fun onVipTipsClick(v: View?) {
        VipNavigator.openVipPage()
    }
}
