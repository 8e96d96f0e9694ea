/*
 * Hosts an AmountFragment for adding a dose. It reads the entry type, date and two timestamps from
 * the intent, and exposes the date and timestamps through getters for code holding this activity.
 * Closing is delayed while the keyboard is being hidden.
 */
package com.brarotia.diary.activitys

import android.os.Bundle
import com.blankj.utilcode.util.KeyboardUtils
import com.brarotia.diary.R
import com.brarotia.diary.SleepActivity
import unnamed.DrugsEntryType
import unnamed.AmountFragment
import unnamed.AppHandler
import com.haibin.calendarview.Calendar
import unnamed.DrugsAddBinding

class DrugsAddActivity : SleepActivity<DrugsAddBinding>(false) {
    override val binding: DrugsAddBinding by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        DrugsAddBindingInitializer(this, false)
    )

    private var addType: DrugsEntryType? = null
    private var calendar: Calendar? = null
    private var wakeTime = 0L
    private var getupTime = 0L

    override fun initData() {
        super.initData()
        addType = intent.getSerializableExtra("addType") as? DrugsEntryType
        calendar = intent.getSerializableExtra("calendar") as? Calendar
        // A missing extra leaves the time as 0L.
        wakeTime = intent.getLongExtra("wakeTime", 0L)
        getupTime = intent.getLongExtra("getupTime", 0L)
    }

    override fun initView() {
        super.initView()

        toolbar.toolBarTitle.text = "添加用量"

        var transaction = supportFragmentManager.beginTransaction()
        val fragmentFactory = supportFragmentManager.fragmentFactory
        val args = Bundle()
        // The fragment is built through the fragment factory. Its arguments bundle holds only an
        // empty "fragmentTag" string.
        val fragment = fragmentFactory.instantiate(
            classLoader,
            AmountFragment::class.java.name
        )
        fragment.arguments = args
        fragment.arguments?.putString("fragmentTag", "")
        transaction = transaction.replace(R.id.frame_content_layout, fragment as AmountFragment)
        transaction.commit()
    }

    override fun finish() {
        // If a view has focus, the soft keyboard is hidden and closing waits 350 ms. With no focus
        // the delay is 0, but closing still goes through the handler.
        val delay = if (currentFocus != null) {
            KeyboardUtils.hideSoftInput(currentFocus!!)
            350L
        } else {
            0L
        }
        AppHandler.handler.postDelayed({
            super.finish()
        }, delay)
    }

    fun getCalendar(): Calendar? {
        return calendar
    }

    fun getWakeTime(): Long {
        return wakeTime
    }

    fun getGetupTime(): Long {
        return getupTime
    }
}
