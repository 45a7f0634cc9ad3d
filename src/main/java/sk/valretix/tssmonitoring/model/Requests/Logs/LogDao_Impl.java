/*
 * Implements LogDao on a Room database. An insertion adapter and a deletion adapter, both built in
 * the constructor, handle writes, while two queries map rows back into MyLog column by column.
 * Each write runs in its own transaction, so a batch is stored or deleted as a unit. Each read
 * acquires a pooled statement and a cursor and releases both in finally. Level and category pass
 * through Converters in both directions, so the level column holds whatever levelToString
 * produces.
 */
package sk.valretix.tssmonitoring.model.Requests.Logs;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import database.Converters;

import sk.valretix.tssmonitoring.descriptors.LogCategoryDescriptor;
import sk.valretix.tssmonitoring.descriptors.LogLevelDescriptor;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDao_Impl implements LogDao {
  // Database that every adapter and query here runs against; it is set once in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyLog> __insertionAdapterOfMyLog;

  private final EntityDeletionOrUpdateAdapter<MyLog> __deletionAdapterOfMyLog;

  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Compiles the INSERT once and binds one MyLog per row for insertAll.
    this.__insertionAdapterOfMyLog = new EntityInsertionAdapter<MyLog>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of 0 for the id, which is the value a MyLog carries
        // until a read sets it. Any other id is inserted as given. OR ABORT makes a conflicting
        // row throw rather than replace the existing one.
        return "INSERT OR ABORT INTO `MyLog` (`id`,`time`,`level`,`category`,`message`,`comment`,`payload_type`,`payload`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyLog value) {
        // Bind positions 1 to 8 follow the column list in the query, so reordering either side
        // puts values into the wrong columns. Every nullable value is bound as SQL NULL rather
        // than passed through.
        stmt.bindLong(1, value.id);
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getTime());
        }
        // Level and category are stored as the strings Converters returns. A null result is bound
        // as NULL.
        final String _tmp = Converters.levelToString(value.getLevel());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = Converters.categoryToString(value.getCategory());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        if (value.getComment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getComment());
        }
        if (value.getPayloadType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPayloadType());
        }
        if (value.getPayload() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPayload());
        }
      }
    };
    // Deletes match on id alone, so an entry whose id is not in the table deletes nothing.
    this.__deletionAdapterOfMyLog = new EntityDeletionOrUpdateAdapter<MyLog>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MyLog` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyLog value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  // Inserts every log in one transaction. If a row fails, the exception skips
  // setTransactionSuccessful, and endTransaction in finally rolls back the whole batch. For
  // example, with three logs where the second conflicts, none are stored.
  @Override
  public void insertAll(final MyLog... logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyLog.insert(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertAll. An empty list opens and commits a transaction that
  // deletes nothing.
  @Override
  public void deleteLogs(final List<MyLog> logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMyLog.handleMultiple(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs twin of the list form, with identical transaction and matching behaviour.
  @Override
  public void deleteLogs(final MyLog... logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMyLog.handleMultiple(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row with no WHERE or ORDER BY, so the rows come back in whatever order the
  // database returns them.
  @Override
  public List<MyLog> getAll() {
    final String _sql = "SELECT * FROM MyLog";
    // Pooled statement with zero arguments; the release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // rather than on each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPayloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "payload_type");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      // Presized to the cursor's row count so the list does not grow while filling.
      final List<MyLog> _result = new ArrayList<MyLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Double _tmpTime;
        // isNull is checked before each read so an absent value stays null instead of becoming a
        // numeric or converted default.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getDouble(_cursorIndexOfTime);
        }
        final LogLevelDescriptor _tmpLevel;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLevel);
        }
        // Level and category go back through Converters, the reverse of the binding done on
        // insert.
        _tmpLevel = Converters.stringToLevel(_tmp);
        final LogCategoryDescriptor _tmpCategory;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCategory);
        }
        _tmpCategory = Converters.stringToCategory(_tmp_1);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpPayloadType;
        if (_cursor.isNull(_cursorIndexOfPayloadType)) {
          _tmpPayloadType = null;
        } else {
          _tmpPayloadType = _cursor.getString(_cursorIndexOfPayloadType);
        }
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        // The constructor takes no id, so the id is assigned afterwards. Without this step a later
        // deleteLogs on these entries would bind 0 and match no stored row.
        final MyLog _item = new MyLog(_tmpTime,_tmpLevel,_tmpCategory,_tmpMessage,_tmpComment,_tmpPayloadType,_tmpPayload);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the IN list with one placeholder per set element. For a set {"a", "b"} the SQL becomes
  // SELECT * FROM MyLog WHERE level IN (?,?), with the two strings bound at positions 1 and 2 in
  // the set's iteration order. An empty set yields IN () with no arguments.
  @Override
  public List<MyLog> getLogs(final Set<String> level) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM MyLog WHERE level IN (");
    final int _inputSize = level.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each value must equal a string written by Converters.levelToString to match a row. A null
    // element is bound as NULL, which no row matches through IN.
    for (String _item : level) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPayloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "payload_type");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final List<MyLog> _result = new ArrayList<MyLog>(_cursor.getCount());
      // Maps each row exactly as getAll does, including assigning the id after construction.
      while(_cursor.moveToNext()) {
        final Double _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getDouble(_cursorIndexOfTime);
        }
        final LogLevelDescriptor _tmpLevel;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLevel);
        }
        _tmpLevel = Converters.stringToLevel(_tmp);
        final LogCategoryDescriptor _tmpCategory;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCategory);
        }
        _tmpCategory = Converters.stringToCategory(_tmp_1);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpPayloadType;
        if (_cursor.isNull(_cursorIndexOfPayloadType)) {
          _tmpPayloadType = null;
        } else {
          _tmpPayloadType = _cursor.getString(_cursorIndexOfPayloadType);
        }
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        final MyLog _item_1 = new MyLog(_tmpTime,_tmpLevel,_tmpCategory,_tmpMessage,_tmpComment,_tmpPayloadType,_tmpPayload);
        _item_1.id = _cursor.getLong(_cursorIndexOfId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter classes to be supplied; Converters is only called through static methods
  // above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
