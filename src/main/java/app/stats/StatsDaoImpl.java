package app.stats;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.data.db.DateConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import p0.F_2;
import p0.k_2;
import p0.w_2;
import p0.z_2;
import r0.a_2;
import r0.b_2;

public final class StatsDaoImpl implements StatsDao {
    private final F_2 addTimeStatement;
    private final DateConverters converter;
    private final w_2 database;
    private final k_2 insertAdapter;
    private final F_2 syncStatement;

    public StatsDaoImpl(w_2 __db) {
        this.converter = new DateConverters();
        this.database = __db;
        this.insertAdapter = new k_2(__db) {
            @Override
            public String e() {
                // An id of 0 is written as NULL instead of 0. OR REPLACE makes a conflicting row
                // be overwritten rather than failing the insert.
                return "INSERT OR REPLACE INTO `StatsModel` (`subId`,`totalTimeSpent`,`date`,`id`,`synced`) VALUES (?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void i(t0.k_2 supportSQLiteStatement, Object entity) {
                bind(supportSQLiteStatement, (StatsModel) entity);
            }

            public void bind(t0.k_2 supportSQLiteStatement, StatsModel statsModel) {
                if (statsModel.getSubId() == null) {
                    supportSQLiteStatement.U0(1);
                } else {
                    supportSQLiteStatement.K(1, statsModel.getSubId());
                }
                supportSQLiteStatement.o0(2, statsModel.getTotalTimeSpent());
                // The date is stored as the converter's timestamp, and a null result binds NULL.
                // Queries must convert their dates the same way to match.
                Long timestamp = StatsDaoImpl.this.converter.toTimestamp(statsModel.getDate());
                if (timestamp == null) {
                    supportSQLiteStatement.U0(3);
                } else {
                    supportSQLiteStatement.o0(3, timestamp.longValue());
                }
                supportSQLiteStatement.o0(4, statsModel.getId());
                // synced is stored as 1 or 0 and read back as != 0.
                supportSQLiteStatement.o0(5, statsModel.isSynced() ? 1L : 0L);
            }
        };
        this.addTimeStatement = new F_2(__db) {
            @Override
            public String e() {
                // Changes only rows whose subId and date timestamp match exactly. If no row
                // exists, nothing is added.
                return "Update StatsModel set totalTimeSpent=totalTimeSpent+? where subId=? and date=?";
            }
        };
        this.syncStatement = new F_2(__db) {
            @Override
            public String e() {
                return "Update StatsModel set synced=? where subId=? and date=?";
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public LiveData<Integer> observeCount(final String subId, final Date date) {
        // The second argument is the number of placeholders.
        final z_2 roomSQLiteQueryAcquire = z_2.r("Select COUNT(*) from StatsModel where subId=? and date=?", 2);
        // In SQL, subId=NULL never matches, so a null subId gives a count of 0.
        if (subId == null) {
            roomSQLiteQueryAcquire.U0(1);
        } else {
            roomSQLiteQueryAcquire.K(1, subId);
        }
        Long timestamp = this.converter.toTimestamp(date);
        if (timestamp == null) {
            roomSQLiteQueryAcquire.U0(2);
        } else {
            roomSQLiteQueryAcquire.o0(2, timestamp.longValue());
        }
        // The callable re-runs on each invalidation of StatsModel and reuses the same bound query.
        return this.database.o().d(new String[]{"StatsModel"}, false, new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursorQuery = b_2.c(StatsDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // Null only when the cursor yields no row or the value is NULL.
                    return (!cursorQuery.moveToFirst() || cursorQuery.isNull(0)) ? null : Integer.valueOf(cursorQuery.getInt(0));
                } finally {
                    cursorQuery.close();
                }
            }

            // The query is released only when the callable is collected. It is run again on every
            // refresh, so it cannot be released after the first run.
            @Override
            protected void finalize() {
                roomSQLiteQueryAcquire.Q();
            }
        });
    }

    @Override
    public void insert(StatsModel stat) {
        this.database.d();
        this.database.e();
        // k() runs in the finally even when the insert throws. D() is reached only after a
        // successful insert.
        try {
            this.insertAdapter.k(stat);
            this.database.D();
        } finally {
            this.database.k();
        }
    }

    @Override
    public LiveData<List<StatsModel>> observeSince(final String subId, final Date date) {
        // Matches rows on or after the given date, not only that exact day.
        final z_2 roomSQLiteQueryAcquire = z_2.r("Select * from StatsModel where subId=? and date>=?", 2);
        if (subId == null) {
            roomSQLiteQueryAcquire.U0(1);
        } else {
            roomSQLiteQueryAcquire.K(1, subId);
        }
        Long timestamp = this.converter.toTimestamp(date);
        if (timestamp == null) {
            roomSQLiteQueryAcquire.U0(2);
        } else {
            roomSQLiteQueryAcquire.o0(2, timestamp.longValue());
        }
        return this.database.o().d(new String[]{"StatsModel"}, false, new Callable<List<StatsModel>>() {
            @Override
            public List<StatsModel> call() {
                Cursor cursorQuery = b_2.c(StatsDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    int columnIndexOrThrow = a_2.e(cursorQuery, "subId");
                    int columnIndexOrThrow2 = a_2.e(cursorQuery, "totalTimeSpent");
                    int columnIndexOrThrow3 = a_2.e(cursorQuery, "date");
                    int columnIndexOrThrow4 = a_2.e(cursorQuery, "id");
                    int columnIndexOrThrow5 = a_2.e(cursorQuery, "synced");
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        String string = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                        int i = cursorQuery.getInt(columnIndexOrThrow2);
                        Long lValueOf = cursorQuery.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow3));
                        StatsModel statsModel = new StatsModel(string, i, StatsDaoImpl.this.converter.fromTimestamp(lValueOf));
                        // id and synced are not constructor parameters, so they are set after
                        // construction.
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
                roomSQLiteQueryAcquire.Q();
            }
        });
    }

    @Override
    public List<StatsModel> getRecent() {
        // Returns the seven rows with the latest dates across all subIds, newest first.
        z_2 roomSQLiteQueryAcquire = z_2.r("Select * from StatsModel order by date DESC limit 7", 0);
        this.database.d();
        Cursor cursorQuery = b_2.c(this.database, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = a_2.e(cursorQuery, "subId");
            int columnIndexOrThrow2 = a_2.e(cursorQuery, "totalTimeSpent");
            int columnIndexOrThrow3 = a_2.e(cursorQuery, "date");
            int columnIndexOrThrow4 = a_2.e(cursorQuery, "id");
            int columnIndexOrThrow5 = a_2.e(cursorQuery, "synced");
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
            // This query is used once, so it is released together with the cursor, unlike the
            // observed queries.
            roomSQLiteQueryAcquire.Q();
        }
    }

    @Override
    public void addTimeSpent(int time, String subId, Date date) {
        this.database.d();
        // The statement is handed back through h() in the finally, even when execution throws.
        t0.k_2 supportSQLiteStatementAcquire = this.addTimeStatement.b();
        supportSQLiteStatementAcquire.o0(1, time);
        if (subId == null) {
            supportSQLiteStatementAcquire.U0(2);
        } else {
            supportSQLiteStatementAcquire.K(2, subId);
        }
        Long timestamp = this.converter.toTimestamp(date);
        if (timestamp == null) {
            supportSQLiteStatementAcquire.U0(3);
        } else {
            supportSQLiteStatementAcquire.o0(3, timestamp.longValue());
        }
        this.database.e();
        try {
            supportSQLiteStatementAcquire.N();
            this.database.D();
        } finally {
            this.database.k();
            this.addTimeStatement.h(supportSQLiteStatementAcquire);
        }
    }
}
