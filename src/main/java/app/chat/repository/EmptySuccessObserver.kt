/*
 * Reports the BaseResponse of a delete request, or the error that ended it, to the caller's
 * LiveData as a Resource.
 */
package app.chat.repository

import androidx.lifecycle.MutableLiveData
import com.tordevik.child.models.pojo.empty_success.BaseResponse
import app.data.Resource
import io.reactivex.observers.DisposableSingleObserver

class EmptySuccessObserver(private val liveData: MutableLiveData<Resource<Any>>) :
    DisposableSingleObserver<BaseResponse>() {
    override fun onSuccess(response: BaseResponse) {
        publishResult(response)
    }

    override fun onError(t: Throwable) {
        liveData.postValue(Resource(t))
    }

    /**
     * postValue may run off the main thread; observers are notified on the main thread.
     */
    fun publishResult(response: BaseResponse) {
        liveData.postValue(Resource(response))
    }
}
