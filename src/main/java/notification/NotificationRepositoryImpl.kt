/*
 * Fetches a page of notifications and registers a device token through the shared API client,
 * attaching the stored auth token to each request. The fetch runs on the IO scheduler and returns
 * a LiveData that later holds either the response or the error. Token registration swallows every
 * failure.
 */
package notification

import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import com.tordevik.child.models.pojo.notifications.NotificationResponse
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import app.data.Resource

class NotificationRepositoryImpl(private val context: Context) :
    NotificationDataSource {

    private val disposables = CompositeDisposable()
    private val api: ApiService = ApiClient.getInstance(context)

    override fun fetchNotifications(page: Int): LiveData<Resource<*>> {
        val response = MutableLiveData<Resource<*>>()

        // singleOrError turns the stream into a Single, so an empty stream or one with more than
        // one item arrives in onError.
        disposables.add(
            api.getNotifications(AppUtils.getAuthToken(context), page).singleOrError().subscribeOn(
                Schedulers.io()
            ).subscribeWith(object : DisposableSingleObserver<NotificationResponse>() {
                override fun onSuccess(t: NotificationResponse) {
                    // postValue is used rather than setValue because this callback runs on an IO
                    // thread.
                    response.postValue(Resource(t))
                }

                override fun onError(e: Throwable) {
                    response.postValue(Resource<NotificationResponse>(e))
                }
            })
        )
        // This returns before the request finishes, so the LiveData stays empty until one of the
        // callbacks posts to it.
        return response
    }

    suspend fun registerDeviceToken(token: String) {
        try {
            // Any Exception from sendToken is dropped, so the caller cannot tell whether
            // registration succeeded.
            api.sendToken(AppUtils.getAuthToken(context), token)
        } catch (e: Exception) {
            // failures are ignored
        }
    }

}
