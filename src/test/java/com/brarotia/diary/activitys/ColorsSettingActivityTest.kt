/*
 * Follows the path from the home calendar to the colour settings and back. A Poor-feel record for
 * today goes into SchemeManager and the repository, and the home legend opens
 * ColorsSettingActivity. The Poor row opens a colour picker dialog, and confirming blue must both
 * save a JSON entry under SLEEP_FEEL_STATUS_JSON and recolour today's calendar cell. The login
 * user is cleared after the test because UserSession is shared with other tests.
 */
package com.brarotia.diary.activitys

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.brarotia.diary.MainActivity
import com.brarotia.diary.R
import com.brarotia.diary.db.SqlDatabaseHolder
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.model.resp.RespLoginBean
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.skydoves.colorpickerview.ColorPickerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import unnamed.RecordRepository
import unnamed.SchemeManager
import unnamed.SleepFeelStatusEnum
import unnamed.SpUtils
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class ColorsSettingActivityTest {
    @After
    fun logOut() = UserSession.setLoginUser(null)

    @Test
    fun aColourPickedFromTheLegendIsSavedAndRecoloursTheCalendar() {
        UserSession.setLoginUser(RespLoginBean().apply { id = 71 })
        // Deletes user 71's rows so records left by other tests do not colour the calendar.
        SqlDatabaseHolder.getDatabase().getDao().deleteByUserId(71)
        val now = LocalDate.now()
        val today = Calendar().apply { year = now.year; month = now.monthValue; day = now.dayOfMonth }
        val record = RecordEntity().apply { sleep_feel_status = SleepFeelStatusEnum.Poor.status }
        SchemeManager.put(today, record)
        RecordRepository.insert(record)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        home.findViewById<View>(R.id.viColorLayout).performClick()

        // Built from the intent home started, so the settings screen gets whatever extras the
        // legend click passed.
        val screen = Robolectric.buildActivity(ColorsSettingActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        ShadowLooper.idleMainLooper()
        // The row is looked up by the enum's ordinal, so this relies on the list showing the feels
        // in enum order.
        screen.get().binding.rvColors.findViewHolderForAdapterPosition(SleepFeelStatusEnum.Poor.ordinal)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        ShadowLooper.idleMainLooper()
        dialog.findViewById<ColorPickerView>(R.id.colorPickerView)!!.selectByHsvColor(Color.BLUE)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Color.BLUE is 0xFF0000FF, hence "#FF0000FF". The entry must carry status 4, the value
        // the test expects for the row it clicked.
        assertTrue(SpUtils.getString("SLEEP_FEEL_STATUS_JSON").contains("\"colorHex\":\"#FF0000FF\",\"status\":4"))

        // The calendar is checked after the settings screen is destroyed, so the new colour must
        // have reached home by then.
        screen.pause().stop().destroy()
        // Cells are found by a tag equal to the Calendar built above, which depends on Calendar
        // equality matching by date.
        val cell = home.findViewById<CalendarView>(R.id.calendarView).findViewWithTag<View>(today)
        assertEquals(Color.BLUE, (cell.tag as Calendar).schemeColor)
    }
}
