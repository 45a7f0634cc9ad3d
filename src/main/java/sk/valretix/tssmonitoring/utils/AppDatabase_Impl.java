/*
 * Concrete Room database for one table, MyLog. It creates the schema, checks that an existing
 * file's table matches the expected columns, and lazily builds a single LogDao. createOpenHelper
 * connects a RoomOpenHelper delegate (schema version 2) to the configured SQLite helper factory.
 * The delegate's create, open and migrate hooks run while the file is opened, and forward to any
 * callbacks registered in mCallbacks. The invalidation tracker watches only MyLog. clearAllTables
 * empties that table, then checkpoints and vacuums the file.
 */
package sk.valretix.tssmonitoring.utils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sk.valretix.tssmonitoring.model.Requests.Logs.LogDao;
import sk.valretix.tssmonitoring.model.Requests.Logs.LogDao_Impl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile, so the double-checked locking in getLogDao never hands another thread a partly built
  // instance.
  private volatile LogDao _logDao;

  @Override
  public LogDao getLogDao() {
    // Fast path without a lock. The second null check inside the synchronized block keeps two
    // racing threads from each creating a LogDao_Impl.
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only MyLog is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MyLog");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash passed after the delegate matches the one written into room_master_table.
    // Room compares them on open to detect a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column list must stay in step with the expected TableInfo in onValidateSchema, or
        // validation fails when an existing file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` REAL NOT NULL, `level` TEXT, `category` TEXT, `message` TEXT NOT NULL, `comment` TEXT, `payload_type` TEXT, `payload` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash. INSERT OR REPLACE keeps that single row current
        // instead of adding duplicates.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00c565c661b91417afe6114dba69a4be')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only MyLog is dropped. Registered callbacks are told that the migration destroyed data.
        _db.execSQL("DROP TABLE IF EXISTS `MyLog`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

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
        // The handle is stored before the invalidation tracker is initialised because tracker
        // setup works on this open database.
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
        // Room's FTS sync triggers are cleared before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMyLog = new HashMap<String, TableInfo.Column>(8);
        // Arguments are name, SQL type, not-null, primary-key position and default value. id is
        // the only column with a non-zero key position.
        _columnsMyLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyLog.put("time", new TableInfo.Column("time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyLog.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyLog.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyLog.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyLog.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyLog.put("payload_type", new TableInfo.Column("payload_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyLog.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyLog = new TableInfo("MyLog", _columnsMyLog, _foreignKeysMyLog, _indicesMyLog);
        // TableInfo.read inspects the table actually present in the file. equals compares its
        // columns, foreign keys and indices with the expected ones.
        final TableInfo _existingMyLog = TableInfo.read(_db, "MyLog");
        if (! _infoMyLog.equals(_existingMyLog)) {
          // The invalid result carries both expected and found descriptions, which Room reports
          // when it refuses to open the file.
          return new RoomOpenHelper.ValidationResult(false, "MyLog(sk.valretix.tssmonitoring.model.Requests.Logs.MyLog).\n"
                  + " Expected:\n" + _infoMyLog + "\n"
                  + " Found:\n" + _existingMyLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "00c565c661b91417afe6114dba69a4be", "87540640a6661cbceb05f5db7267a63f");
    // The low-level helper gets the context and file name from the Room configuration. The
    // configured factory chooses the SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Deletion blocks, so main-thread calls are rejected unless the configuration allows
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MyLog`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run in finally, after the transaction ends, even if the DELETE threw. VACUUM
      // is skipped while an outer transaction is still open because SQLite cannot vacuum inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps LogDao to the converter classes its implementation declares it needs.
    _typeConvertersMap.put(LogDao.class, LogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are defined, so Room receives an empty list.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _specsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _specsSet;
  }
}
