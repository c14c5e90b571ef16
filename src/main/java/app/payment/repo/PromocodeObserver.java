/*
 * Receives the single result of a promo code check from SubscriptionRepository and posts it into
 * the caller's LiveData, wrapping either the Promocode reply or the error in a Resource.
 */
package app.payment.repo;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tordevik.child.models.pojo.promocode.Promocode;

import io.reactivex.observers.DisposableSingleObserver;
import app.data.Resource;

public final class PromocodeObserver extends DisposableSingleObserver<Object> {
    /**
     * live data
     */
    private final MutableLiveData<Resource<Object>> liveData;

    /**
     * constructor
     *
     * @param liveData MutableLiveData
     */
    PromocodeObserver(final MutableLiveData<Resource<Object>> liveData) {
        this.liveData = liveData;
    }

    /**
     * postPromocode
     *
     * @param promocode Promocode
     */
    public void postPromocode(@NonNull final Promocode promocode) {
        // Only one value is posted per request, because the observer gets either one success or
        // one error.
        liveData.postValue(new Resource<Object>(promocode));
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
        // The untyped response is cast to Promocode before it is posted.
        postPromocode((Promocode) response);
    }
}
