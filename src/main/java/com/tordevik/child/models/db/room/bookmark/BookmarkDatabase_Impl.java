/*
 * Builds and checks the SQLite file behind BookmarkDatabase. On first open, createAllTables
 * creates the Bookmark table and records the schema's identity hash. On later opens,
 * RoomOpenHelper compares that hash, and onValidateSchema compares the real table against the
 * expected columns, failing the open on any difference. The InvalidationTracker watches Bookmark
 * so that observers of that table re-query after writes. bookmarkDao hands out one lazily created
 * BookmarkDaoImpl per database instance, and clearAllTables empties the table and then reclaims
 * file space.
 */
package com.tordevik.child.models.db.room.bookmark;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.bookmark.BookmarkDao;
import app.bookmark.BookmarkDaoImpl;

/**
 * Concrete BookmarkDatabase: one Bookmark table holding each bookmark with its video, subject and
 * chapter stored inline under the column prefixes video_, subject_ and chapter_. Those columns are
 * all nullable, because a bookmark may lack any of the three.
 */
public final class BookmarkDatabase_Impl extends BookmarkDatabase {
  /**
   * The field is volatile so that the double-checked locking in bookmarkDao publishes a fully
   * built DAO to other threads.
   */
  private volatile BookmarkDao _bookmarkDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. To move a file from another version, Room uses the
    // migrations or destructive fallback configured on the builder. The first string after the
    // delegate is the same identity hash inserted into room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This runs only when the file is new. bookmarkPosition, id and isSent are the only NOT
        // NULL columns. Because id is AUTOINCREMENT, SQLite never reuses an id, even after its row
        // is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`bookmarkPosition` INTEGER NOT NULL, `bookmarkTitle` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isSent` INTEGER NOT NULL, `serverId` TEXT, `video_videoId` TEXT, `video_id_topic` INTEGER, `video_name` TEXT, `video_key` TEXT, `video_video` TEXT, `video_fileSize` INTEGER, `video_status` INTEGER, `video_createdAt` TEXT, `video_updatedAt` TEXT, `video_preview` INTEGER, `video_videoThumbnail` TEXT, `video_duration` TEXT, `video_videoLink` TEXT, `video_expiryOn` TEXT, `video_purchased` INTEGER, `video_id` INTEGER, `video_hasUnlocked` INTEGER, `subject_subId` TEXT, `subject_name` TEXT, `subject_code` TEXT, `subject_image` TEXT, `subject_imageSize` INTEGER, `subject_lottieLink` TEXT, `subject_status` INTEGER, `subject_createdAt` TEXT, `subject_updatedAt` TEXT, `subject_imageLink` TEXT, `subject_id` INTEGER, `chapter_chapId` TEXT, `chapter_sub_id` TEXT, `chapter_id_subject` INTEGER, `chapter_name` TEXT, `chapter_image` TEXT, `chapter_imageSize` INTEGER, `chapter_status` INTEGER, `chapter_createdAt` TEXT, `chapter_updatedAt` TEXT, `chapter_imageLink` TEXT, `chapter_pdfLink` TEXT, `chapter_pdfFileName` TEXT, `chapter_isEBookPurchased` INTEGER, `chapter_id` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash is passed to RoomOpenHelper below; opening fails when they differ.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '39b099e913e31bd07b68992dff0d0294')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // This path serves a destructive migration: the table and every bookmark in it are
        // dropped, each registered callback is told, and createAllTables then rebuilds an empty
        // table.
        _db.execSQL("DROP TABLE IF EXISTS `Bookmark`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new file, giving each builder callback the fresh
        // database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, since both
        // work on the open database.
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
        // Runs before the builder's migrations and clears Room's FTS sync triggers so they do not
        // act on tables a migration alters. This schema declares no FTS table of its own.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments: name, type, notNull, primary key position, default value, created
        // from (1 = entity). Only the first table that differs is reported.
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(47);
        // The map holds the 47 columns created above. Any column whose name, type, nullability or
        // key position differs from the file, and any extra or missing column, makes the
        // comparison below fail.
        _columnsBookmark.put("bookmarkPosition", new TableInfo.Column("bookmarkPosition", "INTEGER", true, 0, null, 1));
        _columnsBookmark.put("bookmarkTitle", new TableInfo.Column("bookmarkTitle", "TEXT", false, 0, null, 1));
        // id is the only primary key column, at position 1, and its notNull true matches the NOT
        // NULL in the CREATE statement.
        _columnsBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBookmark.put("isSent", new TableInfo.Column("isSent", "INTEGER", true, 0, null, 1));
        _columnsBookmark.put("serverId", new TableInfo.Column("serverId", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("video_videoId", new TableInfo.Column("video_videoId", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("video_id_topic", new TableInfo.Column("video_id_topic", "INTEGER", false, 0, null, 1));
        _columnsBookmark.put("video_name", new TableInfo.Column("video_name", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("video_key", new TableInfo.Column("video_key", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("video_video", new TableInfo.Column("video_video", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("video_fileSize", new TableInfo.Column("video_fileSize", "INTEGER", false, 0, null, 1));
        _columnsBookmark.put("video_status", new TableInfo.Column("video_status", "INTEGER", false, 0, null, 1));
        _columnsBookmark.put("video_createdAt", new TableInfo.Column("video_createdAt", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("video_updatedAt", new TableInfo.Column("video_updatedAt", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("video_preview", new TableInfo.Column("video_preview", "INTEGER", false, 0, null, 1));
        _columnsBookmark.put("video_videoThumbnail", new TableInfo.Column("video_videoThumbnail", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("video_duration", new TableInfo.Column("video_duration", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("video_videoLink", new TableInfo.Column("video_videoLink", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("video_expiryOn", new TableInfo.Column("video_expiryOn", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("video_purchased", new TableInfo.Column("video_purchased", "INTEGER", false, 0, null, 1));
        _columnsBookmark.put("video_id", new TableInfo.Column("video_id", "INTEGER", false, 0, null, 1));
        _columnsBookmark.put("video_hasUnlocked", new TableInfo.Column("video_hasUnlocked", "INTEGER", false, 0, null, 1));
        _columnsBookmark.put("subject_subId", new TableInfo.Column("subject_subId", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("subject_name", new TableInfo.Column("subject_name", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("subject_code", new TableInfo.Column("subject_code", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("subject_image", new TableInfo.Column("subject_image", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("subject_imageSize", new TableInfo.Column("subject_imageSize", "INTEGER", false, 0, null, 1));
        _columnsBookmark.put("subject_lottieLink", new TableInfo.Column("subject_lottieLink", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("subject_status", new TableInfo.Column("subject_status", "INTEGER", false, 0, null, 1));
        _columnsBookmark.put("subject_createdAt", new TableInfo.Column("subject_createdAt", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("subject_updatedAt", new TableInfo.Column("subject_updatedAt", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("subject_imageLink", new TableInfo.Column("subject_imageLink", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", false, 0, null, 1));
        _columnsBookmark.put("chapter_chapId", new TableInfo.Column("chapter_chapId", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("chapter_sub_id", new TableInfo.Column("chapter_sub_id", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("chapter_id_subject", new TableInfo.Column("chapter_id_subject", "INTEGER", false, 0, null, 1));
        _columnsBookmark.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("chapter_image", new TableInfo.Column("chapter_image", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("chapter_imageSize", new TableInfo.Column("chapter_imageSize", "INTEGER", false, 0, null, 1));
        _columnsBookmark.put("chapter_status", new TableInfo.Column("chapter_status", "INTEGER", false, 0, null, 1));
        _columnsBookmark.put("chapter_createdAt", new TableInfo.Column("chapter_createdAt", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("chapter_updatedAt", new TableInfo.Column("chapter_updatedAt", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("chapter_imageLink", new TableInfo.Column("chapter_imageLink", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("chapter_pdfLink", new TableInfo.Column("chapter_pdfLink", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("chapter_pdfFileName", new TableInfo.Column("chapter_pdfFileName", "TEXT", false, 0, null, 1));
        _columnsBookmark.put("chapter_isEBookPurchased", new TableInfo.Column("chapter_isEBookPurchased", "INTEGER", false, 0, null, 1));
        _columnsBookmark.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", false, 0, null, 1));
        // Both sets are empty because the Bookmark table declares no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("Bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(_db, "Bookmark");
        // On a mismatch, the result carries both table descriptions, and RoomOpenHelper refuses to
        // open the database with that message rather than letting DAO queries run against a
        // different table shape.
        if (! _infoBookmark.equals(_existingBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "Bookmark(app.bookmark.Bookmark2).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "39b099e913e31bd07b68992dff0d0294", "be344a9675f156d6c152a48cf31c5a56");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only changes to Bookmark itself are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Bookmark");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a transaction so observers are notified once, when it commits. File
      // space is reclaimed afterwards in finally.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Bookmark`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the deletions back into the main file so the VACUUM below can
      // shrink it. VACUUM is skipped while an outer transaction is still open, because SQLite
      // refuses to vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lets Room check that every converter the DAO lists was given to the builder. BookmarkDaoImpl
    // reports its own list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, which matches the empty list from getAutoMigrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations: version changes go through the builder's migrations.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public BookmarkDao bookmarkDao() {
    // Once the DAO exists, this fast path skips locking. The second null check inside synchronized
    // stops two threads that both saw null from creating two instances.
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDaoImpl(this);
        }
        return _bookmarkDao;
      }
    }
  }
}
