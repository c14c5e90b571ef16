package avatar

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.ApiResponse
import app.data.Resource
import app.data.toResourceLiveData
import io.reactivex.disposables.CompositeDisposable

/**
 * Avatar list and avatar choice. Each call returns a new LiveData that receives one
 * Resource(data) or Resource(error).
 */
class AvatarRepository(context: Context) {

    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)
    private val disposables = CompositeDisposable()

    /** POST s/change-avatar/: makes avatarId the student's avatar. BasePojo. */
    fun fetchAvatar(avatarId: String): LiveData<Resource<Any>> =
        api.changeAvatar(AppUtils.getAuthToken(context), avatarId).toResourceLiveData(disposables)

    /** GET s/avatars/: AvatarPojo. */
    fun fetchAvatars(): LiveData<ApiResponse> =
        api.getAvatars(AppUtils.getAuthToken(context)).toResourceLiveData(disposables)
}
