/*
 * Hosts the ActivityFastTestBinding layout in a SleepActivity and adds nothing beyond the base
 * class's initView behaviour.
 */
package com.brarotia.diary.activitys.tests

import com.brarotia.diary.SleepActivity
import unnamed.ActivityFastTestBinding

class FastTestActivity: SleepActivity<ActivityFastTestBinding>(false) {
    override val binding: ActivityFastTestBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityFastTestBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
    }
}
