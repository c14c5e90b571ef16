/*
 * Loads test data from the remote API and hands each call back as LiveData carrying a Resource.
 * Every method reads the stored auth token, starts an Rx request on the io scheduler and observes
 * it on the main thread. It then posts either the response or the Throwable, each wrapped in
 * Resource. The LiveData is returned at once and stays empty until that post. Each subscription
 * sits in the shared CompositeDisposable while it runs and removes itself when it ends.
 */
package app.test.data;

import app.core.AppUtils;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import api.ApiClient;
import api.ApiService;

import com.tordevik.child.models.pojo.practise.Practise;
import com.tordevik.child.models.pojo.testmaster.TestMasterPojo;
import com.tordevik.child.models.pojo.testresponse.TestResponse;

import io.reactivex.observers.DisposableSingleObserver;

import app.data.Resource;

public final class TestDataRepository implements TestDataSource {
/**
 * Application context, so the repository keeps no Activity-scoped context; it is used only for
 * token lookup.
 */
private final Context appContext;
    /**
     * Holds the requests still in flight; each observer deletes itself on success or error, so the
     * set does not grow with every call.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private final ApiService api;

    public TestDataRepository(Context context) {
        // The client is obtained from the context as passed, before the application context is
        // stored.
        api = ApiClient.Companion.getInstance(context);
        this.appContext = context.getApplicationContext();
}

    @Override
    public LiveData<Resource<TestMasterPojo>> getTestMaster(String chapterId) {
        // The token is read on every call, so a token changed between requests is picked up.
        String authToken = AppUtils.getAuthToken(appContext);

        final MutableLiveData<Resource<TestMasterPojo>> liveData = new MutableLiveData<>();

        DisposableSingleObserver<TestMasterPojo> callback = new DisposableSingleObserver<TestMasterPojo>() {
            @Override
            public void onSuccess(TestMasterPojo t) {
                // delete removes the entry without disposing it; the observer has already reached
                // its terminal event.
                disposables.delete(this);
                // postValue may be called from any thread and delivers on the main thread.
                liveData.postValue(new Resource<TestMasterPojo>(t));
            }

            @Override
            public void onError(Throwable e) {
                disposables.delete(this);
                liveData.postValue(new Resource<TestMasterPojo>(e));
            }
        };

        // singleOrError takes the stream's one item; an empty stream or a second item arrives in
        // onError instead.
        @SuppressWarnings("unchecked")
        io.reactivex.disposables.Disposable disposable = api.getTestsByChapter(authToken, chapterId)
                .singleOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(callback);

        // Tracking starts only after subscribeWith has returned the observer as the Disposable.
        disposables.add(disposable);

        return liveData;
    }

    @Override
    public LiveData<Resource<TestResponse>> getTestResponse(String testData) {
        String authToken = AppUtils.getAuthToken(appContext);

        final MutableLiveData<Resource<TestResponse>> liveData = new MutableLiveData<>();

        DisposableSingleObserver<TestResponse> callback = new DisposableSingleObserver<TestResponse>() {
            @Override
            public void onSuccess(TestResponse t) {
                disposables.delete(this);
                liveData.postValue(new Resource<TestResponse>(t));
            }

            @Override
            public void onError(Throwable e) {
                disposables.delete(this);
                liveData.postValue(new Resource<TestResponse>(e));
            }
        };

        @SuppressWarnings("unchecked")
        io.reactivex.disposables.Disposable disposable = api.submitAnswers(authToken, testData)
                .singleOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(callback);

        disposables.add(disposable);

        return liveData;
    }

    @Override
    public LiveData<Resource<Practise>> getPractise(String testMasterId) {
        String authToken = AppUtils.getAuthToken(appContext);

        final MutableLiveData<Resource<Practise>> liveData = new MutableLiveData<>();

        DisposableSingleObserver<Practise> callback = new DisposableSingleObserver<Practise>() {
            @Override
            public void onSuccess(Practise questions) {
                disposables.delete(this);
                liveData.postValue(new Resource<Practise>(questions));
            }

            @Override
            public void onError(Throwable e) {
                disposables.delete(this);
                liveData.postValue(new Resource<Practise>(e));
            }
        };

        @SuppressWarnings("unchecked")
        io.reactivex.disposables.Disposable disposable = api.getTestQuestions(authToken, testMasterId)
                .singleOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(callback);

        disposables.add(disposable);

        return liveData;
    }
}
