/*
 * Each getCornerData call reads the current auth token and turns the corner request into LiveData
 * of ApiResponse, passing the repository's single CompositeDisposable to toResourceLiveData.
 */
package corner

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.ApiResponse
import app.data.toResourceLiveData
import io.reactivex.disposables.CompositeDisposable

/**
 * The curated corner list (GET s/brightpath-corner/, TordevikCornerResponse).
 */
class CornerRepository(context: Context) {

    /**
     * Keeps the application context so the repository does not hold on to an Activity.
     */
    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)
    private val disposables = CompositeDisposable()

    fun getCornerData(): LiveData<ApiResponse> =
        api.getCorner(AppUtils.getAuthToken(context)).toResourceLiveData(disposables)
}
