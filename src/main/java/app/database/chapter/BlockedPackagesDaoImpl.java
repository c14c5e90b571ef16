/*
 * Stores and reads the blocked-package list of the course database through Room. Writes go through
 * one insertion adapter whose INSERT OR REPLACE statement is bound once per entity, all inside a
 * single transaction. Reads return LiveData that Room's invalidation tracker runs again whenever
 * the BlockedPackages table changes.
 */
package app.database.chapter;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordevik.child.models.pojo.coredata.BlockedPackages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the BlockedPackages table, keyed by package name.
 */
public final class BlockedPackagesDaoImpl implements BlockedPackagesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BlockedPackages> __insertionAdapterOfBlockedPackages;

  public BlockedPackagesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insert statement is compiled once per DAO and bound with one package name per row; a
    // null name is stored as SQL NULL rather than skipped.
    this.__insertionAdapterOfBlockedPackages = new EntityInsertionAdapter<BlockedPackages>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BlockedPackages` (`packageName`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockedPackages value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
      }
    };
  }

  @Override
  public void insertBlockedPackages(final List<BlockedPackages> packages) {
    __db.assertNotSuspendingTransaction();
    // Every entity in the list runs the same statement inside this transaction. If any insert
    // throws, endTransaction runs without setTransactionSuccessful and rolls back the whole list:
    // a failure on the third of five packages leaves none of the five stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlockedPackages.insert(packages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<BlockedPackages>> getAll() {
    final String _sql = "SELECT * FROM BlockedPackages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query object has no arguments and is reused on every re-run. It is therefore released
    // only in finalize, once the callable is collected, and not after the first query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BlockedPackages"}, false, new Callable<List<BlockedPackages>>() {
      @Override
      public List<BlockedPackages> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final List<BlockedPackages> _result = new ArrayList<BlockedPackages>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BlockedPackages _item;
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item = new BlockedPackages(_tmpPackageName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
