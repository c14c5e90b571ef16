/*
 * Sends payment results to the backend and exposes each reply as LiveData. Both methods read the
 * stored auth token through the application context and call ApiService. They run the request on
 * the IO scheduler and deliver the outcome on the main thread to an observer, which wraps either
 * the OrderVerified reply or the error in a Resource. Each call returns a new LiveData, and its
 * subscription is held in the shared CompositeDisposable.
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

public final class OrderRepository {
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
    public OrderRepository(@NonNull final Context context) {
        apiService = ApiClient.getInstance(context);
        // Only the application context is kept, so the repository does not hold on to the context
        // the caller passed.
        this.context = context.getApplicationContext();
    }

    /**
     * paymentError
     *
     * @param step     Step
     * @param response response
     * @param orderId  Order id
     * @return LiveData of type Object
     */
    public final LiveData<Resource<Object>> verifyOrder(int step, @NonNull String response, @NonNull String orderId) {
        // A new LiveData per call means callers must observe the instance returned; it holds no
        // value until the request completes.
        final MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        final String accessToken = AppUtils.getAuthToken(context);

        // singleOrError turns the call into a Single that fails if the API stream ends with no
        // item or emits more than one; subscribeWith returns the observer itself, which is a
        // Disposable, so it can be added to the composite.
        disposables.add((Disposable) apiService.sendPaymentError(
                        accessToken,
                        step,
                        response,
                        orderId)
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new OrderVerifiedObserver(liveData))
        );

        return liveData;
    }

    /**
     * processRazorPayment
     *
     * @param razorPaymentId Razor Payment Id
     * @param razorOrderId   Razor Order Id
     * @param razorSignature Razor Signature
     * @return Order Verified
     */
    public final LiveData<Resource<Object>> verifyRazorPayment(@NonNull String razorPaymentId,
                                             @NonNull String razorOrderId,
                                             @NonNull String razorSignature) {
        final MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        final String accessToken = AppUtils.getAuthToken(context);

        // Same pipeline as verifyOrder, with the three payment values sent alongside the token and
        // RazorVerifiedObserver posting the result.
        disposables.add((Disposable) apiService.processPayment(
                        accessToken,
                        razorPaymentId,
                        razorOrderId,
                        razorSignature)
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RazorVerifiedObserver(liveData))
        );

        return liveData;
    }
}
