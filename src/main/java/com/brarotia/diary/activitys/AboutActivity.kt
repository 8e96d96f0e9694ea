/*
 * Shows the About screen: it sets the toolbar title and fills the version text view with the app
 * name, a line break, and "v" plus the version name.
 */
package com.brarotia.diary.activitys

import com.brarotia.diary.SleepActivity
import unnamed.AboutBinding
import unnamed.AppInfo

class AboutActivity : SleepActivity<AboutBinding>() {
    override val binding by lazy {
        AboutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        getToolBar().toolBarTitle.text = "关于我们"

        val versionName = "v" + AppInfo.getVersionName()
        binding.tvVersion.text = "睡眠日记\n" + versionName
    }

    override val viewBinding: AboutBinding
        get() = binding
}
