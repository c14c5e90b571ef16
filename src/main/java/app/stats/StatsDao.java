/*
 * Declares the stats storage operations: inserting a row, adding time to a matching row, and
 * observing or reading stored rows.
 */
package app.stats;

import androidx.lifecycle.LiveData;

import java.util.Date;
import java.util.List;

public interface StatsDao {
    void insert(StatsModel stat);

    void addTimeSpent(int time, String subId, Date date);

    LiveData<Integer> observeCount(String subId, Date date);

    LiveData<List<StatsModel>> observeSince(String subId, Date date);

    List<StatsModel> getRecent();
}
