/*
 * Fetches one subject's progress report with the token from AppUtils.getAuthToken and converts the
 * reply through toResourceLiveData into the LiveData handed to the caller.
 */
package app.progress

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.ApiResponse
import app.data.toResourceLiveData
import io.reactivex.disposables.CompositeDisposable

/**
 * GET s/progress-report-by-subject/ on the io scheduler.
 */
class SubjectProgressRepositoryImpl(context: Context) : SubjectProgressRepository {

    /**
     * Keeping the application context means this repository does not hold on to an Activity.
     */
    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)
    private val disposables = CompositeDisposable()

    override fun getProgress(subjectId: String): LiveData<ApiResponse> =
        api.getSubjectProgressReport(AppUtils.getAuthToken(context), subjectId).toResourceLiveData(disposables)
}
