/*
 * Contract for loading a chapter's tests, loading a test's practice questions and submitting
 * answers; each method returns LiveData of a Resource wrapping that response.
 */
package app.test.data;

import androidx.lifecycle.LiveData;

import app.data.Resource;

import com.tordevik.child.models.pojo.practise.Practise;
import com.tordevik.child.models.pojo.testmaster.TestMasterPojo;
import com.tordevik.child.models.pojo.testresponse.TestResponse;

public interface TestDataSource {
    LiveData<Resource<TestMasterPojo>> getTestMaster(String chapterId);
    LiveData<Resource<TestResponse>> getTestResponse(String testData);
    LiveData<Resource<Practise>> getPractise(String testMasterId);
}
