/*
 * Fetches subscription plans and checks promo codes against a plan, exposing each result as
 * LiveData. Both methods take the auth token through the application context and run the
 * ApiService call on the IO scheduler, observing on the main thread. A dedicated observer then
 * posts a Resource holding the typed reply or the error. Each subscription is added to the
 * repository's CompositeDisposable.
 */
package app.payment.repo;

import app.core.AppUtils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.ApiClient;
import api.ApiService;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.data.Resource;

public final class SubscriptionRepository {

    /**
     * api service
     */
    @NonNull
    private final ApiService apiService;

    /**
     * disposables
     */
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * context
     */
    @NonNull
    private final Context context;

    /**
     * constructor
     *
     * @param context Context
     */
    public SubscriptionRepository(@NonNull final Context context) {
        apiService = ApiClient.getInstance(context);
        // Only the application context is kept, so the repository does not hold on to the context
        // the caller passed.
        this.context = context.getApplicationContext();
    }

    /**
     * getSubscriptionPlans
     *
     * @return LiveData of type Object
     */
    public final LiveData<Resource<Object>> getSubscriptionPlans() {
        // A fresh LiveData per call; it stays empty until the request finishes, and repeated calls
        // start separate requests.
        final MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        final String accessToken = AppUtils.getAuthToken(context);
        // singleOrError requires exactly one emitted item; a stream that is empty or has several
        // items reaches PlansObserver as an error.
        disposables.add((Disposable) apiService.getSubscriptionInfo(accessToken)
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new PlansObserver(liveData)));

        return liveData;
    }

    /**
     * applyPromocode
     *
     * @param promocode Promo code
     * @param planId    Plan Id
     * @return LiveData of type Object
     */
    public final LiveData<Resource<Object>> applyPromocode(@NonNull String promocode, @NonNull String planId) {
        // The promo code and plan id are sent with the token as given, and PromocodeObserver posts
        // either the Promocode or the error.
        final MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        final String accessToken = AppUtils.getAuthToken(context);
        disposables.add((Disposable) apiService.verifyCoupon(accessToken, promocode, planId)
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PromocodeObserver(liveData)));

        return liveData;
    }
}
