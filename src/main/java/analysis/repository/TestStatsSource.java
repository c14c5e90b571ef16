package analysis.repository;

import androidx.lifecycle.LiveData;

public interface TestStatsSource {
    /**
     * The repository posts a Resource holding either the analysis or the error.
     */
    LiveData loadTestAnalysis(String testMasterId);
}
