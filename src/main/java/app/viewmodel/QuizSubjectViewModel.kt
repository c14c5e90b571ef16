/*
 * Holds the quiz subject list for a screen. The repository is asked once per ViewModel, and every
 * later call returns that same LiveData.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.data.ApiResponse
import quizsubject.QuizSubjectRepository

class QuizSubjectViewModel(private val quizSubjectRepository: QuizSubjectRepository) : ViewModel() {

    private var subjectsLiveData: LiveData<ApiResponse>? = null

    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    fun getSubjects(): LiveData<ApiResponse> {
        // Null only before the first call; afterwards the cached LiveData is returned without
        // another fetch.
        if (subjectsLiveData == null) {
            subjectsLiveData = quizSubjectRepository.fetchSubjects()
        }
        return subjectsLiveData as LiveData<ApiResponse>
    }
}
