package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import analysis.repository.TestStatsSource
import app.test.data.TestDataSource
import app.data.ApiResponse

class TestViewModel(
    private val testMasterRepository: TestDataSource,
    private val testAnalysisRepository: TestStatsSource
) : ViewModel() {

    private var cachedAnalysis: LiveData<ApiResponse>? = null

    fun getTestMaster(testMasterId: String): LiveData<ApiResponse> {
        return testMasterRepository.getTestResponse(testMasterId)
    }

    fun getChapterTests(chapterId: String): LiveData<ApiResponse> {
        return testMasterRepository.getTestMaster(chapterId)
    }

    fun getTestAnalysis(testMasterId: String): LiveData<ApiResponse> {
        // Filled only once. Later calls return the first result whatever id they pass, for the
        // life of this ViewModel.
        if (cachedAnalysis == null) {
            cachedAnalysis = testAnalysisRepository.loadTestAnalysis(testMasterId)
        }
        return cachedAnalysis as LiveData<ApiResponse>
    }

    fun submitTest(testData: String): LiveData<ApiResponse> {
        // The testData string is passed unchanged, and every call makes a new request.
        return testMasterRepository.getPractise(testData)
    }
}
