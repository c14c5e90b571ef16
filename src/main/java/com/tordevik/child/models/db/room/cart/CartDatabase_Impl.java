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
import p0.q_2;
import p0.w_2;
import p0.y_2;

import t0.g_2;
import t0.h_2;

/**
 * Concrete database class: hands out one lazily built DAO of each kind, clears all five tables,
 * and creates, drops and checks the schema of Plan, Cart, PlanHistoryX, IncludedSubject and
 * IncludedAddOns.
 */
public final class CartDatabase_Impl extends CartDatabase {
  /**
   * Each DAO field is volatile so that a thread taking the lock-free fast path in its getter sees
   * a fully constructed DAO, never a partly built one.
   */
  private volatile IncludedItemDao includedItemDao;

  private volatile CartDao cartDao;

  private volatile PlanHistoryDao planHistoryDao;

  @Override
  public CartDao I() {
    // The unlocked check skips the lock once the DAO exists; the second check inside the lock
    // stops two racing threads from each building a CartDaoImpl.
    if (cartDao != null) {
      return cartDao;
    } else {
      synchronized(this) {
        if(cartDao == null) {
          cartDao = new CartDaoImpl(this);
        }
        return cartDao;
      }
    }
  }

  /**
   * Same double-checked pattern as I(): at most one PlanDaoImpl per database instance, returned
   * here as an IncludedItemDao.
   */
  @Override
  public IncludedItemDao J() {
    if (includedItemDao != null) {
      return includedItemDao;
    } else {
      synchronized(this) {
        if(includedItemDao == null) {
          includedItemDao = new PlanDaoImpl(this);
        }
        return includedItemDao;
      }
    }
  }

  /**
   * Same double-checked pattern as I(), building at most one PlanHistoryDaoImpl per database
   * instance.
   */
  @Override
  public PlanHistoryDao K() {
    if (planHistoryDao != null) {
      return planHistoryDao;
    } else {
      synchronized(this) {
        if(planHistoryDao == null) {
          planHistoryDao = new PlanHistoryDaoImpl(this);
        }
        return planHistoryDao;
      }
    }
  }

  /**
   * Empties every table inside one transaction, so the five deletes apply together or not at all.
   */
  @Override
  public void f() {
    super.c();
    final g_2 _db = super.p().getWritableDatabase();
    try {
      super.e();
      // None of the tables declares a foreign key (all the key sets in g() are empty), so these
      // deletes can run in any order.
      _db.J("DELETE FROM `Plan`");
      _db.J("DELETE FROM `Cart`");
      _db.J("DELETE FROM `PlanHistoryX`");
      _db.J("DELETE FROM `IncludedSubject`");
      _db.J("DELETE FROM `IncludedAddOns`");
      super.D();
    } finally {
      // Runs even when a delete throws, so the transaction is always ended and the checkpoint
      // still runs.
      super.k();
      _db.E0("PRAGMA wal_checkpoint(FULL)").close();
      // Reclaim space only when no transaction is still open
      if (!_db.f1()) {
        _db.J("VACUUM");
      }
    }
  }

  @Override
  protected q_2 i() {
    // Both maps are empty: this schema has no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must match the CREATE statements in j() exactly, or the tables will not be
    // tracked.
    return new q_2(this, _shadowTablesMap, _viewTables, "Plan","Cart","PlanHistoryX","IncludedSubject","IncludedAddOns");
  }

  @Override
  protected h_2 j(p0.h_2 configuration) {
    final y_2 _openCallback = new y_2(configuration, new y_2.b_2(1) {
      @Override
      public void a(g_2 _db) {
        // pId is the only non-null text key here; the remaining Plan columns may be null,
        // including price.
        _db.J("CREATE TABLE IF NOT EXISTS `Plan` (`description` TEXT, `icon` TEXT, `id` TEXT, `name` TEXT, `price` INTEGER, `type` TEXT, `remainingDays` INTEGER, `validity` TEXT, `label` TEXT, `labelColor` TEXT, `startColor` TEXT, `endColor` TEXT, `hexColorCode` TEXT, `pId` TEXT NOT NULL, `inCart` INTEGER NOT NULL, `subId` TEXT, PRIMARY KEY(`pId`))");
        _db.J("CREATE TABLE IF NOT EXISTS `Cart` (`id` TEXT NOT NULL, `description` TEXT, `icon` TEXT, `itemId` TEXT NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `type` TEXT NOT NULL, `remainingDays` INTEGER, `validity` TEXT NOT NULL, `sub_id` TEXT, PRIMARY KEY(`id`))");
        _db.J("CREATE TABLE IF NOT EXISTS `PlanHistoryX` (`date` TEXT NOT NULL, `description` TEXT, `icon` TEXT, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `planId` TEXT NOT NULL, `price` INTEGER NOT NULL, `subscriptionEnd` TEXT NOT NULL, `subscriptionStart` TEXT NOT NULL, `type` TEXT NOT NULL, `trans_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // plan_id alone is the primary key, so IncludedSubject and IncludedAddOns each hold at
        // most one row per plan_id.
        _db.J("CREATE TABLE IF NOT EXISTS `IncludedSubject` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT, `included_plan_id` TEXT NOT NULL, `plan_id` TEXT NOT NULL, PRIMARY KEY(`plan_id`))");
        _db.J("CREATE TABLE IF NOT EXISTS `IncludedAddOns` (`id` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL, `included_plan_id` TEXT NOT NULL, `plan_id` TEXT NOT NULL, PRIMARY KEY(`plan_id`))");
        _db.J("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here is the same literal passed to y_2 below; a schema change must
        // update both copies together.
        _db.J("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'adc9e665b395eb8210bdf72df5b0063d')");
      }

      @Override
      public void b(g_2 _db) {
        _db.J("DROP TABLE IF EXISTS `Plan`");
        _db.J("DROP TABLE IF EXISTS `Cart`");
        _db.J("DROP TABLE IF EXISTS `PlanHistoryX`");
        _db.J("DROP TABLE IF EXISTS `IncludedSubject`");
        _db.J("DROP TABLE IF EXISTS `IncludedAddOns`");
        // The callback list h may be null, in which case no callback is told about the drop.
        if (CartDatabase_Impl.this.h != null) {
          final int _size = CartDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((w_2.b_2) CartDatabase_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void c(g_2 _db) {
        if (CartDatabase_Impl.this.h != null) {
          final int _size = CartDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((w_2.b_2) CartDatabase_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        // The connection is stored in a before y() and the callbacks run, so they all see the
        // field already set.
        CartDatabase_Impl.this.a = _db;
        CartDatabase_Impl.this.y(_db);
        if (CartDatabase_Impl.this.h != null) {
          final int _size = CartDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((w_2.b_2) CartDatabase_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        r0.b_2.b(_db);
      }

      @Override
      public y_2.c_2 g(g_2 _db) {
        // The map capacity equals the number of Plan columns (16), as Cart's does (10),
        // PlanHistoryX's (11) and the two included tables' (5).
        final HashMap<String, r0.e_2.a_2> _columnsPlan = new HashMap<String, r0.e_2.a_2>(16);
        _columnsPlan.put("description", new r0.e_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsPlan.put("icon", new r0.e_2.a_2("icon", "TEXT", false, 0, null, 1));
        _columnsPlan.put("id", new r0.e_2.a_2("id", "TEXT", false, 0, null, 1));
        _columnsPlan.put("name", new r0.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsPlan.put("price", new r0.e_2.a_2("price", "INTEGER", false, 0, null, 1));
        _columnsPlan.put("type", new r0.e_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsPlan.put("remainingDays", new r0.e_2.a_2("remainingDays", "INTEGER", false, 0, null, 1));
        _columnsPlan.put("validity", new r0.e_2.a_2("validity", "TEXT", false, 0, null, 1));
        _columnsPlan.put("label", new r0.e_2.a_2("label", "TEXT", false, 0, null, 1));
        _columnsPlan.put("labelColor", new r0.e_2.a_2("labelColor", "TEXT", false, 0, null, 1));
        _columnsPlan.put("startColor", new r0.e_2.a_2("startColor", "TEXT", false, 0, null, 1));
        _columnsPlan.put("endColor", new r0.e_2.a_2("endColor", "TEXT", false, 0, null, 1));
        _columnsPlan.put("hexColorCode", new r0.e_2.a_2("hexColorCode", "TEXT", false, 0, null, 1));
        // A key position of 1 marks pId as the only primary-key column; 0 means the column is not
        // part of the key. The true/false flag mirrors NOT NULL in the CREATE statement.
        _columnsPlan.put("pId", new r0.e_2.a_2("pId", "TEXT", true, 1, null, 1));
        _columnsPlan.put("inCart", new r0.e_2.a_2("inCart", "INTEGER", true, 0, null, 1));
        _columnsPlan.put("subId", new r0.e_2.a_2("subId", "TEXT", false, 0, null, 1));
        final HashSet<r0.e_2.c_2> _foreignKeysPlan = new HashSet<r0.e_2.c_2>(0);
        final HashSet<r0.e_2.e_3> _indicesPlan = new HashSet<r0.e_2.e_3>(0);
        final r0.e_2 _infoPlan = new r0.e_2("Plan", _columnsPlan, _foreignKeysPlan, _indicesPlan);
        final r0.e_2 _existingPlan = r0.e_2.a(_db, "Plan");
        // Checking stops at the first table that differs, so a failure message names only that one
        // table, with both the expected and the found layout.
        if (! _infoPlan.equals(_existingPlan)) {
          return new y_2.c_2(false, "Plan(com.tordevik.child.models.pojo.subscription_plans.Plan).\n"
                  + " Expected:\n" + _infoPlan + "\n"
                  + " Found:\n" + _existingPlan);
        }
        final HashMap<String, r0.e_2.a_2> _columnsCart = new HashMap<String, r0.e_2.a_2>(10);
        _columnsCart.put("id", new r0.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsCart.put("description", new r0.e_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsCart.put("icon", new r0.e_2.a_2("icon", "TEXT", false, 0, null, 1));
        // Unlike Plan, Cart declares name, price, type and validity NOT NULL, so these columns are
        // flagged true here.
        _columnsCart.put("itemId", new r0.e_2.a_2("itemId", "TEXT", true, 0, null, 1));
        _columnsCart.put("name", new r0.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsCart.put("price", new r0.e_2.a_2("price", "INTEGER", true, 0, null, 1));
        _columnsCart.put("type", new r0.e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsCart.put("remainingDays", new r0.e_2.a_2("remainingDays", "INTEGER", false, 0, null, 1));
        _columnsCart.put("validity", new r0.e_2.a_2("validity", "TEXT", true, 0, null, 1));
        _columnsCart.put("sub_id", new r0.e_2.a_2("sub_id", "TEXT", false, 0, null, 1));
        final HashSet<r0.e_2.c_2> _foreignKeysCart = new HashSet<r0.e_2.c_2>(0);
        final HashSet<r0.e_2.e_3> _indicesCart = new HashSet<r0.e_2.e_3>(0);
        final r0.e_2 _infoCart = new r0.e_2("Cart", _columnsCart, _foreignKeysCart, _indicesCart);
        final r0.e_2 _existingCart = r0.e_2.a(_db, "Cart");
        if (! _infoCart.equals(_existingCart)) {
          return new y_2.c_2(false, "Cart(com.tordevik.child.models.pojo.cart.Cart).\n"
                  + " Expected:\n" + _infoCart + "\n"
                  + " Found:\n" + _existingCart);
        }
        final HashMap<String, r0.e_2.a_2> _columnsPlanHistoryX = new HashMap<String, r0.e_2.a_2>(11);
        _columnsPlanHistoryX.put("date", new r0.e_2.a_2("date", "TEXT", true, 0, null, 1));
        _columnsPlanHistoryX.put("description", new r0.e_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsPlanHistoryX.put("icon", new r0.e_2.a_2("icon", "TEXT", false, 0, null, 1));
        _columnsPlanHistoryX.put("id", new r0.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsPlanHistoryX.put("name", new r0.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsPlanHistoryX.put("planId", new r0.e_2.a_2("planId", "TEXT", true, 0, null, 1));
        _columnsPlanHistoryX.put("price", new r0.e_2.a_2("price", "INTEGER", true, 0, null, 1));
        _columnsPlanHistoryX.put("subscriptionEnd", new r0.e_2.a_2("subscriptionEnd", "TEXT", true, 0, null, 1));
        _columnsPlanHistoryX.put("subscriptionStart", new r0.e_2.a_2("subscriptionStart", "TEXT", true, 0, null, 1));
        _columnsPlanHistoryX.put("type", new r0.e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsPlanHistoryX.put("trans_id", new r0.e_2.a_2("trans_id", "TEXT", true, 0, null, 1));
        final HashSet<r0.e_2.c_2> _foreignKeysPlanHistoryX = new HashSet<r0.e_2.c_2>(0);
        final HashSet<r0.e_2.e_3> _indicesPlanHistoryX = new HashSet<r0.e_2.e_3>(0);
        final r0.e_2 _infoPlanHistoryX = new r0.e_2("PlanHistoryX", _columnsPlanHistoryX, _foreignKeysPlanHistoryX, _indicesPlanHistoryX);
        final r0.e_2 _existingPlanHistoryX = r0.e_2.a(_db, "PlanHistoryX");
        if (! _infoPlanHistoryX.equals(_existingPlanHistoryX)) {
          return new y_2.c_2(false, "PlanHistoryX(com.tordevik.child.models.pojo.plan_history.PlanHistoryX).\n"
                  + " Expected:\n" + _infoPlanHistoryX + "\n"
                  + " Found:\n" + _existingPlanHistoryX);
        }
        final HashMap<String, r0.e_2.a_2> _columnsIncludedSubject = new HashMap<String, r0.e_2.a_2>(5);
        _columnsIncludedSubject.put("id", new r0.e_2.a_2("id", "TEXT", true, 0, null, 1));
        _columnsIncludedSubject.put("type", new r0.e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsIncludedSubject.put("name", new r0.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsIncludedSubject.put("included_plan_id", new r0.e_2.a_2("included_plan_id", "TEXT", true, 0, null, 1));
        _columnsIncludedSubject.put("plan_id", new r0.e_2.a_2("plan_id", "TEXT", true, 1, null, 1));
        final HashSet<r0.e_2.c_2> _foreignKeysIncludedSubject = new HashSet<r0.e_2.c_2>(0);
        final HashSet<r0.e_2.e_3> _indicesIncludedSubject = new HashSet<r0.e_2.e_3>(0);
        final r0.e_2 _infoIncludedSubject = new r0.e_2("IncludedSubject", _columnsIncludedSubject, _foreignKeysIncludedSubject, _indicesIncludedSubject);
        final r0.e_2 _existingIncludedSubject = r0.e_2.a(_db, "IncludedSubject");
        if (! _infoIncludedSubject.equals(_existingIncludedSubject)) {
          return new y_2.c_2(false, "IncludedSubject(com.tordevik.child.models.pojo.subscription_plans.IncludedSubject).\n"
                  + " Expected:\n" + _infoIncludedSubject + "\n"
                  + " Found:\n" + _existingIncludedSubject);
        }
        final HashMap<String, r0.e_2.a_2> _columnsIncludedAddOns = new HashMap<String, r0.e_2.a_2>(5);
        _columnsIncludedAddOns.put("id", new r0.e_2.a_2("id", "TEXT", true, 0, null, 1));
        _columnsIncludedAddOns.put("name", new r0.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsIncludedAddOns.put("type", new r0.e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsIncludedAddOns.put("included_plan_id", new r0.e_2.a_2("included_plan_id", "TEXT", true, 0, null, 1));
        _columnsIncludedAddOns.put("plan_id", new r0.e_2.a_2("plan_id", "TEXT", true, 1, null, 1));
        final HashSet<r0.e_2.c_2> _foreignKeysIncludedAddOns = new HashSet<r0.e_2.c_2>(0);
        final HashSet<r0.e_2.e_3> _indicesIncludedAddOns = new HashSet<r0.e_2.e_3>(0);
        final r0.e_2 _infoIncludedAddOns = new r0.e_2("IncludedAddOns", _columnsIncludedAddOns, _foreignKeysIncludedAddOns, _indicesIncludedAddOns);
        final r0.e_2 _existingIncludedAddOns = r0.e_2.a(_db, "IncludedAddOns");
        if (! _infoIncludedAddOns.equals(_existingIncludedAddOns)) {
          return new y_2.c_2(false, "IncludedAddOns(com.tordevik.child.models.pojo.subscription_plans.IncludedAddOns).\n"
                  + " Expected:\n" + _infoIncludedAddOns + "\n"
                  + " Found:\n" + _existingIncludedAddOns);
        }
        // Reached only when all five tables match their expected layout.
        return new y_2.c_2(true, null);
      }
    }, "adc9e665b395eb8210bdf72df5b0063d", "924122f1ad724a285192f2489a438091");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a).c(configuration.b).b(_openCallback).a();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List l(final Map autoMigrationSpecs) {
    // No automatic migrations are supplied; the spec map passed in is ignored.
    return Arrays.asList(new q0.a_2[0]);
  }

  @Override
  public Set r() {
    // A new, empty set is returned on every call.
    return new HashSet<Class<? extends Object>>();
  }

  @Override
  protected Map s() {
    // Each DAO interface is mapped to the list its implementation class returns from a static
    // method.
    final HashMap<Class<? extends Object>, Object> _typeConvertersMap = new HashMap<Class<? extends Object>, Object>();
    _typeConvertersMap.put(IncludedItemDao.class, PlanDaoImpl.emptyPlanList());
    _typeConvertersMap.put(CartDao.class, CartDaoImpl.emptyCartList());
    _typeConvertersMap.put(PlanHistoryDao.class, PlanHistoryDaoImpl.emptyList());
    return _typeConvertersMap;
  }
}
