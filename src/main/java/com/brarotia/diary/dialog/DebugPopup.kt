/*
 * Shows a bottom sheet of debug switches that write straight into SpUtils: a proxy flag, an API
 * URL choice between "test" and "https", a preference wipe, a channel info toast, a payment demo
 * launch and a process exit. Each control saves on change, so the sheet has no separate save step.
 */
package com.brarotia.diary.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import com.alipay.sdk.pay.demo.PayDemoActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.brarotia.diary.R
import unnamed.ActivityTracker
import unnamed.ChannelUtils
import unnamed.SpUtils

class DebugPopup(context: Context?) : BottomPopupView(context!!) {

    override fun getImplLayoutId(): Int = R.layout.popup_debug

    override fun getPopupWidth(): Int = ScreenUtils.getScreenWidth()

    override fun onCreate() {
        super.onCreate()
        val useCharles = findViewById<CheckBox>(R.id.vUseCharlesProxy)
        // The checkbox starts from the stored flag, and each toggle overwrites it right away.
        useCharles.isChecked = SpUtils.getBoolean("DEBUG_KEY_HTTP_PROXY")
        useCharles.setOnCheckedChangeListener { button, isChecked ->
            SpUtils.putBoolean("DEBUG_KEY_HTTP_PROXY", isChecked)
        }
        val radioGroup = findViewById<RadioGroup>(R.id.vRadioGroup)
        // Only a stored value that starts with "https" selects the Https button; an unset or any
        // other value selects Test.
        if (SpUtils.getString("DEBUG_KEY_API_URL").startsWith("https")) {
            findViewById<RadioButton>(R.id.vRadioButtonHttps).isChecked = true
        } else {
            findViewById<RadioButton>(R.id.vRadioButtonTest).isChecked = true
        }
        // The listener is attached after the initial check, so the preset selection above does not
        // trigger a write.
        radioGroup.setOnCheckedChangeListener { group, index ->
            when (index) {
                R.id.vRadioButtonTest -> SpUtils.putString("DEBUG_KEY_API_URL", "test")
                R.id.vRadioButtonHttps -> SpUtils.putString("DEBUG_KEY_API_URL", "https")
            }
        }

        findViewById<View>(R.id.vApply).setOnClickListener {
            // Ends the whole process. The choices above are already saved, so nothing is written
            // here.
            System.exit(0)
        }
        findViewById<View>(R.id.vPay).setOnClickListener {
            val intent = Intent()
            // The top activity serves as the Intent's context, and the !! throws if no activity is
            // tracked.
            intent.setClass(ActivityTracker.getTopActivity()!!, PayDemoActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
        findViewById<View>(R.id.vCrash).setOnClickListener {
        }
        findViewById<View>(R.id.vMataData).setOnClickListener {
            ToastUtils.showLong("channelName=${ChannelUtils.getChannelName()}\ndevMode=${ChannelUtils.getDevMode()}\n")
        }
        findViewById<View>(R.id.vClear).setOnClickListener {
            // Wipes every SpUtils value, including the debug proxy and URL keys set above.
            SpUtils.clearAll()
        }
    }

}
