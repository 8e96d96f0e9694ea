package com.brarotia.diary.activitys

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Test
    fun showsToolbarTitleAndVersionAndBackFinishes() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("关于我们", activity.toolbar.toolBarTitle.text.toString())
        assertTrue(activity.viewBinding.tvVersion.text.startsWith("睡眠日记\nv"))
        assertEquals(View.VISIBLE, activity.toolbar.toolBarBack.visibility)
        activity.toolbar.toolBarBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
