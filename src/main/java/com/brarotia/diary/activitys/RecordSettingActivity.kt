/*
 * A settings screen whose switch mirrors a stored boolean preference: flipping it writes the new
 * value and broadcasts a RefreshEvent carrying it. A second button hands control to SettingRouter.
 */
package com.brarotia.diary.activitys

import com.brarotia.diary.SleepActivity
import com.brarotia.diary.event.RefreshEvent
import unnamed.ActivityRecordSettingBinding
import unnamed.EventBusHelper
import unnamed.SpUtils
import unnamed.SettingRouter

class RecordSettingActivity : SleepActivity<ActivityRecordSettingBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityRecordSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        toolbar.toolBarTitle.text = "记录设置"
        binding.settingMarkToggle.apply {
            // The stored value is applied before the listener is attached, so opening the screen
            // neither rewrites the preference nor posts an event.
            setCheckedImmediately(SpUtils.getBoolean("KEY_SHOW_SLEEP_EFFICIENCY_IN_CALENDAR"))
            setOnCheckedChangeListener { _, checked ->
                SpUtils.putBoolean("KEY_SHOW_SLEEP_EFFICIENCY_IN_CALENDAR", checked)
                EventBusHelper.post(RefreshEvent("ToggleSwitchShowSleepEfficiencyInCalendar", checked))
            }
        }
        binding.actionButton.setOnClickListener {
            SettingRouter.startAction(this@RecordSettingActivity)
        }
    }
}
