/*
 * Reads and writes two Room tables: per-chapter practise statistics and unlocked levels. Writes go
 * through two insertion adapters whose INSERT OR REPLACE statements replace any existing row that
 * conflicts on a unique key. The statistics adapter turns its detail lists and overview into JSON
 * text through one PractiseStatisticsConverters instance, which the readers also use to parse them
 * back. Reads return LiveData that the database's invalidation tracker re-runs each time its
 * watched table changes, so a write through an insert method here reaches active observers without
 * a manual refresh. Every write runs inside its own transaction.
 */
package book;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordevik.child.models.pojo.practiseresponse.newresponse.Detail;
import com.tordevik.child.models.pojo.practiseresponse.newresponse.OverAllProgress;
import com.tordevik.child.models.pojo.practiseresponse.newresponse.Overview;
import com.tordevik.child.models.pojo.practiseresponse.newresponse.PractiseStatistics;
import com.tordevik.child.models.pojo.practiseresponse.newresponse.UnlockedLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the PractiseStatistics and UnlockedLevel tables.
 */
public final class BookDaoImpl implements BookDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PractiseStatistics> __insertionAdapterOfPractiseStatistics;

  private final EntityInsertionAdapter<UnlockedLevel> __insertionAdapterOfUnlockedLevel;

  /**
   * The insert binding and both LiveData readers share this one instance, so a value written as
   * JSON is parsed back with the same Gson setup.
   */
  private final PractiseStatisticsConverters __practiseStatisticsConverters;

  public BookDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__practiseStatisticsConverters = new PractiseStatisticsConverters();
    // Parameters are bound in the column order of createQuery: 1 chapterId, 2 recent details, 3
    // overview, 4 overall progress. Reordering either side would store values under the wrong
    // column.
    this.__insertionAdapterOfPractiseStatistics = new EntityInsertionAdapter<PractiseStatistics>(__db) {
      @Override
      public String createQuery() {
        // The two lists and the overview are written as JSON text through PractiseStatisticsConverters.
        return "INSERT OR REPLACE INTO `PractiseStatistics` (`chapterId`,`recentProgressDetails`,`overview`,`overAllProgressDetails`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PractiseStatistics value) {
        // Nullable values go through bindNull because bindString does not accept null. For
        // example, a row with chapterId "c1" and no overview stores NULL in column 3, and
        // toOverview turns that back into null when it is read.
        if (value.getChapterId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChapterId());
        }
        final String _tmpRecentProgressDetails = __practiseStatisticsConverters.fromDetails(value.getRecentProgressDetails());
        if (_tmpRecentProgressDetails == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpRecentProgressDetails);
        }
        final String _tmpOverview = __practiseStatisticsConverters.fromOverview(value.getOverview());
        if (_tmpOverview == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpOverview);
        }
        final String _tmpOverAllProgressDetails = __practiseStatisticsConverters.fromOverAllProgress(value.getOverAllProgressDetails());
        if (_tmpOverAllProgressDetails == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpOverAllProgressDetails);
        }
      }
    };
    this.__insertionAdapterOfUnlockedLevel = new EntityInsertionAdapter<UnlockedLevel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UnlockedLevel` (`chapterId`,`id`,`level`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnlockedLevel value) {
        if (value.getChapterId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChapterId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // level is a primitive int, so it is always bound as a number and needs no null branch,
        // unlike the two string columns.
        stmt.bindLong(3, value.getLevel());
      }
    };
  }

  @Override
  public LiveData<List<PractiseStatistics>> getStatistics() {
    final String _sql = "SELECT * FROM PractiseStatistics";
    // The statement takes no arguments, so it is acquired once here and reused by every re-run of
    // the callable until the finalizer releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the PractiseStatistics table is watched, so a write to UnlockedLevel does not re-run
    // this query. The false argument runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PractiseStatistics"}, false, new Callable<List<PractiseStatistics>>() {
      @Override
      public List<PractiseStatistics> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. A missing column throws instead of
          // reading the wrong data.
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfRecentProgressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "recentProgressDetails");
          final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
          final int _cursorIndexOfOverAllProgressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "overAllProgressDetails");
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<PractiseStatistics> _result = new ArrayList<PractiseStatistics>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PractiseStatistics _item;
            final String _tmpChapterId;
            if (_cursor.isNull(_cursorIndexOfChapterId)) {
              _tmpChapterId = null;
            } else {
              _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
            }
            final List<Detail> _tmpRecentProgressDetails;
            final String _tmpRecentProgressDetails_1;
            if (_cursor.isNull(_cursorIndexOfRecentProgressDetails)) {
              _tmpRecentProgressDetails_1 = null;
            } else {
              _tmpRecentProgressDetails_1 = _cursor.getString(_cursorIndexOfRecentProgressDetails);
            }
            // A NULL column reaches the converter as null and comes back as null, so a row stored
            // without details reads back with a null list rather than an empty one.
            _tmpRecentProgressDetails = __practiseStatisticsConverters.toDetails(_tmpRecentProgressDetails_1);
            final Overview _tmpOverview;
            final String _tmpOverview_1;
            if (_cursor.isNull(_cursorIndexOfOverview)) {
              _tmpOverview_1 = null;
            } else {
              _tmpOverview_1 = _cursor.getString(_cursorIndexOfOverview);
            }
            _tmpOverview = __practiseStatisticsConverters.toOverview(_tmpOverview_1);
            final List<OverAllProgress> _tmpOverAllProgressDetails;
            final String _tmpOverAllProgressDetails_1;
            if (_cursor.isNull(_cursorIndexOfOverAllProgressDetails)) {
              _tmpOverAllProgressDetails_1 = null;
            } else {
              _tmpOverAllProgressDetails_1 = _cursor.getString(_cursorIndexOfOverAllProgressDetails);
            }
            _tmpOverAllProgressDetails = __practiseStatisticsConverters.toOverAllProgress(_tmpOverAllProgressDetails_1);
            _item = new PractiseStatistics(_tmpChapterId,_tmpRecentProgressDetails,_tmpOverview,_tmpOverAllProgressDetails);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a converter throws on malformed JSON.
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
  public LiveData<List<UnlockedLevel>> getUnlockLiveData() {
    // Levels are sorted descending, so levels stored as 1, 3, 2 arrive as 3, 2, 1 and the first
    // element holds the highest level.
    final String _sql = "SELECT * FROM UnlockedLevel ORDER BY level DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"UnlockedLevel"}, false, new Callable<List<UnlockedLevel>>() {
      @Override
      public List<UnlockedLevel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final List<UnlockedLevel> _result = new ArrayList<UnlockedLevel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UnlockedLevel _item;
            final String _tmpChapterId;
            if (_cursor.isNull(_cursorIndexOfChapterId)) {
              _tmpChapterId = null;
            } else {
              _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item = new UnlockedLevel(_tmpChapterId,_tmpId,_tmpLevel);
            _result.add(_item);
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
  public long insertStatistics(final PractiseStatistics statistics) {
    // Room checks here that no suspending transaction is active before it starts this blocking
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the row id SQLite reports for the insert. If the insert throws,
      // setTransactionSuccessful is skipped and endTransaction in finally rolls the change back.
      final long _result = __insertionAdapterOfPractiseStatistics.insertAndReturnId(statistics);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPractiseStatistics(final List<PractiseStatistics> statistics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: if any bind or insert throws, none of the rows is
      // kept. An empty list commits nothing.
      __insertionAdapterOfPractiseStatistics.insert(statistics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertUnlockedLevel(final UnlockedLevel level) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same commit-or-roll-back pattern as insertStatistics and returns the row id.
      final long _result = __insertionAdapterOfUnlockedLevel.insertAndReturnId(level);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The list is empty because the constructor creates PractiseStatisticsConverters directly
   * instead of taking it from the database builder, so Room has no converter to check for this
   * DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
