/*
 * Exercises two note screens for user 31 on 10 December 2026. In the first, diary text is written
 * on a stored record in DiaryAddActivity and then read back from the DAO and from the first row of
 * DiaryListActivity. In the second, SleepBreakAddActivity refuses a night waking that overlaps one
 * already added. setUp starts the stub server, logs in user 31 and wipes that user's rows, so each
 * test starts with an empty database; tearDown logs out. Popups are found by walking the view tree
 * with find, and settle runs after each click so posted work finishes before the next step.
 */
package com.brarotia.diary.activitys

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brarotia.diary.R
import com.brarotia.diary.beans.TimeTriple
import com.brarotia.diary.db.SqlDatabaseHolder
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.dialog.record.SleepBreakMinsAddPopup
import com.brarotia.diary.dialog.record.SleepBreakTimeAddSelectPopup
import com.brarotia.diary.dialog.record.WheelTimeSelectBean
import com.brarotia.diary.model.resp.RespLoginBean
import com.brarotia.diary.settle
import com.haibin.calendarview.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.StubServer
import unnamed.ApiHost
import unnamed.RecordRepository
import unnamed.SchemeManager
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class NotesScreensTest {
    /**
     * Matches the year, month and day used for the stored record and the DAO lookups below.
     */
    private val day = Calendar().apply { year = 2026; month = 12; day = 10 }

    @Before
    fun setUp() {
        StubServer.ensureStarted(ApiHost.baseUrl())
        UserSession.setLoginUser(RespLoginBean().apply { id = 31 })
        SqlDatabaseHolder.getDatabase().getDao().deleteByUserId(31)
    }

    @After
    fun tearDown() = UserSession.setLoginUser(null)

    /**
     * Depth-first, pre-order search that returns the first view of the given type, this view
     * included, or null when the tree has none.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    @Test
    fun diaryWrittenOnAStoredRecordIsReadBackAndListed() {
        RecordRepository.insert(RecordEntity().apply { year = 2026; month = 12; this.day = 10 })
        val dao = SqlDatabaseHolder.getDatabase().getDao()
        // SchemeManager gets the row as the DAO returns it, so the diary screen works on the
        // stored record for the day.
        SchemeManager.put(day, dao.getRecord(31, 2026, 12, 10)!!)
        val intent = Intent().putExtra("calendar", day).putExtra("from", 1)
        val activity = Robolectric.buildActivity(DiaryAddActivity::class.java, intent).setup().get()
        activity.binding.vLimitEditTextView.setText("睡前读了半小时书", false)
        // The 140-character cap still holds after setText.
        activity.findViewById<android.widget.EditText>(R.id.vEdit).text.append("夜".repeat(140))
        assertEquals("睡前读了半小时书", activity.binding.vLimitEditTextView.getText())
        activity.binding.saveButton.performClick()
        // The save is checked only after settle, so it may complete on posted work.
        settle()
        assertEquals("睡前读了半小时书", dao.getRecord(31, 2026, 12, 10)!!.diary_text)

        val list = Robolectric.buildActivity(DiaryListActivity::class.java).setup().get()
        val rv = list.binding.recyclerView
        // The list loads asynchronously, so the test waits until its first row is laid out.
        settle { rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals("睡前读了半小时书", rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.vText).text.toString())
    }

    @Test
    fun overlappingNightWakingIsRefused() {
        // The night runs from 23:00 the evening before to 6:30, the window the wakings must fit
        // in.
        val intent = Intent().putExtra("calendar", day)
            .putExtra("sleepTime", TimeTriple(day, WheelTimeSelectBean("昨晚", "23", "点"), WheelTimeSelectBean("", "0", "分")))
            .putExtra("weakUpTime", TimeTriple(day, WheelTimeSelectBean("上午", "6", "点"), WheelTimeSelectBean("", "30", "分")))
        val activity = Robolectric.buildActivity(SleepBreakAddActivity::class.java, intent).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        fun pickTime(hour: String, mins: String) {
            // The time popup is already open when the screen starts, so the first pickTime needs
            // no tap to open it.
            val popup = content.find(SleepBreakTimeAddSelectPopup::class.java)!!
            popup.currentHourItem = WheelTimeSelectBean("凌晨", hour, "点")
            popup.currentMinsItem = WheelTimeSelectBean("", mins, "分")
            popup.findViewById<View>(R.id.vTime).performClick()
            settle()
        }
        pickTime("1", "0")
        // nums[5] is the 30-minute entry, so the first waking spans 1:00 to 1:30.
        content.find(SleepBreakMinsAddPopup::class.java)!!.apply { currentSelectItem = nums[5] } // 30 分钟
            .findViewById<View>(R.id.vNumSet).performClick()
        settle()
        assertEquals(1, activity.breakInfos.size)

        activity.binding.addButton.performClick()
        // 1:15 is refused at the time pick itself, so the minutes popup never opens and the list
        // keeps its single waking.
        pickTime("1", "15") // inside 1:00-1:30
        assertEquals("时间与前一段夜醒时间冲突，不允许添加", ShadowToast.getTextOfLatestToast())
        assertTrue(content.find(SleepBreakMinsAddPopup::class.java) == null)
        assertEquals(1, activity.breakInfos.size)
    }
}
