package app.test.data;

import app.core.AppUtils;

import android.content.Context;

import androidx.lifecycle.C_2;
import androidx.lifecycle.LiveData;

import api.ApiClient;
import api.ApiService;

import com.tordevik.child.models.pojo.practise.Practise;
import com.tordevik.child.models.pojo.testmaster.TestMasterPojo;
import com.tordevik.child.models.pojo.testresponse.TestResponse;

import fa.d_2;

import model.Resource;

/**
 * Each call starts one backend request and returns a new LiveData for it, so observers of an
 * earlier call never get this result.
 */
public final class TestDataRepository implements TestDataSource {
/**
 * Only the application context is kept, so the repository does not hold on to the context passed
 * in.
 */
private final Context appContext;
    private final N9.b_2 disposables = new N9.b_2();
    private final ApiService api;

    public TestDataRepository(Context context) {
        api = ApiClient.Companion.getInstance(context);
        this.appContext = context.getApplicationContext();
}

    @Override
    public LiveData getTestMaster(String chapterId) {
        // The token is read on every call, so a changed token applies to the next request.
        String authToken = AppUtils.getAuthToken(appContext);

        final C_2<Resource<TestMasterPojo>> liveData = new C_2<>();

        d_2<TestMasterPojo> callback = new d_2<TestMasterPojo>() {
            @Override
            public void onSuccess(TestMasterPojo t) {
                // postValue may be called from any thread; if two values are posted before
                // dispatch, only the last one is delivered.
                liveData.postValue(new Resource<TestMasterPojo>(t));
            }

            @Override
            public void onError(Throwable e) {
                // Failures are wrapped in a Resource rather than thrown, so observers see success
                // and error through the same LiveData.
                liveData.postValue(new Resource<TestMasterPojo>(e));
            }
        };

        @SuppressWarnings("unchecked")
        N9.c_2 disposable = api.getTestsByChapter(authToken, chapterId)
                .i(ha.a_2.b())
                .f(M9.a_2.c())
                .j(callback);

        // Each request handle is added to the shared disposables field.
        disposables.b(disposable);

        return liveData;
    }

    @Override
    public LiveData getTestResponse(String testData) {
        String authToken = AppUtils.getAuthToken(appContext);

        final C_2<Resource<TestResponse>> liveData = new C_2<>();

        d_2<TestResponse> callback = new d_2<TestResponse>() {
            @Override
            public void onSuccess(TestResponse t) {
                liveData.postValue(new Resource<TestResponse>(t));
            }

            @Override
            public void onError(Throwable e) {
                liveData.postValue(new Resource<TestResponse>(e));
            }
        };

        @SuppressWarnings("unchecked")
        N9.c_2 disposable = api.submitTestAnswers(authToken, testData)
                .i(ha.a_2.b())
                .f(M9.a_2.c())
                .j(callback);

        disposables.b(disposable);

        return liveData;
    }

    @Override
    public LiveData getPractise(String testMasterId) {
        String authToken = AppUtils.getAuthToken(appContext);

        final C_2<Resource<Practise>> liveData = new C_2<>();

        d_2<Practise> callback = new d_2<Practise>() {
            @Override
            public void onSuccess(Practise questions) {
                liveData.postValue(new Resource<Practise>(questions));
            }

            @Override
            public void onError(Throwable e) {
                liveData.postValue(new Resource<Practise>(e));
            }
        };

        @SuppressWarnings("unchecked")
        N9.c_2 disposable = api.getTestQuestions(authToken, testMasterId)
                .i(ha.a_2.b())
                .f(M9.a_2.c())
                .j(callback);

        disposables.b(disposable);

        return liveData;
    }
}
