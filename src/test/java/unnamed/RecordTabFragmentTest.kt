/*
 * Exercises MainActivity's record tab: its calendar, the header texts and the card list under the
 * calendar. Each test logs in its own user id and clears that user's rows. It then stores records
 * as the app does, first into SchemeManager for the day and then through RecordRepository, before
 * MainActivity is built, so the tab starts with them already in place. tapDay finds a day's cell
 * by its Calendar tag and pages the calendar when the cell is not on screen. showLastNight wraps
 * the setup for a full record of yesterday. The assertions read rendered texts through
 * visibleTexts, and read the margins of the time bar's layout params.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarotia.diary.MainActivity
import com.brarotia.diary.R
import com.brarotia.diary.db.SqlDatabaseHolder
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.model.resp.RespLoginBean
import com.brarotia.diary.visibleTexts
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class RecordTabFragmentTest {
    @After
    fun logOut() = UserSession.setLoginUser(null)

    /**
     * Builds the calendar library's Calendar for a date. Its month is 1-based, as
     * LocalDate.monthValue is.
     */
    private fun dayOf(date: LocalDate) = Calendar().apply { year = date.year; month = date.monthValue; day = date.dayOfMonth }

    /** Taps the day's cell, bringing its month into view first when needed. */
    private fun tapDay(calendarView: CalendarView, date: LocalDate): View {
        val cal = dayOf(date)
        // Cells are tagged with their Calendar, so a lookup with an equal Calendar finds the day's
        // cell. On a miss the calendar scrolls to the 1st of that month and the looper runs, so
        // the month's cells exist before the second lookup.
        val cell = calendarView.findViewWithTag<View>(cal) ?: run {
            calendarView.scrollToCalendar(date.year, date.monthValue, 1)
            ShadowLooper.idleMainLooper()
            calendarView.findViewWithTag<View>(cal)
        }
        cell.performClick()
        ShadowLooper.idleMainLooper()
        // Looked up again after the click and the idle, so the caller reads the cell as it stands
        // after the selection.
        return calendarView.findViewWithTag(cal)
    }

    @Test
    fun theTabShowsTodayMarksYesterdaysRecordShowsItsCardAndRefusesTheFuture() {
        UserSession.setLoginUser(RespLoginBean().apply { id = 61 })
        SqlDatabaseHolder.getDatabase().getDao().deleteByUserId(61)
        val today = LocalDate.now()
        val yesterday = dayOf(today.minusDays(1))
        val quick = RecordEntity().apply {
            sleep_feel_status = SleepFeelStatusEnum.Poor.status
            record_type = RecordType.SimpleRecord.value
        }
        SchemeManager.put(yesterday, quick)
        RecordRepository.insert(quick)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Before any tap, the header shows today's month and day, and the button next to it reads
        // 年历.
        assertEquals("${today.monthValue}月${today.dayOfMonth}日", activity.findViewById<TextView>(R.id.tvMonthDay).text.toString())
        assertEquals("年历", activity.findViewById<TextView>(R.id.tvCurrentDay).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The quick record stored for yesterday shows as a 简单记 card even though today is selected.
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).any { it.startsWith("简单记") })

        val calendarView = activity.findViewById<CalendarView>(R.id.calendarView)
        val cell = tapDay(calendarView, today.minusDays(1))
        // The tapped cell carries the default colour of the Poor status.
        assertEquals(android.graphics.Color.parseColor(SleepFeelStatusEnum.Poor.defaultColorHex), (cell.tag as Calendar).schemeColor)
        // Once a day other than today is selected, the button reads 回今天.
        assertEquals("回今天", activity.findViewById<TextView>(R.id.tvCurrentDay).text.toString())
        // The card for yesterday shows its feel status as 差.
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).any { it.contains("睡眠状态:(差)") })

        // Tapping a future day does not open a record. Instead the card list shows the
        // not-recordable message for that date.
        tapDay(calendarView, today.plusDays(1))
        val tomorrow = today.plusDays(1)
        assertTrue(visibleTexts(list).toString(),
            visibleTexts(list).contains("${tomorrow.monthValue}月${tomorrow.dayOfMonth}日属于未来日，不能记录哦"))
    }

    /** Stores, as user [userId], a full record of last night from bed at 23:00, filled in by [times]; opens the tab on that day. */
    private fun showLastNight(userId: Int, times: RecordEntity.() -> Unit): MainActivity {
        UserSession.setLoginUser(RespLoginBean().apply { id = userId })
        SqlDatabaseHolder.getDatabase().getDao().deleteByUserId(userId)
        val yesterday = LocalDate.now().minusDays(1)
        val night = RecordEntity().apply {
            record_type = RecordType.FullRecord.value
            // tobed_time is yesterday at 23:00, and the other times are set relative to it.
            tobed_time = TimeUtils.toMillis(yesterday.year, yesterday.monthValue, yesterday.dayOfMonth, 23, 0, 0)
            // Runs after tobed_time has been set, so the block can compute from it.
            times()
        }
        SchemeManager.put(dayOf(yesterday), night)
        RecordRepository.insert(night)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Selects yesterday so that its card is the one shown.
        tapDay(activity.findViewById(R.id.calendarView), yesterday)
        return activity
    }

    @Test
    fun aNightWithoutSleepShowsNoSleepLength() {
        val activity = showLastNight(62) {
            // Up 7 hours after bed, with wake_time equal to getup_time and no sleep_time. The card
            // must show 0 hours asleep and 7 hours in bed, and no time of falling asleep.
            getup_time = TimeUtils.plusMinutes(tobed_time, 7 * 60)
            wake_time = getup_time
        }
        val shown = visibleTexts(activity.findViewById(R.id.recyclerView))
        assertTrue(shown.toString(), shown.contains("0小时") && shown.contains("7小时") && shown.none { it.matches(Regex("\\d+:\\d+睡着")) })
    }

    @Test
    fun theAsleepBarIsTrimmedInProportionToTheNight() {
        // 8 hours in bed: asleep after 30 minutes, up 15 minutes after waking
        val activity = showLastNight(63) {
            sleep_time = TimeUtils.plusMinutes(tobed_time, 30L)
            getup_time = TimeUtils.plusMinutes(tobed_time, 8 * 60L)
            wake_time = TimeUtils.plusMinutes(getup_time, -15L)
        }
        // Runs the looper again so the bar has been measured and its margins set before they are
        // read.
        ShadowLooper.idleMainLooper()
        val bar = activity.findViewById<View>(R.id.vTimeLineOutLayout)
        val asleep = activity.findViewById<View>(R.id.vTimeLineInrLayout).layoutParams as android.widget.RelativeLayout.LayoutParams
        // The bar must be laid out but narrower than the 480 minutes in bed. At exactly 480 px the
        // margins would equal the raw minutes, 30 and 15, and the scaling would go untested.
        assertTrue(bar.width.toString(), bar.width in 1 until 480)
        // Margins scale with the bar. Example: a 240 px bar gives a left margin of 240 * 30 / 480
        // = 15 px and a right margin of 240 * 15 / 480 = 7.5, truncated to 7 px.
        assertEquals((bar.width * 30 / 480f).toInt(), asleep.leftMargin)
        assertEquals((bar.width * 15 / 480f).toInt(), asleep.rightMargin)
    }
}
