/*
 * Builds and checks the SQLite file behind FriendChatDatabase, which holds chat messages in one
 * Message table. A new file gets the table and the identity hash from createAllTables. Each open
 * then checks the stored hash and compares the table against the expected columns, refusing to
 * open on any difference. The InvalidationTracker watches Message so that queries on it re-run
 * after writes, and friendChatDao lazily creates a single MessageDaoImpl per database instance.
 */
package com.tordevik.child.models.db.room.chat;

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

import app.chat.dao.MessageDao;
import app.chat.dao.MessageDaoImpl;

/**
 * Concrete FriendChatDatabase: one Message table, keyed by the message uuid, with the friend stored
 * inline under the column prefix friend_.
 */
public final class FriendChatDatabase_Impl extends FriendChatDatabase {
  /**
   * The field is volatile for the double-checked locking in friendChatDao.
   */
  private volatile MessageDao _messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Declares schema version 1. The first string after the delegate matches the hash that
    // createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key is the TEXT msgUuid, not an auto-assigned number, so each message must be stored
        // with its uuid set. Unlike bookmarks, every friend_ column is NOT NULL, so a stored
        // message always carries a complete friend.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`msgUuid` TEXT NOT NULL, `message` TEXT NOT NULL, `image` TEXT, `friend_avatar` TEXT NOT NULL, `friend_id` TEXT NOT NULL, `friend_username` TEXT NOT NULL, `friend_name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `isSender` INTEGER NOT NULL, `hasRead` INTEGER NOT NULL, `messageType` TEXT NOT NULL, `isSent` INTEGER NOT NULL, `fileName` TEXT, PRIMARY KEY(`msgUuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash is passed to RoomOpenHelper below; opening fails when they differ.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e10f9e61d8cfb8719f1d850602f6a97c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // This destructive migration path drops every stored message and then notifies each
        // callback.
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the tracker is set up and callbacks run, since both
        // use it.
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
        // Runs before the builder's migrations. This schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments: name, type, notNull, primary key position, default value, created
        // from (1 = entity). Only the first table that differs is reported.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(13);
        // The expected columns must match the CREATE statement exactly: msgUuid is primary key
        // position 1, and image and fileName are the only nullable columns.
        _columnsMessage.put("msgUuid", new TableInfo.Column("msgUuid", "TEXT", true, 1, null, 1));
        _columnsMessage.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsMessage.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsMessage.put("friend_avatar", new TableInfo.Column("friend_avatar", "TEXT", true, 0, null, 1));
        _columnsMessage.put("friend_id", new TableInfo.Column("friend_id", "TEXT", true, 0, null, 1));
        _columnsMessage.put("friend_username", new TableInfo.Column("friend_username", "TEXT", true, 0, null, 1));
        _columnsMessage.put("friend_name", new TableInfo.Column("friend_name", "TEXT", true, 0, null, 1));
        _columnsMessage.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("isSender", new TableInfo.Column("isSender", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("hasRead", new TableInfo.Column("hasRead", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, 1));
        _columnsMessage.put("isSent", new TableInfo.Column("isSent", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "Message");
        // Any difference fails the open, and the message carries both the expected and the found
        // table descriptions.
        if (! _infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "Message(com.tordevik.child.models.pojo.friend_chat.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e10f9e61d8cfb8719f1d850602f6a97c", "aadbb0c0d44a3266cdfd2630e91ed218");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the Message table is tracked, since there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Message");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The delete commits as one transaction. The checkpoint and VACUUM in finally then shrink the
    // file, with VACUUM running only when no outer transaction remains open.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Message`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room uses this to check that the builder supplies every converter MessageDaoImpl lists.
    _typeConvertersMap.put(MessageDao.class, MessageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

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

  @Override
  public MessageDao friendChatDao() {
    // This is the unlocked fast path. The re-check under the lock keeps a single instance when two
    // threads race.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }
}
