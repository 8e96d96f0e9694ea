package unnamed

import com.brarotia.diary.beans.ChartBean
import com.brarotia.diary.db.SqlDatabaseHolder
import com.brarotia.diary.db.rerecod.RecordEntity
import java.util.Calendar

/**
 * The logged-in user's sleep records in tb_record (through SqlDatabase's RecordDao): one record
 * per day, saved, rewritten, deleted, listed for the diary page and laid out day by day for the
 * charts.
 */
object RecordRepository {

    /**
     * The DAO is looked up on every use, never held.
     */
    private val dao: RecordDao
        get() = SqlDatabaseHolder.getDatabase().getDao()

    /**
     * Saves the record for its day under the logged-in user. A record already stored for that day
     * is replaced, so a day never holds two records.
     */
    fun insert(record: RecordEntity) {
        // The user is set first, so the delete below clears that user's day.
        record.user_id = UserSession.getUserId()
        // The delete and insert share one transaction, so the day ends up with only the new
        // record.
        SqlDatabaseHolder.getDatabase().runInTransaction {
            dao.deleteByDate(record.user_id, record.year, record.month, record.day)
            dao.insert(record)
        }
    }

    /**
     * Removes the stored record of the entity's user and day; null does nothing.
     */
    fun delete(record: RecordEntity?) {
        record ?: return
        // Deletes by user and day, not by id, so any row of that day goes.
        dao.deleteByDate(record.user_id, record.year, record.month, record.day)
    }

    /**
     * Rewrites a stored record (found by its id) in place; null does nothing.
     */
    fun update(record: RecordEntity?) {
        record ?: return
        dao.update(record)
    }

    /**
     * Hands every record of the logged-in user to the callback, newest day first.
     */
    fun loadAll(callback: (List<RecordEntity>) -> Unit) {
        val records = dao.getRecordsByUser(UserSession.getUserId())
        callback(records.sortedByDescending { dayKey(it.year, it.month, it.day) })
    }

    /**
     * One ChartBean per day for the [days] days that end on the day of [endTime], oldest first,
     * each holding the user's record of that day or null.
     */
    fun qryRecordInDuration(endTime: Long, days: Long, callback: (ArrayList<ChartBean>) -> Unit) {
        val byDay = dao.getRecordsByUser(UserSession.getUserId())
            .associateBy { dayKey(it.year, it.month, it.day) }
        val day = Calendar.getInstance()
        day.timeInMillis = endTime
        // With days = 7 this steps back 6 days, so the loop covers 7 days ending on endTime's day.
        // With days <= 0 the list is empty.
        day.add(Calendar.DAY_OF_MONTH, -(days - 1).toInt())
        val beans = ArrayList<ChartBean>()
        for (index in 0 until days.toInt()) {
            // Calendar.MONTH is 0-based; +1 matches the stored 1-based month.
            val key = dayKey(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
            // Only the date is shifted, so every day keeps endTime's time of day.
            beans.add(ChartBean(index, TimeUtils.toDateTimeInfo(day.timeInMillis), byDay[key]))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        callback(beans)
    }

    /** Orders and keys days: months and days are 1-based, as stored. */
    private fun dayKey(year: Int, month: Int, day: Int): Int = year * 10000 + month * 100 + day
}
