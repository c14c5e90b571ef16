/*
 * Builds the open helper for the notes store and gives Room what it needs to run it: table
 * creation and dropping, a schema check, the change tracker and the single DAO. When the file is
 * opened, RoomOpenHelper compares the stored identity hash with the one passed here. A new file
 * runs createAllTables and then onCreate, while an older schema version goes through onPreMigrate,
 * the migrations and onPostMigrate. onValidateSchema then compares the live tables with the
 * expected shape before onOpen runs. onOpen keeps the connection in mDatabase and starts the
 * invalidation tracker for the three tables, and the DAO is built once on first request and
 * shared.
 */
package com.tordevik.child.models.db.room.mynotes;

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

import app.notes.db.NotesDao;
import app.notes.db.NotesDaoImpl;

/**
 * Concrete NotesDatabase: notebooks, their notes and the notes' images. notes.notes_book_id
 * references noteBooks.noteBookId with ON DELETE CASCADE, so foreign keys are switched on when the
 * database opens.
 */
public final class NotesDatabase_Impl extends NotesDatabase {
  /**
   * Set only inside notesDao; volatile so a thread that reads it without taking the lock still
   * sees a fully built instance.
   */
  private volatile NotesDao _notesDao;

  /**
   * Wraps the schema steps below in a RoomOpenHelper callback and hands it, with the configured
   * file name, to the factory from the configuration, so whichever SQLite implementation that
   * factory makes drives the open and upgrade steps.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version; raising it without a matching migration makes Room fail
    // on open, or drop and recreate the tables when destructive fallback is allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets the statement run on a file that already has the table; booleans are
        // stored as INTEGER, and a row inserted without deletable gets the declared default true,
        // stored as 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `noteBooks` (`notebook_name` TEXT NOT NULL, `note_book_serv_id` TEXT, `deletable` INTEGER NOT NULL DEFAULT true, `is_synched` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `to_be_updated` INTEGER NOT NULL, `noteBookId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`note_title` TEXT NOT NULL, `note_description` TEXT, `time_of_creation` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `is_synched` INTEGER NOT NULL, `is_a_canvas` INTEGER NOT NULL, `server_id` TEXT, `to_be_updated` INTEGER NOT NULL, `notes_book_id` INTEGER NOT NULL, `note_book_serv_id` TEXT, `sharing_level` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`notes_book_id`) REFERENCES `noteBooks`(`noteBookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // note_id and notebook_id are plain integers with no foreign key, so deleting a note or a
        // notebook leaves its images_list rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `images_list` (`image_name` TEXT NOT NULL, `note_id` INTEGER NOT NULL, `server_id` TEXT, `is_deleted` INTEGER NOT NULL, `is_a_canvas` INTEGER NOT NULL, `is_synched` INTEGER NOT NULL, `notebook_id` INTEGER NOT NULL, `note_serv_id` TEXT, `imageid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Room's bookkeeping table; its single row, id 42, holds the schema identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash is passed to RoomOpenHelper below; opening fails when they differ.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20a2793d6c0e38bd31d117bbc2f3b3c4')");
      }

      // Runs when Room falls back to a destructive migration: the three data tables are dropped,
      // createAllTables then rebuilds them and rewrites the hash row, and each registered callback
      // is told.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `noteBooks`");
        _db.execSQL("DROP TABLE IF EXISTS `notes`");
        _db.execSQL("DROP TABLE IF EXISTS `images_list`");
        // mCallbacks comes from the builder and may be null when no callback was added, hence the
        // check in each loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a brand-new file, after createAllTables, so callbacks here see empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and after the schema check has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so the tracker setup and the callbacks below reach the database through
        // this connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker on this connection so observers of noteBooks, notes and images_list
        // are told about writes.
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

      // Left empty: the tracker declares no FTS shadow tables or views that would need rebuilding
      // after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read gets
      // from the file; any difference in a column's type, nullability, key position or default, or
      // in foreign keys or indices, returns false with an Expected/Found text, and Room refuses to
      // open.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments: name, type, notNull, primary key position, default value, created
        // from (1 = entity). Only the first table that differs is reported.
        final HashMap<String, TableInfo.Column> _columnsNoteBooks = new HashMap<String, TableInfo.Column>(7);
        _columnsNoteBooks.put("notebook_name", new TableInfo.Column("notebook_name", "TEXT", true, 0, null, 1));
        _columnsNoteBooks.put("note_book_serv_id", new TableInfo.Column("note_book_serv_id", "TEXT", false, 0, null, 1));
        // Listed with default "true" because the CREATE statement declares it; changing the
        // default in one place and not the other makes validation fail.
        _columnsNoteBooks.put("deletable", new TableInfo.Column("deletable", "INTEGER", true, 0, "true", 1));
        _columnsNoteBooks.put("is_synched", new TableInfo.Column("is_synched", "INTEGER", true, 0, null, 1));
        _columnsNoteBooks.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsNoteBooks.put("to_be_updated", new TableInfo.Column("to_be_updated", "INTEGER", true, 0, null, 1));
        // Key position 1: noteBookId is the table's only primary key column.
        _columnsNoteBooks.put("noteBookId", new TableInfo.Column("noteBookId", "INTEGER", true, 1, null, 1));
        // Empty sets mean no foreign keys or indices are expected; one added to the table in the
        // file alone would fail the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteBooks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteBooks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteBooks = new TableInfo("noteBooks", _columnsNoteBooks, _foreignKeysNoteBooks, _indicesNoteBooks);
        // Reads the live columns, foreign keys and indices of noteBooks from SQLite.
        final TableInfo _existingNoteBooks = TableInfo.read(_db, "noteBooks");
        if (! _infoNoteBooks.equals(_existingNoteBooks)) {
          return new RoomOpenHelper.ValidationResult(false, "noteBooks(com.tordevik.child.models.pojo.mynotes.MyNoteBook).\n"
                  + " Expected:\n" + _infoNoteBooks + "\n"
                  + " Found:\n" + _existingNoteBooks);
        }
        // Capacity 12, one entry per column in the CREATE statement for notes.
        final HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<String, TableInfo.Column>(12);
        _columnsNotes.put("note_title", new TableInfo.Column("note_title", "TEXT", true, 0, null, 1));
        _columnsNotes.put("note_description", new TableInfo.Column("note_description", "TEXT", false, 0, null, 1));
        _columnsNotes.put("time_of_creation", new TableInfo.Column("time_of_creation", "INTEGER", true, 0, null, 1));
        _columnsNotes.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
        _columnsNotes.put("is_synched", new TableInfo.Column("is_synched", "INTEGER", true, 0, null, 1));
        _columnsNotes.put("is_a_canvas", new TableInfo.Column("is_a_canvas", "INTEGER", true, 0, null, 1));
        _columnsNotes.put("server_id", new TableInfo.Column("server_id", "TEXT", false, 0, null, 1));
        _columnsNotes.put("to_be_updated", new TableInfo.Column("to_be_updated", "INTEGER", true, 0, null, 1));
        // NOT NULL, so every note must name a notebook through the foreign key declared below.
        _columnsNotes.put("notes_book_id", new TableInfo.Column("notes_book_id", "INTEGER", true, 0, null, 1));
        _columnsNotes.put("note_book_serv_id", new TableInfo.Column("note_book_serv_id", "TEXT", false, 0, null, 1));
        _columnsNotes.put("sharing_level", new TableInfo.Column("sharing_level", "INTEGER", true, 0, null, 1));
        _columnsNotes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are parent table, on-delete action, on-update action, child columns and parent
        // columns; they must agree with the FOREIGN KEY clause in createAllTables, so changing
        // CASCADE there means changing it here.
        _foreignKeysNotes.add(new TableInfo.ForeignKey("noteBooks", "CASCADE", "NO ACTION", Arrays.asList("notes_book_id"), Arrays.asList("noteBookId")));
        final HashSet<TableInfo.Index> _indicesNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotes = new TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        final TableInfo _existingNotes = TableInfo.read(_db, "notes");
        if (! _infoNotes.equals(_existingNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "notes(com.tordevik.child.models.pojo.mynotes.Notes).\n"
                  + " Expected:\n" + _infoNotes + "\n"
                  + " Found:\n" + _existingNotes);
        }
        // Nine entries, one per column of images_list.
        final HashMap<String, TableInfo.Column> _columnsImageslist = new HashMap<String, TableInfo.Column>(9);
        _columnsImageslist.put("image_name", new TableInfo.Column("image_name", "TEXT", true, 0, null, 1));
        _columnsImageslist.put("note_id", new TableInfo.Column("note_id", "INTEGER", true, 0, null, 1));
        _columnsImageslist.put("server_id", new TableInfo.Column("server_id", "TEXT", false, 0, null, 1));
        _columnsImageslist.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsImageslist.put("is_a_canvas", new TableInfo.Column("is_a_canvas", "INTEGER", true, 0, null, 1));
        _columnsImageslist.put("is_synched", new TableInfo.Column("is_synched", "INTEGER", true, 0, null, 1));
        _columnsImageslist.put("notebook_id", new TableInfo.Column("notebook_id", "INTEGER", true, 0, null, 1));
        _columnsImageslist.put("note_serv_id", new TableInfo.Column("note_serv_id", "TEXT", false, 0, null, 1));
        // imageid is the only key column; note_id and notebook_id stay plain columns, matching the
        // empty foreign key set below.
        _columnsImageslist.put("imageid", new TableInfo.Column("imageid", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageslist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageslist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageslist = new TableInfo("images_list", _columnsImageslist, _foreignKeysImageslist, _indicesImageslist);
        final TableInfo _existingImageslist = TableInfo.read(_db, "images_list");
        if (! _infoImageslist.equals(_existingImageslist)) {
          return new RoomOpenHelper.ValidationResult(false, "images_list(com.tordevik.child.models.pojo.mynotes.ImagesList).\n"
                  + " Expected:\n" + _infoImageslist + "\n"
                  + " Found:\n" + _existingImageslist);
        }
        // All three tables matched, so opening continues to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "20a2793d6c0e38bd31d117bbc2f3b3c4", "6baaed163e8020b52e74f41c8b123f9d");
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
   * Only these three table names can be observed; the empty maps mean there are no FTS shadow
   * tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "noteBooks","notes","images_list");
  }

  /**
   * Deletes every row but keeps the tables, then checkpoints and vacuums to shrink the file;
   * assertNotMainThread throws on the main thread unless the builder allowed main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With foreign keys on, this delete already removes the notes of each notebook by cascade,
      // so the next statement only clears rows that are left.
      _db.execSQL("DELETE FROM `noteBooks`");
      _db.execSQL("DELETE FROM `notes`");
      _db.execSQL("DELETE FROM `images_list`");
      super.setTransactionSuccessful();
    } finally {
      // Rolls back when setTransactionSuccessful was not reached, for example when a DELETE threw.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes pending pages into the main file before VACUUM; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had its own
      // transaction open and this endTransaction only closed a nested level.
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
    _typeConvertersMap.put(NotesDao.class, NotesDaoImpl.getRequiredConverters());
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
  public NotesDao notesDao() {
    if (_notesDao != null) {
      return _notesDao;
    } else {
      synchronized(this) {
        if(_notesDao == null) {
          _notesDao = new NotesDaoImpl(this);
        }
        return _notesDao;
      }
    }
  }
}
