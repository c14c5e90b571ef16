/*
 * Fetches the quiz subject list with the stored auth token and turns the API's reactive result
 * into LiveData, collecting its subscription in the class's CompositeDisposable.
 */
package quizsubject

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.ApiResponse
import app.data.toResourceLiveData
import io.reactivex.disposables.CompositeDisposable

/**
 * The subjects offered for quizzes and doubts (GET s/quiz-subjects/, QuizSubject).
 */
class QuizSubjectRepository(context: Context) {

    /**
     * The application context is kept, so no activity passed in is retained.
     */
    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)
    private val disposables = CompositeDisposable()

    fun fetchSubjects(): LiveData<ApiResponse> =
        api.getQuizSubjects(AppUtils.getAuthToken(context)).toResourceLiveData(disposables)
}
