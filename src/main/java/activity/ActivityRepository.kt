/*
 * Fetches one page of the signed-in student's activity stream, sending the stored Authorization
 * value, and returns a new LiveData for each call that carries the answer as a Resource.
 */
package activity

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.ApiResponse
import app.data.toResourceLiveData
import io.reactivex.disposables.CompositeDisposable

/**
 * The student's own activity stream, one page per call (GET s/get-activity-streams/, Activity).
 */
class ActivityRepository(context: Context) {

    /**
     * Only the application context is held, so the repository keeps no screen alive; the token is
     * read from it on every fetch.
     */
    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)
    private val disposables = CompositeDisposable()

    fun fetchActivity(page: Int): LiveData<ApiResponse> =
        api.getActivityStreams(AppUtils.getAuthToken(context), page).toResourceLiveData(disposables)
}
