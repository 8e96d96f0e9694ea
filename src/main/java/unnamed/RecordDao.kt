/*
 * Declares the record table's operations, keyed by user id and by calendar day (year, month, day),
 * for the repository, the sync and the calendar cache.
 */
package unnamed

import com.brarotia.diary.db.rerecod.RecordEntity

/**
 * The DAO of table tb_record; RecordDaoImpl is its implementation.
 */
interface RecordDao {
    /**
     * RecordRepository.insert runs this and insert in one transaction, so a day keeps a single
     * record.
     */
    fun deleteByDate(userId: Int, year: Int, month: Int, day: Int)

    fun insert(record: RecordEntity)

    fun deleteByUserId(userId: Int)

    fun update(record: RecordEntity)

    fun getRecord(userId: Int, year: Int, month: Int, day: Int): RecordEntity?

    fun getRecordsByUser(userId: Int): List<RecordEntity>

    fun insertAll(recordList: List<RecordEntity>)

    fun getUnsyncedRecords(userId: Int, status: Int): List<RecordEntity>

    fun getLatestRecord(userId: Int): RecordEntity?
}
