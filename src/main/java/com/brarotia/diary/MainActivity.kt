/*
 * Builds the home screen from three page fragments made once in onCreate. A pager adapter serves
 * the fragments by position, and one tab view per page is inflated into the tab strip. Tabs and
 * pager drive each other: a tab click sets the pager's current item, and every page change, by
 * swipe or by click, reaches showTab.
 */
package com.brarotia.diary

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brarotia.diary.dialog.PrivateAcceptFullscreenPopup
import com.brarotia.diary.fragments.MineFragment
import com.brarotia.diary.view.TabSelectView
import com.lxj.xpopup.XPopup
import unnamed.SpUtils
import unnamed.RecordTabFragment

/**
 * Home: three pages (记录, 助眠, 我的) in a ViewPager, switched by the three tabs below it.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Filled in page order, so a tab's index in this list is its page index, which showTab relies
     * on.
     */
    private val tabs = mutableListOf<TabSelectView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val pages = listOf(RecordTabFragment(), com.brarotia.diary.fragments.HelpFragment(), MineFragment())
        val pager = findViewById<ViewPager>(R.id.tab_viewpager)
        // A limit equal to the page count (3) keeps every page's view alive while switching tabs.
        pager.offscreenPageLimit = pages.size
        // Only the current page is resumed and the others stay started, so a page's onResume runs
        // each time it becomes current.
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }
        val tabLayout = findViewById<LinearLayout>(R.id.tab_layout)
        for (index in pages.indices) {
            // With attachToParent false, inflate returns the tab itself, so the cast holds; the
            // tab is added by hand below.
            val tab = layoutInflater.inflate(R.layout.view_tab_select, tabLayout, false) as TabSelectView
            tab.selectTab(index)
            tab.setOnClickListener { pager.currentItem = index }
            tabLayout.addView(tab)
            tabs.add(tab)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showTab(position)
        })
        // The listener does not fire for the starting page, so page 0's tab is pressed here.
        showTab(0)
        // Exit leaves the flag unset, so the popup shows again on the next launch.
        if (!SpUtils.getBoolean(KEY_PRIVATE_ACCEPTED)) showPrivacyConsent()
    }

    /** First launch: the privacy consent covers the home screen; accepting is remembered, exit closes the app. */
    private fun showPrivacyConsent() {
        val popup = PrivateAcceptFullscreenPopup(this)
        popup.setClickCallback(object : PrivateAcceptFullscreenPopup.ClickCallback {
            override fun onExit() = finish()
            override fun onAccept() = SpUtils.putBoolean(KEY_PRIVATE_ACCEPTED, true)
        })
        // Outside touches are ignored, so only exit or accept closes the popup.
        XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(popup).show()
    }

    companion object {
        const val KEY_PRIVATE_ACCEPTED = "KEY_PRIVATE_ACCEPTED"
    }

    private fun showTab(index: Int) {
        tabs.forEachIndexed { i, tab -> if (i == index) tab.showPressed() else tab.showUnpressed() }
    }
}
