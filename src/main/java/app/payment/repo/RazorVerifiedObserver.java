package app.payment.repo;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tordevik.child.models.pojo.order_success.OrderVerified;

import observers.ApiCallback;
import app.data.Resource;

/**
 * Forwards a verifyRazorPayment result to its LiveData as a Resource holding either the
 * OrderVerified body or the error.
 */
public final class RazorVerifiedObserver extends ApiCallback {

    /**
     * liveData
     */
    private final MutableLiveData<Resource> liveData;

    /**
     * @param liveData LiveData
     */
    RazorVerifiedObserver(final MutableLiveData<Resource> liveData) {
        this.liveData = liveData;
    }

    /**
     * Post Verified
     *
     * @param order OrderVerified
     */
    public void postVerified(@NonNull final OrderVerified order) {
        // postValue works from any thread. Only the last value posted before dispatch reaches
        // observers.
        liveData.postValue(new Resource(order));
    }

    /**
     * onError of Error Throwable
     *
     * @param error Throwable
     */
    @Override
    public void onError(@NonNull final Throwable error) {
        liveData.postValue(new Resource(error));
    }

    @Override
    public void onSuccess(final Object response) {
        // A response that is not an OrderVerified throws ClassCastException here.
        postVerified((OrderVerified) response);
    }
}
