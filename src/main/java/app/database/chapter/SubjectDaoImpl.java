/*
 * Maps Subject objects to and from rows of the SQLite table Subject through Room. The constructor
 * builds one insertion adapter whose bind method fills the INSERT OR REPLACE statement from a
 * Subject, and insertSubject runs it inside a transaction. Each of the two queries binds its
 * arguments once, then hands a Callable to the invalidation tracker. The tracker returns LiveData
 * that reruns the Callable whenever the Subject table changes, and each run walks a cursor and
 * copies every column into a new Subject. The column order in the insert and the column names in
 * the readers must match the table.
 */
package app.database.chapter;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordevik.child.models.pojo.coredata.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the Subject table. Booleans are stored as 0/1 and read back as any non-zero
 * value meaning true; p_id is the local id column `id`.
 */
public final class SubjectDaoImpl implements SubjectDao {
  /**
   * Database shared by the insertion adapter and both query callables; every cursor and
   * transaction here goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insertSubject call.
   */
  private final EntityInsertionAdapter<Subject> __insertionAdapterOfSubject;

  public SubjectDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the SQL text with bind. The eleven placeholders are filled by position, so
    // the column list in createQuery and the indexes 1 to 11 in bind must change together.
    this.__insertionAdapterOfSubject = new EntityInsertionAdapter<Subject>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for a p_id of 0, so SQLite assigns the next id.
        return "INSERT OR REPLACE INTO `Subject` (`subId`,`name`,`code`,`image`,`imageSize`,`lottieLink`,`status`,`createdAt`,`updatedAt`,`imageLink`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Subject value) {
        // Each nullable field binds SQL NULL when unset, so a missing name or link is stored as
        // NULL rather than as a value.
        if (value.getSubId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getImageSize() == null) {
          stmt.bindNull(5);
        } else {
          // imageSize is an Integer, unboxed and widened to long for binding.
          stmt.bindLong(5, value.getImageSize());
        }
        if (value.getLottieLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLottieLink());
        }
        // Status has three states: null stays NULL, true becomes 1 and false becomes 0.
        final Integer _tmpStatus = value.getStatus() == null ? null : (value.getStatus() ? 1 : 0);
        if (_tmpStatus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpStatus);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdatedAt());
        }
        if (value.getImageLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageLink());
        }
        // p_id is a primitive and is always bound. For example, p_id 5 binds 5 and replaces any
        // row with id 5, while p_id 0 becomes NULL through nullif and SQLite picks a new id.
        stmt.bindLong(11, value.getP_id());
      }
    };
  }

  @Override
  public long insertSubject(final Subject subject) {
    // Rejects calls made from inside a suspending Room transaction before this blocking
    // transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted or replacing row, which is the value later read back
      // from column id as p_id.
      final long _result = __insertionAdapterOfSubject.insertAndReturnId(subject);
      // This line is reached only when the insert did not throw. Without it endTransaction rolls
      // back, so a failed insert leaves the table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction on every path, committing or rolling back, so no transaction is left
      // open.
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Subject>> getAllSubjects() {
    final String _sql = "SELECT * FROM Subject";
    // The query takes zero arguments. The statement comes from Room's shared pool and is released
    // by finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the Subject table and reruns call whenever that table is invalidated,
    // such as after insertSubject; false means call runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Subject"}, false, new Callable<List<Subject>>() {
      @Override
      public List<Subject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, so the column order of SELECT * does not matter, but a
          // renamed or missing column throws IllegalArgumentException.
          final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "subId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
          final int _cursorIndexOfLottieLink = CursorUtil.getColumnIndexOrThrow(_cursor, "lottieLink");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
          final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<Subject> _result = new ArrayList<Subject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Subject _item;
            final String _tmpSubId;
            if (_cursor.isNull(_cursorIndexOfSubId)) {
              _tmpSubId = null;
            } else {
              _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            // imageSize is read with getInt and stays null when the column is NULL instead of
            // becoming 0.
            final Integer _tmpImageSize;
            if (_cursor.isNull(_cursorIndexOfImageSize)) {
              _tmpImageSize = null;
            } else {
              _tmpImageSize = _cursor.getInt(_cursorIndexOfImageSize);
            }
            final String _tmpLottieLink;
            if (_cursor.isNull(_cursorIndexOfLottieLink)) {
              _tmpLottieLink = null;
            } else {
              _tmpLottieLink = _cursor.getString(_cursorIndexOfLottieLink);
            }
            final Boolean _tmpStatus;
            final Integer _tmpStatus_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus_1 = null;
            } else {
              _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus);
            }
            // NULL stays null, so a subject saved with an unknown status reads back as unknown
            // rather than false.
            _tmpStatus = _tmpStatus_1 == null ? null : _tmpStatus_1 != 0;
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpImageLink;
            if (_cursor.isNull(_cursorIndexOfImageLink)) {
              _tmpImageLink = null;
            } else {
              _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
            }
            final int _tmpPId;
            // The id column is read without a null check, since every stored row gets an id on
            // insert.
            _tmpPId = _cursor.getInt(_cursorIndexOfPId);
            // Subject is filled through setters, so it needs a no-argument constructor and one
            // setter per column.
            _item = new Subject();
            _item.setSubId(_tmpSubId);
            _item.setName(_tmpName);
            _item.setCode(_tmpCode);
            _item.setImage(_tmpImage);
            _item.setImageSize(_tmpImageSize);
            _item.setLottieLink(_tmpLottieLink);
            _item.setStatus(_tmpStatus);
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _item.setImageLink(_tmpImageLink);
            _item.setP_id(_tmpPId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even when a column lookup or read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only once the LiveData's callable is garbage collected,
        // because the same bound statement is reused on every rerun.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Subject> getSubjectById(final String subId) {
    final String _sql = "SELECT * FROM Subject WHERE subId = ?";
    // The query has one argument slot. The binding made here stays on the statement for every
    // rerun of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null subId binds NULL, and subId = NULL matches no row in SQL, so the LiveData then emits
    // null.
    if (subId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Subject"}, false, new Callable<Subject>() {
      @Override
      public Subject call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "subId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
          final int _cursorIndexOfLottieLink = CursorUtil.getColumnIndexOrThrow(_cursor, "lottieLink");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
          final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final Subject _result;
          // Only the first matching row is used if several rows share a subId; with no match the
          // result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpSubId;
            if (_cursor.isNull(_cursorIndexOfSubId)) {
              _tmpSubId = null;
            } else {
              _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final Integer _tmpImageSize;
            if (_cursor.isNull(_cursorIndexOfImageSize)) {
              _tmpImageSize = null;
            } else {
              _tmpImageSize = _cursor.getInt(_cursorIndexOfImageSize);
            }
            final String _tmpLottieLink;
            if (_cursor.isNull(_cursorIndexOfLottieLink)) {
              _tmpLottieLink = null;
            } else {
              _tmpLottieLink = _cursor.getString(_cursorIndexOfLottieLink);
            }
            final Boolean _tmpStatus;
            final Integer _tmpStatus_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus_1 = null;
            } else {
              _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpStatus = _tmpStatus_1 == null ? null : _tmpStatus_1 != 0;
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpImageLink;
            if (_cursor.isNull(_cursorIndexOfImageLink)) {
              _tmpImageLink = null;
            } else {
              _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
            }
            final int _tmpPId;
            _tmpPId = _cursor.getInt(_cursorIndexOfPId);
            _result = new Subject();
            _result.setSubId(_tmpSubId);
            _result.setName(_tmpName);
            _result.setCode(_tmpCode);
            _result.setImage(_tmpImage);
            _result.setImageSize(_tmpImageSize);
            _result.setLottieLink(_tmpLottieLink);
            _result.setStatus(_tmpStatus);
            _result.setCreatedAt(_tmpCreatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
            _result.setImageLink(_tmpImageLink);
            _result.setP_id(_tmpPId);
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

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps directly to a String, an Integer, an int or a 0/1 boolean, so no type
    // converters are needed.
    return Collections.emptyList();
  }
}
