/*
 * Implements the pending-downloads DAO on Room's low-level API. Each write binds its arguments in
 * SQL order and runs in its own transaction. Each read maps cursor rows back into PendingDownload
 * objects. Two insertion adapters write whole entities for the two tables, and five shared
 * statements are reused across calls through acquire and release. Reads run without a transaction,
 * and every method first asserts it is not inside a suspending Room transaction, since all of them
 * block.
 */
package app.download.pending;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the PendingNotesImage and PendingDownload tables. Every method blocks the
 * calling thread.
 */
public final class PendingDownloadDaoImpl implements PendingDownloadDao {
  /**
   * The database that every statement is compiled against and every transaction is opened on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PendingNotesImage> __insertionAdapterOfPendingNotesImage;

  private final EntityInsertionAdapter<PendingDownload> __insertionAdapterOfPendingDownload;

  /**
   * acquire hands out a compiled statement and release returns it for reuse. Each acquire must be
   * paired with a release, which every method here does in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfInsertPending;

  private final SharedSQLiteStatement __preparedStmtOfSetDownloadPath;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDownloadId;

  public PendingDownloadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingNotesImage = new EntityInsertionAdapter<PendingNotesImage>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides on a key or unique column is deleted first, then
        // the new one inserted. id is bound as given, with no nullif, so an id of 0 is stored as 0
        // rather than generated.
        return "INSERT OR REPLACE INTO `PendingNotesImage` (`id`,`filePath`,`url`,`isPending`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingNotesImage value) {
        stmt.bindLong(1, value.getId());
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmpIsPending = value.isPending() ? 1 : 0;
        stmt.bindLong(4, _tmpIsPending);
      }
    };
    this.__insertionAdapterOfPendingDownload = new EntityInsertionAdapter<PendingDownload>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, which makes SQLite assign the next id; any other id
        // replaces that row. Example: a new PendingDownload with id 0 is inserted under a fresh
        // id, while one read back with id 5 and then changed overwrites row 5.
        return "INSERT OR REPLACE INTO `PendingDownload` (`downloadId`,`downloadPath`,`videoName`,`status`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingDownload value) {
        // Binding positions follow the column list in the query; position 5 feeds the nullif.
        stmt.bindLong(1, value.getDownloadId());
        if (value.getDownloadPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDownloadPath());
        }
        if (value.getVideoName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PendingNotesImage WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PendingNotesImage";
        return _query;
      }
    };
    this.__preparedStmtOfInsertPending = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // videoName starts empty and downloadId at 0 until the download manager assigns one.
        final String _query = "INSERT INTO PendingDownload (status, downloadPath, videoName, downloadId) VALUES (?, ?, '', 0)";
        return _query;
      }
    };
    this.__preparedStmtOfSetDownloadPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A downloadId of 0 matches every row still waiting for its manager id, including every
        // row made by insertPending.
        final String _query = "UPDATE PendingDownload SET downloadPath = ? WHERE downloadId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDownloadId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row with this downloadId, so 0 removes all rows not yet assigned one.
        final String _query = "DELETE FROM PendingDownload WHERE downloadId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PendingNotesImage image) {
    // Room's check that the thread is not inside a suspending transaction, where a blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row; with OR REPLACE, this is the id of the
      // replacing row.
      final long _result = __insertionAdapterOfPendingNotesImage.insertAndReturnId(image);
      // Marking success before endTransaction makes it commit. An exception skips this line, and
      // endTransaction then rolls back.
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so the commit happens before the caller
      // gets the id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // An id with no row deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, whether or not the delete threw.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears PendingNotesImage only; PendingDownload rows stay.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long insert(final PendingDownload download) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The passed object's id field is not updated, so callers that need a generated id must take
      // it from this return value.
      final long _result = __insertionAdapterOfPendingDownload.insertAndReturnId(download);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertPending(final String status, final String downloadPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertPending.acquire();
    int _argIndex = 1;
    // A null status is stored as SQL NULL rather than rejected.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (downloadPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, downloadPath);
    }
    __db.beginTransaction();
    try {
      // executeInsert returns the new row's generated id. Its downloadId stays 0 until the row is
      // replaced through insert(PendingDownload) with the same id.
      final long _result = _stmt.executeInsert();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfInsertPending.release(_stmt);
    }
  }

  @Override
  public void setDownloadPath(final long downloadId, final String downloadPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDownloadPath.acquire();
    // Arguments bind in SQL order: the new path first, then the downloadId of the WHERE clause.
    int _argIndex = 1;
    if (downloadPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, downloadPath);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, downloadId);
    __db.beginTransaction();
    try {
      // Updates every row with this downloadId, or none if nothing matches.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDownloadPath.release(_stmt);
    }
  }

  @Override
  public List<PendingDownload> getByPath(final String downloadPath) {
    final String _sql = "SELECT * FROM PendingDownload WHERE downloadPath = ?";
    // A pooled query with one argument slot, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (downloadPath == null) {
      // SQL NULL never equals anything, so a null path matches no rows and the list comes back
      // empty.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, downloadPath);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction; false means the cursor is not copied into memory first, and null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a column absent from the
      // result throws IllegalArgumentException.
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the row count up front so the list does not grow while filling.
      final List<PendingDownload> _result = new ArrayList<PendingDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendingDownload _item;
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        final String _tmpDownloadPath;
        if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
          _tmpDownloadPath = null;
        } else {
          _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
        }
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // id is not a constructor parameter, so it is set on the object after construction.
        _item = new PendingDownload(_tmpDownloadId,_tmpDownloadPath,_tmpVideoName,_tmpStatus);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByDownloadId(final long downloadId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDownloadId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, downloadId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDownloadId.release(_stmt);
    }
  }

  @Override
  public List<PendingDownload> getAll() {
    // ORDER BY id gives insertion order for rows whose id was generated, since generated ids only
    // grow.
    final String _sql = "SELECT * FROM PendingDownload ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // An empty table yields an empty list, never null.
      final List<PendingDownload> _result = new ArrayList<PendingDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendingDownload _item;
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        final String _tmpDownloadPath;
        if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
          _tmpDownloadPath = null;
        } else {
          _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
        }
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new PendingDownload(_tmpDownloadId,_tmpDownloadPath,_tmpVideoName,_tmpStatus);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room reads this list of type converters; this DAO needs none.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
