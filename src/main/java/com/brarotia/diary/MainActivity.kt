package com.brarotia.diary

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brarotia.diary.fragments.MineFragment
import com.brarotia.diary.view.TabSelectView
import unnamed.RecordTabFragment

/**
 * Home: three pages (记录, 助眠, 我的) in a ViewPager, switched by the three tabs below it.
 */
class MainActivity : AppCompatActivity() {

    private val tabs = mutableListOf<TabSelectView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val pages = listOf(RecordTabFragment(), Fragment(), MineFragment())
        val pager = findViewById<ViewPager>(R.id.tab_viewpager)
        pager.offscreenPageLimit = pages.size
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }
        val tabLayout = findViewById<LinearLayout>(R.id.tab_layout)
        for (index in pages.indices) {
            val tab = layoutInflater.inflate(R.layout.view_tab_select, tabLayout, false) as TabSelectView
            tab.selectTab(index)
            tab.setOnClickListener { pager.currentItem = index }
            tabLayout.addView(tab)
            tabs.add(tab)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showTab(position)
        })
        showTab(0)
    }

    private fun showTab(index: Int) {
        tabs.forEachIndexed { i, tab -> if (i == index) tab.showPressed() else tab.showUnpressed() }
    }
}
