package video;

import app.core.AppUtils;

import android.content.Context;

import androidx.lifecycle.C_2;
import androidx.lifecycle.LiveData;

import api.ApiClient;
import api.ApiService;

import com.tordevik.child.models.pojo.base.BasePojo;
import com.tordevik.child.models.pojo.video.VideoFeedbackCheck;

import fa.d_2;

import resource.Resource;

/**
 * Every request from this repository is added to the one shared disposables container.
 */
public final class VideoFeedbackRepositoryImpl implements VideoFeedbackRepository {
    private final ApiService api;
    private final Context appContext;
    private final N9.b_2 disposables = new N9.b_2();

    public VideoFeedbackRepositoryImpl(Context context) {
        Ga.m_2.f(context, "context");
        this.api = ApiClient.INSTANCE.getService(context);
        // Holds the application context rather than the caller's, so keeping it for the
        // repository's lifetime does not retain an activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public LiveData<Resource<BasePojo>> submitFeedback(String videoId, int rating, String feedback) {
        Ga.m_2.f(videoId, "videoId");
        Ga.m_2.f(feedback, "feedback");
        // A new LiveData per call, so observers of an earlier call never see this result.
        final C_2<Resource<BasePojo>> liveData = new C_2<>();
        N9.b_2 compositeDisposable = this.disposables;
        ApiService apiService = this.api;
        Context appContext = this.appContext;
        Ga.m_2.e(appContext, "appContext");
        // The auth token is read on every call, so a changed token applies from the next request.
        compositeDisposable.b(apiService.submitVideoFeedback(AppUtils.getAuthToken(appContext), videoId, rating, feedback).i(ha.a_2.b()).f(M9.a_2.c()).j(new d_2() {
            public void postResult(BasePojo t) {
                Ga.m_2.f(t, "t");
                // postValue may be called from any thread; observers receive the value on the main
                // thread.
                liveData.postValue(new Resource<>(t));
            }

            @Override
            public void onError(Throwable e) {
                Ga.m_2.f(e, "e");
                // Failures travel in the same Resource stream as successes, so one observer
                // handles both.
                liveData.postValue(new Resource<>(e));
            }

            @Override
            public void onSuccess(Object o) {
                // The cast expects the response as BasePojo; any other type throws
                // ClassCastException here.
                postResult((BasePojo) o);
            }
        }));
        return liveData;
    }

    @Override
    public LiveData<Resource<VideoFeedbackCheck>> fetchFeedbackCheck(String videoId) {
        Ga.m_2.f(videoId, "videoId");
        final C_2<Resource<VideoFeedbackCheck>> liveData = new C_2<>();
        N9.b_2 compositeDisposable = this.disposables;
        ApiService apiService = this.api;
        Context appContext = this.appContext;
        Ga.m_2.e(appContext, "appContext");
        compositeDisposable.b(apiService.checkVideoFeedbackRequired(AppUtils.getAuthToken(appContext), videoId).i(ha.a_2.b()).f(M9.a_2.c()).j(new d_2() {
            public void postResult(VideoFeedbackCheck t) {
                Ga.m_2.f(t, "t");
                liveData.postValue(new Resource<>(t));
            }

            @Override
            public void onError(Throwable e) {
                Ga.m_2.f(e, "e");
                liveData.postValue(new Resource<>(e));
            }

            @Override
            public void onSuccess(Object o) {
                // The cast expects the response as VideoFeedbackCheck; any other type throws
                // ClassCastException here.
                postResult((VideoFeedbackCheck) o);
            }
        }));
        return liveData;
    }
}
