/*
 * Implements PractiseDao over Room for the PractiseRecord table. The constructor builds one
 * insertion adapter that holds the upsert SQL and maps record fields to statement slots. The two
 * LiveData queries register with the database's invalidation tracker, so they rerun after any
 * write to the table. checkChapterPresence and insertPractiseRecord run on the calling thread. The
 * insert is wrapped in a transaction. Each query statement is released after its single use, or
 * when its LiveData callable is collected.
 */
package practise;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordevik.child.models.pojo.PractiseRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the PractiseRecord table.
 */
public final class PractiseDaoImpl implements PractiseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PractiseRecord> __insertionAdapterOfPractiseRecord;

  public PractiseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its statement once and reuses it. bind must fill the six slots in the
    // column order given in createQuery.
    this.__insertionAdapterOfPractiseRecord = new EntityInsertionAdapter<PractiseRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL. A nonzero id that matches an existing row's key
        // replaces that row, because OR REPLACE deletes the conflicting row before inserting.
        return "INSERT OR REPLACE INTO `PractiseRecord` (`chapterId`,`hasCompleted`,`timeSpent`,`optionsSelected`,`lastQuestionNo`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PractiseRecord value) {
        if (value.getChapterId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChapterId());
        }
        // The boolean is stored as 1 or 0, and getRecords reads any nonzero value back as true.
        final int _tmpHasCompleted = value.getHasCompleted() ? 1 : 0;
        stmt.bindLong(2, _tmpHasCompleted);
        stmt.bindLong(3, value.getTimeSpent());
        if (value.getOptionsSelected() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOptionsSelected());
        }
        stmt.bindLong(5, value.getLastQuestionNo());
        // Slot 6 feeds nullif, so an id of 0 here reaches the table as NULL.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public LiveData<List<PractiseRecord>> getRecords() {
    final String _sql = "SELECT * FROM PractiseRecord";
    // The statement takes no arguments. It is kept for the LiveData's whole life because the
    // callable reruns it after each invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PractiseRecord"}, false, new Callable<List<PractiseRecord>>() {
      @Override
      public List<PractiseRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name on each run, so a missing column throws
          // IllegalArgumentException instead of reading the wrong one.
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfHasCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCompleted");
          final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
          final int _cursorIndexOfOptionsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "optionsSelected");
          final int _cursorIndexOfLastQuestionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQuestionNo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<PractiseRecord> _result = new ArrayList<PractiseRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PractiseRecord _item;
            final String _tmpChapterId;
            if (_cursor.isNull(_cursorIndexOfChapterId)) {
              _tmpChapterId = null;
            } else {
              _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
            }
            final boolean _tmpHasCompleted;
            _tmpHasCompleted = _cursor.getInt(_cursorIndexOfHasCompleted) != 0;
            final int _tmpTimeSpent;
            _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
            final String _tmpOptionsSelected;
            if (_cursor.isNull(_cursorIndexOfOptionsSelected)) {
              _tmpOptionsSelected = null;
            } else {
              _tmpOptionsSelected = _cursor.getString(_cursorIndexOfOptionsSelected);
            }
            final int _tmpLastQuestionNo;
            _tmpLastQuestionNo = _cursor.getInt(_cursorIndexOfLastQuestionNo);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // The constructor takes five fields, so id is set afterwards. Records read here keep
            // their stored key, and inserting one again replaces its row rather than adding a new
            // one.
            _item = new PractiseRecord(_tmpChapterId,_tmpHasCompleted,_tmpTimeSpent,_tmpOptionsSelected,_tmpLastQuestionNo);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when the callable is garbage collected. Releasing
        // it earlier would break later reruns.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> countChapterTotally(final String chapterId) {
    final String _sql = "SELECT COUNT(*) FROM PractiseRecord WHERE chapterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null chapterId binds NULL, and chapterId = NULL matches no row in SQL, so the count is 0.
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"PractiseRecord"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so the result is the count; for example, three records
          // for the chapter emit 3. The null branches only cover a cursor with no row.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int checkChapterPresence(final String chapterId) {
    final String _sql = "SELECT COUNT(*) FROM PractiseRecord WHERE chapterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    // This is a blocking query on the caller's thread. It asserts that the caller is not inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here, unlike in the LiveData queries, because it is used only
      // once.
      _statement.release();
    }
  }

  @Override
  public long insertPractiseRecord(final PractiseRecord record) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful must run before endTransaction. If insertAndReturnId throws, that
    // call is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPractiseRecord.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The list is empty because every column maps directly to a String, int or boolean, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
