/*
 * Maps bookmark rows in the Bookmark table to and from Bookmark2 objects, each holding one Video,
 * an optional Subject and an optional Chapter, stored flat in prefixed columns. The constructor
 * builds an insertion adapter, a deletion adapter and several shared update statements that the
 * write methods reuse. Writes run on a background thread, each inside its own transaction. Reads
 * are either a one-shot count or LiveData queries that rerun whenever the Bookmark table changes.
 * Column order matters throughout: the insert binding, the column list in the insert SQL and the
 * cursor reads must stay in step.
 */
package app.bookmark;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordevik.child.models.pojo.coredata.Chapter;
import com.tordevik.child.models.pojo.coredata.Subject;
import com.tordevik.child.models.pojo.coredata.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements BookmarkDao on top of one RoomDatabase. Every adapter and statement below is bound to
 * that same database, so they all share its transactions and its invalidation tracker.
 */
public final class BookmarkDaoImpl implements BookmarkDao {
  /**
   * Database that all reads, writes and transactions in this class go through; it is passed in
   * once and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Bookmark2 as a single row, including the flattened video, subject and chapter
   * columns; used by insertBookmark.
   */
  private final EntityInsertionAdapter<Bookmark2> __insertionAdapterOfBookmark2;

  /**
   * Deletes one row matched only by its id; used by delete.
   */
  private final EntityDeletionOrUpdateAdapter<Bookmark2> __deletionAdapterOfBookmark2;

  /**
   * Holds the statement that sets isSent and serverId together for one row id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSentStatus;

  /**
   * Holds the statement that sets isSent on every row whose serverId matches; setFlag acquires and
   * releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSentByServerId;

  /**
   * Holds the statement that replaces bookmarkTitle for one row id; updateTitle acquires and
   * releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTitle;

  /**
   * Holds the statement that overwrites only the subject_id column of one row, leaving the other
   * subject columns as they are.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSubjectId;

  /**
   * Holds the statement that overwrites only the chapter_id column of one row, leaving the other
   * chapter columns as they are.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateChapterId;

  /**
   * Holds the statement that removes every row from Bookmark, with no condition.
   */
  private final SharedSQLiteStatement __preparedStmtOfAllDeleter;

  /**
   * Builds each adapter and shared statement once, so later calls reuse them and do not rebuild
   * their SQL. Each override only returns SQL text or binds values, and runs when a caller uses
   * that adapter or statement.
   */
  public BookmarkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmark2 = new EntityInsertionAdapter<Bookmark2>(__db) {
      @Override
      public String createQuery() {
        // Lists 47 columns, and placeholder N receives bind index N in bind() below, so adding a
        // field means changing both in the same order. On a conflict, OR REPLACE overwrites the
        // existing row instead of failing. The third placeholder is wrapped in nullif(?, 0), so an
        // id of 0 is stored as NULL rather than 0.
        return "INSERT OR REPLACE INTO `Bookmark` (`bookmarkPosition`,`bookmarkTitle`,`id`,`isSent`,`serverId`,`video_videoId`,`video_id_topic`,`video_name`,`video_key`,`video_video`,`video_fileSize`,`video_status`,`video_createdAt`,`video_updatedAt`,`video_preview`,`video_videoThumbnail`,`video_duration`,`video_videoLink`,`video_expiryOn`,`video_purchased`,`video_id`,`video_hasUnlocked`,`subject_subId`,`subject_name`,`subject_code`,`subject_image`,`subject_imageSize`,`subject_lottieLink`,`subject_status`,`subject_createdAt`,`subject_updatedAt`,`subject_imageLink`,`subject_id`,`chapter_chapId`,`chapter_sub_id`,`chapter_id_subject`,`chapter_name`,`chapter_image`,`chapter_imageSize`,`chapter_status`,`chapter_createdAt`,`chapter_updatedAt`,`chapter_imageLink`,`chapter_pdfLink`,`chapter_pdfFileName`,`chapter_isEBookPurchased`,`chapter_id`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark2 value) {
        // Slots 1 to 5 hold the bookmark's own fields; slots 6 to 22 hold the video, 23 to 33 the
        // subject and 34 to 47 the chapter.
        stmt.bindLong(1, value.getPosition());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // Binds the raw id, and the SQL turns 0 into NULL. A Bookmark2 whose id was never set and
        // is 0 therefore goes in with a NULL id, while an id of 7 is written as 7 and replaces row
        // 7 if it exists.
        stmt.bindLong(3, value.getId());
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        final int _tmp = value.isSent() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getServerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getServerId());
        }
        // A present video fills slots 6 to 22 field by field. Nullable fields bind NULL when
        // absent, and the primitive fields are bound directly.
        final Video _tmpVideo = value.getVideo();
        if (_tmpVideo != null) {
          if (_tmpVideo.getVideoId() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpVideo.getVideoId());
          }
          if (_tmpVideo.getIdTopic() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmpVideo.getIdTopic());
          }
          if (_tmpVideo.getName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpVideo.getName());
          }
          if (_tmpVideo.getKey() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpVideo.getKey());
          }
          if (_tmpVideo.getVideo() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpVideo.getVideo());
          }
          if (_tmpVideo.getFileSize() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpVideo.getFileSize());
          }
          // Nullable Booleans keep three states in one column: null is stored as NULL, true as 1
          // and false as 0. The reads below map NULL back to null and any non-zero value to true,
          // so a stored 2 reads back as true.
          final Integer _tmp_1 = _tmpVideo.getStatus() == null ? null : (_tmpVideo.getStatus() ? 1 : 0);
          if (_tmp_1 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_1);
          }
          if (_tmpVideo.getCreatedAt() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpVideo.getCreatedAt());
          }
          if (_tmpVideo.getUpdatedAt() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpVideo.getUpdatedAt());
          }
          // Preview is a primitive boolean, so it is always stored as 0 or 1 and never as NULL.
          final int _tmp_2 = _tmpVideo.getPreview() ? 1 : 0;
          stmt.bindLong(15, _tmp_2);
          if (_tmpVideo.getVideoThumbnail() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpVideo.getVideoThumbnail());
          }
          if (_tmpVideo.getDuration() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpVideo.getDuration());
          }
          if (_tmpVideo.getVideoLink() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpVideo.getVideoLink());
          }
          if (_tmpVideo.getExpiryOn() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpVideo.getExpiryOn());
          }
          final Integer _tmp_3 = _tmpVideo.getPurchased() == null ? null : (_tmpVideo.getPurchased() ? 1 : 0);
          if (_tmp_3 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmp_3);
          }
          // The video's p_id goes into column video_id as a plain number, so a present video
          // always has a non-null video_id.
          stmt.bindLong(21, _tmpVideo.getP_id());
          final int _tmp_4 = _tmpVideo.getHasUnlocked() ? 1 : 0;
          stmt.bindLong(22, _tmp_4);
        } else {
          // With no video, all 17 video slots are bound to NULL, so every placeholder in the
          // statement still has a value.
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // A present subject fills slots 23 to 33. A missing subject leaves them all NULL, which is
        // how the reads below recognise a missing subject.
        final Subject _tmpSubject = value.getSubject();
        if (_tmpSubject != null) {
          if (_tmpSubject.getSubId() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpSubject.getSubId());
          }
          if (_tmpSubject.getName() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpSubject.getName());
          }
          if (_tmpSubject.getCode() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpSubject.getCode());
          }
          if (_tmpSubject.getImage() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpSubject.getImage());
          }
          if (_tmpSubject.getImageSize() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpSubject.getImageSize());
          }
          if (_tmpSubject.getLottieLink() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpSubject.getLottieLink());
          }
          final Integer _tmp_5 = _tmpSubject.getStatus() == null ? null : (_tmpSubject.getStatus() ? 1 : 0);
          if (_tmp_5 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_5);
          }
          if (_tmpSubject.getCreatedAt() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpSubject.getCreatedAt());
          }
          if (_tmpSubject.getUpdatedAt() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpSubject.getUpdatedAt());
          }
          if (_tmpSubject.getImageLink() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpSubject.getImageLink());
          }
          // subject_id is bound from a primitive and so is never NULL for a present subject. That
          // keeps the row from being all-NULL in the subject columns, so even a Subject with every
          // other field null is rebuilt on read rather than coming back as null.
          stmt.bindLong(33, _tmpSubject.getP_id());
        } else {
          // Binds all 11 subject slots to NULL. On read, the subject columns are then all NULL and
          // the Subject comes back as null.
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // A present chapter fills slots 34 to 47, following the same null handling as the subject
        // block.
        final Chapter _tmpChapter = value.getChapter();
        if (_tmpChapter != null) {
          if (_tmpChapter.getChapId() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpChapter.getChapId());
          }
          if (_tmpChapter.getSub_id() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpChapter.getSub_id());
          }
          if (_tmpChapter.getIdSubject() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _tmpChapter.getIdSubject());
          }
          if (_tmpChapter.getName() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpChapter.getName());
          }
          if (_tmpChapter.getImage() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpChapter.getImage());
          }
          if (_tmpChapter.getImageSize() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindLong(39, _tmpChapter.getImageSize());
          }
          final Integer _tmp_6 = _tmpChapter.getStatus() == null ? null : (_tmpChapter.getStatus() ? 1 : 0);
          if (_tmp_6 == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindLong(40, _tmp_6);
          }
          if (_tmpChapter.getCreatedAt() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpChapter.getCreatedAt());
          }
          if (_tmpChapter.getUpdatedAt() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpChapter.getUpdatedAt());
          }
          if (_tmpChapter.getImageLink() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpChapter.getImageLink());
          }
          if (_tmpChapter.getPdfLink() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpChapter.getPdfLink());
          }
          if (_tmpChapter.getPdfFileName() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpChapter.getPdfFileName());
          }
          // The purchased flag of the chapter uses the same null, 1, 0 encoding as the other
          // nullable Booleans.
          final Integer _tmp_7 = _tmpChapter.isEBookPurchased() == null ? null : (_tmpChapter.isEBookPurchased() ? 1 : 0);
          if (_tmp_7 == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindLong(46, _tmp_7);
          }
          // chapter_id is always bound for a present chapter, so a stored chapter never has all of
          // its columns NULL and is always rebuilt on read.
          stmt.bindLong(47, _tmpChapter.getP_id());
        } else {
          // Binds all 14 chapter slots to NULL, so a bookmark saved without a chapter reads back
          // with a null chapter.
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
        }
      }
    };
    // Builds the DELETE statement that matches on id alone. The other fields of the object passed
    // in do not affect which row goes.
    this.__deletionAdapterOfBookmark2 = new EntityDeletionOrUpdateAdapter<Bookmark2>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Bookmark` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark2 value) {
        // Only the id is bound. A Bookmark2 whose id does not match any row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    // Sets both the sent flag and the server id for the row with a given local id.
    this.__preparedStmtOfUpdateSentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update Bookmark set isSent = ?, serverId = ? where id = ?";
        return _query;
      }
    };
    // Matches on serverId instead of the local id, so every row sharing that server id is updated
    // together.
    this.__preparedStmtOfUpdateSentByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update Bookmark set isSent = ? where serverId = ?";
        return _query;
      }
    };
    // Changes the title of the row with a given local id.
    this.__preparedStmtOfUpdateTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update Bookmark set bookmarkTitle = ? where id = ?";
        return _query;
      }
    };
    // Changes only the subject_id column of one row, identified by its local id.
    this.__preparedStmtOfUpdateSubjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update Bookmark set subject_id = ? where id = ?";
        return _query;
      }
    };
    // Changes only the chapter_id column of one row, identified by its local id.
    this.__preparedStmtOfUpdateChapterId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update Bookmark set chapter_id = ? where id = ?";
        return _query;
      }
    };
    // Deletes all bookmark rows in one statement, with no WHERE clause.
    this.__preparedStmtOfAllDeleter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Bookmark";
        return _query;
      }
    };
  }

  /**
   * Reports no type converters. Every field in this class is written as a string, integer or NULL
   * column, so none are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces one bookmark and returns the row id that insertAndReturnId reports for the
   * write. The call must come from a background thread. The transaction is only committed if
   * setTransactionSuccessful is reached; endTransaction in finally closes it even when the insert
   * throws.
   */
  @Override
  public long insertBookmark(final Bookmark2 bookmark) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the object through the insertion adapter's bind() and runs the
      // INSERT OR REPLACE built in the constructor.
      long _result = __insertionAdapterOfBookmark2.insertAndReturnId(bookmark);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals bookmark's id, inside a transaction that ends whether or not
   * the delete throws.
   */
  @Override
  public void delete(final Bookmark2 bookmark) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. A failure here skips setTransactionSuccessful, so
      // the transaction is not committed.
      __deletionAdapterOfBookmark2.handle(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets isSent on every row with the given serverId. Values are bound before the transaction
   * opens, and the shared statement is handed back in finally so the next caller can acquire it
   * again.
   */
  @Override
  public void setFlag(final boolean sent, final String serverId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSentByServerId.acquire();
    int _argIndex = 1;
    final int _tmp = sent ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null serverId is bound as NULL, and in SQL "serverId = NULL" is never true, so the call
    // then updates no rows.
    if (serverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverId);
    }
    // The update runs in its own transaction so that it is committed as one step.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, on both the success and the failure path. Each acquire
      // in this class is paired with one release.
      __preparedStmtOfUpdateSentByServerId.release(_stmt);
    }
  }

  /**
   * Replaces the title of the row with local id id. A null title is stored as NULL, and an id with
   * no matching row leaves the table unchanged.
   */
  @Override
  public void updateTitle(final String title, final int id) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTitle.acquire();
    int _argIndex = 1;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    // The id is the second placeholder, matching the "where id = ?" clause after the title
    // placeholder.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTitle.release(_stmt);
    }
  }

  /**
   * Counts rows whose serverId equals the argument. It runs a plain query and returns directly,
   * with no LiveData and no transaction.
   */
  @Override
  public int countById(final String serverId) {
    // COUNT(*) always yields exactly one row, so an absent serverId returns 0, as does null,
    // because "= NULL" never matches.
    final String _sql = "Select Count(*) from Bookmark where serverId = ?";
    // The pooled query is acquired with room for exactly one argument, matching the single
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverId);
    }
    // The main-thread check comes after binding and before the database is touched, so only the
    // query itself is held to a background thread.
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The fallback to 0 covers a cursor with no rows, which the COUNT query above does not
      // produce.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are returned even
      // if reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData holding every bookmark. The query reruns whenever the Bookmark table changes,
   * and a new list is produced each time. The query object is acquired once here and shared by
   * every run of the Callable.
   */
  @Override
  public LiveData getAll() {
    final String _sql = "Select * from Bookmark";
    // Zero arguments, because this SELECT has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the table name "Bookmark" for invalidation. The false flag means each rerun does not
    // wrap its read in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Bookmark"}, false, new Callable<List<Bookmark2>>() {
      @Override
      public List<Bookmark2> call() throws Exception {
        // Runs on each refresh. It reads the full rows and does not modify the shared query
        // object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop.
          // getColumnIndexOrThrow throws if a column is missing, so renaming a column without
          // changing these names fails at read time.
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkPosition");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkTitle");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_videoId");
          final int _cursorIndexOfIdTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id_topic");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "video_key");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video_video");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_fileSize");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "video_status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "video_createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "video_updatedAt");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "video_preview");
          final int _cursorIndexOfVideoThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "video_videoThumbnail");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "video_videoLink");
          final int _cursorIndexOfExpiryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "video_expiryOn");
          final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "video_purchased");
          final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfHasUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "video_hasUnlocked");
          final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_subId");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_code");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_image");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_imageSize");
          final int _cursorIndexOfLottieLink = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_lottieLink");
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_status");
          final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_createdAt");
          final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_updatedAt");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_imageLink");
          final int _cursorIndexOfPId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
          final int _cursorIndexOfChapId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_chapId");
          final int _cursorIndexOfSubId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_sub_id");
          final int _cursorIndexOfIdSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id_subject");
          final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
          final int _cursorIndexOfImage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_image");
          final int _cursorIndexOfImageSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_imageSize");
          final int _cursorIndexOfStatus_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_status");
          final int _cursorIndexOfCreatedAt_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_createdAt");
          final int _cursorIndexOfUpdatedAt_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_updatedAt");
          final int _cursorIndexOfImageLink_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_imageLink");
          final int _cursorIndexOfPdfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_pdfLink");
          final int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_pdfFileName");
          final int _cursorIndexOfEBookPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_isEBookPurchased");
          final int _cursorIndexOfPId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
          // The list is sized to the cursor's row count, so an empty table yields an empty list
          // and never null.
          final List<Bookmark2> _result = new ArrayList<Bookmark2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Bookmark2 _item;
            final Video _tmpVideo;
            // Each nullable column is checked with isNull before reading, so that NULL becomes
            // Java null instead of a default value.
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final Integer _tmpIdTopic;
            if (_cursor.isNull(_cursorIndexOfIdTopic)) {
              _tmpIdTopic = null;
            } else {
              _tmpIdTopic = _cursor.getInt(_cursorIndexOfIdTopic);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpVideo_1;
            if (_cursor.isNull(_cursorIndexOfVideo)) {
              _tmpVideo_1 = null;
            } else {
              _tmpVideo_1 = _cursor.getString(_cursorIndexOfVideo);
            }
            final Integer _tmpFileSize;
            if (_cursor.isNull(_cursorIndexOfFileSize)) {
              _tmpFileSize = null;
            } else {
              _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
            }
            final Boolean _tmpStatus;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfStatus);
            }
            // Converts the stored integer back into a Boolean: NULL gives null, 0 gives false, and
            // any other value gives true.
            _tmpStatus = _tmp == null ? null : _tmp != 0;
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
            final boolean _tmpPreview;
            final int _tmp_1;
            // Preview is read without a null check because it is written as 0 or 1 whenever a
            // video is present.
            _tmp_1 = _cursor.getInt(_cursorIndexOfPreview);
            _tmpPreview = _tmp_1 != 0;
            final String _tmpVideoThumbnail;
            if (_cursor.isNull(_cursorIndexOfVideoThumbnail)) {
              _tmpVideoThumbnail = null;
            } else {
              _tmpVideoThumbnail = _cursor.getString(_cursorIndexOfVideoThumbnail);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpVideoLink;
            if (_cursor.isNull(_cursorIndexOfVideoLink)) {
              _tmpVideoLink = null;
            } else {
              _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
            }
            final String _tmpExpiryOn;
            if (_cursor.isNull(_cursorIndexOfExpiryOn)) {
              _tmpExpiryOn = null;
            } else {
              _tmpExpiryOn = _cursor.getString(_cursorIndexOfExpiryOn);
            }
            final Boolean _tmpPurchased;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPurchased)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPurchased);
            }
            _tmpPurchased = _tmp_2 == null ? null : _tmp_2 != 0;
            // A Video is always constructed, with no all-NULL check like the one for the subject
            // and chapter. A bookmark saved with no video therefore reads back with a non-null
            // Video whose nullable fields are null.
            _tmpVideo = new Video(_tmpVideoId,_tmpIdTopic,_tmpName,_tmpKey,_tmpVideo_1,_tmpFileSize,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpPreview,_tmpVideoThumbnail,_tmpDuration,_tmpVideoLink,_tmpExpiryOn,_tmpPurchased);
            // p_id and hasUnlocked are not constructor arguments, so they are set afterwards
            // through setters.
            _tmpVideo.setP_id(_cursor.getInt(_cursorIndexOfPId));
            final boolean _tmpHasUnlocked;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasUnlocked);
            _tmpHasUnlocked = _tmp_3 != 0;
            _tmpVideo.setHasUnlocked(_tmpHasUnlocked);
            final Subject _tmpSubject;
            // The subject counts as missing only when all 11 of its columns are NULL. In that case
            // _tmpSubject stays null; if any one of them holds a value, a Subject is built and
            // filled from all of them.
            if (! (_cursor.isNull(_cursorIndexOfSubId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfLottieLink) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt_1) && _cursor.isNull(_cursorIndexOfImageLink) && _cursor.isNull(_cursorIndexOfPId_1))) {
              _tmpSubject = new Subject();
              final String _tmpSubId;
              if (_cursor.isNull(_cursorIndexOfSubId)) {
                _tmpSubId = null;
              } else {
                _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
              }
              _tmpSubject.setSubId(_tmpSubId);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              _tmpSubject.setName(_tmpName_1);
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              _tmpSubject.setCode(_tmpCode);
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              _tmpSubject.setImage(_tmpImage);
              final Integer _tmpImageSize;
              if (_cursor.isNull(_cursorIndexOfImageSize)) {
                _tmpImageSize = null;
              } else {
                _tmpImageSize = _cursor.getInt(_cursorIndexOfImageSize);
              }
              _tmpSubject.setImageSize(_tmpImageSize);
              final String _tmpLottieLink;
              if (_cursor.isNull(_cursorIndexOfLottieLink)) {
                _tmpLottieLink = null;
              } else {
                _tmpLottieLink = _cursor.getString(_cursorIndexOfLottieLink);
              }
              _tmpSubject.setLottieLink(_tmpLottieLink);
              final Boolean _tmpStatus_1;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfStatus_1)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfStatus_1);
              }
              _tmpStatus_1 = _tmp_4 == null ? null : _tmp_4 != 0;
              _tmpSubject.setStatus(_tmpStatus_1);
              final String _tmpCreatedAt_1;
              if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
                _tmpCreatedAt_1 = null;
              } else {
                _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
              }
              _tmpSubject.setCreatedAt(_tmpCreatedAt_1);
              final String _tmpUpdatedAt_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
                _tmpUpdatedAt_1 = null;
              } else {
                _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
              }
              _tmpSubject.setUpdatedAt(_tmpUpdatedAt_1);
              final String _tmpImageLink;
              if (_cursor.isNull(_cursorIndexOfImageLink)) {
                _tmpImageLink = null;
              } else {
                _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
              }
              _tmpSubject.setImageLink(_tmpImageLink);
              // subject_id is read as a plain int, with no null check.
              _tmpSubject.setP_id(_cursor.getInt(_cursorIndexOfPId_1));
            } else {
              _tmpSubject = null;
            }
            final Chapter _tmpChapter;
            // The same all-NULL test is applied to the 14 chapter columns. It decides between a
            // filled Chapter and null.
            if (! (_cursor.isNull(_cursorIndexOfChapId) && _cursor.isNull(_cursorIndexOfSubId_1) && _cursor.isNull(_cursorIndexOfIdSubject) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfImageSize_1) && _cursor.isNull(_cursorIndexOfStatus_2) && _cursor.isNull(_cursorIndexOfCreatedAt_2) && _cursor.isNull(_cursorIndexOfUpdatedAt_2) && _cursor.isNull(_cursorIndexOfImageLink_1) && _cursor.isNull(_cursorIndexOfPdfLink) && _cursor.isNull(_cursorIndexOfPdfFileName) && _cursor.isNull(_cursorIndexOfEBookPurchased) && _cursor.isNull(_cursorIndexOfPId_2))) {
              _tmpChapter = new Chapter();
              final String _tmpChapId;
              if (_cursor.isNull(_cursorIndexOfChapId)) {
                _tmpChapId = null;
              } else {
                _tmpChapId = _cursor.getString(_cursorIndexOfChapId);
              }
              _tmpChapter.setChapId(_tmpChapId);
              final String _tmpSub_id;
              if (_cursor.isNull(_cursorIndexOfSubId_1)) {
                _tmpSub_id = null;
              } else {
                _tmpSub_id = _cursor.getString(_cursorIndexOfSubId_1);
              }
              _tmpChapter.setSub_id(_tmpSub_id);
              final Integer _tmpIdSubject;
              if (_cursor.isNull(_cursorIndexOfIdSubject)) {
                _tmpIdSubject = null;
              } else {
                _tmpIdSubject = _cursor.getInt(_cursorIndexOfIdSubject);
              }
              _tmpChapter.setIdSubject(_tmpIdSubject);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfName_2)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
              }
              _tmpChapter.setName(_tmpName_2);
              final String _tmpImage_1;
              if (_cursor.isNull(_cursorIndexOfImage_1)) {
                _tmpImage_1 = null;
              } else {
                _tmpImage_1 = _cursor.getString(_cursorIndexOfImage_1);
              }
              _tmpChapter.setImage(_tmpImage_1);
              final Integer _tmpImageSize_1;
              if (_cursor.isNull(_cursorIndexOfImageSize_1)) {
                _tmpImageSize_1 = null;
              } else {
                _tmpImageSize_1 = _cursor.getInt(_cursorIndexOfImageSize_1);
              }
              _tmpChapter.setImageSize(_tmpImageSize_1);
              final Boolean _tmpStatus_2;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfStatus_2)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfStatus_2);
              }
              _tmpStatus_2 = _tmp_5 == null ? null : _tmp_5 != 0;
              _tmpChapter.setStatus(_tmpStatus_2);
              final String _tmpCreatedAt_2;
              if (_cursor.isNull(_cursorIndexOfCreatedAt_2)) {
                _tmpCreatedAt_2 = null;
              } else {
                _tmpCreatedAt_2 = _cursor.getString(_cursorIndexOfCreatedAt_2);
              }
              _tmpChapter.setCreatedAt(_tmpCreatedAt_2);
              final String _tmpUpdatedAt_2;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt_2)) {
                _tmpUpdatedAt_2 = null;
              } else {
                _tmpUpdatedAt_2 = _cursor.getString(_cursorIndexOfUpdatedAt_2);
              }
              _tmpChapter.setUpdatedAt(_tmpUpdatedAt_2);
              final String _tmpImageLink_1;
              if (_cursor.isNull(_cursorIndexOfImageLink_1)) {
                _tmpImageLink_1 = null;
              } else {
                _tmpImageLink_1 = _cursor.getString(_cursorIndexOfImageLink_1);
              }
              _tmpChapter.setImageLink(_tmpImageLink_1);
              final String _tmpPdfLink;
              if (_cursor.isNull(_cursorIndexOfPdfLink)) {
                _tmpPdfLink = null;
              } else {
                _tmpPdfLink = _cursor.getString(_cursorIndexOfPdfLink);
              }
              _tmpChapter.setPdfLink(_tmpPdfLink);
              final String _tmpPdfFileName;
              if (_cursor.isNull(_cursorIndexOfPdfFileName)) {
                _tmpPdfFileName = null;
              } else {
                _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
              }
              _tmpChapter.setPdfFileName(_tmpPdfFileName);
              final Boolean _tmpEBookPurchased;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfEBookPurchased)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfEBookPurchased);
              }
              _tmpEBookPurchased = _tmp_6 == null ? null : _tmp_6 != 0;
              _tmpChapter.setEBookPurchased(_tmpEBookPurchased);
              _tmpChapter.setP_id(_cursor.getInt(_cursorIndexOfPId_2));
            } else {
              _tmpChapter = null;
            }
            // Bookmark2 is built from the video, the long position and the title. The remaining
            // fields are applied through the setters that follow.
            _item = new Bookmark2(_tmpVideo,_cursor.getLong(_cursorIndexOfPosition),_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            // The id is read as an int, while insertBookmark returns a long row id.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final boolean _tmpIsSent;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent);
            _tmpIsSent = _tmp_7 != 0;
            _item.setSent(_tmpIsSent);
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            // A NULL serverId stays null here, which is how a row that setFlag and countById can
            // never match looks after reading.
            _item.setServerId(_tmpServerId);
            // The subject and chapter are attached last. Either may be null when all of its
            // columns were NULL.
            _item.setSubject(_tmpSubject);
            _item.setChapter(_tmpChapter);
            _result.add(_item);
          }
          // The fresh list becomes the LiveData's next value.
          return _result;
        } finally {
          // Only the cursor is closed per run. The query object must survive for later refreshes.
          _cursor.close();
        }
      }

      // The shared query is returned to the pool only when this Callable object is finalized,
      // since every refresh until then reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData of the bookmarks whose video_videoId equals videoId. The argument is bound
   * once here and stays fixed for every refresh of this LiveData.
   */
  @Override
  public LiveData getByVideoId(final String videoId) {
    // Filters on the flattened video id column that the insertion adapter fills from the video's
    // getVideoId.
    final String _sql = "Select * from Bookmark where video_videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null videoId is bound as NULL, and "= NULL" never matches, so the LiveData then always
    // holds an empty list.
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    // Observes the whole Bookmark table, so a change to any bookmark, even one for a different
    // video, reruns this query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Bookmark"}, false, new Callable<List<Bookmark2>>() {
      @Override
      public List<Bookmark2> call() throws Exception {
        // Rerun on each invalidation using the same bound statement, so the filter value never
        // changes between runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up the same columns by name as in getAll, so both readers must change together
          // when the schema changes.
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkPosition");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkTitle");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_videoId");
          final int _cursorIndexOfIdTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id_topic");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "video_key");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video_video");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_fileSize");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "video_status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "video_createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "video_updatedAt");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "video_preview");
          final int _cursorIndexOfVideoThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "video_videoThumbnail");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "video_videoLink");
          final int _cursorIndexOfExpiryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "video_expiryOn");
          final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "video_purchased");
          final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfHasUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "video_hasUnlocked");
          final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_subId");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_code");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_image");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_imageSize");
          final int _cursorIndexOfLottieLink = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_lottieLink");
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_status");
          final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_createdAt");
          final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_updatedAt");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_imageLink");
          final int _cursorIndexOfPId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
          final int _cursorIndexOfChapId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_chapId");
          final int _cursorIndexOfSubId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_sub_id");
          final int _cursorIndexOfIdSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id_subject");
          final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
          final int _cursorIndexOfImage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_image");
          final int _cursorIndexOfImageSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_imageSize");
          final int _cursorIndexOfStatus_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_status");
          final int _cursorIndexOfCreatedAt_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_createdAt");
          final int _cursorIndexOfUpdatedAt_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_updatedAt");
          final int _cursorIndexOfImageLink_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_imageLink");
          final int _cursorIndexOfPdfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_pdfLink");
          final int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_pdfFileName");
          final int _cursorIndexOfEBookPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_isEBookPurchased");
          final int _cursorIndexOfPId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
          // An empty list, not null, is produced when no bookmark has this video id.
          final List<Bookmark2> _result = new ArrayList<Bookmark2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Bookmark2 _item;
            final Video _tmpVideo;
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final Integer _tmpIdTopic;
            if (_cursor.isNull(_cursorIndexOfIdTopic)) {
              _tmpIdTopic = null;
            } else {
              _tmpIdTopic = _cursor.getInt(_cursorIndexOfIdTopic);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpVideo_1;
            if (_cursor.isNull(_cursorIndexOfVideo)) {
              _tmpVideo_1 = null;
            } else {
              _tmpVideo_1 = _cursor.getString(_cursorIndexOfVideo);
            }
            final Integer _tmpFileSize;
            if (_cursor.isNull(_cursorIndexOfFileSize)) {
              _tmpFileSize = null;
            } else {
              _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
            }
            final Boolean _tmpStatus;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpStatus = _tmp == null ? null : _tmp != 0;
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
            final boolean _tmpPreview;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPreview);
            _tmpPreview = _tmp_1 != 0;
            final String _tmpVideoThumbnail;
            if (_cursor.isNull(_cursorIndexOfVideoThumbnail)) {
              _tmpVideoThumbnail = null;
            } else {
              _tmpVideoThumbnail = _cursor.getString(_cursorIndexOfVideoThumbnail);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpVideoLink;
            if (_cursor.isNull(_cursorIndexOfVideoLink)) {
              _tmpVideoLink = null;
            } else {
              _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
            }
            final String _tmpExpiryOn;
            if (_cursor.isNull(_cursorIndexOfExpiryOn)) {
              _tmpExpiryOn = null;
            } else {
              _tmpExpiryOn = _cursor.getString(_cursorIndexOfExpiryOn);
            }
            final Boolean _tmpPurchased;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPurchased)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPurchased);
            }
            _tmpPurchased = _tmp_2 == null ? null : _tmp_2 != 0;
            // As in getAll, the Video is always built, even when every video column is NULL.
            _tmpVideo = new Video(_tmpVideoId,_tmpIdTopic,_tmpName,_tmpKey,_tmpVideo_1,_tmpFileSize,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpPreview,_tmpVideoThumbnail,_tmpDuration,_tmpVideoLink,_tmpExpiryOn,_tmpPurchased);
            _tmpVideo.setP_id(_cursor.getInt(_cursorIndexOfPId));
            final boolean _tmpHasUnlocked;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasUnlocked);
            _tmpHasUnlocked = _tmp_3 != 0;
            _tmpVideo.setHasUnlocked(_tmpHasUnlocked);
            final Subject _tmpSubject;
            // The subject is null only when all 11 subject columns are NULL; otherwise every field
            // is read into a new Subject.
            if (! (_cursor.isNull(_cursorIndexOfSubId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfLottieLink) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt_1) && _cursor.isNull(_cursorIndexOfImageLink) && _cursor.isNull(_cursorIndexOfPId_1))) {
              _tmpSubject = new Subject();
              final String _tmpSubId;
              if (_cursor.isNull(_cursorIndexOfSubId)) {
                _tmpSubId = null;
              } else {
                _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
              }
              _tmpSubject.setSubId(_tmpSubId);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              _tmpSubject.setName(_tmpName_1);
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              _tmpSubject.setCode(_tmpCode);
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              _tmpSubject.setImage(_tmpImage);
              final Integer _tmpImageSize;
              if (_cursor.isNull(_cursorIndexOfImageSize)) {
                _tmpImageSize = null;
              } else {
                _tmpImageSize = _cursor.getInt(_cursorIndexOfImageSize);
              }
              _tmpSubject.setImageSize(_tmpImageSize);
              final String _tmpLottieLink;
              if (_cursor.isNull(_cursorIndexOfLottieLink)) {
                _tmpLottieLink = null;
              } else {
                _tmpLottieLink = _cursor.getString(_cursorIndexOfLottieLink);
              }
              _tmpSubject.setLottieLink(_tmpLottieLink);
              final Boolean _tmpStatus_1;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfStatus_1)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfStatus_1);
              }
              _tmpStatus_1 = _tmp_4 == null ? null : _tmp_4 != 0;
              _tmpSubject.setStatus(_tmpStatus_1);
              final String _tmpCreatedAt_1;
              if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
                _tmpCreatedAt_1 = null;
              } else {
                _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
              }
              _tmpSubject.setCreatedAt(_tmpCreatedAt_1);
              final String _tmpUpdatedAt_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
                _tmpUpdatedAt_1 = null;
              } else {
                _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
              }
              _tmpSubject.setUpdatedAt(_tmpUpdatedAt_1);
              final String _tmpImageLink;
              if (_cursor.isNull(_cursorIndexOfImageLink)) {
                _tmpImageLink = null;
              } else {
                _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
              }
              _tmpSubject.setImageLink(_tmpImageLink);
              _tmpSubject.setP_id(_cursor.getInt(_cursorIndexOfPId_1));
            } else {
              _tmpSubject = null;
            }
            final Chapter _tmpChapter;
            // The chapter is null only when all 14 chapter columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfChapId) && _cursor.isNull(_cursorIndexOfSubId_1) && _cursor.isNull(_cursorIndexOfIdSubject) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfImageSize_1) && _cursor.isNull(_cursorIndexOfStatus_2) && _cursor.isNull(_cursorIndexOfCreatedAt_2) && _cursor.isNull(_cursorIndexOfUpdatedAt_2) && _cursor.isNull(_cursorIndexOfImageLink_1) && _cursor.isNull(_cursorIndexOfPdfLink) && _cursor.isNull(_cursorIndexOfPdfFileName) && _cursor.isNull(_cursorIndexOfEBookPurchased) && _cursor.isNull(_cursorIndexOfPId_2))) {
              _tmpChapter = new Chapter();
              final String _tmpChapId;
              if (_cursor.isNull(_cursorIndexOfChapId)) {
                _tmpChapId = null;
              } else {
                _tmpChapId = _cursor.getString(_cursorIndexOfChapId);
              }
              _tmpChapter.setChapId(_tmpChapId);
              final String _tmpSub_id;
              if (_cursor.isNull(_cursorIndexOfSubId_1)) {
                _tmpSub_id = null;
              } else {
                _tmpSub_id = _cursor.getString(_cursorIndexOfSubId_1);
              }
              _tmpChapter.setSub_id(_tmpSub_id);
              final Integer _tmpIdSubject;
              if (_cursor.isNull(_cursorIndexOfIdSubject)) {
                _tmpIdSubject = null;
              } else {
                _tmpIdSubject = _cursor.getInt(_cursorIndexOfIdSubject);
              }
              _tmpChapter.setIdSubject(_tmpIdSubject);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfName_2)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
              }
              _tmpChapter.setName(_tmpName_2);
              final String _tmpImage_1;
              if (_cursor.isNull(_cursorIndexOfImage_1)) {
                _tmpImage_1 = null;
              } else {
                _tmpImage_1 = _cursor.getString(_cursorIndexOfImage_1);
              }
              _tmpChapter.setImage(_tmpImage_1);
              final Integer _tmpImageSize_1;
              if (_cursor.isNull(_cursorIndexOfImageSize_1)) {
                _tmpImageSize_1 = null;
              } else {
                _tmpImageSize_1 = _cursor.getInt(_cursorIndexOfImageSize_1);
              }
              _tmpChapter.setImageSize(_tmpImageSize_1);
              final Boolean _tmpStatus_2;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfStatus_2)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfStatus_2);
              }
              _tmpStatus_2 = _tmp_5 == null ? null : _tmp_5 != 0;
              _tmpChapter.setStatus(_tmpStatus_2);
              final String _tmpCreatedAt_2;
              if (_cursor.isNull(_cursorIndexOfCreatedAt_2)) {
                _tmpCreatedAt_2 = null;
              } else {
                _tmpCreatedAt_2 = _cursor.getString(_cursorIndexOfCreatedAt_2);
              }
              _tmpChapter.setCreatedAt(_tmpCreatedAt_2);
              final String _tmpUpdatedAt_2;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt_2)) {
                _tmpUpdatedAt_2 = null;
              } else {
                _tmpUpdatedAt_2 = _cursor.getString(_cursorIndexOfUpdatedAt_2);
              }
              _tmpChapter.setUpdatedAt(_tmpUpdatedAt_2);
              final String _tmpImageLink_1;
              if (_cursor.isNull(_cursorIndexOfImageLink_1)) {
                _tmpImageLink_1 = null;
              } else {
                _tmpImageLink_1 = _cursor.getString(_cursorIndexOfImageLink_1);
              }
              _tmpChapter.setImageLink(_tmpImageLink_1);
              final String _tmpPdfLink;
              if (_cursor.isNull(_cursorIndexOfPdfLink)) {
                _tmpPdfLink = null;
              } else {
                _tmpPdfLink = _cursor.getString(_cursorIndexOfPdfLink);
              }
              _tmpChapter.setPdfLink(_tmpPdfLink);
              final String _tmpPdfFileName;
              if (_cursor.isNull(_cursorIndexOfPdfFileName)) {
                _tmpPdfFileName = null;
              } else {
                _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
              }
              _tmpChapter.setPdfFileName(_tmpPdfFileName);
              final Boolean _tmpEBookPurchased;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfEBookPurchased)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfEBookPurchased);
              }
              _tmpEBookPurchased = _tmp_6 == null ? null : _tmp_6 != 0;
              _tmpChapter.setEBookPurchased(_tmpEBookPurchased);
              _tmpChapter.setP_id(_cursor.getInt(_cursorIndexOfPId_2));
            } else {
              _tmpChapter = null;
            }
            // Position is read as a long and the title may be null; both go to the Bookmark2
            // constructor together with the video.
            _item = new Bookmark2(_tmpVideo,_cursor.getLong(_cursorIndexOfPosition),_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final boolean _tmpIsSent;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent);
            _tmpIsSent = _tmp_7 != 0;
            _item.setSent(_tmpIsSent);
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            _item.setServerId(_tmpServerId);
            _item.setSubject(_tmpSubject);
            _item.setChapter(_tmpChapter);
            _result.add(_item);
          }
          // Each refresh delivers a new list, so rows removed since the last run simply disappear.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound query once this Callable is finalized, after its LiveData is no longer
      // used.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
