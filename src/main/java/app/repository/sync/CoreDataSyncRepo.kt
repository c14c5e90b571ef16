package app.repository.sync

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.Resource
import app.data.toResourceLiveData
import com.tordevik.child.models.pojo.coredata.Course

/**
 * The full course sync (POST s/get-core-data/ with the stored device key), delivered once as
 * Resource(data) or Resource(error). SyncService runs the same request itself and stores the
 * answer; this repository only fetches it.
 */
class CoreDataSyncRepo(context: Context) {

    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)

    fun fetchCoreData(imei: String): LiveData<Resource<Course>> =
        api.getCoreData(AppUtils.getAuthToken(context), imei).toResourceLiveData()
}
