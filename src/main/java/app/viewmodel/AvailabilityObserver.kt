/*
 * Turns the single outcome of an availability request into a Resource posted to the given
 * LiveData: a success value or an error. postValue lets the callback arrive on any thread.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tordevik.child.models.pojo.available_status.AvailableStatus
import app.data.Resource

class AvailabilityObserver(
    private val availableStatusMutableLiveData: MutableLiveData<Resource<AvailableStatus>>
) :
    io.reactivex.observers.DisposableSingleObserver<AvailableStatus>() {

    override fun onError(e: Throwable) {
        availableStatusMutableLiveData.postValue(Resource(e))
    }

    override fun onSuccess(t: AvailableStatus) {
        availableStatusMutableLiveData.postValue(Resource(t))
    }
}
