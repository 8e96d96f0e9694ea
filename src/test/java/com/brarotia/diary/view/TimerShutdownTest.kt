/*
 * Places a TimerShutdown view as MainActivity's whole content. It checks the list of durations and
 * what tapping one does: the list hides, the countdown layout shows, and the countdown starts at
 * the tapped duration.
 */
package com.brarotia.diary.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarotia.diary.MainActivity
import com.brarotia.diary.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TimerShutdownTest {
    @Test
    fun listsDurationsAndTappingOneStartsTheCountdown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val timer = TimerShutdown(activity, null)
        activity.setContentView(timer)
        ShadowLooper.idleMainLooper()
        val list = timer.findViewById<RecyclerView>(R.id.vTimerRecyclerView)
        assertEquals(13, list.adapter!!.itemCount)
        // Position 1 is the 10-minute entry, whose label puts the number and the unit on two
        // lines.
        val first = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("10\n分钟", first.findViewById<TextView>(R.id.vTime).text.toString())

        first.performClick()
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, timer.findViewById<View>(R.id.vTimerLayout).visibility)
        // Right after the tap, before any looper time passes, the countdown reads the full ten
        // minutes.
        assertEquals("10:00", timer.findViewById<TextView>(R.id.vTimerView).text.toString())
    }
}
