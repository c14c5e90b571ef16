/*
 * Stores and reads subscription plans and the subjects and add-ons they include, using Room over
 * three SQLite tables. The constructor builds one insertion adapter per table and three reusable
 * statements, all bound to the same RoomDatabase. Each write method runs its statement inside a
 * transaction that commits only if setTransactionSuccessful runs before endTransaction. The plain
 * reads bind one string argument, run a query and map each cursor row into a new model object by
 * column name. getIncludedByType instead hands Room a callable that is rerun whenever the Plan
 * table changes. Included items link to a plan only through included_plan_id, which both
 * included-item reads match as text.
 */
package app.cart.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordevik.child.models.pojo.subscription_plans.IncludedAddOns;
import com.tordevik.child.models.pojo.subscription_plans.IncludedSubject;
import com.tordevik.child.models.pojo.subscription_plans.Plan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the Plan, IncludedSubject and IncludedAddOns tables. A plan is keyed by pId
 * (type followed by id); an included item by plan_id (its own id followed by the including plan's
 * id), and included_plan_id names the plan that includes it.
 */
public final class PlanDaoImpl implements IncludedItemDao {
  /**
   * The database that every adapter and statement below is bound to; all transactions and queries
   * go through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Plan row, and its SQL replaces a row that collides on a unique key instead of
   * failing.
   */
  private final EntityInsertionAdapter<Plan> __insertionAdapterOfPlan;

  /**
   * The two included-item adapters use the same replace-on-conflict insert. Each binds five
   * columns in the order of its own SQL.
   */
  private final EntityInsertionAdapter<IncludedSubject> __insertionAdapterOfIncludedSubject;

  private final EntityInsertionAdapter<IncludedAddOns> __insertionAdapterOfIncludedAddOns;

  /**
   * Reused by updateStatus, which takes it with acquire and hands it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  /**
   * Each SharedSQLiteStatement holds one SQL string, so the two deletes need separate holders;
   * deleteAll runs both.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteIncludedSubjects;

  private final SharedSQLiteStatement __preparedStmtOfDeleteIncludedAddOns;

  /**
   * Only builds the adapters and statements. Room compiles a statement when it is first acquired,
   * not here.
   */
  public PlanDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlan = new EntityInsertionAdapter<Plan>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders. bind below must fill positions 1 to 16 in exactly this column
        // order, so adding a column means changing both places.
        return "INSERT OR REPLACE INTO `Plan` (`description`,`icon`,`id`,`name`,`price`,`type`,`remainingDays`,`validity`,`label`,`labelColor`,`startColor`,`endColor`,`hexColorCode`,`pId`,`inCart`,`subId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Room calls this for each insert. It binds by position only, so the getter used for each
      // index must match the column list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, Plan value) {
        // A nullable field is bound as SQL NULL when absent, not as an empty string, so the reads
        // give back null for it.
        if (value.getDescription() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDescription());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIcon());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          // Price and remainingDays are boxed Integers, unboxed and widened to long here; the
          // reads narrow them back with getInt.
          stmt.bindLong(5, value.getPrice());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getRemainingDays() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getRemainingDays());
        }
        if (value.getValidity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getValidity());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLabel());
        }
        if (value.getLabelColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLabelColor());
        }
        if (value.getStartColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStartColor());
        }
        if (value.getEndColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEndColor());
        }
        if (value.getHexColorCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHexColorCode());
        }
        if (value.getPId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPId());
        }
        // inCart is a primitive boolean, so it is never null: true is stored as 1 and false as 0.
        // The inCart = 1 filter in getSubjectsByPlanId relies on this encoding.
        final int _tmpInCart = value.getInCart() ? 1 : 0;
        stmt.bindLong(15, _tmpInCart);
        if (value.getSubId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubId());
        }
      }
    };
    this.__insertionAdapterOfIncludedSubject = new EntityInsertionAdapter<IncludedSubject>(__db) {
      @Override
      public String createQuery() {
        // Five columns. plan_id is bound last, and the reads set it through a setter because the
        // model's constructor does not take it.
        return "INSERT OR REPLACE INTO `IncludedSubject` (`id`,`type`,`name`,`included_plan_id`,`plan_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IncludedSubject value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // getIncludedSubjects filters on this column. A row stored with a null here is never
        // returned by that read, because = never matches NULL.
        if (value.getIncluded_plan_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIncluded_plan_id());
        }
        if (value.getPlan_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlan_id());
        }
      }
    };
    this.__insertionAdapterOfIncludedAddOns = new EntityInsertionAdapter<IncludedAddOns>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `IncludedAddOns` (`id`,`name`,`type`,`included_plan_id`,`plan_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IncludedAddOns value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // Same rule for add-ons: a null included_plan_id hides the row from getIncludedAddOns.
        if (value.getIncluded_plan_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIncluded_plan_id());
        }
        if (value.getPlan_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlan_id());
        }
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null pId the WHERE clause compares against NULL, which SQL never treats as true,
        // so the update touches no row.
        final String _query = "UPDATE Plan SET inCart = ? WHERE pId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIncludedSubjects = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every IncludedSubject row is removed, whichever plan includes it.
        final String _query = "DELETE FROM IncludedSubject";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIncludedAddOns = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Likewise removes every add-on row. The Plan table has no delete statement in this class.
        final String _query = "DELETE FROM IncludedAddOns";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Plan plan) {
    // Room's check that this blocking call is not made inside a suspending Room transaction on
    // this thread.
    __db.assertNotSuspendingTransaction();
    // Even a single insert runs in a transaction. If the adapter throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the inserted row.
      final long _result = __insertionAdapterOfPlan.insertAndReturnId(plan);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exception, so every beginTransaction above is matched by an
      // endTransaction.
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final IncludedSubject subject) {
    // Same transaction pattern as the plan insert, applied to the IncludedSubject table.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfIncludedSubject.insertAndReturnId(subject);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final IncludedAddOns addOn) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfIncludedAddOns.insertAndReturnId(addOn);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatus(final boolean inCart, final String pId) {
    __db.assertNotSuspendingTransaction();
    // Hands out the shared compiled statement. The finally below must release it so the next
    // caller gets the cached one back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    final int _tmpInCart = inCart ? 1 : 0;
    // Same 1/0 encoding as the insert adapter; for example, updateStatus(true, id) writes inCart =
    // 1.
    _stmt.bindLong(_argIndex, _tmpInCart);
    _argIndex = 2;
    if (pId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pId);
    }
    // The arguments are bound before the transaction opens, and only the execution runs inside it.
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so callers cannot tell whether the pId matched.
      // Zero matches is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs even when the update throws, so the statement is always returned for reuse.
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Both statements are acquired before the transaction starts and both are released in the
    // finally, whichever step fails.
    final SupportSQLiteStatement _stmtSubjects = __preparedStmtOfDeleteIncludedSubjects.acquire();
    final SupportSQLiteStatement _stmtAddOns = __preparedStmtOfDeleteIncludedAddOns.acquire();
    // Both tables are emptied in the same transaction, so a failure leaves both untouched.
    __db.beginTransaction();
    try {
      // Neither delete reads the other table, so the order of the two deletes does not change the
      // result.
      _stmtSubjects.executeUpdateDelete();
      _stmtAddOns.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIncludedSubjects.release(_stmtSubjects);
      __preparedStmtOfDeleteIncludedAddOns.release(_stmtAddOns);
    }
  }

  /**
   * Returns at once; the query runs later, when the LiveData becomes active.
   */
  @Override
  public LiveData<List<Plan>> getIncludedByType(final String type) {
    // Every plan of the given type, whether in the cart or not. With a null type the query matches
    // nothing, because type = NULL is never true.
    final String _sql = "SELECT * FROM Plan WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Room watches the Plan table and reruns call() in the background each time the table changes
    // while the LiveData is active. The false argument means the query does not run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Plan"}, false, new Callable<List<Plan>>() {
      @Override
      public List<Plan> call() throws Exception {
        // The same bound statement is reused on every rerun, so the type argument bound above
        // stays fixed for the life of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the column order of SELECT * does not matter.
          // A missing column throws rather than filling the wrong field.
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingDays");
          final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfLabelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "labelColor");
          final int _cursorIndexOfStartColor = CursorUtil.getColumnIndexOrThrow(_cursor, "startColor");
          final int _cursorIndexOfEndColor = CursorUtil.getColumnIndexOrThrow(_cursor, "endColor");
          final int _cursorIndexOfHexColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hexColorCode");
          final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
          final int _cursorIndexOfInCart = CursorUtil.getColumnIndexOrThrow(_cursor, "inCart");
          final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "subId");
          // Sized from the row count. A type with no plans gives an empty list, never null.
          final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Plan _item;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpPrice;
            // Nullable numeric columns are checked with isNull first, because getInt alone cannot
            // express a NULL value.
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpRemainingDays;
            if (_cursor.isNull(_cursorIndexOfRemainingDays)) {
              _tmpRemainingDays = null;
            } else {
              _tmpRemainingDays = _cursor.getInt(_cursorIndexOfRemainingDays);
            }
            final String _tmpValidity;
            if (_cursor.isNull(_cursorIndexOfValidity)) {
              _tmpValidity = null;
            } else {
              _tmpValidity = _cursor.getString(_cursorIndexOfValidity);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpLabelColor;
            if (_cursor.isNull(_cursorIndexOfLabelColor)) {
              _tmpLabelColor = null;
            } else {
              _tmpLabelColor = _cursor.getString(_cursorIndexOfLabelColor);
            }
            final String _tmpStartColor;
            if (_cursor.isNull(_cursorIndexOfStartColor)) {
              _tmpStartColor = null;
            } else {
              _tmpStartColor = _cursor.getString(_cursorIndexOfStartColor);
            }
            final String _tmpEndColor;
            if (_cursor.isNull(_cursorIndexOfEndColor)) {
              _tmpEndColor = null;
            } else {
              _tmpEndColor = _cursor.getString(_cursorIndexOfEndColor);
            }
            final String _tmpHexColorCode;
            if (_cursor.isNull(_cursorIndexOfHexColorCode)) {
              _tmpHexColorCode = null;
            } else {
              _tmpHexColorCode = _cursor.getString(_cursorIndexOfHexColorCode);
            }
            final String _tmpPId;
            if (_cursor.isNull(_cursorIndexOfPId)) {
              _tmpPId = null;
            } else {
              _tmpPId = _cursor.getString(_cursorIndexOfPId);
            }
            final boolean _tmpInCart;
            // inCart has no null check: any nonzero stored value reads as true, so a stored 1
            // gives true and 0 gives false.
            _tmpInCart = _cursor.getInt(_cursorIndexOfInCart) != 0;
            final String _tmpSubId;
            if (_cursor.isNull(_cursorIndexOfSubId)) {
              _tmpSubId = null;
            } else {
              _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
            }
            // Plan is built empty and filled through one setter per column, covering the sixteen
            // columns that the insert adapter writes.
            _item = new Plan();
            _item.setDescription(_tmpDescription);
            _item.setIcon(_tmpIcon);
            _item.setId(_tmpId);
            _item.setName(_tmpName);
            _item.setPrice(_tmpPrice);
            _item.setType(_tmpType);
            _item.setRemainingDays(_tmpRemainingDays);
            _item.setValidity(_tmpValidity);
            _item.setLabel(_tmpLabel);
            _item.setLabelColor(_tmpLabelColor);
            _item.setStartColor(_tmpStartColor);
            _item.setEndColor(_tmpEndColor);
            _item.setHexColorCode(_tmpHexColorCode);
            _item.setPId(_tmpPId);
            _item.setInCart(_tmpInCart);
            _item.setSubId(_tmpSubId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is held as long as the callable, because the LiveData may rerun it at any
      // time. It goes back to Room's pool only when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Despite the name, this selects Plan rows by their subId column.
   */
  @Override
  public List<Plan> getSubjectsByPlanId(final String subId) {
    // Only rows whose flag was stored as 1 match, so plans inserted with inCart false or reset by
    // updateStatus(false, ...) are left out. With no ORDER BY, rows come back in whatever order
    // SQLite returns them.
    final String _sql = "SELECT * FROM Plan WHERE subId = ? AND inCart = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened and read directly, without a copy, and it is closed in the finally once
    // every row has been mapped.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingDays");
      final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfLabelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "labelColor");
      final int _cursorIndexOfStartColor = CursorUtil.getColumnIndexOrThrow(_cursor, "startColor");
      final int _cursorIndexOfEndColor = CursorUtil.getColumnIndexOrThrow(_cursor, "endColor");
      final int _cursorIndexOfHexColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hexColorCode");
      final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
      final int _cursorIndexOfInCart = CursorUtil.getColumnIndexOrThrow(_cursor, "inCart");
      final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "subId");
      // Each row becomes a fresh Plan with the same field decoding as the LiveData read; no match
      // gives an empty list.
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Plan _item;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final Integer _tmpRemainingDays;
        if (_cursor.isNull(_cursorIndexOfRemainingDays)) {
          _tmpRemainingDays = null;
        } else {
          _tmpRemainingDays = _cursor.getInt(_cursorIndexOfRemainingDays);
        }
        final String _tmpValidity;
        if (_cursor.isNull(_cursorIndexOfValidity)) {
          _tmpValidity = null;
        } else {
          _tmpValidity = _cursor.getString(_cursorIndexOfValidity);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpLabelColor;
        if (_cursor.isNull(_cursorIndexOfLabelColor)) {
          _tmpLabelColor = null;
        } else {
          _tmpLabelColor = _cursor.getString(_cursorIndexOfLabelColor);
        }
        final String _tmpStartColor;
        if (_cursor.isNull(_cursorIndexOfStartColor)) {
          _tmpStartColor = null;
        } else {
          _tmpStartColor = _cursor.getString(_cursorIndexOfStartColor);
        }
        final String _tmpEndColor;
        if (_cursor.isNull(_cursorIndexOfEndColor)) {
          _tmpEndColor = null;
        } else {
          _tmpEndColor = _cursor.getString(_cursorIndexOfEndColor);
        }
        final String _tmpHexColorCode;
        if (_cursor.isNull(_cursorIndexOfHexColorCode)) {
          _tmpHexColorCode = null;
        } else {
          _tmpHexColorCode = _cursor.getString(_cursorIndexOfHexColorCode);
        }
        final String _tmpPId;
        if (_cursor.isNull(_cursorIndexOfPId)) {
          _tmpPId = null;
        } else {
          _tmpPId = _cursor.getString(_cursorIndexOfPId);
        }
        final boolean _tmpInCart;
        _tmpInCart = _cursor.getInt(_cursorIndexOfInCart) != 0;
        final String _tmpSubId;
        if (_cursor.isNull(_cursorIndexOfSubId)) {
          _tmpSubId = null;
        } else {
          _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
        }
        _item = new Plan();
        _item.setDescription(_tmpDescription);
        _item.setIcon(_tmpIcon);
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _item.setPrice(_tmpPrice);
        _item.setType(_tmpType);
        _item.setRemainingDays(_tmpRemainingDays);
        _item.setValidity(_tmpValidity);
        _item.setLabel(_tmpLabel);
        _item.setLabelColor(_tmpLabelColor);
        _item.setStartColor(_tmpStartColor);
        _item.setEndColor(_tmpEndColor);
        _item.setHexColorCode(_tmpHexColorCode);
        _item.setPId(_tmpPId);
        _item.setInCart(_tmpInCart);
        _item.setSubId(_tmpSubId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to Room's pool right after the cursor closes and must not be
      // used after this method returns.
      _statement.release();
    }
  }

  @Override
  public List<IncludedSubject> getIncludedSubjects(final String planId) {
    // Matches on included_plan_id, not plan_id. For example, rows inserted with included_plan_id
    // "P1" are returned for planId "P1", whatever their own plan_id holds.
    final String _sql = "SELECT * FROM IncludedSubject WHERE included_plan_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (planId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIncludedPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "included_plan_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      // An empty list means the plan has no stored subjects, or that deleteAll has run since they
      // were inserted.
      final List<IncludedSubject> _result = new ArrayList<IncludedSubject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IncludedSubject _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIncludedPlanId;
        if (_cursor.isNull(_cursorIndexOfIncludedPlanId)) {
          _tmpIncludedPlanId = null;
        } else {
          _tmpIncludedPlanId = _cursor.getString(_cursorIndexOfIncludedPlanId);
        }
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        // The constructor takes id, type, name and included_plan_id in that order, and plan_id is
        // set afterwards through its setter.
        _item = new IncludedSubject(_tmpId,_tmpType,_tmpName,_tmpIncludedPlanId);
        _item.setPlan_id(_tmpPlanId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<IncludedAddOns> getIncludedAddOns(final String planId) {
    // Same lookup as getIncludedSubjects, applied to the add-on table. After deleteAll both reads
    // return empty lists until items are inserted again.
    final String _sql = "SELECT * FROM IncludedAddOns WHERE included_plan_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (planId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIncludedPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "included_plan_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final List<IncludedAddOns> _result = new ArrayList<IncludedAddOns>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IncludedAddOns _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpIncludedPlanId;
        if (_cursor.isNull(_cursorIndexOfIncludedPlanId)) {
          _tmpIncludedPlanId = null;
        } else {
          _tmpIncludedPlanId = _cursor.getString(_cursorIndexOfIncludedPlanId);
        }
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        // The add-on constructor takes id, name, type and included_plan_id, so its middle two
        // arguments are in the opposite order to IncludedSubject's. Copying one mapping onto the
        // other would swap name and type.
        _item = new IncludedAddOns(_tmpId,_tmpName,_tmpType,_tmpIncludedPlanId);
        _item.setPlan_id(_tmpPlanId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The DAO needs no type converters: the in-cart flag is stored as 0/1 and every other field is
   * a string or a number.
   */
  public static List<Class<?>> emptyPlanList() {
    // Returns the shared immutable empty list from Collections, so callers cannot add to it.
    return Collections.emptyList();
  }
}
