/*
 * Runs the video feedback requests against ApiService with RxJava and exposes each result as
 * LiveData. Each call reads the auth token from the application context and turns the API stream
 * into a Single. It runs the Single on the io scheduler and delivers the result on the main
 * thread. Then it posts a Resource that wraps either the response or the error. Subscriptions sit
 * in one CompositeDisposable and are removed once they finish, so it holds only requests still in
 * flight.
 */
package video;

import app.core.AppUtils;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import api.ApiClient;
import api.ApiService;

import com.tordevik.child.models.pojo.base.BasePojo;
import com.tordevik.child.models.pojo.video.VideoFeedbackCheck;

import io.reactivex.observers.DisposableSingleObserver;

import app.data.Resource;

public final class VideoFeedbackRepositoryImpl implements VideoFeedbackRepository {
    private final ApiService api;
    private final Context appContext;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public VideoFeedbackRepositoryImpl(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.api = ApiClient.getInstance(context);
        // Keeps the application context rather than the one passed in, so the repository does not
        // hold on to an activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public LiveData<Resource<BasePojo>> submitFeedback(String videoId, int rating, String feedback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoId, "videoId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedback, "feedback");
        // Each call gets its own LiveData, so callers see only their own request; it has no value
        // until a response or error arrives.
        final MutableLiveData<Resource<BasePojo>> liveData = new MutableLiveData<>();
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        ApiService apiService = this.api;
        Context appContext = this.appContext;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
        // singleOrError turns an empty stream or one with more than one item into an error, so
        // exactly one of onSuccess or onError runs.
        compositeDisposable.add(apiService.submitVideoFeedback(AppUtils.getAuthToken(appContext), videoId, rating, feedback).singleOrError().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver() {
            public void postResult(BasePojo t) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
                liveData.postValue(new Resource<>(t));
            }

            @Override
            public void onError(Throwable e) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                // Removing the finished observer stops the composite from growing with each
                // request; delete removes it without disposing it.
                disposables.delete(this);
                // The failure becomes a Resource built from the Throwable, so observers tell the
                // outcomes apart through the Resource alone.
                liveData.postValue(new Resource<>(e));
            }

            @Override
            public void onSuccess(Object o) {
                disposables.delete(this);
                // The cast assumes the API emits a BasePojo; any other type throws
                // ClassCastException here.
                postResult((BasePojo) o);
            }
        }));
        return liveData;
    }

    @Override
    public LiveData<Resource<VideoFeedbackCheck>> fetchFeedbackCheck(String videoId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoId, "videoId");
        final MutableLiveData<Resource<VideoFeedbackCheck>> liveData = new MutableLiveData<>();
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        ApiService apiService = this.api;
        Context appContext = this.appContext;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
        // Same pipeline as submitFeedback, but it sends only the token and the video id.
        compositeDisposable.add(apiService.checkVideoFeedbackRequired(AppUtils.getAuthToken(appContext), videoId).singleOrError().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver() {
            public void postResult(VideoFeedbackCheck t) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
                liveData.postValue(new Resource<>(t));
            }

            @Override
            public void onError(Throwable e) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                disposables.delete(this);
                liveData.postValue(new Resource<>(e));
            }

            @Override
            public void onSuccess(Object o) {
                disposables.delete(this);
                // The cast assumes the API emits a VideoFeedbackCheck; any other type throws
                // ClassCastException.
                postResult((VideoFeedbackCheck) o);
            }
        }));
        return liveData;
    }
}
