package com.brarotia.diary.activitys

import com.brarotia.diary.SleepActivity
import unnamed.ChartsBinding

/**
 * Passes false to SleepActivity. initView adds nothing beyond the base setup.
 */
class ChartsActivity : SleepActivity<ChartsBinding>(false) {

    override val binding by lazy {
        ChartsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
    }

    override val viewBinding: ChartsBinding
        get() = binding
}
