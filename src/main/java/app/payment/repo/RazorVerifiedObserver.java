/*
 * Receives the single result of verifyRazorPayment and posts it into the LiveData handed in by
 * OrderRepository, wrapping either the OrderVerified reply or the error in a Resource.
 */
package app.payment.repo;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tordevik.child.models.pojo.order_success.OrderVerified;

import io.reactivex.observers.DisposableSingleObserver;
import app.data.Resource;

public final class RazorVerifiedObserver extends DisposableSingleObserver<Object> {

    /**
     * liveData
     */
    private final MutableLiveData<Resource<Object>> liveData;

    /**
     * @param liveData LiveData
     */
    RazorVerifiedObserver(final MutableLiveData<Resource<Object>> liveData) {
        this.liveData = liveData;
    }

    /**
     * Post Verified
     *
     * @param order OrderVerified
     */
    public void postVerified(@NonNull final OrderVerified order) {
        // postValue hands the value over to the main thread, so it works on whichever thread the
        // callback runs.
        liveData.postValue(new Resource<Object>(order));
    }

    /**
     * onError of Error Throwable
     *
     * @param error Throwable
     */
    @Override
    public void onError(@NonNull final Throwable error) {
        liveData.postValue(new Resource<Object>(error));
    }

    @Override
    public void onSuccess(final Object response) {
        // The untyped response is cast to OrderVerified before it is posted.
        postVerified((OrderVerified) response);
    }
}
