/*
 * Maps RecordEntity objects to and from rows of the tb_record table through Room, serving as the
 * RecordDao used elsewhere. The constructor builds five reusable statement holders over one
 * RoomDatabase: two insert adapters that differ only in their conflict rule, an update adapter
 * keyed on id, and two delete statements. Write methods bind their arguments, run inside a
 * database transaction and commit only if nothing threw. Read methods run a SELECT *, find column
 * positions by name and copy each row field by field into a new RecordEntity. Each overridden
 * method is blocking and first checks that it is not inside a suspending transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarotia.diary.db.rerecod.RecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All state is the database plus the five statement holders, all final and set once in the
 * constructor. Every call shares them, so the SQL text each holder returns must stay in step with
 * its bind method and with the tb_record columns that the read methods expect.
 */
public final class RecordDaoImpl implements RecordDao {
  /**
   * The single database every statement and query runs against. Transactions are begun, marked
   * successful and ended on it directly by the write methods.
   */
  public final RoomDatabase database;

  /**
   * Used only by insert(RecordEntity). Its REPLACE conflict rule means a record that collides with
   * an existing row on a unique key overwrites that row instead of failing.
   */
  public final EntityInsertionAdapter<RecordEntity> insertAdapter;

  /**
   * Used only by insertAll. Its ABORT conflict rule makes a collision throw, which rolls back the
   * whole batch because insertAll wraps the batch in one transaction.
   */
  public final EntityInsertionAdapter<RecordEntity> insertOrAbortAdapter;

  /**
   * Used only by update. It matches rows on the entity's id and rewrites every column of the
   * matched row.
   */
  public final EntityDeletionOrUpdateAdapter<RecordEntity> updateAdapter;

  /**
   * Holds the reusable DELETE-by-user statement for deleteByUserId. acquire and release hand out
   * and take back a prepared statement, so each acquire must be paired with a release.
   */
  public final SharedSQLiteStatement deleteByUserAdapter;

  /**
   * Holds the reusable DELETE-by-user-and-date statement for deleteByDate. Its four placeholders
   * are bound in the order user_id, year, month, day.
   */
  public final SharedSQLiteStatement deleteByUserAndDateAdapter;

  /**
   * Only builds the adapter objects around the given database; no SQL is run here. Each holder
   * supplies its SQL through createQuery when a statement is needed.
   */
  public RecordDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<RecordEntity>(database) {
      @Override
      public String createQuery() {
        // Column list and placeholders must match the bind positions below one for one: 25
        // columns, 25 question marks. nullif(?, 0) turns an id of 0 into NULL, so a new entity
        // whose id was never set is stored without a chosen id (id 0 is sent as NULL, while id 12
        // is sent as 12). OR REPLACE removes any conflicting row before inserting this one.
        return "INSERT OR REPLACE INTO `tb_record` (`id`,`user_id`,`year`,`month`,`day`,`tobed_time`,`tobed_time_des`,`sleep_time`,`sleep_time_des`,`wake_time`,`wake_time_des`,`getup_time`,`getup_time_des`,`eat_drugs_info`,`eat_drugs_time`,`eat_drugs_time_des`,`sleep_feel_status`,`sleep_feel_status_des`,`getup_body_feel_status`,`getup_body_feel_status_des`,`diary_text`,`record_type`,`record_type_des`,`sync_status`,`data_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RecordEntity entity) {
        // Parameter 1 feeds the nullif in the SQL, so this id is only stored as given when it is
        // non-zero.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.user_id);
        statement.bindLong(3, entity.year);
        statement.bindLong(4, entity.month);
        statement.bindLong(5, entity.day);
        statement.bindLong(6, entity.tobed_time);
        // Each nullable String column is bound with bindNull when the field is null, because
        // Android's bindString does not accept a null value. Numeric fields are bound directly
        // with bindLong and need no such check.
        if (entity.tobed_time_des == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.tobed_time_des);
        }
        statement.bindLong(8, entity.sleep_time);
        if (entity.sleep_time_des == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.sleep_time_des);
        }
        statement.bindLong(10, entity.wake_time);
        if (entity.wake_time_des == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.wake_time_des);
        }
        statement.bindLong(12, entity.getup_time);
        if (entity.getup_time_des == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getup_time_des);
        }
        // eat_drugs_info at 14 and diary_text at 21 are text-only columns with no numeric partner,
        // which breaks the long/text alternation. A column added or moved must shift every later
        // index in all three bind methods.
        if (entity.eat_drugs_info == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.eat_drugs_info);
        }
        statement.bindLong(15, entity.eat_drugs_time);
        if (entity.eat_drugs_time_des == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.eat_drugs_time_des);
        }
        statement.bindLong(17, entity.sleep_feel_status);
        if (entity.sleep_feel_status_des == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.sleep_feel_status_des);
        }
        statement.bindLong(19, entity.getup_body_feel_status);
        if (entity.getup_body_feel_status_des == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getup_body_feel_status_des);
        }
        if (entity.diary_text == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.diary_text);
        }
        statement.bindLong(22, entity.record_type);
        if (entity.record_type_des == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.record_type_des);
        }
        // The last two columns go through getter methods rather than direct field access; they are
        // bound as longs like the other numeric columns.
        statement.bindLong(24, entity.getSync_status());
        statement.bindLong(25, entity.getData_status());
      }
    };
    this.insertOrAbortAdapter = new EntityInsertionAdapter<RecordEntity>(database) {
      @Override
      public String createQuery() {
        // Same columns and nullif id handling as the REPLACE insert, but a conflict aborts the
        // statement and throws instead of replacing the existing row.
        return "INSERT OR ABORT INTO `tb_record` (`id`,`user_id`,`year`,`month`,`day`,`tobed_time`,`tobed_time_des`,`sleep_time`,`sleep_time_des`,`wake_time`,`wake_time_des`,`getup_time`,`getup_time_des`,`eat_drugs_info`,`eat_drugs_time`,`eat_drugs_time_des`,`sleep_feel_status`,`sleep_feel_status_des`,`getup_body_feel_status`,`getup_body_feel_status_des`,`diary_text`,`record_type`,`record_type_des`,`sync_status`,`data_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RecordEntity entity) {
        // Binding is identical, position for position, to the REPLACE adapter. Both must be edited
        // together whenever the entity gains or loses a column.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.user_id);
        statement.bindLong(3, entity.year);
        statement.bindLong(4, entity.month);
        statement.bindLong(5, entity.day);
        statement.bindLong(6, entity.tobed_time);
        if (entity.tobed_time_des == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.tobed_time_des);
        }
        statement.bindLong(8, entity.sleep_time);
        if (entity.sleep_time_des == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.sleep_time_des);
        }
        statement.bindLong(10, entity.wake_time);
        if (entity.wake_time_des == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.wake_time_des);
        }
        statement.bindLong(12, entity.getup_time);
        if (entity.getup_time_des == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getup_time_des);
        }
        if (entity.eat_drugs_info == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.eat_drugs_info);
        }
        statement.bindLong(15, entity.eat_drugs_time);
        if (entity.eat_drugs_time_des == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.eat_drugs_time_des);
        }
        statement.bindLong(17, entity.sleep_feel_status);
        if (entity.sleep_feel_status_des == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.sleep_feel_status_des);
        }
        statement.bindLong(19, entity.getup_body_feel_status);
        if (entity.getup_body_feel_status_des == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getup_body_feel_status_des);
        }
        if (entity.diary_text == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.diary_text);
        }
        statement.bindLong(22, entity.record_type);
        if (entity.record_type_des == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.record_type_des);
        }
        statement.bindLong(24, entity.getSync_status());
        statement.bindLong(25, entity.getData_status());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<RecordEntity>(database) {
      @Override
      public String createQuery() {
        // Sets all 25 columns, including id, on the row whose id matches. If no row has that id,
        // nothing changes and no error is raised. OR ABORT makes a constraint conflict throw
        // rather than silently skip the row.
        return "UPDATE OR ABORT `tb_record` SET `id` = ?,`user_id` = ?,`year` = ?,`month` = ?,`day` = ?,`tobed_time` = ?,`tobed_time_des` = ?,`sleep_time` = ?,`sleep_time_des` = ?,`wake_time` = ?,`wake_time_des` = ?,`getup_time` = ?,`getup_time_des` = ?,`eat_drugs_info` = ?,`eat_drugs_time` = ?,`eat_drugs_time_des` = ?,`sleep_feel_status` = ?,`sleep_feel_status_des` = ?,`getup_body_feel_status` = ?,`getup_body_feel_status_des` = ?,`diary_text` = ?,`record_type` = ?,`record_type_des` = ?,`sync_status` = ?,`data_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RecordEntity entity) {
        // Unlike the insert adapters, parameter 1 here has no nullif. An entity with id 0
        // therefore writes 0 and matches only a row whose id is 0.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.user_id);
        statement.bindLong(3, entity.year);
        statement.bindLong(4, entity.month);
        statement.bindLong(5, entity.day);
        statement.bindLong(6, entity.tobed_time);
        if (entity.tobed_time_des == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.tobed_time_des);
        }
        statement.bindLong(8, entity.sleep_time);
        if (entity.sleep_time_des == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.sleep_time_des);
        }
        statement.bindLong(10, entity.wake_time);
        if (entity.wake_time_des == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.wake_time_des);
        }
        statement.bindLong(12, entity.getup_time);
        if (entity.getup_time_des == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getup_time_des);
        }
        if (entity.eat_drugs_info == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.eat_drugs_info);
        }
        statement.bindLong(15, entity.eat_drugs_time);
        if (entity.eat_drugs_time_des == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.eat_drugs_time_des);
        }
        statement.bindLong(17, entity.sleep_feel_status);
        if (entity.sleep_feel_status_des == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.sleep_feel_status_des);
        }
        statement.bindLong(19, entity.getup_body_feel_status);
        if (entity.getup_body_feel_status_des == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getup_body_feel_status_des);
        }
        if (entity.diary_text == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.diary_text);
        }
        statement.bindLong(22, entity.record_type);
        if (entity.record_type_des == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.record_type_des);
        }
        statement.bindLong(24, entity.getSync_status());
        statement.bindLong(25, entity.getData_status());
        // WHERE `id` = ?
        statement.bindLong(26, entity.id);
      }
    };
    this.deleteByUserAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every tb_record row of one user, whatever the date; the single placeholder is
        // user_id.
        return "delete from tb_record WHERE user_id = ?";
      }
    };
    this.deleteByUserAndDateAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes all rows of one user for one calendar day, in the order user_id, year, month,
        // day. A day with no rows deletes nothing and is not an error.
        return "DELETE FROM tb_record WHERE user_id = ? AND year = ? AND month = ? AND day = ?";
      }
    };
  }

  // This DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes a user's records for one date. The statement is acquired and bound before the
   * transaction opens, run inside it, and released in the outer finally, so it is returned even if
   * the delete or the commit throws.
   */
  @Override
  public void deleteByDate(final int userId, final int year, final int month, final int day) {
    database.assertNotSuspendingTransaction();
    // The acquired statement is shared through the holder. Releasing it at the end frees it for
    // the next deleteByDate call.
    final SupportSQLiteStatement stmt = deleteByUserAndDateAdapter.acquire();
    int _argIndex = 1;
    stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    stmt.bindLong(_argIndex, year);
    _argIndex = 3;
    stmt.bindLong(_argIndex, month);
    _argIndex = 4;
    stmt.bindLong(_argIndex, day);
    try {
      database.beginTransaction();
      try {
        // The affected-row count returned here is discarded, so callers cannot tell whether 0 or
        // several rows were deleted.
        stmt.executeUpdateDelete();
        // Must come before endTransaction. If the delete throws, this line is skipped and
        // endTransaction rolls the change back.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // Runs whether the transaction committed or not, so a failed delete does not keep the shared
      // statement out of use.
      deleteByUserAndDateAdapter.release(stmt);
    }
  }

  /**
   * Saves one record with REPLACE semantics. An existing row that conflicts on a unique key is
   * overwritten, and an id of 0 lets the database choose the key through the nullif in the SQL.
   */
  @Override
  public void insert(final RecordEntity record) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(record);
      // Reached only if the insert did not throw; otherwise endTransaction in the finally discards
      // the partial work.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes every record of one user. It follows the same acquire, bind, transact, release order
   * as deleteByDate, with a single user_id argument.
   */
  @Override
  public void deleteByUserId(final int userId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteByUserAdapter.acquire();
    int _argIndex = 1;
    stmt.bindLong(_argIndex, userId);
    try {
      database.beginTransaction();
      try {
        // The deleted-row count is ignored. A user with no rows simply deletes nothing.
        stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteByUserAdapter.release(stmt);
    }
  }

  /**
   * Writes every column of the record onto the row with the same id, inside its own transaction.
   */
  @Override
  public void update(final RecordEntity record) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here. An update of a missing
      // id completes without error and changes nothing.
      updateAdapter.handle(record);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Looks up one user's record for one calendar day. It returns a fully populated entity, or null
   * when no row matches.
   */
  @Override
  public RecordEntity getRecord(final int userId, final int year, final int month, final int day) {
    final String sql = "SELECT * FROM tb_record WHERE user_id = ? AND year = ? AND month = ? AND day = ?";
    // Takes a query object sized for 4 arguments from Room's pool. statement.release() in the
    // finally returns it, so every path must reach that block.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 4);
    int _argIndex = 1;
    statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    statement.bindLong(_argIndex, year);
    _argIndex = 3;
    statement.bindLong(_argIndex, month);
    _argIndex = 4;
    statement.bindLong(_argIndex, day);
    database.assertNotSuspendingTransaction();
    // Runs the bound SELECT; false asks for no in-memory copy of the cursor and null passes no
    // cancellation signal. The cursor is closed in the finally below.
    final Cursor _cursor = DBUtil.query(database, statement, false, null);
    try {
      // Column positions are looked up by name once before any row is read, so the code does not
      // depend on the column order SELECT * returns. A missing column throws here even when no row
      // matched.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfTobedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tobed_time");
      final int _cursorIndexOfTobedTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "tobed_time_des");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_time");
      final int _cursorIndexOfSleepTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_time_des");
      final int _cursorIndexOfWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wake_time");
      final int _cursorIndexOfWakeTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "wake_time_des");
      final int _cursorIndexOfGetupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "getup_time");
      final int _cursorIndexOfGetupTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "getup_time_des");
      final int _cursorIndexOfEatDrugsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_drugs_info");
      final int _cursorIndexOfEatDrugsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_drugs_time");
      final int _cursorIndexOfEatDrugsTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_drugs_time_des");
      final int _cursorIndexOfSleepFeelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_feel_status");
      final int _cursorIndexOfSleepFeelStatusDes = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_feel_status_des");
      final int _cursorIndexOfGetupBodyFeelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "getup_body_feel_status");
      final int _cursorIndexOfGetupBodyFeelStatusDes = CursorUtil.getColumnIndexOrThrow(_cursor, "getup_body_feel_status_des");
      final int _cursorIndexOfDiaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "diary_text");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type");
      final int _cursorIndexOfRecordTypeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type_des");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfDataStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "data_status");
      final RecordEntity _result;
      // Only the first row is read. The query has no ORDER BY, so if several rows share the same
      // user and date, which one is returned is left to SQLite.
      if (_cursor.moveToFirst()) {
        _result = new RecordEntity();
        // Integer columns are copied with getInt and the four time columns plus eat_drugs_time
        // with getLong, mirroring the bindLong calls on the write side.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.user_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.year = _cursor.getInt(_cursorIndexOfYear);
        _result.month = _cursor.getInt(_cursorIndexOfMonth);
        _result.day = _cursor.getInt(_cursorIndexOfDay);
        _result.tobed_time = _cursor.getLong(_cursorIndexOfTobedTime);
        // A SQL NULL in a text column becomes a Java null in the entity, the reverse of the
        // bindNull handling in the adapters.
        if (_cursor.isNull(_cursorIndexOfTobedTimeDes)) {
          _result.tobed_time_des = null;
        } else {
          _result.tobed_time_des = _cursor.getString(_cursorIndexOfTobedTimeDes);
        }
        _result.sleep_time = _cursor.getLong(_cursorIndexOfSleepTime);
        if (_cursor.isNull(_cursorIndexOfSleepTimeDes)) {
          _result.sleep_time_des = null;
        } else {
          _result.sleep_time_des = _cursor.getString(_cursorIndexOfSleepTimeDes);
        }
        _result.wake_time = _cursor.getLong(_cursorIndexOfWakeTime);
        if (_cursor.isNull(_cursorIndexOfWakeTimeDes)) {
          _result.wake_time_des = null;
        } else {
          _result.wake_time_des = _cursor.getString(_cursorIndexOfWakeTimeDes);
        }
        _result.getup_time = _cursor.getLong(_cursorIndexOfGetupTime);
        if (_cursor.isNull(_cursorIndexOfGetupTimeDes)) {
          _result.getup_time_des = null;
        } else {
          _result.getup_time_des = _cursor.getString(_cursorIndexOfGetupTimeDes);
        }
        if (_cursor.isNull(_cursorIndexOfEatDrugsInfo)) {
          _result.eat_drugs_info = null;
        } else {
          _result.eat_drugs_info = _cursor.getString(_cursorIndexOfEatDrugsInfo);
        }
        _result.eat_drugs_time = _cursor.getLong(_cursorIndexOfEatDrugsTime);
        if (_cursor.isNull(_cursorIndexOfEatDrugsTimeDes)) {
          _result.eat_drugs_time_des = null;
        } else {
          _result.eat_drugs_time_des = _cursor.getString(_cursorIndexOfEatDrugsTimeDes);
        }
        _result.sleep_feel_status = _cursor.getInt(_cursorIndexOfSleepFeelStatus);
        if (_cursor.isNull(_cursorIndexOfSleepFeelStatusDes)) {
          _result.sleep_feel_status_des = null;
        } else {
          _result.sleep_feel_status_des = _cursor.getString(_cursorIndexOfSleepFeelStatusDes);
        }
        _result.getup_body_feel_status = _cursor.getInt(_cursorIndexOfGetupBodyFeelStatus);
        if (_cursor.isNull(_cursorIndexOfGetupBodyFeelStatusDes)) {
          _result.getup_body_feel_status_des = null;
        } else {
          _result.getup_body_feel_status_des = _cursor.getString(_cursorIndexOfGetupBodyFeelStatusDes);
        }
        if (_cursor.isNull(_cursorIndexOfDiaryText)) {
          _result.diary_text = null;
        } else {
          _result.diary_text = _cursor.getString(_cursorIndexOfDiaryText);
        }
        _result.record_type = _cursor.getInt(_cursorIndexOfRecordType);
        if (_cursor.isNull(_cursorIndexOfRecordTypeDes)) {
          _result.record_type_des = null;
        } else {
          _result.record_type_des = _cursor.getString(_cursorIndexOfRecordTypeDes);
        }
        // The two status columns are set through setters, matching the getters the adapters use
        // when binding.
        _result.setSync_status(_cursor.getInt(_cursorIndexOfSyncStatus));
        _result.setData_status(_cursor.getInt(_cursorIndexOfDataStatus));
      } else {
        // No matching row: the method returns null rather than throwing, so callers must check for
        // it.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor first and then releasing the pooled query frees both on every path,
      // including when a column lookup throws.
      _cursor.close();
      statement.release();
    }
  }

  /**
   * Returns every record of one user as a list. The list is empty, never null, when the user has
   * no rows; its order is whatever SQLite yields, since there is no ORDER BY.
   */
  @Override
  public List<RecordEntity> getRecordsByUser(final int userId) {
    final String sql = "SELECT * FROM tb_record WHERE user_id = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    statement.bindLong(_argIndex, userId);
    database.assertNotSuspendingTransaction();
    // Same cursor handling as getRecord: no copy, no cancellation signal, closed in the finally.
    final Cursor _cursor = DBUtil.query(database, statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfTobedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tobed_time");
      final int _cursorIndexOfTobedTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "tobed_time_des");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_time");
      final int _cursorIndexOfSleepTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_time_des");
      final int _cursorIndexOfWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wake_time");
      final int _cursorIndexOfWakeTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "wake_time_des");
      final int _cursorIndexOfGetupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "getup_time");
      final int _cursorIndexOfGetupTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "getup_time_des");
      final int _cursorIndexOfEatDrugsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_drugs_info");
      final int _cursorIndexOfEatDrugsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_drugs_time");
      final int _cursorIndexOfEatDrugsTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_drugs_time_des");
      final int _cursorIndexOfSleepFeelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_feel_status");
      final int _cursorIndexOfSleepFeelStatusDes = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_feel_status_des");
      final int _cursorIndexOfGetupBodyFeelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "getup_body_feel_status");
      final int _cursorIndexOfGetupBodyFeelStatusDes = CursorUtil.getColumnIndexOrThrow(_cursor, "getup_body_feel_status_des");
      final int _cursorIndexOfDiaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "diary_text");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type");
      final int _cursorIndexOfRecordTypeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type_des");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfDataStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "data_status");
      // Sized to the cursor's row count up front, so the loop adds without resizing; a count of 0
      // gives an empty list.
      final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and stops the loop
      // once the rows run out.
      while (_cursor.moveToNext()) {
        final RecordEntity _item;
        // A fresh entity per row keeps list elements independent; reusing one object would leave
        // every element holding the last row's values.
        _item = new RecordEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.user_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.month = _cursor.getInt(_cursorIndexOfMonth);
        _item.day = _cursor.getInt(_cursorIndexOfDay);
        _item.tobed_time = _cursor.getLong(_cursorIndexOfTobedTime);
        if (_cursor.isNull(_cursorIndexOfTobedTimeDes)) {
          _item.tobed_time_des = null;
        } else {
          _item.tobed_time_des = _cursor.getString(_cursorIndexOfTobedTimeDes);
        }
        _item.sleep_time = _cursor.getLong(_cursorIndexOfSleepTime);
        if (_cursor.isNull(_cursorIndexOfSleepTimeDes)) {
          _item.sleep_time_des = null;
        } else {
          _item.sleep_time_des = _cursor.getString(_cursorIndexOfSleepTimeDes);
        }
        _item.wake_time = _cursor.getLong(_cursorIndexOfWakeTime);
        if (_cursor.isNull(_cursorIndexOfWakeTimeDes)) {
          _item.wake_time_des = null;
        } else {
          _item.wake_time_des = _cursor.getString(_cursorIndexOfWakeTimeDes);
        }
        _item.getup_time = _cursor.getLong(_cursorIndexOfGetupTime);
        if (_cursor.isNull(_cursorIndexOfGetupTimeDes)) {
          _item.getup_time_des = null;
        } else {
          _item.getup_time_des = _cursor.getString(_cursorIndexOfGetupTimeDes);
        }
        if (_cursor.isNull(_cursorIndexOfEatDrugsInfo)) {
          _item.eat_drugs_info = null;
        } else {
          _item.eat_drugs_info = _cursor.getString(_cursorIndexOfEatDrugsInfo);
        }
        _item.eat_drugs_time = _cursor.getLong(_cursorIndexOfEatDrugsTime);
        if (_cursor.isNull(_cursorIndexOfEatDrugsTimeDes)) {
          _item.eat_drugs_time_des = null;
        } else {
          _item.eat_drugs_time_des = _cursor.getString(_cursorIndexOfEatDrugsTimeDes);
        }
        _item.sleep_feel_status = _cursor.getInt(_cursorIndexOfSleepFeelStatus);
        if (_cursor.isNull(_cursorIndexOfSleepFeelStatusDes)) {
          _item.sleep_feel_status_des = null;
        } else {
          _item.sleep_feel_status_des = _cursor.getString(_cursorIndexOfSleepFeelStatusDes);
        }
        _item.getup_body_feel_status = _cursor.getInt(_cursorIndexOfGetupBodyFeelStatus);
        if (_cursor.isNull(_cursorIndexOfGetupBodyFeelStatusDes)) {
          _item.getup_body_feel_status_des = null;
        } else {
          _item.getup_body_feel_status_des = _cursor.getString(_cursorIndexOfGetupBodyFeelStatusDes);
        }
        if (_cursor.isNull(_cursorIndexOfDiaryText)) {
          _item.diary_text = null;
        } else {
          _item.diary_text = _cursor.getString(_cursorIndexOfDiaryText);
        }
        _item.record_type = _cursor.getInt(_cursorIndexOfRecordType);
        if (_cursor.isNull(_cursorIndexOfRecordTypeDes)) {
          _item.record_type_des = null;
        } else {
          _item.record_type_des = _cursor.getString(_cursorIndexOfRecordTypeDes);
        }
        _item.setSync_status(_cursor.getInt(_cursorIndexOfSyncStatus));
        _item.setData_status(_cursor.getInt(_cursorIndexOfDataStatus));
        // The entity is added only after all 25 fields are set.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  /**
   * Inserts a batch with ABORT semantics inside a single transaction. A conflict on any element
   * throws, setTransactionSuccessful is skipped, and endTransaction undoes the elements already
   * inserted, so the batch is stored whole or not at all.
   */
  @Override
  public void insertAll(final List<RecordEntity> recordList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter runs one insert per list element on one statement. For a list of 3 whose
      // second element collides, the first insert is rolled back and nothing is kept.
      insertOrAbortAdapter.insert(recordList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns a user's rows whose sync_status equals the given status exactly. The filter is
   * whatever value the caller passes, not a fixed unsynced value, and the result is an empty list
   * when nothing matches.
   */
  @Override
  public List<RecordEntity> getUnsyncedRecords(final int userId, final int status) {
    final String sql = "SELECT * FROM tb_record WHERE user_id = ? AND sync_status = ?";
    // Two placeholders, bound in order as user_id then sync_status.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
    int _argIndex = 1;
    statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    statement.bindLong(_argIndex, status);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfTobedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tobed_time");
      final int _cursorIndexOfTobedTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "tobed_time_des");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_time");
      final int _cursorIndexOfSleepTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_time_des");
      final int _cursorIndexOfWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wake_time");
      final int _cursorIndexOfWakeTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "wake_time_des");
      final int _cursorIndexOfGetupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "getup_time");
      final int _cursorIndexOfGetupTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "getup_time_des");
      final int _cursorIndexOfEatDrugsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_drugs_info");
      final int _cursorIndexOfEatDrugsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_drugs_time");
      final int _cursorIndexOfEatDrugsTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_drugs_time_des");
      final int _cursorIndexOfSleepFeelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_feel_status");
      final int _cursorIndexOfSleepFeelStatusDes = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_feel_status_des");
      final int _cursorIndexOfGetupBodyFeelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "getup_body_feel_status");
      final int _cursorIndexOfGetupBodyFeelStatusDes = CursorUtil.getColumnIndexOrThrow(_cursor, "getup_body_feel_status_des");
      final int _cursorIndexOfDiaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "diary_text");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type");
      final int _cursorIndexOfRecordTypeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type_des");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfDataStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "data_status");
      // As in getRecordsByUser, the list is presized from the row count and filled one new entity
      // per row.
      final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecordEntity _item;
        _item = new RecordEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.user_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.month = _cursor.getInt(_cursorIndexOfMonth);
        _item.day = _cursor.getInt(_cursorIndexOfDay);
        _item.tobed_time = _cursor.getLong(_cursorIndexOfTobedTime);
        if (_cursor.isNull(_cursorIndexOfTobedTimeDes)) {
          _item.tobed_time_des = null;
        } else {
          _item.tobed_time_des = _cursor.getString(_cursorIndexOfTobedTimeDes);
        }
        _item.sleep_time = _cursor.getLong(_cursorIndexOfSleepTime);
        if (_cursor.isNull(_cursorIndexOfSleepTimeDes)) {
          _item.sleep_time_des = null;
        } else {
          _item.sleep_time_des = _cursor.getString(_cursorIndexOfSleepTimeDes);
        }
        _item.wake_time = _cursor.getLong(_cursorIndexOfWakeTime);
        if (_cursor.isNull(_cursorIndexOfWakeTimeDes)) {
          _item.wake_time_des = null;
        } else {
          _item.wake_time_des = _cursor.getString(_cursorIndexOfWakeTimeDes);
        }
        _item.getup_time = _cursor.getLong(_cursorIndexOfGetupTime);
        if (_cursor.isNull(_cursorIndexOfGetupTimeDes)) {
          _item.getup_time_des = null;
        } else {
          _item.getup_time_des = _cursor.getString(_cursorIndexOfGetupTimeDes);
        }
        if (_cursor.isNull(_cursorIndexOfEatDrugsInfo)) {
          _item.eat_drugs_info = null;
        } else {
          _item.eat_drugs_info = _cursor.getString(_cursorIndexOfEatDrugsInfo);
        }
        _item.eat_drugs_time = _cursor.getLong(_cursorIndexOfEatDrugsTime);
        if (_cursor.isNull(_cursorIndexOfEatDrugsTimeDes)) {
          _item.eat_drugs_time_des = null;
        } else {
          _item.eat_drugs_time_des = _cursor.getString(_cursorIndexOfEatDrugsTimeDes);
        }
        _item.sleep_feel_status = _cursor.getInt(_cursorIndexOfSleepFeelStatus);
        if (_cursor.isNull(_cursorIndexOfSleepFeelStatusDes)) {
          _item.sleep_feel_status_des = null;
        } else {
          _item.sleep_feel_status_des = _cursor.getString(_cursorIndexOfSleepFeelStatusDes);
        }
        _item.getup_body_feel_status = _cursor.getInt(_cursorIndexOfGetupBodyFeelStatus);
        if (_cursor.isNull(_cursorIndexOfGetupBodyFeelStatusDes)) {
          _item.getup_body_feel_status_des = null;
        } else {
          _item.getup_body_feel_status_des = _cursor.getString(_cursorIndexOfGetupBodyFeelStatusDes);
        }
        if (_cursor.isNull(_cursorIndexOfDiaryText)) {
          _item.diary_text = null;
        } else {
          _item.diary_text = _cursor.getString(_cursorIndexOfDiaryText);
        }
        _item.record_type = _cursor.getInt(_cursorIndexOfRecordType);
        if (_cursor.isNull(_cursorIndexOfRecordTypeDes)) {
          _item.record_type_des = null;
        } else {
          _item.record_type_des = _cursor.getString(_cursorIndexOfRecordTypeDes);
        }
        _item.setSync_status(_cursor.getInt(_cursorIndexOfSyncStatus));
        _item.setData_status(_cursor.getInt(_cursorIndexOfDataStatus));
        _result.add(_item);
      }
      // Never null; callers receive an empty list when the user has no rows in that status.
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  /**
   * Fetches the user's record with the highest id. It reads at most the first row and returns null
   * when none exists.
   */
  @Override
  public RecordEntity getLatestRecord(final int userId) {
    // The user's row with the highest id; null when the user has no records.
    final String sql = "SELECT * FROM tb_record WHERE user_id = ? and id = (SELECT MAX(id) FROM tb_record WHERE user_id = ?)";
    // The SQL has two placeholders, the outer user_id filter and the one inside the subquery, so
    // the same userId is bound to both. For a user with ids 3 and 9, MAX gives 9 and the outer
    // query picks row 9.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
    int _argIndex = 1;
    statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    statement.bindLong(_argIndex, userId);
    database.assertNotSuspendingTransaction();
    // Same no-copy, no-cancellation cursor handling as the other reads; closed in the finally.
    final Cursor _cursor = DBUtil.query(database, statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfTobedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tobed_time");
      final int _cursorIndexOfTobedTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "tobed_time_des");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_time");
      final int _cursorIndexOfSleepTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_time_des");
      final int _cursorIndexOfWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wake_time");
      final int _cursorIndexOfWakeTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "wake_time_des");
      final int _cursorIndexOfGetupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "getup_time");
      final int _cursorIndexOfGetupTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "getup_time_des");
      final int _cursorIndexOfEatDrugsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_drugs_info");
      final int _cursorIndexOfEatDrugsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_drugs_time");
      final int _cursorIndexOfEatDrugsTimeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_drugs_time_des");
      final int _cursorIndexOfSleepFeelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_feel_status");
      final int _cursorIndexOfSleepFeelStatusDes = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_feel_status_des");
      final int _cursorIndexOfGetupBodyFeelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "getup_body_feel_status");
      final int _cursorIndexOfGetupBodyFeelStatusDes = CursorUtil.getColumnIndexOrThrow(_cursor, "getup_body_feel_status_des");
      final int _cursorIndexOfDiaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "diary_text");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type");
      final int _cursorIndexOfRecordTypeDes = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type_des");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfDataStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "data_status");
      final RecordEntity _result;
      // When the user has no rows, MAX returns NULL and `id = NULL` matches nothing. The cursor is
      // then empty and the else branch yields null.
      if (_cursor.moveToFirst()) {
        _result = new RecordEntity();
        // The row is mapped exactly as in getRecord; a column added to the entity must be added to
        // all four read methods.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.user_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.year = _cursor.getInt(_cursorIndexOfYear);
        _result.month = _cursor.getInt(_cursorIndexOfMonth);
        _result.day = _cursor.getInt(_cursorIndexOfDay);
        _result.tobed_time = _cursor.getLong(_cursorIndexOfTobedTime);
        if (_cursor.isNull(_cursorIndexOfTobedTimeDes)) {
          _result.tobed_time_des = null;
        } else {
          _result.tobed_time_des = _cursor.getString(_cursorIndexOfTobedTimeDes);
        }
        _result.sleep_time = _cursor.getLong(_cursorIndexOfSleepTime);
        if (_cursor.isNull(_cursorIndexOfSleepTimeDes)) {
          _result.sleep_time_des = null;
        } else {
          _result.sleep_time_des = _cursor.getString(_cursorIndexOfSleepTimeDes);
        }
        _result.wake_time = _cursor.getLong(_cursorIndexOfWakeTime);
        if (_cursor.isNull(_cursorIndexOfWakeTimeDes)) {
          _result.wake_time_des = null;
        } else {
          _result.wake_time_des = _cursor.getString(_cursorIndexOfWakeTimeDes);
        }
        _result.getup_time = _cursor.getLong(_cursorIndexOfGetupTime);
        if (_cursor.isNull(_cursorIndexOfGetupTimeDes)) {
          _result.getup_time_des = null;
        } else {
          _result.getup_time_des = _cursor.getString(_cursorIndexOfGetupTimeDes);
        }
        if (_cursor.isNull(_cursorIndexOfEatDrugsInfo)) {
          _result.eat_drugs_info = null;
        } else {
          _result.eat_drugs_info = _cursor.getString(_cursorIndexOfEatDrugsInfo);
        }
        _result.eat_drugs_time = _cursor.getLong(_cursorIndexOfEatDrugsTime);
        if (_cursor.isNull(_cursorIndexOfEatDrugsTimeDes)) {
          _result.eat_drugs_time_des = null;
        } else {
          _result.eat_drugs_time_des = _cursor.getString(_cursorIndexOfEatDrugsTimeDes);
        }
        _result.sleep_feel_status = _cursor.getInt(_cursorIndexOfSleepFeelStatus);
        if (_cursor.isNull(_cursorIndexOfSleepFeelStatusDes)) {
          _result.sleep_feel_status_des = null;
        } else {
          _result.sleep_feel_status_des = _cursor.getString(_cursorIndexOfSleepFeelStatusDes);
        }
        _result.getup_body_feel_status = _cursor.getInt(_cursorIndexOfGetupBodyFeelStatus);
        if (_cursor.isNull(_cursorIndexOfGetupBodyFeelStatusDes)) {
          _result.getup_body_feel_status_des = null;
        } else {
          _result.getup_body_feel_status_des = _cursor.getString(_cursorIndexOfGetupBodyFeelStatusDes);
        }
        if (_cursor.isNull(_cursorIndexOfDiaryText)) {
          _result.diary_text = null;
        } else {
          _result.diary_text = _cursor.getString(_cursorIndexOfDiaryText);
        }
        _result.record_type = _cursor.getInt(_cursorIndexOfRecordType);
        if (_cursor.isNull(_cursorIndexOfRecordTypeDes)) {
          _result.record_type_des = null;
        } else {
          _result.record_type_des = _cursor.getString(_cursorIndexOfRecordTypeDes);
        }
        _result.setSync_status(_cursor.getInt(_cursorIndexOfSyncStatus));
        _result.setData_status(_cursor.getInt(_cursorIndexOfDataStatus));
      } else {
        _result = null;
      }
      // Either the mapped entity for the highest id or null.
      return _result;
    } finally {
      // Releases the cursor and the pooled query even if mapping a column threw.
      _cursor.close();
      statement.release();
    }
  }
}
