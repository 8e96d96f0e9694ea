/*
 * Tests RecordRepository and the DAO behind it on the app's database under Robolectric, as
 * logged-in user 7. Before each test the user is logged in and that user's rows are deleted, so
 * earlier runs leave nothing behind. The record helper builds a full record for a date and a feel
 * value. Records saved through RecordRepository.insert come back with user_id 7 even though the
 * helper never sets it. Direct dao calls store the user_id the entity carries.
 */
package unnamed

import com.brarotia.diary.db.SqlDatabaseHolder
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.model.resp.RespLoginBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RecordRepositoryTest {
    /**
     * A getter, so the database is looked up on each use rather than once when the test instance
     * is built.
     */
    private val dao get() = SqlDatabaseHolder.getDatabase().getDao()

    @Before
    fun logIn() {
        UserSession.setLoginUser(RespLoginBean().apply { id = 7 })
        dao.deleteByUserId(7)
    }

    @After
    fun logOut() = UserSession.setLoginUser(null)

    /**
     * feel becomes sleep_feel_status, and every record made here is a FullRecord.
     */
    private fun record(year: Int, month: Int, day: Int, feel: Int) = RecordEntity().also {
        it.year = year; it.month = month; it.day = day; it.sleep_feel_status = feel
        it.record_type = RecordType.FullRecord.value
    }

    @Test
    fun recordIsSavedReadByDateAndUserRewrittenUpdatedAndDeleted() {
        RecordRepository.insert(record(2026, 3, 9, 2))
        // saving the same day again replaces the day's record instead of adding a second one
        RecordRepository.insert(record(2026, 3, 9, 4))
        RecordRepository.insert(record(2026, 3, 10, 1))

        val stored = dao.getRecord(7, 2026, 3, 9)!!
        assertEquals(4, stored.sleep_feel_status)
        assertEquals(7, stored.user_id)
        // User 7 has two rows, the replaced 9th and the 10th, and user 8 has none yet.
        assertEquals(2, dao.getRecordsByUser(7).size)
        assertEquals(0, dao.getRecordsByUser(8).size)
        // the user's latest record, though another user's was stored after it
        dao.insert(record(2026, 3, 11, 3).apply { user_id = 8 })
        assertEquals(10, dao.getLatestRecord(7)?.day)
        dao.deleteByUserId(8)

        // a diary text written on the day's record is stored on that record
        stored.diary_text = "睡前喝了咖啡"
        RecordRepository.update(stored)
        var listed: List<RecordEntity> = emptyList()
        RecordRepository.loadAll { listed = it }
        // loadAll lists the user's records newest first: the 10th, then the 9th, which carries the
        // diary text saved by update.
        assertEquals(listOf(10, 9), listed.map { it.day })
        assertEquals("睡前喝了咖啡", listed[1].diary_text)

        RecordRepository.delete(stored)
        assertNull(dao.getRecord(7, 2026, 3, 9))
        assertEquals(1, dao.getRecordsByUser(7).size)
    }

    @Test
    fun chartDaysEndOnTheGivenDayOldestFirstWithEachDaysRecord() {
        RecordRepository.insert(record(2026, 2, 27, 3))
        RecordRepository.insert(record(2026, 3, 1, 5))
        // The end is 1 March 2026 at 08:00 local time. With a length of 3 the window covers 27
        // February, 28 February and 1 March, since 2026 is not a leap year.
        val end = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 1, 8, 0) }.timeInMillis

        var beans = ArrayList<com.brarotia.diary.beans.ChartBean>()
        RecordRepository.qryRecordInDuration(end, 3L) { beans = it }

        assertEquals(listOf(0, 1, 2), beans.map { it.index })
        // 28 February has no record, so its bean holds null, yet it still takes index 1.
        assertEquals(listOf(3, null, 5), beans.map { it.recordEntity?.sleep_feel_status })
        assertEquals(listOf(27, 28, 1), beans.map { it.timeInfo.day })
    }

    @Test
    fun aBatchWithAClashingIdStoresNothingAndUnsyncedRecordsAreFoundByStatus() {
        val first = record(2026, 5, 1, 1).apply { id = 900; user_id = 7; sync_status = 1 }
        val clash = record(2026, 5, 2, 1).apply { id = 900; user_id = 7 }
        // Both rows carry id 900 in one insertAll call, which throws a constraint error. The check
        // below shows that the first row was not kept either.
        assertThrows(android.database.sqlite.SQLiteConstraintException::class.java) {
            dao.insertAll(listOf(first, clash))
        }
        assertEquals(0, dao.getRecordsByUser(7).size)

        dao.insertAll(listOf(first, record(2026, 5, 2, 1).apply { user_id = 7 }))
        // first has sync_status 1, so only the row for the 2nd, whose sync_status was left unset,
        // is returned for status 0.
        assertEquals(listOf(2), dao.getUnsyncedRecords(7, 0).map { it.day })
    }
}
