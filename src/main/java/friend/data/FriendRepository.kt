/*
 * Fetches a friend's badges, activity pages and progress from the API service, authorizing each
 * request with a token read through the application context. The badge and activity calls return a
 * new LiveData at once, then run the request on the RxJava IO scheduler and post a Resource
 * holding the result or the error. Their observers share one CompositeDisposable and leave it when
 * they finish. The progress call suspends and returns the response or any thrown Throwable wrapped
 * in Outcome, which is Resource under an import alias.
 */
package friend.data

import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import com.tordevik.child.models.pojo.badges.Badges
import com.tordevik.child.models.pojo.frienddetails.progess.FriendProgressResponse
import com.tordevik.child.models.pojo.studentactivity.Activity
import io.reactivex.observers.DisposableSingleObserver
import app.data.Resource as Outcome
import app.data.Resource

class FriendRepository(context: Context) : FriendDataSource {

    /**
     * Holds in-flight observers; each one deletes itself on success or error, so finished requests
     * leave no entry.
     */
    private val disposables = CompositeDisposable()
    private val service: ApiService = ApiClient.getInstance(context)
    /**
     * The application context is kept instead of the passed context for token lookups.
     */
    private val appContext = context.applicationContext

    override fun getFriendBadges(friendId: String): LiveData<Resource<Badges>> {
        val liveData = MutableLiveData<Resource<Badges>>()

        val authToken = AppUtils.getAuthToken(appContext)
        val badgesObserver = object : DisposableSingleObserver<Badges>() {
            override fun onSuccess(t: Badges) {
                disposables.delete(this)
                // postValue is needed because, with no observeOn, this callback runs on an IO
                // thread.
                liveData.postValue(Resource(t))
            }

            override fun onError(e: Throwable) {
                disposables.delete(this)
                liveData.postValue(
                        Resource(e)
                )
            }

        }
        // Added before subscribing, so a request that finishes at once deletes an observer that is
        // already tracked.
        disposables.add(badgesObserver)
        // singleOrError makes the request a Single that errors when it yields no item.
        service.getFriendBadges(authToken, friendId)
                .singleOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(badgesObserver)
        return liveData
    }

    override fun getFriendActivities(
        friendId: String,
        page: Int
    ): LiveData<Resource<*>> {
        val liveData = MutableLiveData<Resource<*>>()

        val authToken = AppUtils.getAuthToken(appContext)
        val activitiesObserver = object : DisposableSingleObserver<Activity>() {
            override fun onSuccess(t: Activity) {
                disposables.delete(this)
                liveData.postValue(Resource(t))
            }

            override fun onError(e: Throwable) {
                disposables.delete(this)
                liveData.postValue(
                        Resource<Activity>(e)
                )
            }

        }
        disposables.add(activitiesObserver)
        // The page number is passed to the service unchanged.
        service.getFriendActivities(authToken, friendId, page)
                .singleOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(activitiesObserver)
        return liveData
    }

    override suspend fun getFriendProgress(friendId: String): Outcome<FriendProgressResponse> {
        var result: Outcome<FriendProgressResponse>? = null
        try {
            val authToken = AppUtils.getAuthToken(appContext)
            val response = service.getFriendsProgress(authToken , friendId)
            result = Outcome.success(response)
        } catch (t: Throwable) {
            result = Outcome.failure<FriendProgressResponse>(t)
        }

        return result as Outcome<FriendProgressResponse>
    }

}
