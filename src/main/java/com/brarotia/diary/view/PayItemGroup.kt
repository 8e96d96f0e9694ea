/*
 * Holds three PayItemView cards for quarter, year and lifetime membership and outlines the one
 * picked as the selected plan. bindConfigs gives each card its price, stores the listener and
 * selects Lifetime. After that, a tap on a card goes through the shared click handler to
 * selectType. selectType redraws the outlines and reports the chosen type to payItemClickListener.
 */
package com.brarotia.diary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brarotia.diary.R
import com.brarotia.diary.model.resp.RespPayConfigsBean
import unnamed.ActivityTracker
import unnamed.ResultConsumer
import unnamed.MembershipType

class PayItemGroup(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private var quarterItem: PayItemView? = null
    private var yearItem: PayItemView? = null
    private var lifetimeItem: PayItemView? = null
    private var payConfigs: RespPayConfigsBean? = null

    var payItemClickListener: ResultConsumer<MembershipType>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pay_group, this, true).run {
            this?.let {
                quarterItem = findViewById(R.id.vPayItemQuarterView)
                yearItem = findViewById(R.id.vPayItemYearView)
                lifetimeItem = findViewById(R.id.vPayItemLifetimeView)
            }
        }

        // One handler serves all three cards and tells them apart by comparing the clicked view
        // with each stored reference.
        val click = OnClickListener { v ->
            if (v == quarterItem) {
                selectType(MembershipType.Quarter)
            } else if (v == yearItem) {
                selectType(MembershipType.Year)
            } else if (v == lifetimeItem) {
                selectType(MembershipType.Lifetime)
            }
        }
        quarterItem?.setOnClickListener(click)
        yearItem?.setOnClickListener(click)
        lifetimeItem?.setOnClickListener(click)
    }

    fun bindConfigs(respPayConfigsBean: RespPayConfigsBean, payItemClickListener: ResultConsumer<MembershipType>) {
        this.payConfigs = respPayConfigsBean
        // The listener is stored before the Lifetime selection below, so the caller receives
        // Lifetime at once as the first choice.
        this.payItemClickListener = payItemClickListener
        quarterItem?.bindData(MembershipType.Quarter, respPayConfigsBean.vipPriceQuarter)
        yearItem?.bindData(MembershipType.Year, respPayConfigsBean.vipPriceYear)
        lifetimeItem?.bindData(MembershipType.Lifetime, respPayConfigsBean.vipPriceLifetime)

        selectType(MembershipType.Lifetime)
    }

    fun selectType(type: MembershipType) {
        // Every card is reset to a transparent, zero-width stroke first, which clears the old
        // highlight so that only the chosen card keeps an outline.
        quarterItem?.vItem?.strokeColor = ActivityTracker.getColor(R.color.transparent)
        quarterItem?.vItem?.setStrokeWidth(0f)
        yearItem?.vItem?.strokeColor = ActivityTracker.getColor(R.color.transparent)
        yearItem?.vItem?.setStrokeWidth(0f)
        lifetimeItem?.vItem?.strokeColor = ActivityTracker.getColor(R.color.transparent)
        lifetimeItem?.vItem?.setStrokeWidth(0f)

        when (type) {
            MembershipType.Quarter -> {
                quarterItem?.vItem?.strokeColor = ActivityTracker.getColor(R.color.color_ff4d88)
                quarterItem?.vItem?.setStrokeWidth(2f)
            }
            MembershipType.Year -> {
                yearItem?.vItem?.strokeColor = ActivityTracker.getColor(R.color.color_ff4d88)
                yearItem?.vItem?.setStrokeWidth(2f)
            }
            MembershipType.Lifetime -> {
                lifetimeItem?.vItem?.strokeColor = ActivityTracker.getColor(R.color.color_ff4d88)
                lifetimeItem?.vItem?.setStrokeWidth(2f)
            }
        }

        // The listener fires on every call, including a repeat of the current type and the call
        // made from bindConfigs.
        payItemClickListener?.accept(type)
    }
}
