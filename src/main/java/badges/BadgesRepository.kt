package badges

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.ApiResponse
import app.data.Resource
import com.tordevik.child.models.pojo.badges.Badges
import app.data.toResourceLiveData
import io.reactivex.disposables.CompositeDisposable

/**
 * The student's badges and the details of one badge; one Resource(data) or Resource(error) per
 * call.
 */
class BadgesRepository(context: Context) {

    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)
    private val disposables = CompositeDisposable()

    /** GET s/badge-info/: BadgeInfo, with the friends who hold the same badge. */
    fun fetchBadge(badgeId: String): LiveData<ApiResponse> =
        api.getBadgeInfo(AppUtils.getAuthToken(context), badgeId).toResourceLiveData(disposables)

    /** GET s/student-badges/: Badges. */
    fun fetchBadges(): LiveData<Resource<Badges>> =
        api.getStudentBadges(AppUtils.getAuthToken(context)).toResourceLiveData(disposables)
}
