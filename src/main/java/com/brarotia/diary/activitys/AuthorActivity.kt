package com.brarotia.diary.activitys

import com.brarotia.diary.SleepActivity
import unnamed.ActivityAuthorBinding

class AuthorActivity : SleepActivity<ActivityAuthorBinding>() {

    private val viewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityAuthorBinding.inflate(layoutInflater)
    }

    /**
     * The base class obtains the layout through this method, so it must return the same lazily
     * inflated instance used by initView.
     */
    override fun getBinding(): ActivityAuthorBinding {
        return viewBinding
    }

    override fun initView() {
        super.initView()
        getTitleBar().toolBarTitle.text = "关于作者"
        viewBinding.authorView.setup(true)
    }
}
