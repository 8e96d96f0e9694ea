/*
 * Tests SleepBreakAddActivity from start to save. The activity is started with a sleep time of 23
 * 点 and a wake time of 凌晨 6 点 on 2 May 2024. The test picks a waking hour and a duration in the
 * popups, checks that one episode is listed, and reads the SleepBreakAddEvent posted when the
 * episode is saved. The test instance registers itself on the default EventBus before the activity
 * is built, so its onSaved subscriber receives that event. It unregisters right after the save
 * click, before the assertions run.
 */
package com.brarotia.diary.activitys

import android.content.Intent
import android.view.View
import com.brarotia.diary.R
import com.brarotia.diary.beans.TimeTriple
import com.brarotia.diary.dialog.record.WheelTimeSelectBean
import com.brarotia.diary.drag
import com.brarotia.diary.event.SleepBreakAddEvent
import com.brarotia.diary.settle
import com.brarotia.diary.top
import com.brarotia.diary.visibleTexts
import com.haibin.calendarview.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SleepBreakAddActivityTest {
    /**
     * Holds the last SleepBreakAddEvent delivered to this test. It stays null until the save
     * button posts one, so the final `!!` fails if nothing was posted.
     */
    var saved: SleepBreakAddEvent? = null

    @Subscribe
    fun onSaved(event: SleepBreakAddEvent) {
        saved = event
    }

    @Test
    fun anEpisodeAddedIsListedAndSaved() {
        val day = Calendar().apply { year = 2024; month = 5; this.day = 2 }
        val intent = Intent(RuntimeEnvironment.getApplication(), SleepBreakAddActivity::class.java)
            .putExtra("sleepTime", TimeTriple(day, WheelTimeSelectBean("昨晚", "23", "点"), WheelTimeSelectBean("", "0", "分")))
            .putExtra("weakUpTime", TimeTriple(day, WheelTimeSelectBean("凌晨", "6", "点"), WheelTimeSelectBean("", "0", "分")))
            .putExtra("calendar", day)
        // Registers before the activity is built so that no event posted during setup or on save
        // is missed.
        EventBus.getDefault().register(this)
        val activity = Robolectric.buildActivity(SleepBreakAddActivity::class.java, intent).setup().get()
        settle()
        // The time picker opens at the sleep time; two hours on is 凌晨1点.
        drag(top(activity).findViewById(R.id.vHourWheelLayout), 2)
        top(activity).findViewById<View>(R.id.vTime).performClick()
        settle()
        top(activity).findViewById<View>(R.id.vNumSet).performClick() // 5 minutes
        settle()
        val listed = visibleTexts(activity.binding.breakItemsLayout)
        // Exactly one episode must be listed, and its text must start with the label for the first
        // waking. The full list of visible texts is used as the failure message.
        assertTrue(listed.toString(), listed.single().startsWith("第1次夜醒"))

        activity.binding.actionButton.performClick()
        EventBus.getDefault().unregister(this)
        // Saving closes the screen.
        assertTrue(activity.isFinishing)
        // The 5-minute choice reaches the saved event as the minutes of its only break entry.
        assertEquals(5, saved!!.breakInfoList.single().minutes)
    }
}
