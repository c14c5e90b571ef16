/*
 * Requests the trending-videos list with the token from AppUtils.getAuthToken and converts the
 * reply into a LiveData through toResourceLiveData, passing along this instance's
 * CompositeDisposable.
 */
package app.repository.trending

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.Resource
import app.data.toResourceLiveData
import com.tordevik.child.models.pojo.trending_videos.TrendingVideos
import io.reactivex.disposables.CompositeDisposable

/**
 * GET s/trending-videos/; a new LiveData with one Resource(data) or Resource(error) per call.
 */
class TrendingVideosRepository(context: Context) {

    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)
    /**
     * One container per repository instance, passed to every call made through it.
     */
    private val disposables = CompositeDisposable()

    fun fetchTrendingVideos(): LiveData<Resource<TrendingVideos>> =
        api.getTrendingVideos(AppUtils.getAuthToken(context)).toResourceLiveData(disposables)
}
