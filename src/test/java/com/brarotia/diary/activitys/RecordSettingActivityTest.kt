/*
 * Checks, under Robolectric, that the switch on RecordSettingActivity turns on the
 * sleep-efficiency label in the home calendar, and that the action button starts
 * ColorsSettingActivity. The test logs in user 72. It stores one full record for today through
 * both SchemeManager and RecordRepository. It then builds MainActivity, so today's cell already
 * exists with an empty scheme before the switch is touched. The same calendarView found before the
 * settings screen opened is read again after the click, so the assertion needs the already-built
 * home calendar to be redrawn while MainActivity stays alive.
 */
package com.brarotia.diary.activitys

import android.view.View
import com.brarotia.diary.MainActivity
import com.brarotia.diary.R
import com.brarotia.diary.db.SqlDatabaseHolder
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.model.resp.RespLoginBean
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import unnamed.RecordRepository
import unnamed.RecordType
import unnamed.SchemeManager
import unnamed.SpUtils
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class RecordSettingActivityTest {
    /**
     * Clears the session after each test so that login id 72 does not carry into other tests run
     * in the same process.
     */
    @After
    fun logOut() = UserSession.setLoginUser(null)

    @Test
    fun theSwitchLabelsTheRecordTabsCalendarWithEfficiencyAndTheButtonOpensTheColours() {
        UserSession.setLoginUser(RespLoginBean().apply { id = 72 })
        // Removes rows left for user 72 by earlier runs, so today's record is the only one stored
        // for this user.
        SqlDatabaseHolder.getDatabase().getDao().deleteByUserId(72)
        val now = LocalDate.now()
        val today = Calendar().apply { year = now.year; month = now.monthValue; day = now.dayOfMonth }
        val record = RecordEntity().apply { sleep_feel_status = 1; record_type = RecordType.FullRecord.value }
        SchemeManager.put(today, record)
        RecordRepository.insert(record)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val calendarView = home.findViewById<CalendarView>(R.id.calendarView)
        // The cell is found by its Calendar tag. With the preference still off, its scheme text is
        // empty even though a record exists for today.
        assertEquals("", (calendarView.findViewWithTag<View>(today).tag as Calendar).scheme)

        val activity = Robolectric.buildActivity(RecordSettingActivity::class.java).setup().get()
        assertFalse(activity.binding.settingMarkToggle.isChecked)
        activity.binding.settingMarkToggle.performClick()
        assertTrue(SpUtils.getBoolean("KEY_SHOW_SLEEP_EFFICIENCY_IN_CALENDAR"))
        // The same cell now has a scheme that ends in a percent sign, which shows the label was
        // applied to the calendar built before the click.
        assertTrue((calendarView.findViewWithTag<View>(today).tag as Calendar).scheme!!.endsWith("%"))

        activity.binding.actionButton.performClick()
        assertEquals(ColorsSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
