/*
 * Checks SchemeManager's calendar marks against stored records for user 21. Preferences first set
 * a custom colour for feel status 3 and turn on the efficiency label. Two days are saved, each put
 * into SchemeManager before its row is inserted: a quick record on 2 April 2026 and a full record
 * on 3 April. observeSchemes then reports marks keyed by year, month and day as yyyyMMdd. After
 * remove followed by delete, the first day is gone from both the marks and getRecordsOf.
 */
package unnamed

import android.graphics.Color
import com.brarotia.diary.db.SqlDatabaseHolder
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.model.resp.RespLoginBean
import com.haibin.calendarview.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SchemeManagerTest {
    @After
    fun logOut() = UserSession.setLoginUser(null)

    @Test
    fun aSavedDayIsMarkedInItsFeelColourReadBackAndUnmarkedAfterDelete() {
        UserSession.setLoginUser(RespLoginBean().apply { id = 21 })
        SqlDatabaseHolder.getDatabase().getDao().deleteByUserId(21)
        // The saved colour list maps status 3 to #FF0000, which is why the quick day's mark is
        // expected to be Color.RED.
        SpUtils.putString("SLEEP_FEEL_STATUS_JSON", "[{\"status\":3,\"colorHex\":\"#FF0000\"}]")
        SpUtils.putBoolean("KEY_SHOW_SLEEP_EFFICIENCY_IN_CALENDAR", true)
        val day = Calendar().apply { year = 2026; month = 4; this.day = 2 }
        // as the quick record does: the day's cache entry first, then the stored row
        val quick = RecordEntity().apply { sleep_feel_status = 3 }
        SchemeManager.put(day, quick)
        RecordRepository.insert(quick)
        val other = Calendar().apply { year = 2026; month = 4; this.day = 3 }
        val full = RecordEntity().apply { sleep_feel_status = 1; record_type = RecordType.FullRecord.value }
        SchemeManager.put(other, full)
        RecordRepository.insert(full)

        var marks: Map<String, Calendar> = emptyMap()
        SchemeManager.observeSchemes { marks = it }
        assertEquals(setOf("20260402", "20260403"), marks.keys)
        assertEquals(Color.RED, marks["20260402"]!!.schemeColor)
        // The quick record gets no efficiency text, while the full record's text ends in a percent
        // sign.
        assertEquals("", marks["20260402"]!!.scheme)
        assertTrue(marks["20260403"]!!.scheme!!.endsWith("%"))
        assertEquals(3, SchemeManager.getRecordsOf(day)!!.sleep_feel_status)
        // user_id reads 21 although it was never set on quick before the insert.
        assertEquals(21, SchemeManager.getRecordsOf(day)!!.user_id)

        SchemeManager.remove(day)
        RecordRepository.delete(quick)
        // The callback is subscribed again to read the marks as they stand after the removal.
        SchemeManager.observeSchemes { marks = it }
        assertEquals(setOf("20260403"), marks.keys)
        assertNull(SchemeManager.getRecordsOf(day))
    }
}
