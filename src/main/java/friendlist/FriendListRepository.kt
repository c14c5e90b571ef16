package friendlist

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.ApiResponse
import app.data.Resource
import com.tordevik.child.models.pojo.base.BasePojo
import app.data.toResourceLiveData
import io.reactivex.disposables.CompositeDisposable

/**
 * Friends, friend requests and invitations. Each call returns a new LiveData with one
 * Resource(data) or Resource(error).
 */
class FriendListRepository(context: Context) {

    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)
    private val disposables = CompositeDisposable()

    /** GET s/get-friends-list: FriendRequests. */
    fun getFriends(): LiveData<ApiResponse> =
        api.getFriendsList(AppUtils.getAuthToken(context)).toResourceLiveData(disposables)

    /** GET s/friend-requests/: FriendRequests. */
    fun getRequests(): LiveData<ApiResponse> =
        api.getFriendRequests(AppUtils.getAuthToken(context)).toResourceLiveData(disposables)

    /**
     * POST s/friend-requests/: invites a student by refer code (query) or by id (type); a null one
     * goes out empty. BasePojo.
     */
    fun searchFriends(query: String?, type: String?): LiveData<Resource<BasePojo>> =
        api.sendFriendRequest(AppUtils.getAuthToken(context), query ?: "", type ?: "")
            .toResourceLiveData(disposables)
}
