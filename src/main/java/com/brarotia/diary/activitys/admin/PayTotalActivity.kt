/*
 * Shows payment totals. initViews sends one GET with no parameters and, on success, writes the
 * overall amount and the per-plan counts and amounts into two text views.
 */
package com.brarotia.diary.activitys.admin

import com.brarotia.diary.SleepActivity
import com.brarotia.diary.model.resp.RespPayTotalBeanWrapper
import kotlin.LazyThreadSafetyMode
import unnamed.PayTotalBinding
import unnamed.ApiClient
import unnamed.ApiCallback

class PayTotalActivity : SleepActivity<PayTotalBinding>() {
    // Inflated on first access, without being set as the content view here
    private val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PayTotalBindingInflater(this, false))

    override val binding: PayTotalBinding
        get() = bindingLazy.value as PayTotalBinding
    override fun initViews() {
        super.initViews()
        toolbar().toolBarTitle.text = "付款信息"

        ApiClient.instance.get("/sleepdiary/api/v1/pay_amount_total", hashMapOf(),
            handler = object : ApiCallback<RespPayTotalBeanWrapper>() {
                override fun onSuccess(it: RespPayTotalBeanWrapper) {
                    super.onSuccess(it)
                    // data and each of its fields are optional, so a missing value shows up as the
                    // text null inside the label. The detail text has three lines, for quarterly,
                    // yearly and lifetime plans.
                    binding.tvTotalAmount.text = "总金额 ￥${it.data?.totalAmount}"

                    binding.tvDetail.text = "季度开通人数${it.data?.quarterCount}，总金额${it.data?.quarterCountAmount}\n" +
                            "年度开通人数${it.data?.yearCount}，总金额${it.data?.yearCountAmount}\n" +
                            "终身开通人数${it.data?.lifetimeCount}，总金额${it.data?.lifetimeCountAmount}"
                }
            })
    }

}
