package app.progress

import androidx.lifecycle.LiveData
import app.data.ApiResponse

/**
 * The progress report of one subject (tests, quizzes, scheduled and live tests, skills).
 */
interface SubjectProgressRepository {

    /** One Resource(data) or Resource(error) with a SubjectProgressAnalysis. */
    fun getProgress(subjectId: String): LiveData<ApiResponse>
}
