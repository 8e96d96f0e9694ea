/*
 * Shows one membership plan card with its title, the price, a struck-through original price, the
 * saving and a per-day cost line. bindData derives all of these from the one price it is given.
 * PayItemGroup outlines vItem to mark the selected card.
 */
package com.brarotia.diary.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.csdn.roundview.RoundLinearLayout
import com.brarotia.diary.R
import unnamed.DailyPriceCalculator
import unnamed.NumberUtils
import unnamed.MembershipType

class PayItemView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    var vItem: RoundLinearLayout? = null
    private var titleView: TextView? = null
    private var priceView: TextView? = null
    private var oldPriceView: TextView? = null
    private var discountView: TextView? = null
    private var everydayPriceView: TextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pay_item, this, true).run {
            this?.let {
                vItem = findViewById(R.id.vItem)
                titleView = findViewById(R.id.vTitle)
                priceView = findViewById(R.id.vPrice)
                oldPriceView = findViewById(R.id.vOldPrice)
                discountView = findViewById(R.id.vDiscount)
                everydayPriceView = findViewById(R.id.vEverydayPrice)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(memberType: MembershipType, price: Float) {
        titleView?.text = memberType.label()
        priceView?.text = "￥${NumberUtils.format(price)}元"
        // The original price is always 1.5 times the given price, so a price of 60 shows 90 as the
        // old price and 30 as the saving.
        val oldPrice = price * 1.5f
        val deletePriceLine = SpannableString("原价￥${NumberUtils.format(oldPrice)}元")
        // The strikethrough covers the whole text, label included.
        deletePriceLine.setSpan(StrikethroughSpan(), 0, deletePriceLine.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        oldPriceView?.text = deletePriceLine
        discountView?.text = "优惠立省${NumberUtils.format(oldPrice - price)}元"
        when (memberType) {
            MembershipType.Quarter -> {
                // Quarter spreads the price over 90 days and year over 365 before
                // DailyPriceCalculator.calculate, so a yearly price of 365 passes 1. Lifetime
                // shows fixed text instead of a daily figure.
                everydayPriceView?.text = "平均每天${DailyPriceCalculator.calculate(price / 90f)}元"
            }
            MembershipType.Year -> {
                everydayPriceView?.text = "平均每天${DailyPriceCalculator.calculate(price / 365)}元"
            }
            MembershipType.Lifetime -> {
                everydayPriceView?.text = "终身使用"
            }
        }
    }
}
