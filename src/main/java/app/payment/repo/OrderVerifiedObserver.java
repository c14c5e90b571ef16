/*
 * Receives the single result of a verifyOrder request and posts it into the LiveData handed in by
 * OrderRepository, wrapping either the OrderVerified reply or the error in a Resource.
 */
package app.payment.repo;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tordevik.child.models.pojo.order_success.OrderVerified;

import io.reactivex.observers.DisposableSingleObserver;
import app.data.Resource;

public final class OrderVerifiedObserver extends DisposableSingleObserver<Object> {
    /**
     * liveData
     */
    private final MutableLiveData<Resource<Object>> liveData;

    /**
     * constructor
     *
     * @param liveData MutableLiveData
     */
    OrderVerifiedObserver(final MutableLiveData<Resource<Object>> liveData) {
        this.liveData = liveData;
    }

    /**
     * postVerified
     *
     * @param order OrderVerified
     */
    public void postVerified(@NonNull final OrderVerified order) {
        // postValue hands the value over to the main thread, so it works on whichever thread this
        // callback runs.
        liveData.postValue(new Resource<Object>(order));
    }

    /**
     * onError
     *
     * @param throwable onError throwable
     */
    @Override
    public void onError(@NonNull final Throwable throwable) {
        liveData.postValue(new Resource<Object>(throwable));
    }

    @Override
    public void onSuccess(final Object response) {
        // The API result arrives as Object and is cast to OrderVerified before it is posted.
        postVerified((OrderVerified) response);
    }
}
