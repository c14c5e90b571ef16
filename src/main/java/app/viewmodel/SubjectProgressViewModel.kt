/*
 * Exposes one subject's progress by passing its id to the repository and casting the result to
 * LiveData of ApiResponse for observation.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.progress.SubjectProgressRepository
import app.data.ApiResponse

class SubjectProgressViewModel(private val subjectProgressRepository: SubjectProgressRepository): ViewModel(){

    fun getSubjectProgress(subjectId : String):LiveData<ApiResponse> {
        return subjectProgressRepository.getProgress(subjectId) as LiveData<ApiResponse>
    }
}
