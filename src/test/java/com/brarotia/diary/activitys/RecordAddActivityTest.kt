/*
 * Walks the sleep-record flows of the home record tab for user 71 on today's date. These are the
 * full form opened from 完整记, the quick sheet from 简单记, the drug screen, deletion from the form's
 * menu and a sync started from the common settings. pickFeel and confirmTime act on whatever popup
 * top returns, so the order of their calls must match the order in which the form opens its
 * sheets. Setup logs in user 71 with members info and clears that user from the local database,
 * SchemeManager and the stub server's records, so every test starts with no record for today.
 * Results are checked in the DAO, in StubServer.records and in the texts shown on the home list.
 */
package com.brarotia.diary.activitys

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarotia.diary.MainActivity
import com.brarotia.diary.R
import com.brarotia.diary.db.SqlDatabaseHolder
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.model.resp.RespLoginBean
import com.brarotia.diary.model.resp.RespMembersBean
import com.brarotia.diary.drag
import com.brarotia.diary.settle
import com.brarotia.diary.top
import com.brarotia.diary.view.DrugAddHeaderView
import com.brarotia.diary.visibleTexts
import com.haibin.calendarview.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import server.StubServer
import unnamed.ApiHost
import unnamed.RecordApi
import unnamed.RecordType
import unnamed.SchemeManager
import unnamed.SleepFeelStatusEnum
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class RecordAddActivityTest {
    private val uid = 71
    private val today = LocalDate.now()
    /**
     * monthValue is 1-based, the same numbering used in the DAO lookups.
     */
    private val day = Calendar().apply { year = today.year; month = today.monthValue; day = today.dayOfMonth }

    @Before
    fun logInAsMember() {
        StubServer.ensureStarted(ApiHost.baseUrl())
        UserSession.setLoginUser(RespLoginBean().apply { id = uid; membersInfo = RespMembersBean().apply { expired_state = 1 } })
        SqlDatabaseHolder.getDatabase().getDao().deleteByUserId(uid)
        // Removes today's scheme so a calendar mark left by another test does not count as a
        // record.
        SchemeManager.remove(day)
        StubServer.records.remove(uid)
    }

    @After
    fun logOut() = UserSession.setLoginUser(null)

    /**
     * Pre-order search for the first TextView whose text starts with the given prefix, so a label
     * followed by more text still matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.startsWith(text) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Picks the sleep feel at [position] in the sheet on top and confirms it. */
    private fun pickFeel(activity: android.app.Activity, position: Int) {
        val list = top(activity).findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls first because findViewHolderForAdapterPosition returns null for rows that are
        // not laid out.
        list.scrollToPosition(position)
        settle { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // top is read again after the row click, and the same sheet's vOk confirms the choice.
        top(activity).findViewById<View>(R.id.vOk).performClick()
        settle()
    }

    /** Confirms the time picker on top, its hour wheel first moved by [hourRows]. */
    private fun confirmTime(activity: android.app.Activity, hourRows: Int = 0) {
        val popup = top(activity)
        // Each row is one hour. In the refusal test the sleep picker starts at the bed time 23:30,
        // so 7 rows gives 6:30. The wake picker starts at 6:30, so -6 rows gives 0:30.
        if (hourRows != 0) drag(popup.findViewById(R.id.vHourWheelLayout), hourRows)
        popup.findViewById<View>(R.id.vTime).performClick()
        settle()
    }

    /** Opens the full record form from the record tab's 完整记 for today. */
    private fun openForm(): Pair<MainActivity, RecordAddActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The record tab is filled asynchronously, so the test waits until the 完整记 entry exists.
        settle { main.window.decorView.withText("完整记") != null }
        main.window.decorView.withText("完整记")!!.performClick()
        // The form is built from the intent MainActivity started, which carries today's date.
        val form = Robolectric.buildActivity(RecordAddActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle()
        return main to form
    }

    @Test
    fun fullRecordWalkedThroughItsPopupsIsSavedShownAndSentToTheServer() {
        val (main, form) = openForm()
        pickFeel(form, 1) // 好
        confirmTime(form) // 上床 昨晚23:30
        confirmTime(form) // 睡着 as the bed time
        confirmTime(form) // 醒来 上午6:30
        confirmTime(form) // 起床 as the wake time
        // The bed-time row shows the 23:30 that the first picker offered.
        assertEquals("昨晚23点30分", form.viewBinding.itemToBedTime.rightTextView.text.toString())
        form.viewBinding.btnSave.performClick()
        // The save closes the form at once, and the DAO is read right afterwards with no wait.
        assertTrue(form.isFinishing)

        val stored = SqlDatabaseHolder.getDatabase().getDao().getRecord(uid, day.year, day.month, day.day)!!
        assertEquals(SleepFeelStatusEnum.Good.status, stored.sleep_feel_status)
        // 23:30 to 6:30 is 7 hours, 25,200,000 ms between tobed_time and getup_time.
        assertEquals(7 * 60 * 60_000L, stored.getup_time - stored.tobed_time)
        // The upload happens after the local save, so the test waits for the server's copy
        // separately.
        settle { StubServer.records[uid]?.size == 1 }
        assertEquals(1, StubServer.records[uid]?.size)
        settle()
        val shown = visibleTexts(main.findViewById(R.id.recyclerView))
        // Once a record exists, the tab shows its feel and no longer offers 完整记.
        assertTrue(shown.toString(), shown.any { it.contains("好") } && shown.none { it.startsWith("完整记") })
    }

    @Test
    fun aWakeTimeBeforeTheSleepTimeIsRefused() {
        val (_, form) = openForm()
        pickFeel(form, 1)
        confirmTime(form) // 上床 昨晚23:30
        confirmTime(form, 7) // 睡着 凌晨6:30
        confirmTime(form, -6) // 醒来 凌晨0:30
        confirmTime(form)
        form.viewBinding.btnSave.performClick()
        // Sleep at 6:30 and wake at 0:30 puts waking before sleeping, so the save is refused and
        // the form stays open.
        assertEquals("[醒来时间]不能小于[睡觉时间]\n请重新设置[醒来时间]", ShadowToast.getTextOfLatestToast())
        assertTrue(!form.isFinishing)
        // A refused save stores nothing for today.
        assertNull(SqlDatabaseHolder.getDatabase().getDao().getRecord(uid, day.year, day.month, day.day))
    }

    @Test
    fun deleteFromTheFormsMenuRemovesTheRecordHereAndOnTheServer() {
        val (main, form) = openForm()
        pickFeel(form, 5) // 失眠: only bed and get-up times
        // Two pickers only, for the bed time and the get-up time.
        confirmTime(form)
        confirmTime(form)
        form.viewBinding.btnSave.performClick()
        settle { StubServer.records[uid]?.size == 1 }
        assertNotNull(SqlDatabaseHolder.getDatabase().getDao().getRecord(uid, day.year, day.month, day.day))

        settle()
        // A stored record offers 重写 on the tab, and that opens the form again for the same day.
        main.window.decorView.withText("重写")!!.performClick()
        val rewrite = Robolectric.buildActivity(RecordAddActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle()
        // The toolbar menu opens a popup whose vMenuDel is found through the form's decor view.
        rewrite.getToolBar().getToolBarMenu().performClick()
        settle()
        rewrite.window.decorView.findViewById<View>(R.id.vMenuDel).performClick()
        settle { StubServer.records[uid].isNullOrEmpty() }
        assertEquals("数据已删除", ShadowToast.getTextOfLatestToast())
        assertNull(SqlDatabaseHolder.getDatabase().getDao().getRecord(uid, day.year, day.month, day.day))
        assertTrue(StubServer.records[uid].isNullOrEmpty())
        settle()
        // With the record gone, the tab offers 完整记 again.
        assertTrue(visibleTexts(main.findViewById(R.id.recyclerView)).any { it.startsWith("完整记") })
    }

    @Test
    fun quickRecordKeepsTheChosenFeelAndTheTabShowsIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { main.window.decorView.withText("简单记") != null }
        main.window.decorView.withText("简单记")!!.performClick()
        settle()
        // The quick sheet opens over the home screen, so pickFeel works on main, not on a form.
        val sheet = top(main)
        assertEquals("简单记录", sheet.findViewById<TextView>(R.id.vPopTitle).text.toString())
        assertEquals("确定", sheet.findViewById<TextView>(R.id.vOk).text.toString())
        assertTrue("the sheet covers the screen", sheet.getChildAt(0).top > 0)
        // Position 3 is 差; choosing it saves straight away, with no further pickers.
        pickFeel(main, 3) // 差
        val stored = SqlDatabaseHolder.getDatabase().getDao().getRecord(uid, day.year, day.month, day.day)!!
        assertEquals(SleepFeelStatusEnum.Poor.status, stored.sleep_feel_status)
        // A record from the quick sheet is stored with the SimpleRecord type.
        assertEquals(RecordType.SimpleRecord.value, stored.record_type)
        settle { StubServer.records[uid]?.size == 1 }
        assertEquals(1, StubServer.records[uid]?.size)
        val shown = visibleTexts(main.findViewById(R.id.recyclerView))
        assertTrue(shown.toString(), shown.any { it.contains("差") } && shown.none { it.startsWith("完整记") })
    }

    @Test
    fun aDrugWithDoseAndTimeAddedFromTheFormEndsInTheSavedRecord() {
        val (_, form) = openForm()
        pickFeel(form, 1)
        // Four pickers in order, for bed, asleep, wake and get-up, all left at their first values,
        // so bed time stays 23:30.
        repeat(4) { confirmTime(form) }
        form.viewBinding.ivDrugs.performClick()
        val drugs = Robolectric.buildActivity(DrugsAddActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        settle()
        val header = drugs.findViewById<DrugAddHeaderView>(R.id.vDrugHeader)
        header.leftRecyclerView!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // 全部药物
        val catalogue = header.rightRecyclerView!!
        // The drug catalogue loads asynchronously after the category click, so the test waits for
        // its first row.
        settle { catalogue.findViewHolderForAdapterPosition(0) != null }
        catalogue.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        top(drugs).findViewById<View>(R.id.vButtonOk).performClick() // the first dose
        settle()
        top(drugs).findViewById<View>(R.id.vTime).performClick() // 昨晚22:30
        settle()
        drugs.findViewById<View>(R.id.vDrugSave).performClick()
        settle()
        // Coming back with a drug makes the form show its drug text.
        assertEquals(View.VISIBLE, form.viewBinding.tvDrugs.visibility)
        form.viewBinding.btnSave.performClick()

        val stored = SqlDatabaseHolder.getDatabase().getDao().getRecord(uid, day.year, day.month, day.day)!!
        assertTrue(stored.eat_drugs_info, stored.eat_drugs_info.isNotEmpty())
        // Bed time 23:30 minus drug time 22:30 is one hour, 3,600,000 ms.
        assertEquals(60 * 60_000L, stored.tobed_time - stored.eat_drugs_time)
    }

    @Test
    fun syncFromTheCommonSettingsShowsTheServersRecordOnTheTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { main.window.decorView.withText("完整记") != null }
        val date = day
        // The record goes to the server alone through RecordApi, while the local database stays
        // empty from setup, so only a sync can bring it to the tab.
        RecordApi.add(RecordEntity().apply {
            year = date.year; month = date.month; day = date.day; user_id = uid
            sleep_feel_status = SleepFeelStatusEnum.Poor.status; record_type = RecordType.SimpleRecord.value
        })
        settle { StubServer.records[uid]?.size == 1 }
        Robolectric.buildActivity(CommonSettingActivity::class.java).setup().get().binding.syncView.performClick()
        // 完整记 disappearing means the tab now shows a record, the one the sync fetched.
        settle { main.window.decorView.withText("完整记") == null }
        val shown = visibleTexts(main.findViewById(R.id.recyclerView))
        assertTrue(shown.toString(), shown.any { it.contains("差") })
    }
}
