/*
 * Posts the one result of a re-upload Single into the given LiveData, wrapping either the response
 * or the error in a Resource.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tordevik.child.models.pojo.reupload_response.ReUploadResponse
import app.data.Resource

class ReUploadObserver(private val reUploadResponseMutableLiveData: MutableLiveData<Resource<ReUploadResponse>>) :
    io.reactivex.observers.DisposableSingleObserver<ReUploadResponse>() {

    override fun onError(e: Throwable) {
        reUploadResponseMutableLiveData.postValue(Resource(e))
    }

    override fun onSuccess(t: ReUploadResponse) {
        reUploadResponseMutableLiveData.postValue(Resource(t))
    }
}
