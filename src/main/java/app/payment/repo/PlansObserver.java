/*
 * Receives the single result of the subscription plans request from SubscriptionRepository and
 * posts it into the caller's LiveData, wrapping either SubscriptionAndPlans or the error in a
 * Resource.
 */
package app.payment.repo;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tordevik.child.models.pojo.subscriptionplan.SubscriptionAndPlans;

import io.reactivex.observers.DisposableSingleObserver;
import app.data.Resource;

public final class PlansObserver extends DisposableSingleObserver<Object> {

    /**
     * live data
     */
    private final MutableLiveData<Resource<Object>> liveData;

    /**
     * constructor
     *
     * @param liveData MutableLiveData
     */
    PlansObserver(final MutableLiveData<Resource<Object>> liveData) {
        this.liveData = liveData;
    }

    /**
     * postPlans
     *
     * @param plans SubscriptionAndPlans
     */
    public void postPlans(@NonNull final SubscriptionAndPlans plans) {
        // One value is posted per request, since a single observer gets either one success or one
        // error.
        liveData.postValue(new Resource<Object>(plans));
    }

    /**
     * onError
     *
     * @param error Throwable
     */
    @Override
    public void onError(@NonNull final Throwable error) {
        liveData.postValue(new Resource<Object>(error));
    }

    @Override
    public void onSuccess(final Object response) {
        // The untyped response is cast to SubscriptionAndPlans before it is posted.
        postPlans((SubscriptionAndPlans) response);
    }
}
