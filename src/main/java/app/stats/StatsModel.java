/*
 * Holds one stats row. The subId, the total time spent and the date are fixed at construction; a
 * database id and a synced flag are set afterwards. StatsDaoImpl binds these fields into SQL and
 * rebuilds models from query rows. Equality, hashing and the text form use only the three
 * constructor values.
 */
package app.stats;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class StatsModel {
    private final Date date;
    private int id;
    private boolean synced;
    private final String subId;
    private final int totalTimeSpent;

    /**
     * subId and date must be non-null, and Kotlin's parameter checks throw otherwise.
     * totalTimeSpent may be any int.
     */
    public StatsModel(String subId, int totalTimeSpent, Date date) {
        Intrinsics.checkNotNullParameter(subId, "subId");
        Intrinsics.checkNotNullParameter(date, "date");
        this.subId = subId;
        this.totalTimeSpent = totalTimeSpent;
        this.date = date;
    }

    public final Date getDate() {
        return this.date;
    }

    public final int getId() {
        return this.id;
    }

    public final String getSubId() {
        return this.subId;
    }

    public final boolean isSynced() {
        return this.synced;
    }

    public final int getTotalTimeSpent() {
        return this.totalTimeSpent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatsModel)) {
            return false;
        }
        StatsModel statsModel = (StatsModel) other;
        // id and synced are ignored here. Two rows stored with different ids but the same subId,
        // total and date therefore compare equal. Dates go through Date.equals, so both must hold
        // the same instant.
        if (Intrinsics.areEqual(this.subId, statsModel.subId) && this.totalTimeSpent == statsModel.totalTimeSpent && Intrinsics.areEqual(this.date, statsModel.date)) {
            return true;
        }
        return false;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setSynced(boolean synced) {
        this.synced = synced;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal models always hash alike. The constructor
        // check guarantees those fields are non-null, so no null branch is needed.
        return (((this.subId.hashCode() * 31) + Integer.hashCode(this.totalTimeSpent)) * 31) + this.date.hashCode();
    }

    @Override
    public String toString() {
        return "StatsModel(subId=" + this.subId + ", totalTimeSpent=" + this.totalTimeSpent + ", date=" + this.date + ")";
    }
}
