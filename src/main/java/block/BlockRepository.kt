package block

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.ApiResponse
import app.data.toResourceLiveData
import io.reactivex.disposables.CompositeDisposable

/**
 * The friend-details menu actions: block a friend, or remove (unfriend) one. Each answer is a
 * BasePojo, delivered once as Resource(data) or Resource(error).
 */
class BlockRepository(context: Context) {

    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)
    private val disposables = CompositeDisposable()

    /** POST s/block-friend/. */
    fun fetchBlockState(friendId: String): LiveData<ApiResponse> =
        api.blockFriend(AppUtils.getAuthToken(context), friendId).toResourceLiveData(disposables)

    /** POST s/unfriend/. */
    fun fetchFriendBlockState(friendId: String): LiveData<ApiResponse> =
        api.unfriend(AppUtils.getAuthToken(context), friendId).toResourceLiveData(disposables)
}
