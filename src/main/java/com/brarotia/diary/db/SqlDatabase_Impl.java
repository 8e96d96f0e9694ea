/*
 * Gives Room the open helper, invalidation tracker and DAO for SqlDatabase. createOpenHelper wraps
 * a RoomOpenHelper delegate that creates, drops and checks the tb_record table, and it hands that
 * delegate to the configured SQLite helper factory. The delegate's onOpen stores the database and
 * starts change tracking before the registered callbacks run. getDao builds one RecordDaoImpl on
 * first use and returns that same instance afterwards. clearAllTables empties the table in a
 * transaction, then checkpoints and vacuums the file.
 */
package com.brarotia.diary.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.RecordDao;
import unnamed.RecordDaoImpl;

/**
 * The implementation of SqlDatabase that Room's builder loads by name (SqlDatabase + "_Impl").
 * Room's annotation processor would generate it; no processor runs in this build, so it is written
 * out by hand: version 1 with the single table tb_record, whose columns follow RecordDaoImpl's
 * column list.
 */
public final class SqlDatabase_Impl extends SqlDatabase {
  /**
   * volatile, so the first unlocked read in getDao sees either null or a fully built DAO.
   */
  private volatile RecordDao _recordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 1 is the schema version Room compares with the file's stored version. The two
    // hash arguments after the delegate must match the hash written into room_master_table below,
    // or Room rejects the opened file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every type and NOT NULL flag here must agree with the column list in onValidateSchema.
        // Otherwise a fresh database fails its own validation on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `tobed_time` INTEGER NOT NULL, `tobed_time_des` TEXT, `sleep_time` INTEGER NOT NULL, `sleep_time_des` TEXT, `wake_time` INTEGER NOT NULL, `wake_time_des` TEXT, `getup_time` INTEGER NOT NULL, `getup_time_des` TEXT, `eat_drugs_info` TEXT, `eat_drugs_time` INTEGER NOT NULL, `eat_drugs_time_des` TEXT, `sleep_feel_status` INTEGER NOT NULL, `sleep_feel_status_des` TEXT, `getup_body_feel_status` INTEGER NOT NULL, `getup_body_feel_status_des` TEXT, `diary_text` TEXT, `record_type` INTEGER NOT NULL, `record_type_des` TEXT, `sync_status` INTEGER NOT NULL, `data_status` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the row in which Room keeps the identity hash, and it is checked against the
        // constructor's hashes on each open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a6820d3ec16240ffb80a7cf1892f86b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table; the registered callbacks learn of the loss through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `tb_record`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the database file is first created, after createAllTables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and tracking is set up before any user callback, so queries made
        // in onOpen callbacks already see change tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to be restored after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Sized for the 25 columns listed below, one entry per column of the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTbRecord = new HashMap<String, TableInfo.Column>(25);
        // Column arguments are the name, the type affinity, NOT NULL, the primary-key position and
        // the default value. Position 1 makes id the only key column; every other column has 0.
        _columnsTbRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("tobed_time", new TableInfo.Column("tobed_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("tobed_time_des", new TableInfo.Column("tobed_time_des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("sleep_time", new TableInfo.Column("sleep_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("sleep_time_des", new TableInfo.Column("sleep_time_des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("wake_time", new TableInfo.Column("wake_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("wake_time_des", new TableInfo.Column("wake_time_des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("getup_time", new TableInfo.Column("getup_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("getup_time_des", new TableInfo.Column("getup_time_des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("eat_drugs_info", new TableInfo.Column("eat_drugs_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("eat_drugs_time", new TableInfo.Column("eat_drugs_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("eat_drugs_time_des", new TableInfo.Column("eat_drugs_time_des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("sleep_feel_status", new TableInfo.Column("sleep_feel_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("sleep_feel_status_des", new TableInfo.Column("sleep_feel_status_des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("getup_body_feel_status", new TableInfo.Column("getup_body_feel_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("getup_body_feel_status_des", new TableInfo.Column("getup_body_feel_status_des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("diary_text", new TableInfo.Column("diary_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("record_type", new TableInfo.Column("record_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("record_type_des", new TableInfo.Column("record_type_des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRecord.put("data_status", new TableInfo.Column("data_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means no foreign keys or indices are expected, so an existing table that
        // has any of them fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbRecord = new TableInfo("tb_record", _columnsTbRecord, _foreignKeysTbRecord, _indicesTbRecord);
        // Reads the schema SQLite actually holds for tb_record.
        final TableInfo _existingTbRecord = TableInfo.read(_db, "tb_record");
        // Compares columns, foreign keys and indices. For example, if diary_text were NOT NULL in
        // the file, the two differ and Room refuses the database with the message below.
        if (! _infoTbRecord.equals(_existingTbRecord)) {
          // The message names the entity class and prints both schemas, so a mismatch can be read
          // directly from the error.
          return new RoomOpenHelper.ValidationResult(false, "tb_record(com.brarotia.diary.db.rerecod.RecordEntity).\n"
                  + " Expected:\n" + _infoTbRecord + "\n"
                  + " Found:\n" + _existingTbRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7a6820d3ec16240ffb80a7cf1892f86b", "7a6820d3ec16240ffb80a7cf1892f86b");
    // The name comes from the builder; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only tb_record is watched and its observers
    // are notified when it changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_record");
  }

  @Override
  public void clearAllTables() {
    // Rejects a call on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the database class rather than _db directly, so the
      // invalidation tracker takes part in it.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in finally, so it runs even when the delete fails. The checkpoint writes the WAL back
      // into the main file so that VACUUM can reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room looks up the converters a DAO needs by the DAO's class.
    _typeConvertersMap.put(RecordDao.class, RecordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RecordDao getDao() {
    // Double-checked locking: the common path takes no lock, and the synchronized re-check keeps
    // two racing threads from building two DAOs.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDaoImpl(this);
        }
        return _recordDao;
      }
    }
  }
}
