/*
 * Implements StatsDao on a Room database with hand-bound SQLite statements over the StatsModel
 * table. The constructor builds an insert adapter and shared update statements that later calls
 * reuse, and the write methods run their statement inside a transaction. The two observe methods
 * bind their query once and pass it to Room's invalidation tracker, which re-runs it whenever
 * StatsModel changes. getRecent queries synchronously instead. Dates cross the SQL boundary as
 * Long values produced and read back by a DateConverters instance.
 */
package app.stats;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.data.db.DateConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatsDaoImpl implements StatsDao {
    private final SharedSQLiteStatement addTimeStatement;
    /**
     * Converts between Date and Long for every date parameter and column; wherever it yields a
     * null Long, that slot is bound as SQL NULL.
     */
    private final DateConverters converter;
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final SharedSQLiteStatement syncStatement;

    public StatsDaoImpl(RoomDatabase __db) {
        this.converter = new DateConverters();
        this.database = __db;
        // Placeholders 1 to 5 follow the column list order subId, totalTimeSpent, date, id,
        // synced, and bind below must keep that order if the query changes. OR REPLACE makes a row
        // that clashes with a unique key replace the stored one instead of failing the insert.
        this.insertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a model whose id is still 0 is inserted
                // without an explicit id, while a nonzero id is written as is.
                return "INSERT OR REPLACE INTO `StatsModel` (`subId`,`totalTimeSpent`,`date`,`id`,`synced`) VALUES (?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                // Room calls this untyped overload; the cast routes to the typed one below, so
                // passing anything but a StatsModel throws ClassCastException.
                bind(supportSQLiteStatement, (StatsModel) entity);
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, StatsModel statsModel) {
                if (statsModel.getSubId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, statsModel.getSubId());
                }
                supportSQLiteStatement.bindLong(2, statsModel.getTotalTimeSpent());
                Long timestamp = StatsDaoImpl.this.converter.toTimestamp(statsModel.getDate());
                if (timestamp == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, timestamp.longValue());
                }
                supportSQLiteStatement.bindLong(4, statsModel.getId());
                // SQLite has no boolean type, so synced is stored as 1 or 0, and the readers treat
                // any nonzero value as true.
                supportSQLiteStatement.bindLong(5, statsModel.isSynced() ? 1L : 0L);
            }
        };
        this.addTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Adds to the existing total only: if no row has this exact subId and date,
                // nothing changes and no row is created. Example: a stored total of 120 plus time
                // 30 gives 150.
                return "Update StatsModel set totalTimeSpent=totalTimeSpent+? where subId=? and date=?";
            }
        };
        this.syncStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "Update StatsModel set synced=? where subId=? and date=?";
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public LiveData<Integer> observeCount(final String subId, final Date date) {
        // The query is acquired and bound once here, not on each run. The LiveData re-executes
        // this same bound query every time StatsModel is invalidated, so the arguments stay fixed
        // for the LiveData's whole life.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("Select COUNT(*) from StatsModel where subId=? and date=?", 2);
        if (subId == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, subId);
        }
        Long timestamp = this.converter.toTimestamp(date);
        // A null timestamp binds NULL, and date=NULL is never true in SQL, so the count is then 0.
        if (timestamp == null) {
            roomSQLiteQueryAcquire.bindNull(2);
        } else {
            roomSQLiteQueryAcquire.bindLong(2, timestamp.longValue());
        }
        // The false argument means the callable is not run inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"StatsModel"}, false, new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursorQuery = DBUtil.query(StatsDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // COUNT(*) yields one row even when nothing matches, so this normally returns
                    // 0. null comes back only for an empty cursor or a NULL cell.
                    return (!cursorQuery.moveToFirst() || cursorQuery.isNull(0)) ? null : Integer.valueOf(cursorQuery.getInt(0));
                } finally {
                    cursorQuery.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound query must live as long as the callable that re-runs it, so it is
                // released only when the callable is garbage-collected, not after the first run.
                roomSQLiteQueryAcquire.release();
            }
        });
    }

    @Override
    public void insert(StatsModel stat) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // endTransaction() runs in the finally even when the insert throws.
        // setTransactionSuccessful() is reached only after a successful insert.
        try {
            this.insertAdapter.insert(stat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<StatsModel>> observeSince(final String subId, final Date date) {
        // date>=? keeps every row for this subId on or after the given instant. The query sets no
        // ORDER BY, so the row order is not fixed.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("Select * from StatsModel where subId=? and date>=?", 2);
        if (subId == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, subId);
        }
        Long timestamp = this.converter.toTimestamp(date);
        if (timestamp == null) {
            roomSQLiteQueryAcquire.bindNull(2);
        } else {
            roomSQLiteQueryAcquire.bindLong(2, timestamp.longValue());
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"StatsModel"}, false, new Callable<List<StatsModel>>() {
            @Override
            public List<StatsModel> call() {
                Cursor cursorQuery = DBUtil.query(StatsDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // Column positions are looked up by name once before the loop, so the column
                    // order returned by Select * does not matter; a missing column throws here.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "subId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "totalTimeSpent");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "date");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "synced");
                    // getCount only sets the list's initial capacity.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        String string = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                        int i = cursorQuery.getInt(columnIndexOrThrow2);
                        Long lValueOf = cursorQuery.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow3));
                        // The constructor takes only subId, total and date, and it rejects a null
                        // subId or date. id and synced are set on the object afterwards.
                        StatsModel statsModel = new StatsModel(string, i, StatsDaoImpl.this.converter.fromTimestamp(lValueOf));
                        statsModel.setId(cursorQuery.getInt(columnIndexOrThrow4));
                        statsModel.setSynced(cursorQuery.getInt(columnIndexOrThrow5) != 0);
                        arrayList.add(statsModel);
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                }
            }

            @Override
            protected void finalize() {
                roomSQLiteQueryAcquire.release();
            }
        });
    }

    @Override
    public List<StatsModel> getRecent() {
        // Returns at most seven rows across all subIds, newest date first. With fewer rows, all of
        // them are returned, and an empty table gives an empty list. Unlike the observe methods,
        // this runs once on the calling thread.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("Select * from StatsModel order by date DESC limit 7", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.database, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "subId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "totalTimeSpent");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "date");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "synced");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                String string = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                int i = cursorQuery.getInt(columnIndexOrThrow2);
                Long lValueOf = cursorQuery.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow3));
                StatsModel statsModel = new StatsModel(string, i, this.converter.fromTimestamp(lValueOf));
                statsModel.setId(cursorQuery.getInt(columnIndexOrThrow4));
                statsModel.setSynced(cursorQuery.getInt(columnIndexOrThrow5) != 0);
                arrayList.add(statsModel);
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            // This query belongs to this call alone, so it is released as soon as the cursor is
            // closed.
            roomSQLiteQueryAcquire.release();
        }
    }

    @Override
    public void addTimeSpent(int time, String subId, Date date) {
        this.database.assertNotSuspendingTransaction();
        // The statement is handed back through release() in the finally, even when execution
        // throws.
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.addTimeStatement.acquire();
        // All three parameters are bound before the transaction starts. Slots 1 to 3 match time,
        // subId and date in the UPDATE.
        supportSQLiteStatementAcquire.bindLong(1, time);
        if (subId == null) {
            supportSQLiteStatementAcquire.bindNull(2);
        } else {
            supportSQLiteStatementAcquire.bindString(2, subId);
        }
        Long timestamp = this.converter.toTimestamp(date);
        if (timestamp == null) {
            supportSQLiteStatementAcquire.bindNull(3);
        } else {
            supportSQLiteStatementAcquire.bindLong(3, timestamp.longValue());
        }
        this.database.beginTransaction();
        try {
            // The affected-row count is discarded, so time is only recorded when insert has
            // already created the row for this subId and date.
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.addTimeStatement.release(supportSQLiteStatementAcquire);
        }
    }
}
