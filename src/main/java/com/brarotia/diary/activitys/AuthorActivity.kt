/*
 * Shows the about-the-author screen: after the base setup it sets the toolbar title and has the
 * author view display its contact info.
 */
package com.brarotia.diary.activitys

import com.brarotia.diary.SleepActivity
import unnamed.ActivityAuthorBinding

class AuthorActivity : SleepActivity<ActivityAuthorBinding>() {

    override val viewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityAuthorBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        getTitleBar().toolBarTitle.text = "关于作者"
        viewBinding.authorView.showContactInfo(true)
    }
}
