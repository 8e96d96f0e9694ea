/*
 * Checks the home screen's bottom tabs. tab_layout must hold three labelled tabs and the pager
 * must start on page 0. A tap on the third tab must move the pager to page 2 and colour only that
 * label as pressed.
 */
package com.brarotia.diary

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun homeShowsThreeTabsAndTappingOneSelectsItsPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<LinearLayout>(R.id.tab_layout)
        // Each tab child keeps its label in a TextView with the id vText.
        val labels = (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.vText).text.toString() }
        assertEquals(listOf("记录", "助眠", "我的"), labels)
        val pager = activity.findViewById<ViewPager>(R.id.tab_viewpager)
        assertEquals(0, pager.currentItem)
        tabs.getChildAt(2).performClick()
        // Idling the main looper runs any work the click posted before the pager's page is read.
        ShadowLooper.idleMainLooper()
        assertEquals(2, pager.currentItem)
        val pressed = activity.getColor(R.color.color_tab_text_pressed)
        assertEquals(pressed, tabs.getChildAt(2).findViewById<TextView>(R.id.vText).currentTextColor)
        assertEquals(activity.getColor(R.color.color_tab_text_unpressed), tabs.getChildAt(0).findViewById<TextView>(R.id.vText).currentTextColor)
    }
}
