/*
 * Fetches recorded and live class pages from the API, reading the stored auth token anew on every
 * call and returning each page as a Resource.
 */
package app.liveclass

import android.content.Context
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.Resource
import app.data.resourceOf
import com.tordevik.child.models.pojo.conf.ConfVideos

class LiveClassListRepositoryImpl(context: Context) : LiveClassListRepository {

    /**
     * Holding the application context keeps no Activity alive through this repository.
     */
    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)

    override suspend fun getClasses(page: Int): Resource<ConfVideos> =
        resourceOf { api.getRecordedClasses(AppUtils.getAuthToken(context), page) }

    override suspend fun getClassList(page: Int): Resource<ConfVideos> =
        resourceOf { api.getLiveClasses(AppUtils.getAuthToken(context), page) }
}
