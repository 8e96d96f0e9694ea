package unnamed

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.brarotia.diary.R
import com.brarotia.diary.db.SqlDatabaseHolder
import com.brarotia.diary.db.rerecod.RecordEntity
import com.haibin.calendarview.Calendar

/**
 * The logged-in user's records by day, kept in memory over tb_record, and the marks they put on
 * the calendar. Screens read a day's record here, and put a record here (which gives it its day
 * and user) before RecordRepository stores it.
 */
object SchemeManager {
    /** Records by day key (yyyyMMdd); null until the first load. */
    private var records: MutableMap<String, RecordEntity>? = null

    /**
     * Reloads the user's records from the database and hands the calendar marks to the callback:
     * one per recorded day, keyed like the day (yyyyMMdd), coloured by the night's sleep feel and,
     * when KEY_SHOW_SLEEP_EFFICIENCY_IN_CALENDAR is on, labelled with a full record's efficiency.
     */
    fun observeSchemes(callback: (Map<String, Calendar>) -> Unit) {
        // Every call reloads from the database and replaces the cache.
        val loaded = load()
        val colors = feelColors()
        val showEfficiency = SpUtils.getBoolean("KEY_SHOW_SLEEP_EFFICIENCY_IN_CALENDAR")
        val defaultColor = ContextCompat.getColor(App.getContext(), R.color.color_record_scheme)
        val schemes = HashMap<String, Calendar>()
        for (record in loaded.values) {
            val mark = Calendar()
            mark.year = record.year
            mark.month = record.month
            mark.day = record.day
            // A feel code with no colour gets the scheme default.
            mark.schemeColor = colors[record.sleep_feel_status] ?: defaultColor
            // The label stays empty when the switch is off or the record is a quick one.
            mark.scheme = if (showEfficiency && record.record_type == RecordType.FullRecord.value) {
                "${RecordEntity.calculateSleepEfficiency(record)}%"
            } else {
                ""
            }
            schemes[mark.toString()] = mark
        }
        callback(schemes)
    }

    /** The record of the day, or null when the day has none. */
    fun getRecordsOf(calendar: Calendar?): RecordEntity? {
        calendar ?: return null
        // The first read loads the cache from the database.
        return (records ?: load())[key(calendar.year, calendar.month, calendar.day)]
    }

    /**
     * Makes the record the day's record: it takes the day's date and the logged-in user, and
     * replaces any record cached for that day.
     */
    fun put(calendar: Calendar?, record: RecordEntity) {
        calendar ?: return
        // The record takes the day's date, so it always sits under the key it is cached at.
        record.year = calendar.year
        record.month = calendar.month
        record.day = calendar.day
        // This changes only memory; the row is written by RecordRepository.
        record.user_id = UserSession.getUserId()
        (records ?: load())[key(calendar.year, calendar.month, calendar.day)] = record
    }

    /** Forgets the day's cached record (the stored row is deleted by RecordRepository). */
    fun remove(calendar: Calendar?) {
        calendar ?: return
        // Before the first load there is no cache, so nothing is removed.
        records?.remove(key(calendar.year, calendar.month, calendar.day))
    }

    private fun load(): MutableMap<String, RecordEntity> {
        val loaded = SqlDatabaseHolder.getDatabase().getDao().getRecordsByUser(UserSession.getUserId())
            .associateByTo(HashMap()) { key(it.year, it.month, it.day) }
        records = loaded
        return loaded
    }

    /**
     * Zero-padded to eight digits: year y, month 3, day 5 gives y's four digits followed by
     * "0305".
     */
    private fun key(year: Int, month: Int, day: Int): String = String.format("%04d%02d%02d", year, month, day)

    /** The status colour saved on the colours screen (SLEEP_FEEL_STATUS_JSON), or its default, by sleep feel. */
    private fun feelColors(): Map<Int, Int> =
        SleepFeelStatusEnum.all().associate { it.status to Color.parseColor(it.colorHex) }
}
