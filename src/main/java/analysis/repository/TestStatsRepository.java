/*
 * Fetches the statistics of one test from the API and exposes them as LiveData holding a Resource.
 * Each loadTestAnalysis call builds its own LiveData, starts the request on an IO thread with the
 * stored auth token, and returns at once. The LiveData holds no value until the response arrives
 * on the main thread. While the request runs, its observer sits in the shared CompositeDisposable,
 * and it removes itself when the request ends.
 */
package analysis.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import api.ApiClient;
import api.ApiService;

import app.core.AppUtils;

import com.tordevik.child.models.pojo.teststats.TestAnalysis;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import app.data.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class TestStatsRepository implements TestStatsSource {
    private final ApiService apiService;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Context context;

    public TestStatsRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The API service is fetched once here and used by every load.
        this.apiService = ApiClient.getInstance(context);
        this.context = context;
    }

    @Override
    public LiveData<Resource<Object>> loadTestAnalysis(String testMasterId) {
        Intrinsics.checkNotNullParameter(testMasterId, "testMasterId");

        final MutableLiveData<Resource<Object>> result = new MutableLiveData<>();

        disposables.add(
                apiService.getTestStatistics(
                                AppUtils.getAuthToken(context),
                                testMasterId
                        )
                        .singleOrError()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Object>() {
                            public void postAnalysis(TestAnalysis t) {
                                Intrinsics.checkNotNullParameter(t, "t");
                                result.postValue(new Resource<Object>(t));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // delete drops the finished observer from the composite without
                                // disposing it, so completed requests do not pile up there.
                                disposables.delete(this);
                                Intrinsics.checkNotNullParameter(e, "e");
                                result.postValue(new Resource<Object>(e));
                            }

                            @Override
                            public void onSuccess(Object o) {
                                disposables.delete(this);
                                // The response is cast to TestAnalysis before it is wrapped.
                                postAnalysis((TestAnalysis) o);
                            }
                        })
        );

        return result;
    }
}
