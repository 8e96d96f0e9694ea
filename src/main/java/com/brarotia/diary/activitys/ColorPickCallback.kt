/*
 * Applies a picked color to one SleepFeelStatus and refreshes the list. It then saves the
 * activity's whole status list as JSON under SLEEP_FEEL_STATUS_JSON.
 */
package com.brarotia.diary.activitys

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brarotia.diary.beans.SleepFeelStatus
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import unnamed.SpUtils

class ColorPickCallback(val sleepFeelStatus: SleepFeelStatus,val adapter:BaseQuickAdapter<*, *>,val activity: ColorsSettingActivity) : ColorEnvelopeListener{
    override fun onColorSelected(envelope: ColorEnvelope?, fromUser: Boolean) {
        // hexCode carries no leading "#", so one is prefixed to give a string that
        // Color.parseColor can read.
        sleepFeelStatus.colorHex = "#" + envelope?.hexCode
        adapter.notifyDataSetChanged()
        SpUtils.put(
            "SLEEP_FEEL_STATUS_JSON",
            GsonUtils.toJson(activity.statusList)
        )
    }
}
