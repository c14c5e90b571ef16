/*
 * Room-backed SQLite store for five tables: Plan, Cart, PlanHistoryX, IncludedSubject and
 * IncludedAddOns. Three accessors each lazily build one DAO per database instance, and all three
 * lock on the database object. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops and validates the version-1 schema; on open it stores the connection and starts the
 * invalidation tracker. clearAllTables empties all five tables in one transaction. The five table
 * names recur in the CREATE, DELETE, DROP, tracker and validation code, and every copy must change
 * together.
 */
package com.tordevik.child.models.db.room.cart;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cart.dao.CartDao;
import app.cart.dao.CartDaoImpl;
import app.cart.dao.IncludedItemDao;
import app.cart.dao.PlanDaoImpl;
import app.planhistory.dao.PlanHistoryDao;
import app.planhistory.dao.PlanHistoryDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete CartDatabase that fills in its abstract DAO accessors and the schema, tracker and
 * migration hooks its superclass calls.
 */
public final class CartDatabase_Impl extends CartDatabase {
  /**
   * Volatile so that a thread taking the unlocked fast path in an accessor sees a fully built DAO
   * rather than a half-published reference.
   */
  private volatile IncludedItemDao includedItemDao;

  /**
   * Written once under the lock in cartDao() and only read after that.
   */
  private volatile CartDao cartDao;

  /**
   * Cached by cartOrderDao() with the same volatile double-checked scheme as the other two fields.
   */
  private volatile PlanHistoryDao planHistoryDao;

  /**
   * Double-checked lazy creation: the unlocked read serves every call after the first without
   * locking, and the locked block creates the DAO only if it is still null. For example, two
   * threads that both see null on first use queue on the lock, and only the first one builds a
   * CartDaoImpl.
   */
  @Override
  public CartDao cartDao() {
    if (cartDao != null) {
      return cartDao;
    } else {
      synchronized(this) {
        // Re-checked inside the lock because another thread may have assigned the field while this
        // one waited; without it, a second DAO would replace the first.
        if(cartDao == null) {
          cartDao = new CartDaoImpl(this);
        }
        return cartDao;
      }
    }
  }

  /**
   * Same double-checked pattern as cartDao(): at most one PlanDaoImpl per database instance,
   * returned here as an IncludedItemDao.
   */
  @Override
  public IncludedItemDao cartItemDao() {
    if (includedItemDao != null) {
      return includedItemDao;
    } else {
      synchronized(this) {
        if(includedItemDao == null) {
          // Stored in the IncludedItemDao-typed field, so later calls return this same
          // PlanDaoImpl. The lock is the database object, shared with the other two accessors.
          includedItemDao = new PlanDaoImpl(this);
        }
        return includedItemDao;
      }
    }
  }

  /**
   * Same double-checked pattern as cartDao(), building at most one PlanHistoryDaoImpl per database
   * instance.
   */
  @Override
  public PlanHistoryDao cartOrderDao() {
    if (planHistoryDao != null) {
      return planHistoryDao;
    } else {
      synchronized(this) {
        if(planHistoryDao == null) {
          // The DAO receives this database and runs its queries through it.
          planHistoryDao = new PlanHistoryDaoImpl(this);
        }
        return planHistoryDao;
      }
    }
  }

  /**
   * Deletes every row but keeps the tables, then compacts the file. It asserts first that it is
   * not on the main thread, because a checkpoint and a VACUUM can be slow.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable connection is fetched before the transaction starts, because the checkpoint and
    // the VACUUM in the finally block need it even if the deletes fail.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the RoomDatabase transaction methods, not the raw connection, lets Room's
      // own bookkeeping see the transaction. The five deletes then commit together or not at all.
      super.beginTransaction();
      // None of the tables declares a foreign key (all the key sets in onValidateSchema() are
      // empty), so these deletes can run in any order.
      _db.execSQL("DELETE FROM `Plan`");
      _db.execSQL("DELETE FROM `Cart`");
      _db.execSQL("DELETE FROM `PlanHistoryX`");
      _db.execSQL("DELETE FROM `IncludedSubject`");
      _db.execSQL("DELETE FROM `IncludedAddOns`");
      // Reached only if every DELETE succeeded; if one throws, this is skipped and endTransaction
      // rolls the batch back.
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is always closed, on both the success path and the
      // exception path.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main database file. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // Reclaim space only when no transaction is still open
      if (!_db.inTransaction()) {
        // SQLite refuses VACUUM inside a transaction, which is why the inTransaction() check
        // guards it. It rebuilds the file to drop the pages the deletes freed.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that reports which of the five tables changed after writes. The
   * shadow-table and view maps are empty because the schema has no full-text tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Capacity 0 because nothing is ever added to either map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must match the CREATE statements in createOpenHelper() exactly, or the
    // tables will not be tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Plan","Cart","PlanHistoryX","IncludedSubject","IncludedAddOns");
  }

  /**
   * Builds a RoomOpenHelper whose delegate holds all schema logic, then passes it as the open
   * callback to the helper factory taken from the configuration. The delegate methods run only
   * when that helper actually opens a database.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The first hash string after the delegate must equal
    // the one written into room_master_table, and the second is an alternative hash that
    // RoomOpenHelper also accepts.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // pId is the only primary key and is NOT NULL, and inCart is the only other NOT NULL
        // column; every other Plan column may hold null. These flags must match _columnsPlan in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Plan` (`description` TEXT, `icon` TEXT, `id` TEXT, `name` TEXT, `price` INTEGER, `type` TEXT, `remainingDays` INTEGER, `validity` TEXT, `label` TEXT, `labelColor` TEXT, `startColor` TEXT, `endColor` TEXT, `hexColorCode` TEXT, `pId` TEXT NOT NULL, `inCart` INTEGER NOT NULL, `subId` TEXT, PRIMARY KEY(`pId`))");
        // Cart is keyed on id and, unlike Plan, marks most of its columns NOT NULL; only
        // description, icon, remainingDays and sub_id may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Cart` (`id` TEXT NOT NULL, `description` TEXT, `icon` TEXT, `itemId` TEXT NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `type` TEXT NOT NULL, `remainingDays` INTEGER, `validity` TEXT NOT NULL, `sub_id` TEXT, PRIMARY KEY(`id`))");
        // PlanHistoryX is keyed on id, and every column except description and icon is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlanHistoryX` (`date` TEXT NOT NULL, `description` TEXT, `icon` TEXT, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `planId` TEXT NOT NULL, `price` INTEGER NOT NULL, `subscriptionEnd` TEXT NOT NULL, `subscriptionStart` TEXT NOT NULL, `type` TEXT NOT NULL, `trans_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed on plan_id rather than id, so the table holds at most one row per plan_id; a
        // second row with the same plan_id conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IncludedSubject` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT, `included_plan_id` TEXT NOT NULL, `plan_id` TEXT NOT NULL, PRIMARY KEY(`plan_id`))");
        // Same key rule as IncludedSubject: one row per plan_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IncludedAddOns` (`id` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL, `included_plan_id` TEXT NOT NULL, `plan_id` TEXT NOT NULL, PRIMARY KEY(`plan_id`))");
        // Holds the identity hash that RoomOpenHelper checks on later opens. IF NOT EXISTS lets
        // this run against a file that already has the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here is the same literal passed to RoomOpenHelper below; a schema change
        // must update both copies together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'adc9e665b395eb8210bdf72df5b0063d')");
      }

      // Drops the five data tables but not room_master_table, then notifies each registered
      // callback that a destructive migration happened.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Plan`");
        _db.execSQL("DROP TABLE IF EXISTS `Cart`");
        _db.execSQL("DROP TABLE IF EXISTS `PlanHistoryX`");
        _db.execSQL("DROP TABLE IF EXISTS `IncludedSubject`");
        _db.execSQL("DROP TABLE IF EXISTS `IncludedAddOns`");
        // The callback list mCallbacks may be null, in which case no callback is told about the
        // drop.
        if (CartDatabase_Impl.this.mCallbacks != null) {
          // The size is read once before the loop, so callbacks are visited by index in
          // registration order.
          final int _size = CartDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) CartDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables are first created and forwards the new connection to each registered
      // callback, in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (CartDatabase_Impl.this.mCallbacks != null) {
          final int _size = CartDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) CartDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // Runs on every open, not just the first.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored in mDatabase before internalInitInvalidationTracker() and the
        // callbacks run, so they all see the field already set.
        CartDatabase_Impl.this.mDatabase = _db;
        CartDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (CartDatabase_Impl.this.mCallbacks != null) {
          final int _size = CartDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) CartDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Nothing needs doing after a migration for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Removes any full-text-search sync triggers before a migration alters tables, so the
      // triggers cannot fire on the half-migrated schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each table in turn (Plan, Cart, PlanHistoryX, IncludedSubject, IncludedAddOns), builds
      // the expected TableInfo, reads the live one with TableInfo.read and compares them. The
      // first mismatch returns a failure and skips the remaining tables; success needs all five to
      // match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 16 equals Plan's column count. In each Column, the third argument is the NOT
        // NULL flag and the fourth is the column's position in the primary key, where 0 means the
        // column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsPlan = new HashMap<String, TableInfo.Column>(16);
        _columnsPlan.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsPlan.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsPlan.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsPlan.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPlan.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, 1));
        _columnsPlan.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsPlan.put("remainingDays", new TableInfo.Column("remainingDays", "INTEGER", false, 0, null, 1));
        _columnsPlan.put("validity", new TableInfo.Column("validity", "TEXT", false, 0, null, 1));
        _columnsPlan.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsPlan.put("labelColor", new TableInfo.Column("labelColor", "TEXT", false, 0, null, 1));
        _columnsPlan.put("startColor", new TableInfo.Column("startColor", "TEXT", false, 0, null, 1));
        _columnsPlan.put("endColor", new TableInfo.Column("endColor", "TEXT", false, 0, null, 1));
        _columnsPlan.put("hexColorCode", new TableInfo.Column("hexColorCode", "TEXT", false, 0, null, 1));
        // notNull true and key position 1 make pId the sole key column, matching PRIMARY
        // KEY(`pId`) in createAllTables.
        _columnsPlan.put("pId", new TableInfo.Column("pId", "TEXT", true, 1, null, 1));
        // NOT NULL but position 0, so inCart is required yet not part of the key.
        _columnsPlan.put("inCart", new TableInfo.Column("inCart", "INTEGER", true, 0, null, 1));
        _columnsPlan.put("subId", new TableInfo.Column("subId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlan = new TableInfo("Plan", _columnsPlan, _foreignKeysPlan, _indicesPlan);
        final TableInfo _existingPlan = TableInfo.read(_db, "Plan");
        // equals compares columns, foreign keys and indices, so a column whose nullability or key
        // position differs from the CREATE statement fails validation here.
        if (! _infoPlan.equals(_existingPlan)) {
          // The message names the table and its model class, then prints the expected and found
          // descriptions side by side for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "Plan(com.tordevik.child.models.pojo.subscription_plans.Plan).\n"
                  + " Expected:\n" + _infoPlan + "\n"
                  + " Found:\n" + _existingPlan);
        }
        // Ten Cart columns; id alone carries key position 1.
        final HashMap<String, TableInfo.Column> _columnsCart = new HashMap<String, TableInfo.Column>(10);
        _columnsCart.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCart.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsCart.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsCart.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 0, null, 1));
        _columnsCart.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCart.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        _columnsCart.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsCart.put("remainingDays", new TableInfo.Column("remainingDays", "INTEGER", false, 0, null, 1));
        _columnsCart.put("validity", new TableInfo.Column("validity", "TEXT", true, 0, null, 1));
        _columnsCart.put("sub_id", new TableInfo.Column("sub_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCart = new TableInfo("Cart", _columnsCart, _foreignKeysCart, _indicesCart);
        final TableInfo _existingCart = TableInfo.read(_db, "Cart");
        if (! _infoCart.equals(_existingCart)) {
          return new RoomOpenHelper.ValidationResult(false, "Cart(com.tordevik.child.models.pojo.cart.Cart).\n"
                  + " Expected:\n" + _infoCart + "\n"
                  + " Found:\n" + _existingCart);
        }
        // Eleven PlanHistoryX columns, with id as the single key column.
        final HashMap<String, TableInfo.Column> _columnsPlanHistoryX = new HashMap<String, TableInfo.Column>(11);
        _columnsPlanHistoryX.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsPlanHistoryX.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsPlanHistoryX.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsPlanHistoryX.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPlanHistoryX.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPlanHistoryX.put("planId", new TableInfo.Column("planId", "TEXT", true, 0, null, 1));
        _columnsPlanHistoryX.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        _columnsPlanHistoryX.put("subscriptionEnd", new TableInfo.Column("subscriptionEnd", "TEXT", true, 0, null, 1));
        _columnsPlanHistoryX.put("subscriptionStart", new TableInfo.Column("subscriptionStart", "TEXT", true, 0, null, 1));
        _columnsPlanHistoryX.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPlanHistoryX.put("trans_id", new TableInfo.Column("trans_id", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlanHistoryX = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlanHistoryX = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanHistoryX = new TableInfo("PlanHistoryX", _columnsPlanHistoryX, _foreignKeysPlanHistoryX, _indicesPlanHistoryX);
        final TableInfo _existingPlanHistoryX = TableInfo.read(_db, "PlanHistoryX");
        if (! _infoPlanHistoryX.equals(_existingPlanHistoryX)) {
          return new RoomOpenHelper.ValidationResult(false, "PlanHistoryX(com.tordevik.child.models.pojo.plan_history.PlanHistoryX).\n"
                  + " Expected:\n" + _infoPlanHistoryX + "\n"
                  + " Found:\n" + _existingPlanHistoryX);
        }
        // Five columns; the key is plan_id at position 1 while id has position 0, matching PRIMARY
        // KEY(`plan_id`).
        final HashMap<String, TableInfo.Column> _columnsIncludedSubject = new HashMap<String, TableInfo.Column>(5);
        _columnsIncludedSubject.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsIncludedSubject.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsIncludedSubject.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsIncludedSubject.put("included_plan_id", new TableInfo.Column("included_plan_id", "TEXT", true, 0, null, 1));
        _columnsIncludedSubject.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIncludedSubject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIncludedSubject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIncludedSubject = new TableInfo("IncludedSubject", _columnsIncludedSubject, _foreignKeysIncludedSubject, _indicesIncludedSubject);
        final TableInfo _existingIncludedSubject = TableInfo.read(_db, "IncludedSubject");
        if (! _infoIncludedSubject.equals(_existingIncludedSubject)) {
          return new RoomOpenHelper.ValidationResult(false, "IncludedSubject(com.tordevik.child.models.pojo.subscription_plans.IncludedSubject).\n"
                  + " Expected:\n" + _infoIncludedSubject + "\n"
                  + " Found:\n" + _existingIncludedSubject);
        }
        // Same shape and key as IncludedSubject, with the columns listed in a different order,
        // which does not matter because they are looked up by name.
        final HashMap<String, TableInfo.Column> _columnsIncludedAddOns = new HashMap<String, TableInfo.Column>(5);
        _columnsIncludedAddOns.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsIncludedAddOns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsIncludedAddOns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsIncludedAddOns.put("included_plan_id", new TableInfo.Column("included_plan_id", "TEXT", true, 0, null, 1));
        _columnsIncludedAddOns.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIncludedAddOns = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIncludedAddOns = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIncludedAddOns = new TableInfo("IncludedAddOns", _columnsIncludedAddOns, _foreignKeysIncludedAddOns, _indicesIncludedAddOns);
        final TableInfo _existingIncludedAddOns = TableInfo.read(_db, "IncludedAddOns");
        if (! _infoIncludedAddOns.equals(_existingIncludedAddOns)) {
          return new RoomOpenHelper.ValidationResult(false, "IncludedAddOns(com.tordevik.child.models.pojo.subscription_plans.IncludedAddOns).\n"
                  + " Expected:\n" + _infoIncludedAddOns + "\n"
                  + " Found:\n" + _existingIncludedAddOns);
        }
        // Reached only after all five tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "adc9e665b395eb8210bdf72df5b0063d", "924122f1ad724a285192f2489a438091");
    // Carries the context and file name from the Room configuration and attaches the
    // RoomOpenHelper as the callback that receives open, create and migrate events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No automatic migrations exist for this schema, so the specs map is ignored and an empty list
   * is returned.
   */
  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // Empty because no automatic migration requires a spec class.
    return new HashSet<Class<? extends Object>>();
  }

  @Override
  protected Map getRequiredTypeConverters() {
    // A new map is built on each call, keyed by the three DAO interfaces, with each value taken
    // from a static method on the matching implementation.
    final HashMap<Class<? extends Object>, Object> _typeConvertersMap = new HashMap<Class<? extends Object>, Object>();
    _typeConvertersMap.put(IncludedItemDao.class, PlanDaoImpl.emptyPlanList());
    _typeConvertersMap.put(CartDao.class, CartDaoImpl.emptyCartList());
    _typeConvertersMap.put(PlanHistoryDao.class, PlanHistoryDaoImpl.emptyList());
    return _typeConvertersMap;
  }
}
