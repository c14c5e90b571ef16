package com.tordevik.child.models.db.room.pendingdownloads;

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

import app.download.pending.PendingDownloadDao;
import app.download.pending.PendingDownloadDaoImpl;

/**
 * Concrete PendingDatabase: note images queued for download (PendingNotesImage) and video downloads
 * handed to the system download manager (PendingDownload).
 */
public final class PendingDatabase_Impl extends PendingDatabase {
  /**
   * Set only inside pendingDownloadDao; volatile so a thread reading it without the lock sees a
   * fully built instance.
   */
  private volatile PendingDownloadDao _pendingDownloadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version; raising it needs a matching migration, or Room fails on
    // open unless destructive fallback is allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is a plain INTEGER primary key with no AUTOINCREMENT, so an insert that reuses an id
        // already present breaks the key constraint unless that insert replaces the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PendingNotesImage` (`id` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `url` TEXT NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id is assigned by SQLite, while downloadId is stored exactly as given; status is the
        // only column that may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PendingDownload` (`downloadId` INTEGER NOT NULL, `downloadPath` TEXT NOT NULL, `videoName` TEXT NOT NULL, `status` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Room's bookkeeping table; its single row, id 42, holds the schema identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash is passed to RoomOpenHelper below; opening fails when they differ.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '162ca6b3d751a92f12d5489fe9f2331d')");
      }

      // Used on destructive fallback: both queues are dropped, and with them any pending entries,
      // before createAllTables rebuilds the tables and each registered callback is told.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PendingNotesImage`");
        _db.execSQL("DROP TABLE IF EXISTS `PendingDownload`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a brand-new file, after createAllTables, so callbacks see empty queues.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open; mDatabase is set first so the tracker setup and the callbacks use this
      // connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration step, drops the triggers Room keeps for syncing FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: there are no FTS shadow tables or views to rebuild after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected shape of each table with what TableInfo.read gets from the file; a
      // difference returns false with an Expected/Found text, and Room then refuses to open.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments: name, type, notNull, primary key position, default value, created
        // from (1 = entity). Only the first table that differs is reported.
        final HashMap<String, TableInfo.Column> _columnsPendingNotesImage = new HashMap<String, TableInfo.Column>(4);
        // Key position 1 with no default, matching the table-level PRIMARY KEY(`id`) clause.
        _columnsPendingNotesImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPendingNotesImage.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
        _columnsPendingNotesImage.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsPendingNotesImage.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingNotesImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingNotesImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingNotesImage = new TableInfo("PendingNotesImage", _columnsPendingNotesImage, _foreignKeysPendingNotesImage, _indicesPendingNotesImage);
        final TableInfo _existingPendingNotesImage = TableInfo.read(_db, "PendingNotesImage");
        if (! _infoPendingNotesImage.equals(_existingPendingNotesImage)) {
          return new RoomOpenHelper.ValidationResult(false, "PendingNotesImage(app.download.pending.PendingNotesImage).\n"
                  + " Expected:\n" + _infoPendingNotesImage + "\n"
                  + " Found:\n" + _existingPendingNotesImage);
        }
        final HashMap<String, TableInfo.Column> _columnsPendingDownload = new HashMap<String, TableInfo.Column>(5);
        _columnsPendingDownload.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, 1));
        _columnsPendingDownload.put("downloadPath", new TableInfo.Column("downloadPath", "TEXT", true, 0, null, 1));
        _columnsPendingDownload.put("videoName", new TableInfo.Column("videoName", "TEXT", true, 0, null, 1));
        // The only column marked not-null false; it must stay nullable here while the CREATE
        // statement leaves out NOT NULL.
        _columnsPendingDownload.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        // Key position 1, so id is the key column and downloadId is an ordinary column.
        _columnsPendingDownload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingDownload = new TableInfo("PendingDownload", _columnsPendingDownload, _foreignKeysPendingDownload, _indicesPendingDownload);
        final TableInfo _existingPendingDownload = TableInfo.read(_db, "PendingDownload");
        if (! _infoPendingDownload.equals(_existingPendingDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "PendingDownload(app.download.pending.PendingDownload).\n"
                  + " Expected:\n" + _infoPendingDownload + "\n"
                  + " Found:\n" + _existingPendingDownload);
        }
        // Both tables matched, so opening continues to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "162ca6b3d751a92f12d5489fe9f2331d", "7f96b179d888a652068db73e783153b6");
    // Only the name and callback are set; a null name in the configuration gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Observers can watch only these two tables; the empty maps mean there are no FTS shadow tables
   * and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PendingNotesImage","PendingDownload");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PendingNotesImage`");
      _db.execSQL("DELETE FROM `PendingDownload`");
      super.setTransactionSuccessful();
    } finally {
      // Rolls back both deletes when setTransactionSuccessful was not reached.
      super.endTransaction();
      // A full WAL checkpoint writes pending pages into the main file before VACUUM; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller's own transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps the DAO to the type converter classes it declares, so Room can check at build time that
   * each one was supplied.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PendingDownloadDao.class, PendingDownloadDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration needs a spec class, so the set stays empty.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations: version changes go through the builder's migrations.
    return Arrays.asList(new Migration[0]);
  }

  /**
   * The unlocked read serves the usual case; the second check under the lock stops two threads
   * that both saw null from building two DAOs.
   */
  @Override
  public PendingDownloadDao pendingDownloadDao() {
    if (_pendingDownloadDao != null) {
      return _pendingDownloadDao;
    } else {
      synchronized(this) {
        if(_pendingDownloadDao == null) {
          _pendingDownloadDao = new PendingDownloadDaoImpl(this);
        }
        return _pendingDownloadDao;
      }
    }
  }
}
