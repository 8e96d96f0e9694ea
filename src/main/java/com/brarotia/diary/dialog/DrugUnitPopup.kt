package com.brarotia.diary.dialog

import android.content.Context
import com.brarotia.diary.dialog.base.SingleWheelViewPopup
import com.brarotia.diary.dialog.base.WheelViewItem

/**
 * 服用量: a wheel of doses in the drug's dose unit (片, 粒, ...), from a quarter to four.
 */
class DrugUnitPopup(context: Context, initItem: WheelViewItem?, private val doseUnit: String?) :
    SingleWheelViewPopup(context, initItem) {

    /**
     * Built once, on first use, after doseUnit has been assigned.
     */
    override val wheelViewItems: List<WheelViewItem> by lazy {
        // Nine doses in ascending order. A null dose unit leaves the items with an empty unit.
        listOf("1/4", "1/2", "3/4", "1", "1.5", "2", "2.5", "3", "4").map {
            WheelViewItem("", it, doseUnit ?: "")
        }
    }

    override fun onCreate() {
        super.onCreate()
        setTitle("服用量")
    }
}
