/*
 * Serves test screens by delegating practice, chapter test, and submission requests to the test
 * data source. Analysis comes from a separate stats source and is cached once per ViewModel
 * instance.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import analysis.repository.TestStatsSource
import app.test.data.TestDataSource
import app.data.ApiResponse
import app.data.Resource
import com.tordevik.child.models.pojo.practise.Practise
import com.tordevik.child.models.pojo.testmaster.TestMasterPojo
import com.tordevik.child.models.pojo.testresponse.TestResponse

class TestViewModel(
    private val testMasterRepository: TestDataSource,
    private val testAnalysisRepository: TestStatsSource
) : ViewModel() {

    private var cachedAnalysis: LiveData<ApiResponse>? = null

    fun getTestMaster(testMasterId: String): LiveData<Resource<Practise>> {
        return testMasterRepository.getPractise(testMasterId)
    }

    fun getChapterTests(chapterId: String): LiveData<Resource<TestMasterPojo>> {
        return testMasterRepository.getTestMaster(chapterId)
    }

    fun getTestAnalysis(testMasterId: String): LiveData<ApiResponse> {
        // Only the first call loads the analysis; later calls return that same LiveData whatever
        // id they pass. For example, getTestAnalysis("A") followed by getTestAnalysis("B") returns
        // A's LiveData both times.
        if (cachedAnalysis == null) {
            cachedAnalysis = testAnalysisRepository.loadTestAnalysis(testMasterId)
        }
        return cachedAnalysis as LiveData<ApiResponse>
    }

    /**
     * The test payload is passed as a single string to getTestResponse, and the result is returned
     * without being cached.
     */
    fun submitTest(testData: String): LiveData<Resource<TestResponse>> {
        return testMasterRepository.getTestResponse(testData)
    }
}
