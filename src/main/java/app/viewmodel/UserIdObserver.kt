/*
 * Posts each user-id availability answer, or the stream's error, into the given LiveData as a
 * Resource. Completion posts nothing, so the last value stays.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tordevik.child.models.pojo.check_user_id.CheckUserIdAvailable
import app.data.Resource

class UserIdObserver(
    private val userIdAvailableMutableLiveData: MutableLiveData<Resource<CheckUserIdAvailable>>
) :
    io.reactivex.observers.DisposableObserver<CheckUserIdAvailable>() {

    override fun onComplete() {}
    override fun onError(e: Throwable) {
        userIdAvailableMutableLiveData.postValue(Resource(e))
    }

    override fun onNext(t: CheckUserIdAvailable) {
        userIdAvailableMutableLiveData.postValue(Resource(t))
    }
}
