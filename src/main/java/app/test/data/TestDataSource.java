package app.test.data;

import androidx.lifecycle.LiveData;

/**
 * Each method returns a LiveData that the caller observes for the result.
 */
public interface TestDataSource {
    LiveData getTestMaster(String chapterId);
    LiveData getTestResponse(String testData);
    LiveData getPractise(String testMasterId);
}
