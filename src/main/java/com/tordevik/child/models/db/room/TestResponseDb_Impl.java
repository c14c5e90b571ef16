/*
 * Opens and checks an SQLite database of five tables. TestStatistics is the parent table, and
 * Overview, Level, TimeSpent and TestTopic each point to it through test_stats_id with ON DELETE
 * CASCADE. createOpenHelper wraps a RoomOpenHelper delegate in the helper factory from the
 * DatabaseConfiguration, and that delegate creates, drops, validates and opens the tables. onOpen
 * stores the connection in mDatabase, enables foreign keys and starts the InvalidationTracker
 * built for the same five table names. clearAllTables and the lazily built TestStatisticsDao both
 * go through that open helper, so they need the database to have opened and passed validation.
 */
package com.tordevik.child.models.db.room;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.db.TestStatisticsDao;
import app.data.db.TestStatisticsDaoImpl;

public final class TestResponseDb_Impl extends TestResponseDb {
  /**
   * Volatile so that a DAO assigned inside the synchronized block in testResponseDao is visible to
   * threads that read the field without taking the lock.
   */
  private volatile TestStatisticsDao statsDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can only watch the tables listed here, so a table added to createAllTables must be
    // added here too. The shadow-table and view maps are empty because the schema has no FTS
    // tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TestStatistics","Overview","Level","TimeSpent","TestTopic");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1. Any change to the statements below must also change the version, both
    // identity hash strings and the checks in onValidateSchema, or opening an existing database
    // fails validation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
        @Override
        public void createAllTables(SupportSQLiteDatabase _db) {
          // chapterId is the only data column. AUTOINCREMENT gives each new row an id above every
          // id used before, even after deletes.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `TestStatistics` (`chapterId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
          // id is already the primary key, but this separate index is also expected by the check
          // in onValidateSchema. Removing it here requires removing it there.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TestStatistics_id` ON `TestStatistics` (`id`)");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Overview` (`accuracy` INTEGER NOT NULL, `attemptedQuestions` INTEGER NOT NULL, `averageTime` INTEGER NOT NULL, `correctAnswers` INTEGER NOT NULL, `totalQuestions` INTEGER NOT NULL, `totalTimeSpent` INTEGER NOT NULL, `unanswered` INTEGER NOT NULL, `overview_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `test_stats_id` INTEGER NOT NULL, FOREIGN KEY(`test_stats_id`) REFERENCES `TestStatistics`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
          // This index on the foreign key column lets cascading deletes and parent lookups find
          // Overview rows without scanning the whole table.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Overview_test_stats_id` ON `Overview` (`test_stats_id`)");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Level` (`correctAnswers` INTEGER NOT NULL, `incorrectAnswers` INTEGER NOT NULL, `level` TEXT NOT NULL, `unanswered` INTEGER NOT NULL, `level_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `test_stats_id` INTEGER NOT NULL, FOREIGN KEY(`test_stats_id`) REFERENCES `TestStatistics`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
          // Level indexes its own level_id rather than test_stats_id, unlike Overview. TimeSpent
          // and TestTopic get no index at all, and onValidateSchema expects exactly this layout.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Level_level_id` ON `Level` (`level_id`)");
          // answer, attempted and timeSpent are the only nullable data columns; onValidateSchema
          // checks them with notNull false.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `TimeSpent` (`answer` INTEGER, `attempted` TEXT, `level` TEXT NOT NULL, `timeSpent` INTEGER, `time_spent_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `test_stats_id` INTEGER NOT NULL, FOREIGN KEY(`test_stats_id`) REFERENCES `TestStatistics`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
          // TestTopic follows the same foreign-key pattern as the other child tables, with its own
          // autoincrement topic_id.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `TestTopic` (`name` TEXT NOT NULL, `noOfQuestions` INTEGER NOT NULL, `topic_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `test_stats_id` INTEGER NOT NULL, FOREIGN KEY(`test_stats_id`) REFERENCES `TestStatistics`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
          // room_master_table holds one row, id 42, with the identity hash. INSERT OR REPLACE
          // overwrites that row on a re-create instead of adding a second row.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'faf90f91fdd9a38873c6147f725a9949')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase _db) {
          // Only the five entity tables are dropped. room_master_table is left in place, and every
          // stored row is lost.
          _db.execSQL("DROP TABLE IF EXISTS `TestStatistics`");
          _db.execSQL("DROP TABLE IF EXISTS `Overview`");
          _db.execSQL("DROP TABLE IF EXISTS `Level`");
          _db.execSQL("DROP TABLE IF EXISTS `TimeSpent`");
          _db.execSQL("DROP TABLE IF EXISTS `TestTopic`");
          // The loop is skipped when mCallbacks is null; its size is read once before iterating.
          if (TestResponseDb_Impl.this.mCallbacks != null) {
            for (int _i = 0, _size = TestResponseDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
              // Registered callbacks hear about the destructive migration only after all five
              // tables are gone.
              TestResponseDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
            }
          }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase _db) {
          // Makes no schema changes itself. It only forwards the new-database event to each
          // registered callback, in list order.
          if (TestResponseDb_Impl.this.mCallbacks != null) {
            for (int _i = 0, _size = TestResponseDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
              TestResponseDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
            }
          }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase _db) {
          // mDatabase is set first so that anything the callbacks below do through this database
          // object uses the connection that was just opened.
          TestResponseDb_Impl.this.mDatabase = _db;
          // SQLite leaves foreign keys off on each new connection, so without this the FOREIGN KEY
          // and ON DELETE CASCADE clauses above would not be enforced.
          _db.execSQL("PRAGMA foreign_keys = ON");
          // The tracker is set up on this connection before the user callbacks in the loop below
          // run.
          internalInitInvalidationTracker(_db);
          if (TestResponseDb_Impl.this.mCallbacks != null) {
            for (int _i = 0, _size = TestResponseDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
              TestResponseDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
            }
          }
        }

        // Nothing has to run after a migration for this schema.
        @Override
        public void onPostMigrate(SupportSQLiteDatabase _db) {
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase _db) {
          // Runs before any migration step. The schema declares no FTS tables.
          DBUtil.dropFtsSyncTriggers(_db);
        }

        // Compares the expected schema of every table with the one found in the database
        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
          // Column arguments are the name, the type affinity, notNull, the position in the primary
          // key (0 means not part of it), the default value (none here) and a source flag. The map
          // capacity of 2 matches the two columns.
          final HashMap<String, TableInfo.Column> _columnsTestStatistics = new HashMap<String, TableInfo.Column>(2);
          _columnsTestStatistics.put("chapterId", new TableInfo.Column("chapterId", "TEXT", true, 0, null, 1));
          _columnsTestStatistics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysTestStatistics = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesTestStatistics = new HashSet<TableInfo.Index>(1);
          // The index must match by name, non-unique flag, column list and ASC order. It mirrors
          // index_TestStatistics_id in createAllTables.
          _indicesTestStatistics.add(new TableInfo.Index("index_TestStatistics_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
          final TableInfo _infoTestStatistics = new TableInfo("TestStatistics", _columnsTestStatistics, _foreignKeysTestStatistics, _indicesTestStatistics);
          // TableInfo.read builds the same structure from what is actually in the file, and equals
          // compares the columns, foreign keys and indices.
          final TableInfo _existingTestStatistics = TableInfo.read(_db, "TestStatistics");
          // Checking stops at the first table that differs, so a failure message only ever
          // describes one table. A false result makes RoomOpenHelper refuse to open the database.
          if (!_infoTestStatistics.equals(_existingTestStatistics)) {
            return new RoomOpenHelper.ValidationResult(false, "TestStatistics(com.tordevik.child.models.pojo.testresponse.TestStatistics).\n"
                    + " Expected:\n" + _infoTestStatistics + "\n"
                    + " Found:\n" + _existingTestStatistics);
          }
          final HashMap<String, TableInfo.Column> _columnsOverview = new HashMap<String, TableInfo.Column>(9);
          _columnsOverview.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, 1));
          _columnsOverview.put("attemptedQuestions", new TableInfo.Column("attemptedQuestions", "INTEGER", true, 0, null, 1));
          _columnsOverview.put("averageTime", new TableInfo.Column("averageTime", "INTEGER", true, 0, null, 1));
          _columnsOverview.put("correctAnswers", new TableInfo.Column("correctAnswers", "INTEGER", true, 0, null, 1));
          _columnsOverview.put("totalQuestions", new TableInfo.Column("totalQuestions", "INTEGER", true, 0, null, 1));
          _columnsOverview.put("totalTimeSpent", new TableInfo.Column("totalTimeSpent", "INTEGER", true, 0, null, 1));
          _columnsOverview.put("unanswered", new TableInfo.Column("unanswered", "INTEGER", true, 0, null, 1));
          _columnsOverview.put("overview_id", new TableInfo.Column("overview_id", "INTEGER", true, 1, null, 1));
          _columnsOverview.put("test_stats_id", new TableInfo.Column("test_stats_id", "INTEGER", true, 0, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysOverview = new HashSet<TableInfo.ForeignKey>(1);
          // The arguments are the referenced table, the on-delete action, the on-update action,
          // the local columns and the referenced columns. CASCADE then NO ACTION matches the ON
          // DELETE CASCADE and ON UPDATE NO ACTION clauses in createAllTables.
          _foreignKeysOverview.add(new TableInfo.ForeignKey("TestStatistics", "CASCADE", "NO ACTION", Arrays.asList("test_stats_id"), Arrays.asList("id")));
          final HashSet<TableInfo.Index> _indicesOverview = new HashSet<TableInfo.Index>(1);
          _indicesOverview.add(new TableInfo.Index("index_Overview_test_stats_id", false, Arrays.asList("test_stats_id"), Arrays.asList("ASC")));
          final TableInfo _infoOverview = new TableInfo("Overview", _columnsOverview, _foreignKeysOverview, _indicesOverview);
          final TableInfo _existingOverview = TableInfo.read(_db, "Overview");
          if (!_infoOverview.equals(_existingOverview)) {
            return new RoomOpenHelper.ValidationResult(false, "Overview(com.tordevik.child.models.pojo.testresponse.Overview).\n"
                    + " Expected:\n" + _infoOverview + "\n"
                    + " Found:\n" + _existingOverview);
          }
          final HashMap<String, TableInfo.Column> _columnsLevel = new HashMap<String, TableInfo.Column>(6);
          _columnsLevel.put("correctAnswers", new TableInfo.Column("correctAnswers", "INTEGER", true, 0, null, 1));
          _columnsLevel.put("incorrectAnswers", new TableInfo.Column("incorrectAnswers", "INTEGER", true, 0, null, 1));
          _columnsLevel.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, 1));
          _columnsLevel.put("unanswered", new TableInfo.Column("unanswered", "INTEGER", true, 0, null, 1));
          _columnsLevel.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 1, null, 1));
          _columnsLevel.put("test_stats_id", new TableInfo.Column("test_stats_id", "INTEGER", true, 0, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysLevel = new HashSet<TableInfo.ForeignKey>(1);
          _foreignKeysLevel.add(new TableInfo.ForeignKey("TestStatistics", "CASCADE", "NO ACTION", Arrays.asList("test_stats_id"), Arrays.asList("id")));
          final HashSet<TableInfo.Index> _indicesLevel = new HashSet<TableInfo.Index>(1);
          // This matches the index on level_id in createAllTables. An index on Level's
          // test_stats_id would make this check fail.
          _indicesLevel.add(new TableInfo.Index("index_Level_level_id", false, Arrays.asList("level_id"), Arrays.asList("ASC")));
          final TableInfo _infoLevel = new TableInfo("Level", _columnsLevel, _foreignKeysLevel, _indicesLevel);
          final TableInfo _existingLevel = TableInfo.read(_db, "Level");
          if (!_infoLevel.equals(_existingLevel)) {
            return new RoomOpenHelper.ValidationResult(false, "Level(com.tordevik.child.models.pojo.testresponse.Level).\n"
                    + " Expected:\n" + _infoLevel + "\n"
                    + " Found:\n" + _existingLevel);
          }
          final HashMap<String, TableInfo.Column> _columnsTimeSpent = new HashMap<String, TableInfo.Column>(6);
          // notNull is false here because answer has no NOT NULL in the CREATE statement. A value
          // of true would fail against tables made by createAllTables.
          _columnsTimeSpent.put("answer", new TableInfo.Column("answer", "INTEGER", false, 0, null, 1));
          _columnsTimeSpent.put("attempted", new TableInfo.Column("attempted", "TEXT", false, 0, null, 1));
          _columnsTimeSpent.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, 1));
          _columnsTimeSpent.put("timeSpent", new TableInfo.Column("timeSpent", "INTEGER", false, 0, null, 1));
          _columnsTimeSpent.put("time_spent_id", new TableInfo.Column("time_spent_id", "INTEGER", true, 1, null, 1));
          _columnsTimeSpent.put("test_stats_id", new TableInfo.Column("test_stats_id", "INTEGER", true, 0, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysTimeSpent = new HashSet<TableInfo.ForeignKey>(1);
          _foreignKeysTimeSpent.add(new TableInfo.ForeignKey("TestStatistics", "CASCADE", "NO ACTION", Arrays.asList("test_stats_id"), Arrays.asList("id")));
          // An empty index set means any index found on TimeSpent, including one added by a
          // migration, fails validation.
          final HashSet<TableInfo.Index> _indicesTimeSpent = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoTimeSpent = new TableInfo("TimeSpent", _columnsTimeSpent, _foreignKeysTimeSpent, _indicesTimeSpent);
          final TableInfo _existingTimeSpent = TableInfo.read(_db, "TimeSpent");
          if (!_infoTimeSpent.equals(_existingTimeSpent)) {
            return new RoomOpenHelper.ValidationResult(false, "TimeSpent(com.tordevik.child.models.pojo.testresponse.TimeSpent).\n"
                    + " Expected:\n" + _infoTimeSpent + "\n"
                    + " Found:\n" + _existingTimeSpent);
          }
          final HashMap<String, TableInfo.Column> _columnsTestTopic = new HashMap<String, TableInfo.Column>(4);
          _columnsTestTopic.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
          _columnsTestTopic.put("noOfQuestions", new TableInfo.Column("noOfQuestions", "INTEGER", true, 0, null, 1));
          _columnsTestTopic.put("topic_id", new TableInfo.Column("topic_id", "INTEGER", true, 1, null, 1));
          _columnsTestTopic.put("test_stats_id", new TableInfo.Column("test_stats_id", "INTEGER", true, 0, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysTestTopic = new HashSet<TableInfo.ForeignKey>(1);
          _foreignKeysTestTopic.add(new TableInfo.ForeignKey("TestStatistics", "CASCADE", "NO ACTION", Arrays.asList("test_stats_id"), Arrays.asList("id")));
          // TestTopic also expects no indices, for the same reason as TimeSpent.
          final HashSet<TableInfo.Index> _indicesTestTopic = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoTestTopic = new TableInfo("TestTopic", _columnsTestTopic, _foreignKeysTestTopic, _indicesTestTopic);
          final TableInfo _existingTestTopic = TableInfo.read(_db, "TestTopic");
          if (!_infoTestTopic.equals(_existingTestTopic)) {
            return new RoomOpenHelper.ValidationResult(false, "TestTopic(com.tordevik.child.models.pojo.testresponse.TestTopic).\n"
                    + " Expected:\n" + _infoTestTopic + "\n"
                    + " Found:\n" + _existingTestTopic);
          }
          // Reached only when all five tables match.
          return new RoomOpenHelper.ValidationResult(true, null);
        }
      }, "faf90f91fdd9a38873c6147f725a9949", "22d30908f814d0f69c6c85d4b5cf20aa");
    // config.name is the file name for the database. For SupportSQLiteOpenHelper, a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build();
    // The factory from the configuration chooses the SQLite implementation. The helper opens
    // lazily, so the delegate callbacks run on the first readable or writable database request.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(Map autoMigrationSpecsMap) {
    // No automatic migrations are declared, so moving past schema version 1 needs Migration
    // objects supplied elsewhere.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // An empty set, because no automatic-migration specs are required.
    final Set _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // TestStatisticsDao is mapped to whatever converter classes
    // TestStatisticsDaoImpl.getRequiredConverters reports, so the required type converters can be
    // checked against what the configuration supplies.
    _typeConvertersMap.put(TestStatisticsDao.class, TestStatisticsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Empties the five tables in one transaction. Foreign-key checks are deferred to the commit, so
   * the child rows and their TestStatistics parents can go in any order.
   */
  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // SQLite resets defer_foreign_keys at every commit or rollback, so it is set after
        // beginTransaction, inside the transaction it applies to.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // On API 21 and above, with keys on, this DELETE already cascades to the four child tables.
      // On older devices keys are off, so the four DELETEs below do the removal.
      _db.execSQL("DELETE FROM `TestStatistics`");
      _db.execSQL("DELETE FROM `Overview`");
      _db.execSQL("DELETE FROM `Level`");
      _db.execSQL("DELETE FROM `TimeSpent`");
      _db.execSQL("DELETE FROM `TestTopic`");
      super.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful was reached and otherwise rolls back all five deletes.
      // Being in the finally block, it also runs when a DELETE throws.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies write-ahead-log content into the main file before VACUUM. The
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // transaction that this call's transaction was nested in.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Creates the DAO lazily, at most once
  @Override
  public TestStatisticsDao testResponseDao() {
    // Fast path without the lock once the DAO exists.
    if (statsDao != null) {
      return statsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads that both saw null above create only
        // one TestStatisticsDaoImpl.
        if(statsDao == null) {
          statsDao = new TestStatisticsDaoImpl(this);
        }
        return statsDao;
      }
    }
  }
}
