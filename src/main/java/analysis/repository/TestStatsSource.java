/*
 * Contract for loading one test's analysis as LiveData holding a Resource.
 */
package analysis.repository;

import androidx.lifecycle.LiveData;

import app.data.Resource;

public interface TestStatsSource {
    LiveData<Resource<Object>> loadTestAnalysis(String testMasterId);
}
