/*
 * Reads and writes chapters of the course database through Room, mapping each row's fourteen
 * columns to and from a Chapter object field by field. The insert and both deletes run in explicit
 * transactions and return a row id or a count of deleted rows. The two single-row lookups block
 * the caller and release their pooled query in a finally block. The list queries return LiveData
 * that the invalidation tracker runs again when Chapter changes, or also Topic for the topic
 * query. The count and the subject-wide delete are suspend functions run through CoroutinesRoom,
 * and the delete runs inside a transaction.
 */
package app.database.chapter;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordevik.child.models.pojo.coredata.Chapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room data access for the Chapter table. A chapter belongs to a subject twice over: sub_id holds the
 * subject's server id and id_subject its local row id.
 */
public final class ChapterDaoImpl implements ChapterDao {
  /**
   * All statements run against this database. The blocking methods first call
   * assertNotSuspendingTransaction, which throws if they are called from inside a suspending Room
   * transaction.
   */
  private final RoomDatabase __db;

  /**
   * Serves insertChapter only; its INSERT is compiled once and bound again on each call.
   */
  private final EntityInsertionAdapter<Chapter> __insertionAdapterOfChapter;

  /**
   * Each delete reuses one compiled statement. acquire hands it out and release must follow,
   * otherwise later calls compile a fresh statement every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteChapterById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChaptersBySubId;

  public ChapterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapter = new EntityInsertionAdapter<Chapter>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for a p_id of 0, so SQLite assigns the next id.
        return "INSERT OR REPLACE INTO `Chapter` (`chapId`,`sub_id`,`id_subject`,`name`,`image`,`imageSize`,`status`,`createdAt`,`updatedAt`,`imageLink`,`pdfLink`,`pdfFileName`,`isEBookPurchased`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapter value) {
        // Parameters are bound in the column order of the INSERT, 1 to 14. Each nullable getter
        // writes SQL NULL when unset instead of a default such as an empty string or 0.
        if (value.getChapId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChapId());
        }
        if (value.getSub_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSub_id());
        }
        // id_subject is the subject's local row id, bound as an integer. If it is null the row
        // holds NULL, and getChaptersBySubjectId can never match it because NULL equals no number.
        if (value.getIdSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdSubject());
        }
        // Text fields such as name, image, the two timestamps and the links are bound as strings
        // exactly as held. No format is checked, so createdAt keeps whatever text the Chapter
        // carries.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        // imageSize goes into an integer column; a null size stays NULL and reads back as null,
        // not 0.
        if (value.getImageSize() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getImageSize());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. A null Boolean
        // stays NULL, so the read side can restore null rather than false.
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
        if (value.getPdfLink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPdfLink());
        }
        if (value.getPdfFileName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPdfFileName());
        }
        // Uses the same three-way mapping as status. Boolean.FALSE is stored as 0 and reads back
        // as false, while an unset value reads back as null.
        final Integer _tmpIsEBookPurchased = value.isEBookPurchased() == null ? null : (value.isEBookPurchased() ? 1 : 0);
        if (_tmpIsEBookPurchased == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmpIsEBookPurchased);
        }
        // p_id is a primitive and is bound without a null check. With the nullif in the query, 0
        // makes a new row, and any other value such as 7 is written as id 7, so OR REPLACE puts it
        // in place of a row that conflicts on that id.
        stmt.bindLong(14, value.getP_id());
      }
    };
    this.__preparedStmtOfDeleteChapterById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the local id column, the same value insertChapter returns.
        final String _query = "DELETE FROM Chapter WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChaptersBySubId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the subject's server id string in sub_id, not the local id_subject.
        final String _query = "DELETE FROM Chapter WHERE sub_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertChapter(final Chapter chapter) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the OR REPLACE delete-and-insert a single step. endTransaction in the
    // finally block rolls it back if insertAndReturnId throws.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, for example 13 when SQLite picks the next id
      // after an existing 12. The Chapter passed in is not changed, so a caller that needs the id
      // must take it from this result.
      final long _result = __insertionAdapterOfChapter.insertAndReturnId(chapter);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Chapter getChapterById(final int id) {
    final String _sql = "SELECT * FROM Chapter WHERE id = ?";
    // A pooled query object with one argument slot. It is released in the finally block below so
    // the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The query runs without a transaction and the cursor is not copied. It must be closed in
    // finally whatever happens during mapping.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column,
      // such as pdfFileName absent from the table, throws IllegalArgumentException here.
      final int _cursorIndexOfChapId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapId");
      final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_id");
      final int _cursorIndexOfIdSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "id_subject");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
      final int _cursorIndexOfPdfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfLink");
      final int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfFileName");
      final int _cursorIndexOfIsEBookPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "isEBookPurchased");
      // The id column holds the local row id and maps to p_id in the object, not to chapId, which
      // is the server id.
      final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Chapter _result;
      // Only the first row is read. An empty cursor gives null, and callers must check for it.
      if(_cursor.moveToFirst()) {
        final String _tmpChapId;
        if (_cursor.isNull(_cursorIndexOfChapId)) {
          _tmpChapId = null;
        } else {
          _tmpChapId = _cursor.getString(_cursorIndexOfChapId);
        }
        final String _tmpSubId;
        if (_cursor.isNull(_cursorIndexOfSubId)) {
          _tmpSubId = null;
        } else {
          _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
        }
        final Integer _tmpIdSubject;
        // isNull is checked before getInt because getInt on an SQLite cursor returns 0 for NULL,
        // which would turn an unset id_subject into 0.
        if (_cursor.isNull(_cursorIndexOfIdSubject)) {
          _tmpIdSubject = null;
        } else {
          _tmpIdSubject = _cursor.getInt(_cursorIndexOfIdSubject);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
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
        final Boolean _tmpStatus;
        final Integer _tmpStatus_1;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus_1 = null;
        } else {
          _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus);
        }
        // Any non-zero integer reads as true: a stored 2 becomes true, 0 becomes false, and NULL
        // stays null.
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
        final String _tmpPdfLink;
        if (_cursor.isNull(_cursorIndexOfPdfLink)) {
          _tmpPdfLink = null;
        } else {
          _tmpPdfLink = _cursor.getString(_cursorIndexOfPdfLink);
        }
        final String _tmpPdfFileName;
        if (_cursor.isNull(_cursorIndexOfPdfFileName)) {
          _tmpPdfFileName = null;
        } else {
          _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
        }
        final Boolean _tmpIsEBookPurchased;
        final Integer _tmpIsEBookPurchased_1;
        if (_cursor.isNull(_cursorIndexOfIsEBookPurchased)) {
          _tmpIsEBookPurchased_1 = null;
        } else {
          _tmpIsEBookPurchased_1 = _cursor.getInt(_cursorIndexOfIsEBookPurchased);
        }
        _tmpIsEBookPurchased = _tmpIsEBookPurchased_1 == null ? null : _tmpIsEBookPurchased_1 != 0;
        final int _tmpPId;
        // id is read as a plain int with no null check, matching the primitive p_id that
        // insertChapter binds.
        _tmpPId = _cursor.getInt(_cursorIndexOfPId);
        // The Chapter is built with its no-argument constructor and filled through setters, one
        // per column read above.
        _result = new Chapter();
        _result.setChapId(_tmpChapId);
        _result.setSub_id(_tmpSubId);
        _result.setIdSubject(_tmpIdSubject);
        _result.setName(_tmpName);
        _result.setImage(_tmpImage);
        _result.setImageSize(_tmpImageSize);
        _result.setStatus(_tmpStatus);
        _result.setCreatedAt(_tmpCreatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt);
        _result.setImageLink(_tmpImageLink);
        _result.setPdfLink(_tmpPdfLink);
        _result.setPdfFileName(_tmpPdfFileName);
        _result.setEBookPurchased(_tmpIsEBookPurchased);
        _result.setP_id(_tmpPId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is returned here because this lookup runs once. The LiveData queries
      // below keep theirs until finalize.
      _statement.release();
    }
  }

  @Override
  public String getChapterServerIdById(final int id) {
    // Only chapId is selected, so its value sits at column index 0 and no lookup by name is
    // needed.
    final String _sql = "SELECT chapId FROM Chapter WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        final String _tmp;
        // The result is null both when no chapter has this id and when its chapId column is NULL;
        // callers cannot tell the two cases apart.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Chapter>> getAllChapters() {
    final String _sql = "SELECT * FROM Chapter";
    // This query object lives as long as the LiveData and is reused on every re-run, so it is not
    // released after the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the Chapter table. Any write to it through this database, including insertChapter
    // and both deletes, makes active observers run call() again and receive a fresh list. The
    // false argument runs the query without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Chapter"}, false, new Callable<List<Chapter>>() {
      @Override
      public List<Chapter> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same lookup by name as in getChapterById, repeated each time the LiveData runs the
          // query again.
          final int _cursorIndexOfChapId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapId");
          final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_id");
          final int _cursorIndexOfIdSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "id_subject");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
          final int _cursorIndexOfPdfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfLink");
          final int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfFileName");
          final int _cursorIndexOfIsEBookPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "isEBookPurchased");
          final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is pre-sized to the row count. An empty table yields an empty list, never
          // null.
          final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
          // Each pass builds a new Chapter, so every emission carries its own objects.
          while(_cursor.moveToNext()) {
            final Chapter _item;
            final String _tmpChapId;
            if (_cursor.isNull(_cursorIndexOfChapId)) {
              _tmpChapId = null;
            } else {
              _tmpChapId = _cursor.getString(_cursorIndexOfChapId);
            }
            final String _tmpSubId;
            if (_cursor.isNull(_cursorIndexOfSubId)) {
              _tmpSubId = null;
            } else {
              _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
            }
            final Integer _tmpIdSubject;
            if (_cursor.isNull(_cursorIndexOfIdSubject)) {
              _tmpIdSubject = null;
            } else {
              _tmpIdSubject = _cursor.getInt(_cursorIndexOfIdSubject);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final String _tmpPdfLink;
            if (_cursor.isNull(_cursorIndexOfPdfLink)) {
              _tmpPdfLink = null;
            } else {
              _tmpPdfLink = _cursor.getString(_cursorIndexOfPdfLink);
            }
            final String _tmpPdfFileName;
            if (_cursor.isNull(_cursorIndexOfPdfFileName)) {
              _tmpPdfFileName = null;
            } else {
              _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
            }
            final Boolean _tmpIsEBookPurchased;
            final Integer _tmpIsEBookPurchased_1;
            if (_cursor.isNull(_cursorIndexOfIsEBookPurchased)) {
              _tmpIsEBookPurchased_1 = null;
            } else {
              _tmpIsEBookPurchased_1 = _cursor.getInt(_cursorIndexOfIsEBookPurchased);
            }
            _tmpIsEBookPurchased = _tmpIsEBookPurchased_1 == null ? null : _tmpIsEBookPurchased_1 != 0;
            final int _tmpPId;
            _tmpPId = _cursor.getInt(_cursorIndexOfPId);
            _item = new Chapter();
            _item.setChapId(_tmpChapId);
            _item.setSub_id(_tmpSubId);
            _item.setIdSubject(_tmpIdSubject);
            _item.setName(_tmpName);
            _item.setImage(_tmpImage);
            _item.setImageSize(_tmpImageSize);
            _item.setStatus(_tmpStatus);
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _item.setImageLink(_tmpImageLink);
            _item.setPdfLink(_tmpPdfLink);
            _item.setPdfFileName(_tmpPdfFileName);
            _item.setEBookPurchased(_tmpIsEBookPurchased);
            _item.setP_id(_tmpPId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage-collected, returning the statement to the pool once no
      // LiveData can run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Chapter>> getChaptersByTopicId(final int topicId) {
    // An implicit inner join. A chapter is returned only when the Topic row with this id points to
    // it through id_chapter; an unknown topic id, or a topic whose id_chapter matches no chapter,
    // gives an empty list.
    final String _sql = "SELECT Chapter.* FROM Chapter, Topic WHERE Chapter.id = Topic.id_chapter AND Topic.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Both Chapter and Topic are observed below, so the list also refreshes when a topic is moved
    // to another chapter, not only when chapters change.
    _statement.bindLong(_argIndex, topicId);
    // Only Chapter columns are selected, so the lookups by name see Chapter's own id and name.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Chapter","Topic"}, false, new Callable<List<Chapter>>() {
      @Override
      public List<Chapter> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChapId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapId");
          final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_id");
          final int _cursorIndexOfIdSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "id_subject");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
          final int _cursorIndexOfPdfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfLink");
          final int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfFileName");
          final int _cursorIndexOfIsEBookPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "isEBookPurchased");
          final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Chapter _item;
            final String _tmpChapId;
            if (_cursor.isNull(_cursorIndexOfChapId)) {
              _tmpChapId = null;
            } else {
              _tmpChapId = _cursor.getString(_cursorIndexOfChapId);
            }
            final String _tmpSubId;
            if (_cursor.isNull(_cursorIndexOfSubId)) {
              _tmpSubId = null;
            } else {
              _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
            }
            final Integer _tmpIdSubject;
            if (_cursor.isNull(_cursorIndexOfIdSubject)) {
              _tmpIdSubject = null;
            } else {
              _tmpIdSubject = _cursor.getInt(_cursorIndexOfIdSubject);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final String _tmpPdfLink;
            if (_cursor.isNull(_cursorIndexOfPdfLink)) {
              _tmpPdfLink = null;
            } else {
              _tmpPdfLink = _cursor.getString(_cursorIndexOfPdfLink);
            }
            final String _tmpPdfFileName;
            if (_cursor.isNull(_cursorIndexOfPdfFileName)) {
              _tmpPdfFileName = null;
            } else {
              _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
            }
            final Boolean _tmpIsEBookPurchased;
            final Integer _tmpIsEBookPurchased_1;
            if (_cursor.isNull(_cursorIndexOfIsEBookPurchased)) {
              _tmpIsEBookPurchased_1 = null;
            } else {
              _tmpIsEBookPurchased_1 = _cursor.getInt(_cursorIndexOfIsEBookPurchased);
            }
            _tmpIsEBookPurchased = _tmpIsEBookPurchased_1 == null ? null : _tmpIsEBookPurchased_1 != 0;
            final int _tmpPId;
            _tmpPId = _cursor.getInt(_cursorIndexOfPId);
            _item = new Chapter();
            _item.setChapId(_tmpChapId);
            _item.setSub_id(_tmpSubId);
            _item.setIdSubject(_tmpIdSubject);
            _item.setName(_tmpName);
            _item.setImage(_tmpImage);
            _item.setImageSize(_tmpImageSize);
            _item.setStatus(_tmpStatus);
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _item.setImageLink(_tmpImageLink);
            _item.setPdfLink(_tmpPdfLink);
            _item.setPdfFileName(_tmpPdfFileName);
            _item.setEBookPurchased(_tmpIsEBookPurchased);
            _item.setP_id(_tmpPId);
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
  public LiveData<List<Chapter>> getChaptersBySubId(final String subId) {
    // Matches on the server id string. Chapters saved with a null sub_id never appear here, only
    // in getChaptersBySubjectId and only if their id_subject is set.
    final String _sql = "SELECT * FROM Chapter WHERE sub_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null subId is bound as NULL. Because sub_id = NULL is never true in SQL, the LiveData then
    // emits an empty list rather than the chapters that have no sub_id.
    if (subId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Chapter"}, false, new Callable<List<Chapter>>() {
      @Override
      public List<Chapter> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChapId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapId");
          final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_id");
          final int _cursorIndexOfIdSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "id_subject");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
          final int _cursorIndexOfPdfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfLink");
          final int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfFileName");
          final int _cursorIndexOfIsEBookPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "isEBookPurchased");
          final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Chapter _item;
            final String _tmpChapId;
            if (_cursor.isNull(_cursorIndexOfChapId)) {
              _tmpChapId = null;
            } else {
              _tmpChapId = _cursor.getString(_cursorIndexOfChapId);
            }
            final String _tmpSubId;
            if (_cursor.isNull(_cursorIndexOfSubId)) {
              _tmpSubId = null;
            } else {
              _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
            }
            final Integer _tmpIdSubject;
            if (_cursor.isNull(_cursorIndexOfIdSubject)) {
              _tmpIdSubject = null;
            } else {
              _tmpIdSubject = _cursor.getInt(_cursorIndexOfIdSubject);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final String _tmpPdfLink;
            if (_cursor.isNull(_cursorIndexOfPdfLink)) {
              _tmpPdfLink = null;
            } else {
              _tmpPdfLink = _cursor.getString(_cursorIndexOfPdfLink);
            }
            final String _tmpPdfFileName;
            if (_cursor.isNull(_cursorIndexOfPdfFileName)) {
              _tmpPdfFileName = null;
            } else {
              _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
            }
            final Boolean _tmpIsEBookPurchased;
            final Integer _tmpIsEBookPurchased_1;
            if (_cursor.isNull(_cursorIndexOfIsEBookPurchased)) {
              _tmpIsEBookPurchased_1 = null;
            } else {
              _tmpIsEBookPurchased_1 = _cursor.getInt(_cursorIndexOfIsEBookPurchased);
            }
            _tmpIsEBookPurchased = _tmpIsEBookPurchased_1 == null ? null : _tmpIsEBookPurchased_1 != 0;
            final int _tmpPId;
            _tmpPId = _cursor.getInt(_cursorIndexOfPId);
            _item = new Chapter();
            _item.setChapId(_tmpChapId);
            _item.setSub_id(_tmpSubId);
            _item.setIdSubject(_tmpIdSubject);
            _item.setName(_tmpName);
            _item.setImage(_tmpImage);
            _item.setImageSize(_tmpImageSize);
            _item.setStatus(_tmpStatus);
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _item.setImageLink(_tmpImageLink);
            _item.setPdfLink(_tmpPdfLink);
            _item.setPdfFileName(_tmpPdfFileName);
            _item.setEBookPurchased(_tmpIsEBookPurchased);
            _item.setP_id(_tmpPId);
            _result.add(_item);
          }
          // A new list is returned on each run, so observers should not expect the same instance
          // across refreshes.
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
  public LiveData<List<Chapter>> getChaptersBySubjectId(final int subjectId) {
    final String _sql = "SELECT * FROM Chapter WHERE id_subject = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The local subject id is bound as an integer. Chapters whose id_subject is NULL never match.
    _statement.bindLong(_argIndex, subjectId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Chapter"}, false, new Callable<List<Chapter>>() {
      @Override
      public List<Chapter> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChapId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapId");
          final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_id");
          final int _cursorIndexOfIdSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "id_subject");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
          final int _cursorIndexOfPdfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfLink");
          final int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfFileName");
          final int _cursorIndexOfIsEBookPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "isEBookPurchased");
          final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Chapter _item;
            final String _tmpChapId;
            if (_cursor.isNull(_cursorIndexOfChapId)) {
              _tmpChapId = null;
            } else {
              _tmpChapId = _cursor.getString(_cursorIndexOfChapId);
            }
            final String _tmpSubId;
            if (_cursor.isNull(_cursorIndexOfSubId)) {
              _tmpSubId = null;
            } else {
              _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
            }
            // The WHERE clause requires id_subject to equal subjectId, so every chapter in this
            // list has it set even though the field is a nullable Integer.
            final Integer _tmpIdSubject;
            if (_cursor.isNull(_cursorIndexOfIdSubject)) {
              _tmpIdSubject = null;
            } else {
              _tmpIdSubject = _cursor.getInt(_cursorIndexOfIdSubject);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final String _tmpPdfLink;
            if (_cursor.isNull(_cursorIndexOfPdfLink)) {
              _tmpPdfLink = null;
            } else {
              _tmpPdfLink = _cursor.getString(_cursorIndexOfPdfLink);
            }
            final String _tmpPdfFileName;
            if (_cursor.isNull(_cursorIndexOfPdfFileName)) {
              _tmpPdfFileName = null;
            } else {
              _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
            }
            final Boolean _tmpIsEBookPurchased;
            final Integer _tmpIsEBookPurchased_1;
            if (_cursor.isNull(_cursorIndexOfIsEBookPurchased)) {
              _tmpIsEBookPurchased_1 = null;
            } else {
              _tmpIsEBookPurchased_1 = _cursor.getInt(_cursorIndexOfIsEBookPurchased);
            }
            _tmpIsEBookPurchased = _tmpIsEBookPurchased_1 == null ? null : _tmpIsEBookPurchased_1 != 0;
            final int _tmpPId;
            _tmpPId = _cursor.getInt(_cursorIndexOfPId);
            _item = new Chapter();
            _item.setChapId(_tmpChapId);
            _item.setSub_id(_tmpSubId);
            _item.setIdSubject(_tmpIdSubject);
            _item.setName(_tmpName);
            _item.setImage(_tmpImage);
            _item.setImageSize(_tmpImageSize);
            _item.setStatus(_tmpStatus);
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _item.setImageLink(_tmpImageLink);
            _item.setPdfLink(_tmpPdfLink);
            _item.setPdfFileName(_tmpPdfFileName);
            _item.setEBookPurchased(_tmpIsEBookPurchased);
            _item.setP_id(_tmpPId);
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
  public int deleteChapterById(final int id) {
    // The assertion runs before the shared statement is acquired, so a misuse throws before
    // anything needs releasing.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE. It must be released in finally, otherwise later calls
    // would compile a fresh statement each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChapterById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, for example 0 for an id that no
      // chapter has.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChapterById.release(_stmt);
    }
  }

  /**
   * This is the suspend form. The continuation is passed in, and the method returns either the
   * count or Kotlin's suspension marker, which is why the declared return type is Object.
   */
  @Override
  public Object getChapterCountBySubId(final String subId, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM Chapter WHERE sub_id = ?";
    // One argument slot, bound below to subId or to NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subId);
    }
    // The cancellation signal lets the running query be aborted if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction. CoroutinesRoom runs the callable off the caller's thread and
    // resumes the coroutine with its result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one row: 4 for a subject with four chapters, and 0 for
          // an unknown or null sub_id.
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
          // Released inside call() because the query runs once per suspend call.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteChaptersBySubId(final String subId, final Continuation<? super Integer> continuation) {
    // true runs the callable inside a Room transaction, and the explicit begin and end below nest
    // within it. When the transaction ends, Room notifies observers of Chapter, so LiveData from
    // getChaptersBySubId refreshes.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired and bound inside call(), on the thread that runs the delete,
        // using the subId captured from the suspend call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChaptersBySubId.acquire();
        int _argIndex = 1;
        if (subId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, subId);
        }
        __db.beginTransaction();
        try {
          // The number of deleted rows is boxed to Integer for the Callable. Deleting a subject
          // with three chapters returns 3, and a null subId returns 0 because sub_id = NULL
          // matches no row.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteChaptersBySubId.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reports no type converters. Every column maps directly to a String, an Integer, an int, or a
   * Boolean stored as an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
