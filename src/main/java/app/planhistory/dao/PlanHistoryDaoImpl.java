/*
 * Stores purchase-history rows of PlanHistoryX in Room's SQLite database and reads them back as
 * observable lists. The constructor prepares two reusable helpers on the given RoomDatabase: an
 * insertion adapter that binds every field of a PlanHistoryX to an INSERT OR REPLACE statement,
 * and a shared DELETE statement. insert and deleteAll each run in their own transaction.
 * getHistoryByDate wraps a parameterised SELECT in a LiveData that Room's invalidation tracker
 * re-runs whenever the PlanHistoryX table changes, so a write made through insert or deleteAll
 * reaches observers without further calls.
 */
package app.planhistory.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordevik.child.models.pojo.plan_history.PlanHistoryX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the PlanHistoryX table, keyed by the purchase id.
 */
public final class PlanHistoryDaoImpl implements PlanHistoryDao {
  /**
   * The database that all three operations run on; each write is bracketed by its own
   * beginTransaction/endTransaction pair.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlanHistoryX> __insertionAdapterOfPlanHistoryX;

  /**
   * One compiled DELETE shared between calls; each caller must acquire it and release it
   * afterwards, as deleteAll does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PlanHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanHistoryX = new EntityInsertionAdapter<PlanHistoryX>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides with an existing key is removed and the new one
        // written, so inserting the same purchase twice leaves one row. bind fills the eleven
        // placeholders in this column order.
        return "INSERT OR REPLACE INTO `PlanHistoryX` (`date`,`description`,`icon`,`id`,`name`,`planId`,`price`,`subscriptionEnd`,`subscriptionStart`,`type`,`trans_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanHistoryX value) {
        // Placeholder numbers are 1-based and follow the column list above: date is 1, price 7,
        // trans_id 11. Adding or reordering a column means renumbering here. Each nullable text
        // field binds SQL NULL instead of passing null to bindString.
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPlanId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlanId());
        }
        // price comes from a primitive getter, so it is always bound as a number and never as
        // NULL.
        stmt.bindLong(7, value.getPrice());
        if (value.getSubscriptionEnd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubscriptionEnd());
        }
        if (value.getSubscriptionStart() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubscriptionStart());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getTrans_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTrans_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlanHistoryX";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PlanHistoryX history) {
    // Room checks here that the call is not inside a coroutine-based transaction, where this
    // blocking form must not be used.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPlanHistoryX.insertAndReturnId(history);
      // Only marking success lets endTransaction commit; if insertAndReturnId throws, this is
      // skipped and the transaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction so that the finally block can always hand it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, on success or failure, so the shared statement is free for
      // the next deleteAll.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PlanHistoryX>> getHistoryByDate(final String date) {
    // Filters on trans_id, not on the date column. A null argument binds NULL, and trans_id = NULL
    // is never true in SQL, so it yields an empty list, not the rows that have no trans_id.
    final String _sql = "SELECT * FROM PlanHistoryX WHERE trans_id = ?";
    // Taken from Room's pool with room for one argument; it is bound once here and reused by every
    // re-run of the query below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The table name tells the invalidation tracker which writes trigger a re-query; false means
    // the query is not wrapped in a transaction. Room runs call() off the main thread while the
    // LiveData is active and again after each change to the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlanHistoryX"}, false, new Callable<List<PlanHistoryX>>() {
      @Override
      public List<PlanHistoryX> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name on each run, so the column order of SELECT * does not
          // matter; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSubscriptionEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionEnd");
          final int _cursorIndexOfSubscriptionStart = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStart");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTransId = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_id");
          // Sized to the row count up front; a trans_id with no purchases gives an empty, non-null
          // list.
          final List<PlanHistoryX> _result = new ArrayList<PlanHistoryX>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlanHistoryX _item;
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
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
            final String _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            }
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final String _tmpSubscriptionEnd;
            if (_cursor.isNull(_cursorIndexOfSubscriptionEnd)) {
              _tmpSubscriptionEnd = null;
            } else {
              _tmpSubscriptionEnd = _cursor.getString(_cursorIndexOfSubscriptionEnd);
            }
            final String _tmpSubscriptionStart;
            if (_cursor.isNull(_cursorIndexOfSubscriptionStart)) {
              _tmpSubscriptionStart = null;
            } else {
              _tmpSubscriptionStart = _cursor.getString(_cursorIndexOfSubscriptionStart);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTransId;
            if (_cursor.isNull(_cursorIndexOfTransId)) {
              _tmpTransId = null;
            } else {
              _tmpTransId = _cursor.getString(_cursorIndexOfTransId);
            }
            // Arguments are positional and must follow PlanHistoryX's constructor order, which
            // matches the insert column order.
            _item = new PlanHistoryX(_tmpDate,_tmpDescription,_tmpIcon,_tmpId,_tmpName,_tmpPlanId,_tmpPrice,_tmpSubscriptionEnd,_tmpSubscriptionStart,_tmpType,_tmpTransId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including a failed column lookup, so no cursor is left open
          // between re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // All re-runs share the pooled statement, so it can only be handed back once the callable
        // itself is collected.
        _statement.release();
      }
    });
  }

  /**
   * The DAO needs no type converters: dates are kept as the server's text.
   */
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }
}
