/*
 * Shows results for one SixCodeType taken from the launching intent. readIntentExtras stores the
 * type. initViews then sets the toolbar title from it and sends one GET to the matching endpoint.
 * Each callback formats its response as plain label=value lines and writes them into the single
 * tvContent text view.
 */
package com.brarotia.diary.activitys.sixcode

import com.brarotia.diary.SleepActivity
import kotlin.LazyThreadSafetyMode
import unnamed.ApiClient
import unnamed.ApiCallback
import unnamed.SixCodeBinding
import unnamed.SixCodeHistoryList
import unnamed.SixCodeType
import unnamed.toIntValue

class SixCodeActivity : SleepActivity<SixCodeBinding>() {

    /**
     * This is null until readIntentExtras runs, and initViews needs it set first. Without it the
     * title is null and the else branch sends no request.
     */
    private var sixCodeType: SixCodeType? = null

    // Inflated on first access, without being set as the content view here
    private val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SixCodeBindingInflater(this, false))

    override val binding: SixCodeBinding
        get() = bindingLazy.value as SixCodeBinding
    override fun readIntentExtras() {
        super.readIntentExtras()
        sixCodeType = intent.getSerializableExtra("sixCodeType") as SixCodeType
    }

    override fun initViews() {
        super.initViews()
        toolbar().toolBarTitle.text = sixCodeType?.label()

        // Each branch requests a different path and decodes the reply into its own type: a single
        // item for Latest, a month summary for Month, and a list for History.
        when (sixCodeType) {
            SixCodeType.Latest -> {
                ApiClient.instance.get("/sixcode/codes/latest", hashMapOf(),
                    handler = object : ApiCallback<SixCodeHistoryDataWrapperItem>() {
                        override fun onSuccess(it: SixCodeHistoryDataWrapperItem) {
                            super.onSuccess(it)
                            val expect = it.expect
                            val openCode = it.openCode
                            val zodiac = it.zodiac
                            val openTime = it.openTime
                            val wave = it.wave

                            // Fields absent from the response are null and print as the word null
                            // in this template.
                            binding.tvContent.text = "期数=${expect}\n号码=${openCode}\n生肖=${zodiac}\n时间=${openTime}\n波段=${wave}\n"
                        }
                    })
            }

            SixCodeType.Month -> {
                ApiClient.instance.get("/sixcode/codes/month", hashMapOf(),
                    handler = object : ApiCallback<SixCodeMonthDataWrapper>() {
                        override fun onSuccess(it: SixCodeMonthDataWrapper) {
                            super.onSuccess(it)

                            val content = StringBuilder()
                            // StringBuilder.append prints a null field as null, so every label
                            // line is written even when its value is missing.
                            content.append("查询月份").append("=").append(it.queryMonth).append("\n")
                            content.append("已开单号").append("=").append(it.singleList).append("\n")
                            content.append("已开双号").append("=").append(it.doubleList).append("\n")
                            content.append("单号个数").append("=").append(it.singleCount).append("\n")
                            content.append("双号个数").append("=").append(it.doubleCount).append("\n")
                            content.append("当月所有").append("\n")
                            // A null total skips the loop, but the header line above is still
                            // written. Each list entry gets its own line.
                            it.total?.forEach {
                                content.append(it).append("\n")
                            }

                            binding.tvContent.text = content.toString()
                        }
                    })
            }

            SixCodeType.History -> {
                ApiClient.instance.get("/sixcode/codes/list", hashMapOf(),
                    handler = object : ApiCallback<SixCodeHistoryList>() {
                        override fun onSuccess(it: SixCodeHistoryList) {
                            super.onSuccess(it)

                            val content = StringBuilder()
                            // Entries are written in list order. Each one gets a header line
                            // followed by five field lines.
                            it.forEach {
                                // The header uses only the first comma-separated number. For
                                // openCode 12,5,33 the first is 12; with toIntValue yielding 12,
                                // 12 % 2 == 0, so the entry is marked 双. A 7 would give 单.
                                val firstNumber = it.openCode?.split(",")?.firstOrNull()
                                content.append("------->${firstNumber.toIntValue().let { if (it % 2 == 0) "双" else "单" }}").append("--------\n")
                                content.append("期数").append("=").append(it.expect).append("\n")
                                content.append("号码").append("=").append(it.openCode).append("\n")
                                content.append("生肖").append("=").append(it.zodiac).append("\n")
                                content.append("时间").append("=").append(it.openTime).append("\n")
                                content.append("波段").append("=").append(it.wave).append("\n")
                            }
                            binding.tvContent.text = content.toString()
                        }
                    })
            }

            else -> {}
        }
    }
}
