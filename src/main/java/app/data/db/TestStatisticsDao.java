/*
 * Declares one query that exposes every stored TestStatistics row as observable LiveData.
 */
package app.data.db;

import androidx.lifecycle.LiveData;

import com.tordevik.child.models.pojo.testresponse.TestStatistics;

import java.util.List;

public interface TestStatisticsDao {
  LiveData<List<TestStatistics>> getAllResponses();
}
